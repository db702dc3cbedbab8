package com.telletra.BlurPhotoEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privoza.networklibs.core.model.Advertisement;
import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.ListPhotoBackground;
import com.privoza.networklibs.core.model.MoreAppSuggest;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.privoza.networklibs.core.network.RestClient;
import com.privoza.networklibs.utils.DownloadProgress;
import com.raltavan.fragment.MoreAppSuggestDialog;
import com.telletra.BlurPhotoEffect.ui.activity.LoadingActivity;
import com.telletra.BlurPhotoEffect.ui.activity.MenuActivity;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import contentserver.ContentServer;
import lib.bazookastudio.admanager.AdManager;
import mylibsutil.util.SharePrefUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The app's content-server calls through the network library against the stand-in server: the
 * menu's more-apps suggestion and the splash's navigate ad parsed into the models their screens
 * read, with the server down reaching the callers' onFailed; the library's failure paths; the
 * font-pack download with progress.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private ContentServer server;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdManager.clear();
        SCREEN.width = app.getResources().getDisplayMetrics().widthPixels;
        SCREEN.height = app.getResources().getDisplayMetrics().heightPixels;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = ContentServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Collects what a NetworkCallback hears; run on the main looper by the library. */
    private static class Heard<T> extends NetworkCallback<T> {
        T response;
        NetworkError error;
        boolean onMainThread;

        @Override
        public void onSuccess(T response) {
            this.response = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailed(NetworkError error) {
            this.error = error;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        boolean done() {
            return response != null || error != null;
        }
    }

    private interface Condition {
        boolean met();
    }

    private static void idleUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.met());
    }

    private static <T> Heard<T> await(Call<T> call) throws InterruptedException {
        final Heard<T> heard = new Heard<>();
        call.enqueue(heard);
        idleUntil(heard::done);
        return heard;
    }

    private static Bitmap image(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            assertNotNull(url, bitmap);
            return bitmap;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // More apps: the suggestion dialog Back opens on the menu

    private MoreAppSuggestDialog backOnTheMenu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, new Intent()).setup().get();
        menu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return (MoreAppSuggestDialog) menu.getSupportFragmentManager().findFragmentByTag("MoreAppSuggestDialog");
    }

    @Test
    public void backOnTheMenuSuggestsTheServersAppsAndCachesThem() throws Exception {
        MoreAppSuggestDialog dialog = backOnTheMenu();
        final ViewPager pager = dialog.getView().findViewById(R.id.viewpager_more_app);
        idleUntil(() -> pager.getAdapter() != null);

        assertEquals(2, pager.getAdapter().getCount());
        MoreAppSuggest cached = new Gson().fromJson(SharePrefUtils.getString("SUGGEST_APP", ""), MoreAppSuggest.class);
        MoreAppSuggest first = cached.getListMoreApp().get(0);
        assertEquals("Sample App One", first.getName());
        assertEquals("com.example.moreapps.one", first.getPackageName());
        // the icon the page loads comes from the server that answered
        assertEquals(server.getEndpoint() + "App/MoreApps/Icon/app1.png", first.getUrlIcon());
        assertEquals(64, image(first.getUrlIcon()).getWidth());
    }

    @Test
    public void backOnTheMenuWithTheServerDownOnlyAsksToExit() throws Exception {
        server.stop();
        server = null;
        MoreAppSuggestDialog dialog = backOnTheMenu();
        final ViewPager pager = dialog.getView().findViewById(R.id.viewpager_more_app);
        idleUntil(() -> pager.getVisibility() == View.GONE);

        TextView title = dialog.getView().findViewById(R.id.text_dialog_suggest_title);
        assertEquals(app.getString(R.string.message_confirm_exit_app), title.getText().toString());
        assertNull(pager.getAdapter());
        assertEquals("", SharePrefUtils.getString("SUGGEST_APP", ""));
    }

    // ---------------------------------------------------------------------------------------------
    // The splash's navigate ad (LoadingActivity.requestNavigateAd, then the country look-up)

    @Test
    public void splashTakesTheNavigateAdWholeFromTheServerAndWithTheServerDownStartsAdsWithoutOne() throws Exception {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        idleUntil(() -> !SharePrefUtils.getString("CACHE_NAVIGATE_APP", "").isEmpty());
        Advertisement ad = AdManager.getInstance().getAdvertisement();
        assertTrue(ad.isAdMob());
        assertTrue(ad.isFacebook());
        assertTrue(ad.isTypeAdFirst());
        assertEquals("US,VN", ad.getListCountryFacebookTarget());
        assertEquals("US", ad.getLocal());
        Advertisement cached = new Gson().fromJson(SharePrefUtils.getString("CACHE_NAVIGATE_APP", ""), Advertisement.class);
        assertEquals("US,VN", cached.getListCountryFacebookTarget());
        assertEquals("US", cached.getLocal());

        // next start with no cache and the server down: the request fails and ads start with none
        SharePrefUtils.putString("CACHE_NAVIGATE_APP", "");
        server.stop();
        server = null;
        AdManager.getInstance().setAdvertisement(new Advertisement());
        Robolectric.buildActivity(LoadingActivity.class).setup();
        idleUntil(() -> AdManager.getInstance().getAdvertisement() == null);
        assertEquals("", SharePrefUtils.getString("CACHE_NAVIGATE_APP", ""));
    }

    // ---------------------------------------------------------------------------------------------
    // The library's failure paths the callers' onFailed rest on

    @Test
    public void requestsFailToOnFailedWhenTheServerIsDownOrTheFileMissing() throws Exception {
        Heard<NetResponse<Data>> missing = await(RestClient.getInstance().getService()
                .getListPhotoFrames("App/PhotoEditor/PhotoFrames/None.php", "en"));
        assertEquals(404, missing.error.getStatusCode());

        server.stop();
        server = null;
        Heard<NetResponse<ListPhotoBackground>> down = await(RestClient.getInstance().getService()
                .getListBackground(AppConst.URL_LIST_BACKGROUND, "en"));
        assertNull(down.response);
        assertEquals(-1, down.error.getStatusCode());
        assertNotNull(down.error.getMessage());
        assertTrue(down.onMainThread);
    }

    // ---------------------------------------------------------------------------------------------
    // Font packs: DialogInputText downloads them with DownloadProgress

    private static class Download implements DownloadProgress.ProgressListener {
        final List<long[]> updates = new ArrayList<>();
        byte[] body;
        int errorCode;

        @Override
        public void update(long bytesRead, long contentLength, boolean done) {
            updates.add(new long[]{bytesRead, contentLength, done ? 1 : 0});
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
        }

        @Override
        public void onResponse(ResponseBody response) {
            try (InputStream in = response.byteStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                body = out.toByteArray();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void fontPackDownloadReportsProgressAndHoldsFonts() throws Exception {
        Download download = new Download();
        new DownloadProgress().run(AppConst.DOMAIN_IP + "App/PhotoEditor/Fonts/CatFace/Pack3.zip", download);

        assertNotNull(download.body);
        assertTrue(download.updates.size() > 2);
        long[] last = download.updates.get(download.updates.size() - 1);
        assertEquals(1, last[2]);
        assertEquals(download.body.length, last[0]);
        assertEquals(download.body.length, last[1]);
        assertTrue(download.updates.get(0)[0] < download.body.length);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(download.body))) {
            ZipEntry entry = zip.getNextEntry();
            assertTrue(entry.getName().endsWith(".ttf"));
        }

        Download missing = new Download();
        new DownloadProgress().run(AppConst.DOMAIN_IP + "App/PhotoEditor/Fonts/CatFace/Pack9.zip", missing);
        assertEquals(404, missing.errorCode);
        assertNull(missing.body);

        server.stop();
        server = null;
        Download down = new Download();
        new DownloadProgress().run(AppConst.DOMAIN_IP + "App/PhotoEditor/Fonts/CatFace/Pack1.zip", down);
        assertEquals(-1, down.errorCode);
    }
}
