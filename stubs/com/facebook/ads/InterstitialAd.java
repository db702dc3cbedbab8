/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be had here: no ad ever fills. */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; every load ends in onError (no fill), so it is never loaded nor shown. */
public class InterstitialAd extends NoFillAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }
}
