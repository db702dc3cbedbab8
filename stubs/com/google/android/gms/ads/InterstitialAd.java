/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which cannot be had here: no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad; every load ends in onAdFailedToLoad (no fill), so it is never loaded nor shown. */
public final class InterstitialAd extends NoFillAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }
}
