/*
 * Shows AdMob unified native ads inside a caller's LinearLayout through one shared instance, in
 * three layouts: 300dp app-install, 100dp app-install and 100dp content. App-install requests
 * first pop a prefetched ad from a stack that loadAdmobFirst fills in batches, and load a single
 * ad on the spot only when the stack is empty. Both paths start a new batch whenever the prefetch
 * loader reference is null. Every shown ad can be filed under a caller key, so that destroy(key)
 * releases it and a new ad for the same key destroys the one before.
 */
package dg.admob;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lansatix.AdSizeAdvanced;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

/**
 * Singleton holding the prefetch stack, the prefetch loader state and the key-to-ad map that all
 * request methods share.
 */
public class AdMobAdvanced {

    private final String TAG = "AdMobAdvanced";
    /**
     * Passed to every VideoOptions built for app-install requests, so their video assets start
     * without sound.
     */
    private boolean isStartMuted = true;
    /**
     * Maps a caller key to the ad currently shown for it, so destroy can release that ad later;
     * each key holds at most one ad.
     */
    private HashMap<String, UnifiedNativeAd> unifiedNativeAdList = new HashMap<>();
    /**
     * Loader of the current prefetch batch; null means a refill is due, and both request paths
     * test it to decide whether to call loadAdmobFirst.
     */
    private AdLoader mAdLoaderFirst = null;
    /**
     * Guard that makes loadAdmobFirst return at once while a batch is running; it is cleared on
     * the first ad that arrives or on a failure once the loader has stopped.
     */
    private boolean isAdFirstLoading = false;
    /**
     * Prefetched ads, used as a stack: nextAd takes the most recently added ad first.
     */
    private List<UnifiedNativeAd> listAdLoadFirst = new ArrayList<>();
    /**
     * Batch size remembered from the last loadAdmobFirst call and reused by automatic refills; it
     * is 2 until a caller passes a count.
     */
    private int mNumRequests = 2;
    private static AdMobAdvanced adMobAdvanced;

    /**
     * Sets the same defaults as the field initializers; the queue and loader fields keep their
     * initial values.
     */
    private AdMobAdvanced() {
        L.i(TAG, ">> Create new AdMobAdvanced <<");
        isStartMuted = true;
        unifiedNativeAdList = new HashMap<>();
    }

    /**
     * Lazily creates the shared instance on first use; later calls return that same object until
     * clear is called.
     */
    public static AdMobAdvanced getInstance() {
        if (adMobAdvanced == null) {
            adMobAdvanced = new AdMobAdvanced();
        }
        return adMobAdvanced;
    }

    /**
     * Drops the shared reference so the next getInstance builds an instance with an empty key map
     * and prefetch stack; ads held by the old instance are not destroyed here.
     */
    public static void clear() {
        adMobAdvanced = null;
    }

    /**
     * Dispatches on the size type: only HEIGHT_100DP and HEIGHT_300DP start a request, and any
     * other value leaves the container untouched. This overload uses the default inflated layout
     * and no colour options.
     */
    public void reloadAdsAppInstall(Activity activity, String adUnitId, AdSizeAdvanced type, LinearLayout layoutContainer, final OnAppInstallListener onAppInstallListener, String keyManager) {
        if (type == AdSizeAdvanced.HEIGHT_100DP) {
            requestAdAppInstall100dp(activity, adUnitId, layoutContainer, null, onAppInstallListener, null, keyManager);
        } else if (type == AdSizeAdvanced.HEIGHT_300DP) {
            requestAdAppInstall300dp(activity, adUnitId, layoutContainer, null, onAppInstallListener, null, keyManager);
        }
    }
    /**
     * Same dispatch, with a caller-built ad view that replaces the default layout.
     */
    public void reloadAdsAppInstall(Activity activity, String adUnitId, AdSizeAdvanced type, LinearLayout layoutContainer, final UnifiedNativeAdView adView, final OnAppInstallListener onAppInstallListener, String keyManager) {
        if (type == AdSizeAdvanced.HEIGHT_100DP) {
            requestAdAppInstall100dp(activity, adUnitId, layoutContainer, adView, onAppInstallListener, null, keyManager);
        } else if (type == AdSizeAdvanced.HEIGHT_300DP) {
            requestAdAppInstall300dp(activity, adUnitId, layoutContainer, adView, onAppInstallListener, null, keyManager);
        }
    }
    /**
     * Same dispatch with the default layout and colour options applied during filling.
     */
    public void reloadAdsAppInstall(Activity activity, String adUnitId, AdSizeAdvanced type, LinearLayout layoutContainer, final OnAppInstallListener onAppInstallListener, AppInstallOptions appInstallOptions, String keyManager) {
        if (type == AdSizeAdvanced.HEIGHT_100DP) {
            requestAdAppInstall100dp(activity, adUnitId, layoutContainer, null, onAppInstallListener, appInstallOptions, keyManager);
        } else if (type == AdSizeAdvanced.HEIGHT_300DP) {
            requestAdAppInstall300dp(activity, adUnitId, layoutContainer, null, onAppInstallListener, appInstallOptions,keyManager);
        }
    }
    /**
     * Full form of the dispatch: a custom view and options may both be given, though the request
     * methods reset the options when a custom view is present.
     */
    public void reloadAdsAppInstall(Activity activity, String adUnitId, AdSizeAdvanced type, LinearLayout layoutContainer, final UnifiedNativeAdView adView, final OnAppInstallListener onAppInstallListener, AppInstallOptions appInstallOptions, String keyManager) {
        if (type == AdSizeAdvanced.HEIGHT_100DP) {
            requestAdAppInstall100dp(activity, adUnitId, layoutContainer, adView, onAppInstallListener, appInstallOptions, keyManager);
        } else if (type == AdSizeAdvanced.HEIGHT_300DP) {
            requestAdAppInstall300dp(activity, adUnitId, layoutContainer, adView, onAppInstallListener, appInstallOptions, keyManager);
        }
    }
    /**
     * Content ads always load fresh; they never use or refill the prefetch stack.
     */
    public void reloadAdsContent(Activity activity, String adUnitId, LinearLayout layoutContainer, final OnAppContentListener onAppContentListener, String keyManager) {
        requestAdContent100dp(activity, adUnitId, layoutContainer, onAppContentListener, keyManager);
    }

    /**
     * Shorter form of the 300dp request that always passes a null view, so the default 300dp
     * layout is inflated.
     */
    private void requestAdAppInstall300dp(Activity activity, String adUnitId, LinearLayout layoutContainer, OnAppInstallListener onAppInstallListener, AppInstallOptions appInstallOptions, String keyManager) {
        requestAdAppInstall300dp(activity, adUnitId, layoutContainer, null, onAppInstallListener, appInstallOptions, keyManager);
    }

    //Load ads first
    public void loadAdmobFirst(Activity activity, String adUnitId, int count) {
        // A second call while a batch is pending returns here, so overlapping refills from the
        // request paths are folded into one batch.
        if (isAdFirstLoading) {
            return;
        }
        isAdFirstLoading = true;
        // Stored so later automatic refills ask for the same number of ads.
        mNumRequests = count;
        L.i(TAG, "Starting loadAdmobFirst Count: " + count);
        // Built from the application context, unlike the single-ad loaders, which take the
        // activity.
        AdLoader.Builder builder = new AdLoader.Builder(activity.getApplicationContext(), adUnitId);

        // Each arriving ad is pushed on the stack; the loading flag is cleared at the first
        // arrival, not after the whole batch.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                isAdFirstLoading = false;
                listAdLoadFirst.add(ad);
                L.i(TAG, "loadAdmobFirst Loaded >  ADD TO STACK: " +listAdLoadFirst.size());
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Within a batch a single failure is only logged while the loader still reports
                // loading; once it has stopped, the flag and loader are reset so the next request
                // path can start a new batch.
                if (mAdLoaderFirst != null && mAdLoaderFirst.isLoading()) {
                    L.e(TAG, "loadAdmobFirst load FAILED -- COntinued ...");
                } else {
                    isAdFirstLoading = false;
                    mAdLoaderFirst = null;
                    L.e(TAG, "loadAdmobFirst load FAILED");
                }
            }
        });
        // Prefetched ads use the same video, image orientation, multiple-image and AdChoices
        // settings as the single-ad app-install requests.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(isStartMuted)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setImageOrientation(NativeAdOptions.ORIENTATION_PORTRAIT)
                .setRequestMultipleImages(true)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .build();
        builder.withNativeAdOptions(adOptions);

        mAdLoaderFirst = builder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Requests count ads in one call; each one reaches the listener above separately.
        mAdLoaderFirst.loadAds(adRequestBuilder.build(), count);
    }
    //get and remove item
    private synchronized UnifiedNativeAd nextAd() {
        // Pops the last ad from the stack, or returns null when the stack is empty. When one or no
        // ad is left afterwards, the loader is set to null so the caller starts a refill: with a
        // batch of 2, the first pop leaves 1 ad and already triggers loadAdmobFirst.
        UnifiedNativeAd nativeAd = null;
        if (listAdLoadFirst != null) {
            if (listAdLoadFirst.size() != 0) {
                nativeAd = listAdLoadFirst.get(listAdLoadFirst.size() - 1);
            }
            if (nativeAd != null) {
                listAdLoadFirst.remove(listAdLoadFirst.size() - 1);
                if (listAdLoadFirst.isEmpty() || listAdLoadFirst.size() == 1) {
                    L.i(TAG, "ALL ADS from Stack is less, set [AdLoader] NULL for RELOAD ADS FIRST");
                    mAdLoaderFirst = null;
                }
            }
        }
        return nativeAd;
    }

    /**
     * Shows a 300dp app-install ad in layoutContainer. A caller view is used as given; otherwise
     * the default layout is inflated. A prefetched ad is shown synchronously when one is
     * available, otherwise an ad is loaded and shown in the callback. The listener hears
     * OnAdLoaded before filling, or OnAdLoadFail with the error code.
     */
    private void requestAdAppInstall300dp(Activity activity, String adUnitId, LinearLayout layoutContainer, UnifiedNativeAdView adView, final OnAppInstallListener onAppInstallListener, AppInstallOptions appInstallOptions, String keyManager) {
        L.i(TAG, ">> requestAdAppInstall300dp");
        if (adView != null) { //Adview custom of user
            // With a custom view the options are reset before being passed on to filling, since
            // the custom layout takes precedence over them.
            if (appInstallOptions != null) {
                appInstallOptions.reset();
                L.i(TAG, "Don't use appInstallOptions > Use custom layout instead of default");
            }
        } else { //Load Admob default 300dp
            adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_300dp, null);
        }
        if (adView == null) {//ADMOB nếu cấu hình ko đúng ko load ads cho tránh remove hết view
            return;
        }
        UnifiedNativeAd next;
        // Prefetched path: the ad is shown within this call, with no network wait.
        if ((next = nextAd()) != null) {
            L.i(TAG, ">> LOAD ADMOB FROM STACK <<");
            if (onAppInstallListener != null) {
                onAppInstallListener.OnAdLoaded();
            }
            // A view can have only one parent, so it is detached from any earlier container first;
            // otherwise addView would throw when the same custom view is reused.
            final ViewGroup buffer = (ViewGroup) adView.getParent();
            if (buffer != null)
                buffer.removeView(adView);
            fillDataAppInstallAdView300dp(next, adView, appInstallOptions);
            layoutContainer.removeAllViews();
            layoutContainer.addView(adView);

            // With a null or empty key the ad is not tracked, and destroy can never release it.
            // Otherwise the previous ad under the key is destroyed before the new one is filed.
            if (keyManager != null && keyManager.length() > 0) {
                destroy(keyManager);
                unifiedNativeAdList.put(keyManager, next);
                L.i(TAG, "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + unifiedNativeAdList.size());
            }

            // Refill runs only when nextAd has just left one or no ad, or when no batch has been
            // started yet.
            if (mAdLoaderFirst == null) {
                L.i(TAG, ">> RELOAD FIRST ADMOB <<");
                loadAdmobFirst(activity, adUnitId, mNumRequests);

            }
        }  else {
            L.i(TAG, "requestAdAppInstall300dp >> NORMAL LOAD");
            // Fallback when the stack is empty: a one-off loader, separate from the prefetch
            // loader, loads exactly one ad.
            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
            // Copied to a final local because the anonymous listener must capture it, and adView
            // was reassigned above.
            final UnifiedNativeAdView finalAdviewView = adView;
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    if (onAppInstallListener != null) {
                        onAppInstallListener.OnAdLoaded();
                    }
                    final ViewGroup buffer = (ViewGroup) finalAdviewView.getParent();
                    if (buffer != null)
                        buffer.removeView(finalAdviewView);
                    fillDataAppInstallAdView300dp(unifiedNativeAd, finalAdviewView, appInstallOptions);

                    layoutContainer.removeAllViews();
                    layoutContainer.addView(finalAdviewView);

                    if (keyManager != null && keyManager.length() > 0) {
                        destroy(keyManager);
                        unifiedNativeAdList.put(keyManager, unifiedNativeAd);
                        L.i(TAG, "Add keyManager = " + keyManager + " unifiedNativeAdList.size = " + unifiedNativeAdList.size());
                    }
                }
            });

            // On failure the container keeps its current views; only the listener and the log are
            // told.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    String messageError = "requestAdAppInstall300dp \t Failed to load native ad: " + errorCode;
                    L.e(TAG, "messageError = " + messageError);
                    if (onAppInstallListener != null) {
                        onAppInstallListener.OnAdLoadFail(messageError);
                    }
                }
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(isStartMuted)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setImageOrientation(NativeAdOptions.ORIENTATION_PORTRAIT)
                    .setRequestMultipleImages(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader mAdLoader = builder.build();
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            mAdLoader.loadAd(adRequestBuilder.build());

            // Runs right after the one-off request starts, so the very first call both shows one
            // ad and begins filling the stack for later calls.
            if (mAdLoaderFirst == null) {
                L.i(TAG, ">> RELOAD FIRST ADMOB <<");
                loadAdmobFirst(activity, adUnitId, mNumRequests);
            }
        }
    }

    /**
     * Binds one ad to the 300dp layout. Asset views are registered on the ad view first, texts,
     * images and visibility are set next, and setNativeAd comes last so the SDK sees every
     * registered asset.
     */
    private void fillDataAppInstallAdView300dp(UnifiedNativeAd nativeAppInstallAd, UnifiedNativeAdView adView, AppInstallOptions appInstallOptions) {
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);

        // The 300dp layout shows the media view; the 100dp fillers hide it.
        if (mediaView != null) {
            mediaView.setVisibility(View.VISIBLE);
            adView.setMediaView(mediaView);
        }
        ImageView storeIcon = adView.findViewById(R.id.img_icon_store);
        TextView adBody = adView.findViewById(R.id.admob_ad_body);//body ko có ads 300dp

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_300dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        // Used only for the optional background colour below.
        LinearLayout mainView = adView.findViewById(R.id.mainView);

        AppCompatTextView headlineView = (AppCompatTextView) adView.getHeadlineView();
        // Without a headline view nothing is filled and setNativeAd is skipped, so the ad stays
        // unbound to the view.
        if (headlineView == null) {
            return;
        }
        headlineView.setText(nativeAppInstallAd.getHeadline());
        TextView appVideo = (TextView) adView.getCallToActionView();
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        if (nativeAppInstallAd.getCallToAction() == null) {
            appVideo.setVisibility(View.INVISIBLE);
        } else {
            appVideo.setVisibility(View.VISIBLE);
            appVideo.setText(nativeAppInstallAd.getCallToAction());
        }
        if (nativeAppInstallAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        TextView body = (TextView) adView.getStoreView();
        String store;
        // The store name takes priority and the advertiser is the fallback. For example, store
        // null and advertiser "Shop" shows "Shop".
        if (nativeAppInstallAd.getStore() == null) {
            store = nativeAppInstallAd.getAdvertiser();
        } else {
            store = nativeAppInstallAd.getStore();
        }
        // When both store and advertiser are blank, the text and its icon are hidden together.
        if (ExtraUtils.isBlank(store)) {
            body.setVisibility(View.GONE);
            if (storeIcon != null) {
                storeIcon.setVisibility(View.GONE);
            }
        } else {
            if (storeIcon != null) {
                // The website icon marks the advertiser fallback only. When a store name is shown,
                // the icon's visibility is left at whatever the layout or an earlier fill set.
                if (nativeAppInstallAd.getStore() == null && nativeAppInstallAd.getAdvertiser() != null) {
                    storeIcon.setImageResource(R.drawable.advanced_icon_website);
                    storeIcon.setVisibility(View.VISIBLE);
                }
            }
            body.setVisibility(View.VISIBLE);
            body.setText(store);
        }
        // Ads without a star rating hide the bar instead of showing zero stars.
        CustomRatingBar ratingBar = (CustomRatingBar) adView.getStarRatingView();
        if (nativeAppInstallAd.getStarRating() == null) {
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar.setRating(nativeAppInstallAd.getStarRating().floatValue());
            ratingBar.setVisibility(View.VISIBLE);
        }
        // Optional body text; layouts without an admob_ad_body view skip this step.
        String getBodyNative = (String) nativeAppInstallAd.getBody();
        if (adBody != null) {
            if (getBodyNative != null) {
                adBody.setText(getBodyNative);
                adBody.setVisibility(View.VISIBLE);
            } else {
                adBody.setVisibility(View.GONE);
            }
        }

        /**
         * Options color custom view
         */
        if (appInstallOptions != null) {
            // Every colour option uses 0 as "not set", so a value of 0 (fully transparent) can
            // never be applied through these options.
            int bgAds = appInstallOptions.getBackgroundView();
            if (bgAds != 0) {
                mainView.setBackgroundColor(bgAds);
            }
            int headlineTextColor = appInstallOptions.getHeadlineTextColor();
            if (headlineTextColor != 0) {
                ((AppCompatTextView) headlineView).setTextColor(headlineTextColor);
            }
            int storeViewColor = appInstallOptions.getStoreTextColor();
            if (storeViewColor != 0) {
                body.setTextColor(storeViewColor);
            }
            // A drawable replaces the call-to-action background; null keeps the layout's own
            // background.
            Drawable selectorButton = appInstallOptions.getSelectorButton();
            if (selectorButton != null) {
                ExtraUtils.setBackgroundDrawable(appVideo, selectorButton);
            }
            int buttonTextColor = appInstallOptions.getButtonTextColor();
            if (buttonTextColor != 0) {
                appVideo.setTextColor(buttonTextColor);
            }
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Shows a 100dp app-install ad. Flow, listener calls, key handling and refill are the same as
     * in the 300dp request; the differences are the inflated layout and the filler used.
     */
    private void requestAdAppInstall100dp(Activity activity, String adUnitId, LinearLayout layoutContainer, UnifiedNativeAdView adView, final OnAppInstallListener onAppInstallListener, AppInstallOptions appInstallOptions, String keyManager) {
        L.i(TAG, ">> requestAdAppInstall100dp");
        // A custom view resets the options, as in the 300dp path.
        if (adView != null) { //Adview custom of user
            if (appInstallOptions != null) {
                appInstallOptions.reset();
                L.i(TAG, "Don't use appInstallOptions > Use custom layout instead of default");
            }
        } else { //Load default Admob 100dp
            adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_100dp, null);
        }
        if (adView == null) {//ADMOB nếu cấu hình ko đúng ko load ads cho tránh remove hết view
            return;
        }
        UnifiedNativeAd next;
        // Prefetched path, shown synchronously; a batch loaded for either size can be shown here,
        // because both sizes share one stack.
        if ((next = nextAd()) != null) {
            if (onAppInstallListener != null) {
                onAppInstallListener.OnAdLoaded();
            }
            final ViewGroup buffer = (ViewGroup) adView.getParent();
            if (buffer != null)
                buffer.removeView(adView);
            fillDataAppInstallAdView100dp(next, adView, appInstallOptions);
            layoutContainer.removeAllViews();
            layoutContainer.addView(adView);

            // Tracked under the key only when it is non-empty; any earlier ad for that key is
            // destroyed first.
            if (keyManager != null && keyManager.length() > 0) {
                destroy(keyManager);
                unifiedNativeAdList.put(keyManager, next);
                L.i(TAG, "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + unifiedNativeAdList.size());
            }
            // Refill the stack once nextAd has drained it to one or no ad.
            if (mAdLoaderFirst == null) {
                L.i(TAG, ">> RELOAD FIRST ADMOB <<");
                loadAdmobFirst(activity, adUnitId, mNumRequests);
            }
        }  else {
            L.i(TAG, "requestAdAppInstall100dp >> NORMAL LOAD");
            // Stack empty: a single ad is loaded with its own loader and shown in the callback
            // below.
            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
            final UnifiedNativeAdView finalAdviewView = adView;
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    if (onAppInstallListener != null) {
                        onAppInstallListener.OnAdLoaded();
                    }
                    final ViewGroup buffer = (ViewGroup) finalAdviewView.getParent();
                    if (buffer != null)
                        buffer.removeView(finalAdviewView);
                    fillDataAppInstallAdView100dp(unifiedNativeAd, finalAdviewView, appInstallOptions);
                    layoutContainer.removeAllViews();
                    layoutContainer.addView(finalAdviewView);

                    if (keyManager != null && keyManager.length() > 0) {
                        destroy(keyManager);
                        unifiedNativeAdList.put(keyManager, unifiedNativeAd);
                        L.i(TAG, "Add keyManager1 100dp = " + keyManager + " unifiedNativeAdList.size = " + unifiedNativeAdList.size());
                    }
                }
            });

            // Failures leave the container unchanged and report the error code through the
            // listener.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    String messageError = "requestAdAppInstall300dp \t Failed to load native ad: " + errorCode;
                    L.e(TAG, "messageError = " + messageError);
                    if (onAppInstallListener != null) {
                        onAppInstallListener.OnAdLoadFail(messageError);
                    }
                }
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(isStartMuted)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setImageOrientation(NativeAdOptions.ORIENTATION_PORTRAIT)
                    .setRequestMultipleImages(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader mAdLoader = builder.build();
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("9FC27AF4D9575D212019F2C4FE428893");
            mAdLoader.loadAd(adRequestBuilder.build());

            // Starts the prefetch batch alongside the single load when no batch loader is set.
            if (mAdLoaderFirst == null) {
                L.i(TAG, ">> RELOAD FIRST ADMOB <<");
                loadAdmobFirst(activity, adUnitId, mNumRequests);
            }
        }
    }

    /**
     * Loads one content ad into a newly inflated 100dp view each call; no prefetch stack, no video
     * options and no AdChoices placement are used.
     */
    private void requestAdContent100dp(Activity activity, String id, LinearLayout layoutContainer, final OnAppContentListener onAppContentListener, String keyManager) {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, id);

        //View to Inflate ContentAd
        final UnifiedNativeAdView adViewFinal = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.admob_ad_content_100dp, null);

        // The view is new on every call and has no parent, so no detach step is needed before
        // adding it.
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeContentAd) {
                if (onAppContentListener != null) {
                    onAppContentListener.OnAdLoaded();
                }
                fillDataContentAdView100dp(unifiedNativeContentAd, adViewFinal);
                layoutContainer.removeAllViews();
                layoutContainer.addView(adViewFinal);

                if (keyManager != null && keyManager.length() > 0) {
                    destroy(keyManager);
                    unifiedNativeAdList.put(keyManager, unifiedNativeContentAd);
                    L.i(TAG, "Add keyManager = " + keyManager + " nativeContentAdViewHashMap.size = " + unifiedNativeAdList.size());
                }
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setImageOrientation(NativeAdOptions.ORIENTATION_PORTRAIT)
                .setRequestMultipleImages(true)
                .build();
        adLoaderBuilder.withNativeAdOptions(adOptions);

        // Failure is logged and passed to the listener; the container is not cleared.
        AdLoader adLoader = adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                String messageError = "requestAdContent100dp \t Failed to load native ad: " + errorCode;
                L.e(TAG, "messageError = " + messageError);
                if (onAppContentListener != null) {
                    onAppContentListener.OnAdLoadFail(messageError);
                }
            }
        }).build();

        // A plain request with no extra options.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds a content ad: headline, body, call to action, advertiser and the first image are set,
     * and the media view is hidden.
     */
    private void fillDataContentAdView100dp(UnifiedNativeAd nativeContentAd, UnifiedNativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        if (mediaView != null) {
            mediaView.setVisibility(View.GONE);
        }
        // A layout without a headline view stops filling here, before setNativeAd.
        TextView headTV = (TextView) adView.getHeadlineView();
        if (headTV == null) {
            return;
        }
        headTV.setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());
        // Only the first image is shown; with an empty list the image view keeps its layout
        // content.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        // Registered after all asset views and texts are set.
        adView.setNativeAd(nativeContentAd);

    }

    /**
     * Binds an app-install ad to the 100dp layout; it works like the 300dp filler except that the
     * media view is hidden and body visibility depends on the rating.
     */
    private void fillDataAppInstallAdView100dp(UnifiedNativeAd nativeAppInstallAd, UnifiedNativeAdView adView, AppInstallOptions appInstallOptions) {
        if (adView == null || nativeAppInstallAd == null) {
            L.e(TAG, "fillDataAppInstallAdView100dp adView = NULL");
            return;
        }
        // Missing options are only logged; filling continues without colour changes.
        if (appInstallOptions == null) {
            L.e(TAG, "fillDataAppInstallAdView100dp appInstallOptions = NULL");
        }
        ImageView storeIcon = adView.findViewById(R.id.img_icon_store);
        TextView adBody = adView.findViewById(R.id.admob_ad_body);//body ko có ads 300dp

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_100dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        LinearLayout mainView = adView.findViewById(R.id.mainView);
        // The compact layout has no room for media, so the view is hidden when present.
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        if (mediaView != null) {
            mediaView.setVisibility(View.GONE);
        }
        AppCompatTextView headlineView = (AppCompatTextView) adView.getHeadlineView();
        if (headlineView == null) {
            return;
        }
        headlineView.setText(nativeAppInstallAd.getHeadline());
        TextView appVideo = (TextView) adView.getCallToActionView();
        // INVISIBLE keeps the button's slot so the row stays aligned.
        if (nativeAppInstallAd.getCallToAction() == null) {
            appVideo.setVisibility(View.INVISIBLE);
        } else {
            appVideo.setVisibility(View.VISIBLE);
            appVideo.setText(nativeAppInstallAd.getCallToAction());
        }
        if (nativeAppInstallAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        TextView body = (TextView) adView.getStoreView();
        String store;
        if (nativeAppInstallAd.getStore() == null) {
            store = nativeAppInstallAd.getAdvertiser();
        } else {
            store = nativeAppInstallAd.getStore();
        }
        // Store falls back to advertiser; when both are blank, the text and its icon are hidden.
        if (ExtraUtils.isBlank(store)) {
            body.setVisibility(View.GONE);
            if (storeIcon != null) {
                storeIcon.setVisibility(View.GONE);
            }
        } else {
            if (storeIcon != null) {
                if (nativeAppInstallAd.getStore() == null && nativeAppInstallAd.getAdvertiser() != null) {
                    storeIcon.setImageResource(R.drawable.advanced_icon_website);
                    storeIcon.setVisibility(View.VISIBLE);
                }
            }
            body.setVisibility(View.VISIBLE);
            body.setText(store);
        }
        // The body follows the rating. Without a rating, the body is shown when present and
        // otherwise left as it was. With a rating, the body is hidden when the ad has none.
        CustomRatingBar ratingBar = (CustomRatingBar) adView.getStarRatingView();
        if (nativeAppInstallAd.getStarRating() == null) {
            ratingBar.setVisibility(View.GONE);

            String getBodyNative = nativeAppInstallAd.getBody();
            if (adBody != null && getBodyNative != null) {
                adBody.setText(getBodyNative);
                adBody.setVisibility(View.VISIBLE);
            }

        } else {
            // Rated ads hide a missing body, so stale text from a reused view does not remain.
            if (adBody != null) {
                String getBodyNative = nativeAppInstallAd.getBody();
                if (getBodyNative != null) {
                    adBody.setText(getBodyNative);
                    adBody.setVisibility(View.VISIBLE);
                } else {
                    adBody.setVisibility(View.GONE);
                }
            }
            ratingBar.setRating(nativeAppInstallAd.getStarRating().floatValue());
            ratingBar.setVisibility(View.VISIBLE);
        }

        /**
         * Options color custom view
         */
        if (appInstallOptions != null) {
            // 0 means "not set" for each colour, as in the 300dp filler.
            int bgAds = appInstallOptions.getBackgroundView();
            if (bgAds != 0) {
                mainView.setBackgroundColor(bgAds);
            }
            int headlineTextColor = appInstallOptions.getHeadlineTextColor();
            if (headlineTextColor != 0) {
                ((AppCompatTextView) headlineView).setTextColor(headlineTextColor);
            }
            int storeViewColor = appInstallOptions.getStoreTextColor();
            if (storeViewColor != 0) {
                body.setTextColor(storeViewColor);
            }
            Drawable selectorButton = appInstallOptions.getSelectorButton();
            if (selectorButton != null) {
                ExtraUtils.setBackgroundDrawable(appVideo, selectorButton);
            }
            int buttonTextColor = appInstallOptions.getButtonTextColor();
            if (buttonTextColor != 0) {
                appVideo.setTextColor(buttonTextColor);
            }
        }
        // Binds the ad last, after the assets are registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Releases the ad stored under the key, if any; unknown keys do nothing. The request paths
     * also call it before filing a new ad under the same key.
     */
    public void destroy(String keyManager) {
        UnifiedNativeAd unifiedNativeAd = unifiedNativeAdList.get(keyManager);
        if (unifiedNativeAd != null) {
            L.d(TAG, "destroy UnifiedNativeAd keyManager = " + keyManager + " \t unifiedNativeAdViewHashMap.size = " + unifiedNativeAdList.size());
            // Removed from the map before destroy, so the key no longer points to a released ad.
            unifiedNativeAdList.remove(keyManager);
            unifiedNativeAd.destroy();
        }
    }


}
