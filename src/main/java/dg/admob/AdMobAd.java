/*
 * Wraps the Google Mobile Ads calls behind one lazily made instance that clear() discards. For
 * interstitials, iniInterstitialAd creates and loads the ad and showInterstitialAd shows it. The
 * ad's own listener forwards every event to a single MyInterstitialAdListener and loads a new ad
 * after each close. loadBanner creates a sized AdView and puts it into the given container once it
 * loads. It also keeps the AdView in a map by key, so a later banner with the same key, or
 * destroy, releases the earlier one.
 */
package dg.admob;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import mylibsutil.util.L;

/** AdMob banners and the AdMob interstitial, the AdMob counterpart of dg.facebook.FacebookAd. */
public class AdMobAd {

    private final String TAG = "AdManager";
    private static AdMobAd adMobAd;

    private InterstitialAd interstitialAd;
    private MyInterstitialAdListener mMyInterstitialAdListener;
    /**
     * Banners by key manager; only banners loaded with a non-empty key are kept here.
     */
    private HashMap<String, AdView> adViewHashMap = new HashMap<>();
    private boolean isShow = true;

    public static AdMobAd getInstance() {
        if (adMobAd == null) {
            adMobAd = new AdMobAd();
        }
        return adMobAd;
    }

    /**
     * The next getInstance builds a fresh instance with no interstitial, no listener and an empty
     * banner map.
     */
    public static void clear() {
        adMobAd = null;
    }

    /** Whether AdMob banners are shown at all. */
    public boolean isShow() {
        return isShow;
    }

    /**
     * One listener at a time: a new call replaces the old one. Null is allowed because every event
     * checks for it first.
     */
    public void setInterstitialAdListener(MyInterstitialAdListener myInterstitialAdListener) {
        this.mMyInterstitialAdListener = myInterstitialAdListener;
    }

    public void iniInterstitialAd(Activity activity, String adUnitId) {
        // A loaded ad is kept as it is; an existing ad that has not loaded yet is replaced by a
        // new ad and a new request.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            return;
        }
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onAdLoaded();
                }
                L.e(TAG, "AdMob : initInterstitialAd onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onAdFailedToLoad();
                }
                L.e(TAG, "AdMob : initInterstitialAd onAdFailedToLoad = " + errorCode);
            }

            @Override
            public void onAdOpened() {
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onAdOpened();
                }
            }

            @Override
            public void onAdLeftApplication() {
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onAdLeftApplication();
                }
            }

            @Override
            public void onAdClosed() {
                if (mMyInterstitialAdListener != null) {
                    mMyInterstitialAdListener.onAdClosed();
                }
                // Loading again right away lets the next showInterstitialAd call find a loaded ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded interstitial; with none loaded the listener is told it closed. */
    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (mMyInterstitialAdListener != null) {
            mMyInterstitialAdListener.onAdClosed();
        }
    }

    public void loadBanner(Activity activity, String adUnitId, final LinearLayout layoutContainer,
                           AdSizeBanner sizeBanner, final OnAdsListener onAdsListener, final String keyManager) {
        L.e(TAG, "AdMob : Start load banner");
        final AdView adView = new AdView(activity);
        // Null or HEIGHT_50DP gives BANNER (320x50), HEIGHT_100DP gives LARGE_BANNER (320x100),
        // and any other value gives MEDIUM_RECTANGLE (300x250).
        if (sizeBanner == null || sizeBanner == AdSizeBanner.HEIGHT_50DP) {
            adView.setAdSize(AdSize.BANNER);
        } else if (sizeBanner == AdSizeBanner.HEIGHT_100DP) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        } else {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                L.e(TAG, "AdMob : Load banner error keyManager = " + keyManager + "\t errorCode = " + errorCode);
                if (onAdsListener != null) {
                    onAdsListener.OnLoadFail();
                }
            }

            @Override
            public void onAdLoaded() {
                L.e(TAG, "AdMob : Load banner done keyManager = " + keyManager);
                // A view can have only one parent, so it is detached before being added. The
                // container is emptied, so the banner replaces whatever it showed.
                ViewGroup adViewParent = (ViewGroup) adView.getParent();
                if (adViewParent != null) {
                    adViewParent.removeView(adView);
                }
                layoutContainer.removeAllViews();
                layoutContainer.addView(adView);
                if (onAdsListener != null) {
                    onAdsListener.OnLoaded(AdNetworks.ADMOB);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        // Loading starts before the key check, so an unkeyed banner still shows but cannot be
        // destroyed through this class. Example: two loads with key "home" destroy the first
        // AdView when the second is stored.
        if (keyManager != null && keyManager.length() > 0) {
            destroy(keyManager);
            adViewHashMap.put(keyManager, adView);
        }
    }

    public void destroy(String keyManager) {
        // Removing and destroying in one step means a repeated call, or an unknown key, does
        // nothing.
        AdView adView = adViewHashMap.remove(keyManager);
        if (adView != null) {
            adView.destroy();
            L.e(TAG, "AdMob : Destroy adView");
        }
    }

    public interface MyInterstitialAdListener {
        void onAdFailedToLoad();

        void onAdLoaded();

        void onAdOpened();

        void onAdLeftApplication();

        void onAdClosed();
    }
}
