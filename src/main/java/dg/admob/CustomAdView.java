/*
 * Wraps a single AdMob banner whose ad unit id, size choice and optional container are set at
 * construction. loadAds builds a fresh AdView, attaches a listener and sends one request. When the
 * ad loads, the view is placed into the container if one was given. Each SDK callback is passed
 * on, without arguments, to an optional MyAdViewAdListener. That listener field is read only when
 * a callback fires, so setting it after loadAds still works if it happens before the event.
 */
package dg.admob;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import mylibsutil.util.L;

public class CustomAdView {
    private Activity activity;
    private String keyAdView;
    private boolean isSmartBanner;
    private LinearLayout layoutAds;
    /**
     * Stays null until loadAds gets past the show check, and each later loadAds call replaces it
     * with a new view.
     */
    private AdView adView;
    // Listener
    private MyAdViewAdListener mMyAdViewAdListener;

    /**
     * With no container the loaded banner is attached nowhere, so the caller must fetch it through
     * getAdView and place it.
     */
    public CustomAdView(Activity activity, String keyAdView, boolean isSmartBanner) {
        this.activity = activity;
        this.keyAdView = keyAdView;
        this.isSmartBanner = isSmartBanner;
    }

    public CustomAdView(Activity activity, String keyAdView, boolean isSmartBanner, LinearLayout layoutAds) {
        this.activity = activity;
        this.keyAdView = keyAdView;
        this.isSmartBanner = isSmartBanner;
        this.layoutAds = layoutAds;
    }

    /**
     * When AdMobAd's isShow() returns false the method returns before creating a view, so adView
     * keeps its previous value, possibly null.
     */
    public void loadAds() {
        // Neu khong show thi ko load
        if (!AdMobAd.getInstance().isShow()) {
            return;
        }
        // Khoi tao adView
        adView = new AdView(activity);
        // false selects the fixed BANNER size and true selects SMART_BANNER, which adapts its
        // width to the screen.
        if (!isSmartBanner) {
            adView.setAdSize(AdSize.BANNER);
        } else {
            adView.setAdSize(AdSize.SMART_BANNER);
        }
        // The key is read here, so setKeyAdView and setSmartBanner affect only later loadAds
        // calls, not a view already built.
        adView.setAdUnitId(keyAdView);
        // Set AdListener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (mMyAdViewAdListener != null) {
                    mMyAdViewAdListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if(activity!=null) {
                    L.e("CustomAdView onAdFailedToLoad keyAdView = " + keyAdView + " CLASS: " + activity.getLocalClassName());
                }
                if (mMyAdViewAdListener != null) {
                    mMyAdViewAdListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (mMyAdViewAdListener != null) {
                    mMyAdViewAdListener.onAdLeftApplication();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The view is added only after a successful load, so a failed request leaves the
                // container untouched. Removing it first matters when onAdLoaded fires again on
                // the same layout, because adding a child that already has that parent throws
                // IllegalStateException.
                if (layoutAds != null) {
                    layoutAds.removeView(adView);
                    layoutAds.addView(adView);
                }
                if (mMyAdViewAdListener != null) {
                    mMyAdViewAdListener.onAdLoaded();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (mMyAdViewAdListener != null) {
                    mMyAdViewAdListener.onAdOpened();
                }
            }
        });
        // Tao ads request
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * GONE rather than INVISIBLE makes the banner give up its layout space. Before loadAds has
     * created a view, this does nothing.
     */
    public void setVisibility(boolean isVisible) {
        if (adView != null) {
            adView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public String getKeyAdView() {
        return keyAdView;
    }

    public void setKeyAdView(String keyAdView) {
        this.keyAdView = keyAdView;
    }

    public boolean isSmartBanner() {
        return isSmartBanner;
    }

    public void setSmartBanner(boolean smartBanner) {
        isSmartBanner = smartBanner;
    }

    public AdView getAdView() {
        return adView;
    }

    /**
     * loadAds replaces whatever view is set here with its own new one.
     */
    public void setAdView(AdView adView) {
        this.adView = adView;
    }

    public MyAdViewAdListener getMyAdViewAdListener() {
        return mMyAdViewAdListener;
    }

    public void setMyAdViewAdListener(MyAdViewAdListener mMyAdViewAdListener) {
        this.mMyAdViewAdListener = mMyAdViewAdListener;
    }

    /**
     * Callbacks carry no arguments, so the AdMob error code from onAdFailedToLoad is not passed on
     * to the listener.
     */
    public interface MyAdViewAdListener {
        void onAdFailedToLoad();

        void onAdLoaded();

        void onAdClosed();

        void onAdOpened();

        void onAdLeftApplication();
    }
}
