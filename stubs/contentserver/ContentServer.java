package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the maker's content server (BuildConfig.SERVER_ENDPOINT / AppConst.DOMAIN_IP) and
 * for the public country look-up the splash makes. It listens on 127.0.0.1 at the port of the
 * system property blurphoto.server.endpoint and answers GET requests from the data folder
 * (stubs/contentserver/data, or the folder in blurphoto.server.data): a path is a file of that
 * folder, the query is not read.
 * <ul>
 * <li>"*.php" files are the JSON answers of the API calls; "${ENDPOINT}" in them becomes the
 * server's own address (for the full URLs of the more-apps icons).</li>
 * <li>"country" is the plain-text country code.</li>
 * <li>App/PhotoEditor/Fonts/CatFace/Pack&lt;n&gt;.zip is zipped from this machine's DejaVu fonts
 * (/usr/share/fonts/truetype/dejavu, package fonts-dejavu-core) when asked for.</li>
 * </ul>
 * Anything else is 404.
 */
public class ContentServer {
    public static final String DEFAULT_ENDPOINT = "http://203.0.113.10/";
    private static final String FONT_PACKS = "App/PhotoEditor/Fonts/CatFace/";
    private static final String FONT_DIR = "/usr/share/fonts/truetype/dejavu/";
    private static final String[][] PACK_FONTS = {
            {"DejaVuSans.ttf"},
            {"DejaVuSans-Bold.ttf"},
            {"DejaVuSerif.ttf", "DejaVuSerif-Bold.ttf"},
            {"DejaVuSansMono.ttf", "DejaVuSansMono-Bold.ttf"}};

    private final HttpServer server;
    private final ExecutorService executor;
    private final File root;
    private final String endpoint;

    private ContentServer(int port, File root) throws IOException {
        this.root = root.getCanonicalFile();
        this.endpoint = "http://127.0.0.1:" + port + "/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port of blurphoto.server.endpoint. */
    public static ContentServer start() {
        String endpointProperty = System.getProperty("blurphoto.server.endpoint", DEFAULT_ENDPOINT);
        int port = URI.create(endpointProperty).getPort();
        File data = new File(System.getProperty("blurphoto.server.data", "stubs/contentserver/data"));
        // another run on this machine may hold the port for a while: wait for it
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try {
                return new ContentServer(port < 0 ? 80 : port, data);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("content server: port " + port + " stays in use", e);
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            } catch (IOException e) {
                throw new IllegalStateException("content server could not start on port " + port, e);
            }
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String getEndpoint() {
        return endpoint;
    }

    public static void main(String[] args) throws InterruptedException {
        ContentServer contentServer = start();
        System.out.println("Content server on " + contentServer.getEndpoint() + " serving " + contentServer.root);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = read(path);
            if (body == null) {
                send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, contentType(path), body);
            }
        } finally {
            exchange.close();
        }
    }

    private byte[] read(String path) throws IOException {
        File file = new File(root, path).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath())) {
            return null;
        }
        if (file.isFile()) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (path.endsWith(".php")) {
                bytes = new String(bytes, StandardCharsets.UTF_8).replace("${ENDPOINT}", endpoint)
                        .getBytes(StandardCharsets.UTF_8);
            }
            return bytes;
        }
        if (path.matches(FONT_PACKS + "Pack[1-4]\\.zip")) {
            return fontPack(path.charAt(FONT_PACKS.length() + 4) - '1');
        }
        return null;
    }

    private static byte[] fontPack(int index) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String font : PACK_FONTS[index]) {
                File file = new File(FONT_DIR, font);
                if (!file.isFile()) {
                    return null;
                }
                zip.putNextEntry(new ZipEntry(font));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String contentType(String path) {
        if (path.endsWith(".php")) return "application/json; charset=utf-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".zip")) return "application/zip";
        return "text/plain; charset=utf-8";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
