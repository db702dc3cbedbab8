/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which cannot be had here: no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view; every load ends in the listener's onAdFailedToLoad (no fill), so it stays empty. */
public final class AdView extends FrameLayout {
    private final NoFillAd ad = new NoFillAd() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        ad.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        ad.loadAd(adRequest);
    }

    public void destroy() {
        ad.adListener = null;
    }
}
