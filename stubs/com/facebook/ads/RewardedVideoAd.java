/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be had here: no ad ever fills. */
package com.facebook.ads;

import android.content.Context;

/** A rewarded video; every load ends in onError (no fill): it is never shown and never rewards. */
public class RewardedVideoAd extends NoFillAd {

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }
}
