/*
 * Runs Facebook Audience Network ads through a shared instance created on first use. It keeps one
 * interstitial, which is reloaded after each dismissal, and one banner in the adView field for the
 * addAdView_For_LayoutView paths. Banners from loadBanner are stored in a map by key so that
 * destroy(key) can release them. SDK events go to the public listener fields, which are read when
 * each event fires. The expected order is initInterstitialAd once, then one of the show methods;
 * for banners, loadBanner with a key and later destroy with the same key.
 */
package dg.facebook;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;

import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;
import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnAdsListener;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class FacebookAd {

    private final String TAG = "AdManager";

    /**
     * getInstance creates this on its first call and returns it afterwards. The constructor is
     * public, so other instances with their own separate state can still be made.
     */
    public static FacebookAd facebookAds = null;
    public static FacebookAd getInstance(){
        if(facebookAds == null){
            facebookAds = new FacebookAd();
        }
        return facebookAds;
    }

    // Key test
    public static final String KEY_FACEBOOK_BANNER_TEST = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_FULL_TEST = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_REWARDED_TEST = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_ADVANCED_TEST = "YOUR_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_ADVANCED_BANNER_TEST = "YOUR_PLACEMENT_ID";

    public InterstitialAd interstitialAd;
    public AdView adView;
    public MyAdViewAdListener mMyAdViewAdListener;

    /**
     * Holds banners from loadBanner by keyManager. A second loadBanner with the same key
     * overwrites the entry, so destroy then reaches only the newest view.
     */
    private HashMap<String, AdView> adViewHashMap = new HashMap<>();

    public FacebookAd(){
        adViewHashMap = new HashMap<>();
    }

    /* BEGIN Init full ads */
    // Khoi tao Interstitial ad
    public void initInterstitialAd(final Activity activity, String placementId) {
        // An interstitial that is already loaded is kept as is, so repeated calls do not throw
        // away a ready ad. Any other existing instance is destroyed and replaced by a new one for
        // this placementId.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onInterstitialDisplayed();
                }
                L.e("FacebookAd", "initInterstitialAd onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onInterstitialDismissed();
                }
                L.e("FacebookAd", "initInterstitialAd onInterstitialDismissed");
                // Reloading right after dismissal means the next showInterstitialAd usually finds
                // an ad ready, with no need to call initInterstitialAd again.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onError();
                }
                L.e("FacebookAd", "initInterstitialAd onError = " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onAdLoaded();
                }
                L.e("FacebookAd", "initInterstitialAd onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onAdClicked();
                }
                L.e("FacebookAd", "initInterstitialAd onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAd.loadAd();
    }

    // Show Interstitial ad
    public void showInterstitialAd() {
        // The load state is checked inside the work handed to UtilLib's handlerDoWork. When no
        // loaded ad exists, onInterstitialDismissed is called directly, so callers carry on as if
        // the ad had been shown and closed.
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    if (mMyInterstitialAdListener != null) {
                        mMyInterstitialAdListener.onInterstitialDismissed();
                    }
                }
            }
        });

    }

    // Show Interstitial ad random
    public void showInterstitialAdRandom(int numberBase) {
        // The ad is shown only when getRandomIndex returns 0, so the chance of showing shrinks as
        // numberBase grows. When nothing is shown, no listener callback fires.
        int number = UtilLib.getInstance().getRandomIndex(0, numberBase);
        if (number == 0) {
            showInterstitialAd();
        }
    }

    // Show Interstitial ad delay
    public void showInterstitialAdDelay(int timeMillis) {
        // The load state is checked once timeMillis has passed, not when this is called.
        UtilLib.getInstance().handlerDelay(new IHandler() {
            @Override
            public void doWork() {
                showInterstitialAd();
            }
        }, timeMillis);
    }

    public MyInterstitialAdListener mMyInterstitialAdListener;

    // Show fullads va finish activity
    public void showInterstitialAd_And_Finish_Activity(final Activity mActivity) {
        // With no loaded ad the activity is finished at once and the listener field is left alone.
        // Otherwise the shared listener is replaced for good, so any earlier listener stops
        // getting interstitial events, and dismissal or an error finishes the activity.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            mActivity.finish();
            return;
        }
        mMyInterstitialAdListener = new MyInterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed() {

            }

            @Override
            public void onInterstitialDismissed() {
                mActivity.finish();
            }

            @Override
            public void onError() {
                mActivity.finish();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClicked() {

            }
        };
        // Show interstitial ad
        showInterstitialAd();
    }
    /* END Full Ads */

    private void initAdView(Activity activity, String placementId) {
        // Khoi tao adView
        adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        // Each call to initAdView replaces the adView field. Callbacks go to mMyAdViewAdListener,
        // which is read when they fire.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (mMyAdViewAdListener != null) {
                    mMyAdViewAdListener.onError();
                }
                L.e("FacebookAd", "initAdView onError");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (mMyAdViewAdListener != null) {
                    mMyAdViewAdListener.onAdLoaded();
                }
                L.e("FacebookAd", "initAdView onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked
                if (mMyAdViewAdListener != null) {
                    mMyAdViewAdListener.onAdClicked();
                }
                L.e("FacebookAd", "initAdView onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression
            }

        });
    }

    /**
     * resId_LinearLayout must name a LinearLayout in the activity's current layout. The banner is
     * attached before its request, so it stays in the container even if loading fails.
     */
    public void addAdView_For_LayoutView(final Activity activity, int resId_LinearLayout, String placementId) {
        initAdView(activity, placementId);
        // Tim den layout chua
        LinearLayout adContainer = (LinearLayout) activity.findViewById(resId_LinearLayout);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    /**
     * Same as the overload above, but the container is looked up inside inflateView instead of the
     * activity, for layouts that are not yet part of the activity.
     */
    public void addAdView_For_LayoutView(Activity activity, int resId_LinearLayout, View inflateView, String placementId) {
        initAdView(activity, placementId);
        // Tim den layout chua
        LinearLayout adContainer = (LinearLayout) inflateView.findViewById(resId_LinearLayout);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    // Destroy full ads
    public void destroyFullAds() {
        // The field is not cleared, so the destroyed instance stays referenced until
        // initInterstitialAd replaces it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * The listener and, here, the size are passed as null; a null size gives the 50dp banner.
     */
    private void loadBanner(Activity activity, String placementId, LinearLayout
            layoutContainer, String keyManager) {
        loadBanner(activity, placementId, layoutContainer, null, null, keyManager);
    }

    private void loadBanner(Activity activity, String placementId, LinearLayout
            layoutContainer, AdSizeBanner sizeBanner, String keyManager) {
        loadBanner(activity, placementId, layoutContainer, sizeBanner, null, keyManager);
    }

    public void loadBanner(Activity activity, String placementId, final LinearLayout
            layoutContainer, AdSizeBanner sizeBanner, final OnAdsListener onAdsListener, final String keyManager) {
        L.e(TAG, "Facebook : Start load banner");
        // A local view, separate from the adView field, so keyed banners do not disturb the
        // addAdView_For_LayoutView banner.
        final AdView adView;
        // Khoi tao adView
        if (sizeBanner == null || sizeBanner == AdSizeBanner.HEIGHT_50DP) {
            adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);
        } else if (sizeBanner == AdSizeBanner.HEIGHT_100DP) {
            adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_90);
        } else {
            adView = new AdView(activity, placementId, AdSize.RECTANGLE_HEIGHT_250);
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                L.e(TAG, "Facebook : Load banner error keyManager = " + keyManager + "\t AdError = " + adError.getErrorMessage());
                if (onAdsListener != null) {
                    onAdsListener.OnLoadFail();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                L.e(TAG, "Facebook : Load banner done keyManager = " + keyManager);

                // Xoa adView khoi parent cu
                ViewGroup adViewParent = (ViewGroup) adView.getParent();
                if (adViewParent != null) {
                    adViewParent.removeView(adView);
                    L.e(TAG, "Facebook : Remove adView");
                }
                // Add adView vao parentView
                layoutContainer.removeAllViews();
                layoutContainer.addView(adView);

                if (onAdsListener != null) {
                    onAdsListener.OnLoaded(AdNetworks.FACEBOOK);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });

        // Request an ad
        adView.loadAd();
        // Add hashmap
        if (keyManager != null && keyManager.length() > 0) {
            adViewHashMap.put(keyManager, adView);
        }
    }

    // Destroy Adview
    public void destroy(String keyManager) {
        if (adViewHashMap == null) {
            return;
        }
        // An unknown or null key finds nothing, and the call does nothing.
        AdView adView = adViewHashMap.get(keyManager);
        if (adView != null) {
            // The map entry is removed even when removeAllViews or destroy throws a
            // NullPointerException, because the removal comes after the catch.
            try {
                adView.removeAllViews();
                adView.destroy();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            L.e(TAG, "Facebook : Destroy adView");
            adViewHashMap.remove(keyManager);
        }
    }

    public MyAdViewAdListener getMyAdViewAdListener() {
        return mMyAdViewAdListener;
    }

    public void setMyAdViewAdListener(MyAdViewAdListener mMyAdViewAdListener) {
        this.mMyAdViewAdListener = mMyAdViewAdListener;
    }

    public MyInterstitialAdListener getMyInterstitialAdListener() {
        return mMyInterstitialAdListener;
    }

    public void setMyInterstitialAdListener(MyInterstitialAdListener mMyInterstitialAdListener) {
        this.mMyInterstitialAdListener = mMyInterstitialAdListener;
    }

    //------------------------------ BEGIN CUSTOM LISTENER ---------------------------------
    public interface MyAdViewAdListener {
        void onError();

        void onAdLoaded();

        void onAdClicked();
    }

    /**
     * Callbacks carry no arguments; error details from onError are not passed on.
     */
    public interface MyInterstitialAdListener {
        void onInterstitialDisplayed();

        void onInterstitialDismissed();

        void onError();

        void onAdLoaded();

        void onAdClicked();
    }
}
