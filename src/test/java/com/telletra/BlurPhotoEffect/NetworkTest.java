package com.telletra.BlurPhotoEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privoza.networklibs.core.model.Advertisement;
import com.privoza.networklibs.core.model.Background;
import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.ListPhotoBackground;
import com.privoza.networklibs.core.model.ListSticker;
import com.privoza.networklibs.core.model.MoreAppSuggest;
import com.privoza.networklibs.core.model.PhotoFrames;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.privoza.networklibs.core.network.RestClient;
import com.privoza.networklibs.utils.DownloadProgress;
import com.raltavan.fragment.MoreAppSuggestDialog;
import com.telletra.BlurPhotoEffect.ui.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import contentserver.ContentServer;
import mylibsutil.util.SharePrefUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The app's content-server calls through the network library against the stand-in server:
 * each answer parsed into the models the callers read, the files the callers then build URLs for,
 * the font-pack download with progress, and failures (server down, missing file) reaching onFailed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkTest {

    private ContentServer server;

    @Before
    public void setUp() {
        server = ContentServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The host screen of the dialogs, as the app's screens are. */
    public static class Host extends BaseActivity {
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
    // More apps: the exit dialog's list (MoreAppSuggestDialog, as MenuActivity.showDialogBack shows it)

    private MoreAppSuggestDialog showMoreAppDialog(Host host) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_RELOAD", "BLUR_PHOTO_EFFECT_REQUEST_MORE_APP_SUGGEST");
        bundle.putSerializable("DEFAULT_ID", new HashMap<String, Object>());
        MoreAppSuggestDialog dialog = MoreAppSuggestDialog.newInstance(bundle);
        host.showDialog(dialog);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void moreAppsDialogListsTheServersAppsAndCachesThem() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        final MoreAppSuggestDialog dialog = showMoreAppDialog(host);
        final ViewPager pager = dialog.getView().findViewById(com.raltavan.R.id.viewpager_more_app);
        idleUntil(() -> pager.getAdapter() != null);

        assertEquals(2, pager.getAdapter().getCount());
        MoreAppSuggest cached = new Gson().fromJson(SharePrefUtils.getString("SUGGEST_APP", ""), MoreAppSuggest.class);
        MoreAppSuggest first = cached.getListMoreApp().get(0);
        assertEquals("Sample App One", first.getName());
        assertEquals("com.example.moreapps.one", first.getPackageName());
        // the icon URL the page loads points at the server that answered
        assertEquals(server.getEndpoint() + "App/MoreApps/Icon/app1.png", first.getUrlIcon());
        assertEquals(64, image(first.getUrlIcon()).getWidth());
        image(first.getUrlImage());
    }

    @Test
    public void moreAppsDialogWithTheServerDownShowsOnlyTheExitQuestion() throws Exception {
        server.stop();
        server = null;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        final MoreAppSuggestDialog dialog = showMoreAppDialog(host);
        final ViewPager pager = dialog.getView().findViewById(com.raltavan.R.id.viewpager_more_app);
        idleUntil(() -> pager.getVisibility() == View.GONE);

        TextView title = dialog.getView().findViewById(com.raltavan.R.id.text_dialog_suggest_title);
        assertEquals(host.getString(com.raltavan.R.string.message_confirm_exit_app), title.getText().toString());
        assertNull(pager.getAdapter());
        assertEquals("", SharePrefUtils.getString("SUGGEST_APP", ""));
    }

    // ---------------------------------------------------------------------------------------------
    // The calls as LoadingActivity, PhotoFrameActivity, ListBackground and the sticker screen make them

    @Test
    public void navigateAdAndCountryAsTheSplashReadsThem() throws Exception {
        Heard<NetResponse<Advertisement>> heard =
                await(RestClient.getInstance().getService().getNavigateAds("com.telletra.BlurPhotoEffect"));
        assertTrue(heard.onMainThread);
        Advertisement ad = heard.response.getData().getAdvertisement();
        assertTrue(ad.isAdMob());
        assertTrue(ad.isFacebook());
        assertTrue(ad.isTypeAdFirst());
        assertEquals("US,VN", ad.getListCountryFacebookTarget());

        final AtomicReference<String> country = new AtomicReference<>();
        RestClient.getInstance().getService().getLocalISO(System.getProperty("blurphoto.country.url"))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        country.set(response.body());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        country.set("failed: " + t);
                    }
                });
        idleUntil(() -> country.get() != null);
        assertEquals("US", country.get());

        // what the splash caches under CACHE_NAVIGATE_APP reads back whole
        ad.setLocal(country.get());
        Advertisement cached = new Gson().fromJson(new Gson().toJson(ad), Advertisement.class);
        assertEquals("US", cached.getLocal());
        assertTrue(cached.isTypeAdFirst());
    }

    @Test
    public void frameCategoriesAndEveryFrameTheyName() throws Exception {
        Heard<NetResponse<Data>> heard = await(RestClient.getInstance().getService()
                .getListPhotoFrames(AppConst.URL_PHOTO_FRAMES, "en"));
        List<PhotoFrames> categories = heard.response.getData().getListPhotoFrames();
        assertEquals(2, categories.size());
        for (PhotoFrames category : categories) {
            image(AppConst.URL_TO_CATEGORY_ICON + category.getCover());
            image(AppConst.URL_TO_CATEGORY_ICON + category.getIcon());
            for (int n = 1; n <= category.getTotalImage(); n++) {
                image(String.format(Locale.getDefault(), AppConst.ULR_PHOTO_FRAME_THUMB, category.getFolder(), n));
                Bitmap frame = image(String.format(Locale.getDefault(), AppConst.ULR_PHOTO_FRAME_IMAGE, category.getFolder(), n));
                // the photo shows through the frame's slot
                assertEquals(0, frame.getPixel(frame.getWidth() / 4, frame.getHeight() / 2) >>> 24);
                assertEquals(0xFF, frame.getPixel(2, 2) >>> 24);
                boolean covered = false;
                for (com.privoza.networklibs.core.model.Define define : category.getDefines()) {
                    covered |= define.getStart() <= n && n <= define.getEnd();
                }
                assertTrue("frame " + n + " has a collage layout", covered);
            }
        }
        // the frame picked travels to the editor in an Intent
        PhotoFrames picked = categories.get(1);
        picked.setPhotoFramePosition(2);
        android.content.Intent intent = new android.content.Intent().putExtra("BUNDLE_KEY_FRAME_SELECTED", picked);
        PhotoFrames back = (PhotoFrames) intent.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
        assertEquals(2, back.getPhotoFramePosition());
        assertEquals(2, back.getDefines().get(0).getTotalCollageItemContainer());
    }

    @Test
    public void backgroundListAndItsImages() throws Exception {
        Heard<NetResponse<ListPhotoBackground>> heard = await(RestClient.getInstance().getService()
                .getListBackground(AppConst.URL_LIST_BACKGROUND, "en"));
        ListPhotoBackground list = heard.response.getData();
        assertEquals(3, list.getListBackground().size());
        for (Background background : list.getListBackground()) {
            assertFalse(background.isHeader());
            image(String.format("%s%s%s", AppConst.DOMAIN_IP, list.getThumbFolder(), background.getFileName()));
            image(String.format("%s%s%s", AppConst.DOMAIN_IP, list.getRootFolder(), background.getFileName()));
        }
    }

    @Test
    public void stickerPacksFilterTexturesAndEffectThumbs() throws Exception {
        Heard<NetResponse<List<ListSticker>>> heard = await(RestClient.getInstance().getService()
                .getListSticker(AppConst.URL_STICKER, "en"));
        List<ListSticker> packs = heard.response.getData();
        assertEquals(5, packs.size());
        for (ListSticker pack : packs) {
            image(String.format(AppConst.URL_TAB_STICKER_ICON, pack.getFolder() + ".png"));
            for (int n = 1; n <= pack.getTotalImage(); n++) {
                image(String.format(Locale.getDefault(), AppConst.DOMAIN_IP + "App/PhotoEditor/Stickers/%s/image_%d.png", pack.getFolder(), n));
            }
        }
        // one texture on the server for each thumbnail the editor lists from its assets
        String[] assets = Robolectric.buildActivity(Host.class).get().getAssets().list("filter");
        assertEquals(4, assets.length);
        for (int n = 1; n <= assets.length; n++) {
            image(AppConst.DOMAIN_IP + "App/Filter/filter" + n + ".jpg");
        }
        image(AppConst.DOMAIN_IP + "App/Effects/Thumb/SmoothToon.png");
    }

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
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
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
