/*
 * Runs the sticker picker as a chain of callbacks. onCreate reads the extras, binds the views and
 * calls loadListSticker. That picks one route: a network request when nothing is cached, the cache
 * when offline, or checkFirebase, which races a remote-config fetch against a TimeoutUtils timer
 * and then either requests a fresh list or falls back to the cache. Every route that ends with
 * data reaches fillListSticker, which rebuilds listSticker and the pager; the inner adapter reads
 * that list directly. A grid tap runs pickSticker, whose download thread hands its result to
 * onStickerSaved on the UI thread, and isSaving allows one download at a time.
 */
package com.welvavik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.privoza.firebasetrackerlib.RemoteConfigUtils;
import com.privoza.firebasetrackerlib.TimeoutUtils;
import com.privoza.networklibs.core.model.ListSticker;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.privoza.networklibs.core.network.RestClient;
import com.privoza.networklibs.utils.DownloadProgress;
import com.telletra.BlurPhotoEffect.AppConst;
import com.welvavik.enums.SortTabIcon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lansatix.AdSizeAdvanced;
import lib.bazookastudio.admanager.AdManager;
import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;
import okhttp3.ResponseBody;

/**
 * The sticker screen: one tab per sticker pack of the content server (list cached in prefs and
 * fetched again when the remote-config counter KEY_RELOAD changes), each pack's stickers in a grid.
 * A tap saves that sticker to a local file and returns its path as BUNDLE_KEY_STICKER_PATH.
 * Extras: BUNDLE_KEY_URL_STICKER, KEY_RELOAD, DEFAULT_ID, BUNDLE_KEY_COLOR_ITEMS, IS_SORT_TAB with
 * BUNDLE_KEY_FIRST_TAB_NAME (the pack shown first), BUNDLE_KEY_STICKER_INDEX_PAGE (the page opened;
 * the page shown is kept under STICKER_INDEX_PAGE).
 */
public class StickerActivityWelvaVik extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "StickerActivityWelvaVik";
    /**
     * Preference key for the sticker list stored as Gson JSON; getCached turns a missing entry
     * into an empty string.
     */
    private static final String CACHE_LIST_STICKER = "CACHE_LIST_STICKER";
    /**
     * Preference key for the reload counter that the cached JSON belongs to; checkFirebase
     * compares it with the remote value.
     */
    private static final String RELOAD_LIST_STICKER = "RELOAD_LIST_STICKER";

    private String urlSticker;
    private String keyReload;
    private HashMap<String, Object> defaultId;
    private String[] colorItems;
    /**
     * Stays NONE, keeping the server's order, unless IS_SORT_TAB is true and a first-tab extra is
     * present.
     */
    private SortTabIcon firstTab = SortTabIcon.NONE;
    private int indexPage;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View progressLoading;
    private View textReload;
    private List<ListSticker> listSticker = new ArrayList<>();
    private TimeoutUtils timeoutUtils;
    /**
     * timeout and isCompleted decide which of the fetch callback and the timer acts. Whichever
     * runs first sets its flag, and the other then does nothing, so each check loads the list
     * once.
     */
    private boolean timeout = false;
    private boolean isCompleted = false;
    /**
     * True from a tap until onStickerSaved runs; taps made in between are ignored.
     */
    private boolean isSaving = false;
    /**
     * Remote counter waiting to be stored. It reaches prefs only after a successful request, so
     * after a failed request the old counter stays and the next check asks the server again.
     */
    private Integer pendingReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_sticker_activity);

        Intent intent = getIntent();
        urlSticker = intent.getStringExtra("BUNDLE_KEY_URL_STICKER");
        keyReload = intent.getStringExtra("KEY_RELOAD");
        defaultId = (HashMap<String, Object>) intent.getSerializableExtra("DEFAULT_ID");
        colorItems = intent.getStringArrayExtra("BUNDLE_KEY_COLOR_ITEMS");
        // Both conditions are needed: the flag without a tab name, or a name without the flag,
        // keeps NONE.
        if (intent.getBooleanExtra("IS_SORT_TAB", false) && intent.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME") != null) {
            firstTab = (SortTabIcon) intent.getSerializableExtra("BUNDLE_KEY_FIRST_TAB_NAME");
        }
        // Defaults to 0, which is the pager's own first page. fillListSticker only jumps for
        // values from 1 up to the pack count minus one.
        indexPage = intent.getIntExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", 0);

        tabLayout = (TabLayout) findViewById(R.id.lib_sticker_tabs);
        viewPager = (ViewPager) findViewById(R.id.lib_sticker_pager);
        progressLoading = findViewById(R.id.lib_sticker_loading);
        textReload = findViewById(R.id.lib_sticker_reload);
        findViewById(R.id.lib_sticker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown only after a failure with no cache. A tap retries the network request directly and
        // skips the remote-config check.
        textReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestListSticker();
            }
        });
        viewPager.addOnPageChangeListener(this);
        timeoutUtils = TimeoutUtils.newInstance();

        showAds();
        loadListSticker();
    }

    private void showAds() {
        AdManager adManager = AdManager.getInstance();
        // Ads are added only when both the AdMob and the Facebook sticker views exist; if either
        // is missing, the ad area is left as it is.
        if (adManager.getAdViewAdMob100dpForSticker() == null || adManager.getAdViewFacebook100dpForSticker() == null)
            return;
        adManager.createAdvancedAndAddView(this, (LinearLayout) findViewById(R.id.lib_sticker_ads),
                adManager.getAdViewAdMob100dpForSticker(), adManager.getAdViewFacebook100dpForSticker(),
                AdSizeAdvanced.HEIGHT_100DP, null);
    }

    private void loadListSticker() {
        // No cache and online stores counter 1 and requests. No cache and offline goes to
        // loadDataFromCache, which shows the reload text. A present cache goes through the remote
        // counter check.
        if (TextUtils.isEmpty(getCached())) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                // 1 matches getLastCached's default. After this first fetch, a remote value of 1
                // keeps the cache and a 2 triggers a reload.
                cachedReload(1);
                requestListSticker();
            } else {
                loadDataFromCache();
            }
        } else {
            checkFirebase();
        }
    }

    private void checkFirebase() {
        timeout = false;
        isCompleted = false;
        // Read before the fetch starts, so the comparison uses the counter that belongs to the
        // current cache.
        final int lastCached = getLastCached();
        final FirebaseRemoteConfig frc = FirebaseUtils.getInstance(this).getRemoteConfig(false, defaultId);
        frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (!timeout) {
                    isCompleted = true;
                    // Activating first lets getLong read the values just fetched instead of the
                    // previously active ones.
                    frc.activateFetched();
                    if (task.isSuccessful()) {
                        int times = (int) frc.getLong(keyReload);
                        L.d(TAG, "TIMES CHANGED: " + times);
                        // Any difference reloads, up or down. Example: stored 3, remote 4 sets
                        // pendingReload to 4 and requests. On success 4 is stored, so the next
                        // open with remote 4 uses the cache.
                        if (times != lastCached) {
                            pendingReload = times;
                            requestListSticker();
                        } else {
                            loadDataFromCache();
                        }
                    } else {
                        // A failed fetch falls back to the cache, whatever the remote counter is.
                        loadDataFromCache();
                    }
                }
            }
        });

        timeoutUtils.run(new Runnable() {
            @Override
            public void run() {
                // If this runs before the fetch has reported, the cache is used. The late fetch
                // result is then dropped because timeout is now true.
                if (!isCompleted) {
                    timeout = true;
                    loadDataFromCache();
                } else {
                    timeout = false;
                }
            }
        });
    }

    /**
     * Called when the cache should win. With an empty cache it still tries the network when
     * online; otherwise it tells the user and shows the reload text.
     */
    private void loadDataFromCache() {
        String dataCached = getCached();
        if (TextUtils.isEmpty(dataCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                requestListSticker();
            } else {
                T.show(R.string.message_not_connect_network);
                textReload.setVisibility(View.VISIBLE);
            }
        } else {
            fillListSticker(dataCached);
        }
    }

    private void requestListSticker() {
        progressLoading.setVisibility(View.VISIBLE);
        textReload.setVisibility(View.GONE);
        // The device language code is sent along with the server url; the spinner stays until
        // fillListSticker or the failure branch hides it.
        RestClient.getInstance().getService().getListSticker(urlSticker, Locale.getDefault().getLanguage())
                .enqueue(new NetworkCallback<NetResponse<List<ListSticker>>>() {
                    @Override
                    public void onSuccess(NetResponse<List<ListSticker>> response) {
                        // The data is serialised back to JSON and stored, so the fresh route and
                        // the cache route parse exactly the same format.
                        String json = new Gson().toJson(response.getData());
                        SharePrefUtils.putString(CACHE_LIST_STICKER, json);
                        // The counter is written only here, after a list has actually been stored.
                        if (pendingReload != null) {
                            cachedReload(pendingReload);
                            pendingReload = null;
                        }
                        fillListSticker(json);
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        L.d(TAG, "getListSticker failed > " + error.getMessage());
                        // A failed request still shows the last list if one is cached. Only with
                        // no cache does the spinner stop and the reload text appear.
                        String dataCached = getCached();
                        if (!TextUtils.isEmpty(dataCached)) {
                            fillListSticker(dataCached);
                        } else {
                            progressLoading.setVisibility(View.GONE);
                            textReload.setVisibility(View.VISIBLE);
                            T.show(R.string.message_not_connect_network);
                        }
                    }
                });
    }

    /**
     * Parses the JSON and rebuilds the pager from scratch on each call. The list is copied into an
     * ArrayList because sortTab moves entries. Sorting comes before the adapter, so page i and tab
     * i name the same pack.
     */
    private void fillListSticker(String json) {
        progressLoading.setVisibility(View.GONE);
        List<ListSticker> data = new Gson().fromJson(json, new TypeToken<List<ListSticker>>() {
        }.getType());
        listSticker = new ArrayList<>(data);
        sortTab();

        viewPager.setAdapter(new StickerPagerAdapter());
        // setupWithViewPager makes one tab per page, so getTabAt(i) exists for each i in the loop
        // below. Each tab's content is then replaced by an icon image named after its pack folder.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < listSticker.size(); i++) {
            ImageView icon = new ImageView(this);
            ExtraUtils.displayImage(this, icon, String.format(Locale.getDefault(), AppConst.URL_TAB_STICKER_ICON,
                    listSticker.get(i).getFolder() + ".png"), (IOnResourceReady) null);
            tabLayout.getTabAt(i).setCustomView(icon);
        }
        // Out-of-range pages are ignored: with 5 packs, an index of 7 leaves the pager on page 0.
        if (indexPage > 0 && indexPage < listSticker.size())
            viewPager.setCurrentItem(indexPage, false);
    }

    /** Moves the pack named by the first tab (TATTOO -> "Tattoo", SIX_PACK -> "SixPack") to the front. */
    private void sortTab() {
        if (firstTab == SortTabIcon.NONE)
            return;
        String name = firstTab.name().replace("_", "");
        for (int i = 0; i < listSticker.size(); i++) {
            if (listSticker.get(i).getFolder().equalsIgnoreCase(name)) {
                // remove(i) then add(0) shifts the earlier packs down one and keeps the rest in
                // order: [Anime, Crown, Tattoo] becomes [Tattoo, Anime, Crown]. The first match
                // wins, and with no match the order is unchanged.
                listSticker.add(0, listSticker.remove(i));
                return;
            }
        }
    }

    /**
     * Downloads one sticker and reports its file path. The grid index is 0-based while server
     * image names start at 1, so index 0 fetches image_1.png and saves it as
     * Stickers/<folder>/image_1.png under the cache dir. Picking the same sticker again writes
     * over that file.
     */
    private void pickSticker(final ListSticker pack, int position) {
        if (isSaving)
            return;
        isSaving = true;
        progressLoading.setVisibility(View.VISIBLE);
        // Locale.US keeps %d in ASCII digits; some device locales would write the number with
        // other digits and change the url.
        final String url = String.format(Locale.US, AppConst.DOMAIN_IP + "App/PhotoEditor/Stickers/%s/image_%d.png",
                pack.getFolder(), position + 1);
        final File file = new File(getCacheDir(), "Stickers/" + pack.getFolder() + "/image_" + (position + 1) + ".png");
        // The download runs off the UI thread, and every outcome goes through onStickerSaved,
        // which switches back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DownloadProgress().run(url, new DownloadProgress.ProgressListener() {
                    // Progress updates are ignored; the spinner simply stays until the end.
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        onStickerSaved(null);
                    }

                    @Override
                    public void onResponse(ResponseBody response) {
                        // A write failure gives null, so the user sees the same message as for a
                        // network failure.
                        onStickerSaved(writeToFile(response, file) ? file.getAbsolutePath() : null);
                    }
                });
            }
        }).start();
    }

    /**
     * Creates the pack folder first, then copies the body in 4096-byte chunks. try-with-resources
     * closes both streams on success and on error. Returns false after logging any IOException.
     */
    private boolean writeToFile(ResponseBody body, File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            L.e(TAG, "Sticker not saved: " + e.getMessage());
            return false;
        }
    }

    /**
     * Posts to the UI thread because the caller is the download thread. isSaving and the spinner
     * are reset on both outcomes. A null path keeps the screen open; otherwise the path goes back
     * with RESULT_OK and the screen finishes.
     */
    private void onStickerSaved(final String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSaving = false;
                progressLoading.setVisibility(View.GONE);
                if (path == null) {
                    T.show(R.string.message_not_connect_network);
                    return;
                }
                Intent data = new Intent();
                data.putExtra(AppConst.BUNDLE_KEY_STICKER_PATH, path);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    private String getCached() {
        // A missing key gives an empty string, which every caller treats as no cache through
        // TextUtils.isEmpty.
        return SharePrefUtils.getString(CACHE_LIST_STICKER, "");
    }

    private int getLastCached() {
        // Defaults to 1, the same value loadListSticker stores before its first fetch.
        return SharePrefUtils.getInt(RELOAD_LIST_STICKER, 1);
    }

    private void cachedReload(int times) {
        SharePrefUtils.putInt(RELOAD_LIST_STICKER, times);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Written on every page change; this class itself takes its start page from the intent
        // extra, not from this key.
        SharePrefUtils.putInt("STICKER_INDEX_PAGE", position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        timeoutUtils.removeDelay();
        super.onDestroy();
    }

    /**
     * Each page is a 3-column GridView built anew in instantiateItem and returned as the page key.
     * So isViewFromObject compares identity, and destroyItem removes that same view. The tap
     * handler captures its page's pack, so a grid index maps to that pack's images.
     */
    private class StickerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return listSticker.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final ListSticker pack = listSticker.get(position);
            GridView grid = new GridView(StickerActivityWelvaVik.this);
            grid.setNumColumns(3);
            grid.setAdapter(new StickerPhotoAdapterWelvaVik(StickerActivityWelvaVik.this, pack, colorItems));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    pickSticker(pack, index);
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The folder name becomes the tab title in setupWithViewPager; fillListSticker then
            // covers it with the icon view.
            return listSticker.get(position).getFolder();
        }
    }
}
