/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which cannot be had here: no ad ever fills. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** What the stand-in's ads share: every load ends in the listener's onAdFailedToLoad (no fill), so none is ever loaded. */
abstract class NoFillAd {
    /** The code every failed load is given here. */
    static final int NO_FILL = 1;

    AdListener adListener;

    /** The answer arrives later on the main looper, as the SDK answers from its network thread. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }
}
