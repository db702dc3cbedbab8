/*
 * Runs the splash screen: it shows a loading indicator and a logo scaled to the screen width,
 * records the open time, starts ad and navigate-ad loading, then opens MenuActivity. The navigate
 * ad comes from a preference cache or a web request, or is null, and a remote config counter
 * decides when the cached copy is replaced. A timeout falls back to the cache if that check is
 * slow. When online, navigation waits up to 3.5 seconds for the stack listener flag; when offline,
 * it waits a fixed 800 ms. Callbacks, the timer and the timeout task share state through the
 * boolean fields.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.privoza.firebasetrackerlib.RemoteConfigUtils;
import com.privoza.firebasetrackerlib.TimeoutUtils;
import com.privoza.networklibs.core.model.Advertisement;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.FirebaseConstants;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import dg.facebook.OnFacebookStackLoadListener;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilActivity;
import mylibsutil.util.UtilLib;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingActivity extends BaseActivity {

    private static final String TAG = "LoadingActivity";
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.image_logo_bestphoteditor)
    ImageView imageLogo;

    private FirebaseUtils firebaseUtils;
    private TimeoutUtils timeoutUtils;
    private CountDownTimer timer = null;
    /**
     * Set true by the stack listener's onLoaded and false by onFailed; the countdown reads it on
     * every tick to decide whether to leave early.
     */
    private boolean isLoadFbStackDone = false;
    private boolean isNextActivity = false;
    /**
     * Set by the timeout task in checkFirebase when the fetch has not completed yet; once true, a
     * later fetch completion is ignored, so the cache is loaded only once.
     */
    private boolean timeout = false;
    /**
     * Set when the fetch completes before the timeout; the timeout task then only resets timeout
     * and loads nothing.
     */
    private boolean isCompleted = false;
    private Integer pendingReload;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UtilActivity.requestFullScreen(this);

        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);

        timeoutUtils = TimeoutUtils.newInstance();
        firebaseUtils = FirebaseUtils.getInstance(this);
        initAds(new OnFacebookStackLoadListener() {
            @Override
            public void onLoaded() {
                L.e(TAG, "OnFacebookStackLoadListener > onLoaded");
                isLoadFbStackDone = true;
            }

            @Override
            public void onFailed() {
                L.e(TAG, "OnFacebookStackLoadListener > onFailed");
                isLoadFbStackDone = false;
            }
        });
        // Navigate-ad loading runs alongside the delay below, and navigation does not wait for it.
        loadDataNavigateAd();
        if (L.isDEBUG()) AppUtils.genKeyHashFacebook(this);
        SCREEN.init(LoadingActivity.this);

        avi.setIndicator("LineScalePulseOutIndicator");
        avi.smoothToShow();
        scaleLogo();
        saveOpenApp();

        // Defaults to true when the key was never stored; nextScreen inverts it into the
        // MenuActivity extra.
        final boolean isFirstOpenApp = SharePrefUtils.getBoolean("FIRST_OPEN_APP", true);
        // Online, the countdown waits for the stack listener; offline, the stack is not awaited
        // and navigation follows an 800 ms delay.
        if (UtilLib.getInstance().haveNetworkConnection(this)) {
            gotoMainWithDelayTime(isFirstOpenApp);
        } else {
            UtilLib.getInstance().handlerDelay(new IHandler() {
                @Override
                public void doWork() {
                    nextScreen(isFirstOpenApp);
                }
            }, 800);
        }
    }

    private void gotoMainWithDelayTime(boolean isFirstOpenApp) {
        // Ticks every 500 ms for up to 3500 ms; the first tick that sees isLoadFbStackDone cancels
        // the timer and navigates, so an early load leaves before the full wait.
        timer = new CountDownTimer(3500, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isLoadFbStackDone) {
                    LoadingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cancelling stops later ticks and onFinish, so this path navigates
                            // only once.
                            if (timer != null) timer.cancel();
                            nextScreen(isFirstOpenApp);
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                L.d(TAG, "TIMER STICK: " +
                        "DONE => ");
                // Fallback once the full 3500 ms has passed without a tick navigating.
                if (!isLoadFbStackDone || !isNextActivity)
                    LoadingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nextScreen(isFirstOpenApp);
                        }
                    });
            }
        };
        timer.start();
    }

    private void nextScreen(boolean isFirstOpenApp) {
        // A first open (true) passes false, so the full dialog extra is true only on later opens.
        nextMenuActivity(!isFirstOpenApp);
    }

    private void scaleLogo() {
        // Logo keeps a 371x33 aspect ratio, scaled against a 720px-wide reference screen
        int imageW_ = ExtraUtils.getDisplayInfo(LoadingActivity.this).widthPixels;
        // For a 1080 px wide screen, integer math gives a width of 1080*371/720 = 556 and a height
        // of 556*33/371 = 49.
        imageW_ = imageW_ * 371 / 720;
        int imageH_ = imageW_ * 33 / 371;
        imageLogo.getLayoutParams().width = imageW_;
        imageLogo.getLayoutParams().height = imageH_;
    }

    private void nextMenuActivity(boolean isShowFullDialog) {
        Intent intent = new Intent(LoadingActivity.this, MenuActivity.class);
        intent.putExtra("IS_SHOW_FULL_DIALOG_MY_ADS", isShowFullDialog);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back in the menu does not return
        // here.
        finish();
    }

    /**
     * Left empty so Back cannot close the splash while loading.
     */
    @Override
    public void onBackPressed() {
    }

    public void saveOpenApp() {
        SharePrefUtils.putLong("LAST_OPEN_APP", System.currentTimeMillis());
        // Passes a 24-hour interval of 86,400,000 ms to the task service.
        AppUtils.startTaskService(this, 24 * 3600 * 1000L);
    }

    /**
     * Holds the Gson JSON of an advertisement whose local field was already set by
     * getCurrentCountryISO.
     */
    private void setCacheAd(String json) {
        SharePrefUtils.putString("CACHE_NAVIGATE_APP", json);
    }

    private String getCacheAd() {
        return SharePrefUtils.getString("CACHE_NAVIGATE_APP", "");
    }

    /**
     * Counter last matched against remote config; it defaults to 1, the same value written before
     * the first request.
     */
    private int getLastCached() {
        return SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 1);
    }

    private void cachedReloadNavigateAd(int times) {
        SharePrefUtils.putInt("RELOAD_NAVIGATE_AD", times);
    }


    /**
     * Reached when the remote counter is unchanged, the fetch fails or the timeout fires. An empty
     * cache is requested again if online, otherwise ads start with null. A JSON that Gson parses
     * to null also reaches initAd as null.
     */
    private void loadDataFromCache() {
        String cacheAd = getCacheAd();
        if (TextUtils.isEmpty(cacheAd)) {
            if (UtilLib.getInstance().haveNetworkConnection(this))
                requestNavigateAd();
            else
                initAd(null);
        } else {
            L.d(TAG, "LOAD [NAVIGATE AD] FROM CACHED");
            Advertisement ad = new Gson().fromJson(cacheAd, Advertisement.class);
            if (ad != null) L.d(TAG, "LOCAL CACHED: " + ad.getLocal());
            initAd(ad);
        }
    }

    private void loadDataNavigateAd() {
        // With no cache, the counter is reset to 1 before requesting, so a remote value of 1 later
        // keeps the cache; with a cache, remote config decides.
        if (TextUtils.isEmpty(getCacheAd())) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                cachedReloadNavigateAd(1);
                requestNavigateAd();
            } else
                initAd(null);
        } else
            checkFirebase();
    }

    // Requests a fresh navigate ad when the remote config counter differs from the cached one,
    // otherwise (or on failure / timeout) falls back to the cached ad
    private void checkFirebase() {
        timeout = false;
        isCompleted = false;
        // Example: if the cache was written with counter 1 and the remote value is now 2, the ad
        // is requested again and 2 is stored with its cache; if it is still 1, the cache is used.
        final int lastCached = getLastCached();
        L.d(TAG, "LAST CHANGED: " + lastCached);
        FirebaseRemoteConfig firebaseRemoteConfig = firebaseUtils.getRemoteConfig(false, FirebaseConstants.getDefaultValues());
        final FirebaseRemoteConfig finalFirebaseRemoteConfig = firebaseRemoteConfig;
        finalFirebaseRemoteConfig.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Skips a completion that arrives after the timeout has already loaded from the
                // cache.
                if (!timeout) {
                    isCompleted = true;
                    // Activated before reading, so getLong sees the values just fetched.
                    finalFirebaseRemoteConfig.activateFetched();
                    if (task.isSuccessful()) {
                        // Cast to int so it can be compared with the stored counter.
                        int times = (int) finalFirebaseRemoteConfig.getLong("BLUR_PHOTO_EFFECT_REQUEST_NAVIGATE_AD");
                        L.d(TAG, "TIMES CHANGED: " + times);
                        if (times != lastCached) {
                            L.d(TAG, ">> REQUEST NEW...");
                            pendingReload = times;
                            requestNavigateAd();
                        } else
                            loadDataFromCache();
                    } else {
                        L.d(TAG, "Task UNSUCCESSFUL: ");
                        loadDataFromCache();
                    }
                }
            }
        });

        // Races the fetch; TimeoutUtils sets the delay, and whichever side sets its flag first
        // does the loading.
        timeoutUtils.run(new Runnable() {
            @Override
            public void run() {
                if (!isCompleted) {
                    timeout = true;
                    L.d(TAG, "TIMES OUT");
                    loadDataFromCache();
                } else
                    timeout = false;
            }
        });
    }

    /**
     * Reads the country code as plain text from a public IP lookup service, stores it as the ad's
     * local, hands the ad to AdManager and caches its JSON. Only this callback writes the cache,
     * so a failed lookup leaves the cache unchanged and clears AdManager's advertisement, even
     * though initAd has already run.
     */
    private void getCurrentCountryISO(final Advertisement ad) {
        getWebService().getLocalISO(System.getProperty("blurphoto.country.url", "https://ipinfo.io/country"))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        L.d(TAG, "ISO: " + response.body());
                        if (ad != null) {
                            ad.setLocal(response.body());
                            AdManager.getInstance().setAdvertisement(ad);
                            String json = new Gson().toJson(ad);
                            setCacheAd(json);
                            if (pendingReload != null) {
                                cachedReloadNavigateAd(pendingReload);
                                pendingReload = null;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        AdManager.getInstance().setAdvertisement(null);
                    }
                });
    }

    private void requestNavigateAd() {
        L.d(TAG, "requestNavigateAd...");
        // initAd runs at once with the new ad; the country lookup then fills it in and caches it
        // later.
        getWebService().getNavigateAds(getPackageName())
                .enqueue(new NetworkCallback<NetResponse<Advertisement>>() {
                    @Override
                    public void onSuccess(NetResponse<Advertisement> response) {
                        Advertisement advertisement = response.getData().getAdvertisement();
                        L.d(TAG, "RESULT: " + advertisement);
                        initAd(advertisement);
                        getCurrentCountryISO(advertisement);
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        L.d(TAG, "GET FAILED: " + error.getMessage());
                        // On failure the cache is left untouched and ads start without a navigate
                        // ad.
                        initAd(null);
                    }
                });
    }
}
