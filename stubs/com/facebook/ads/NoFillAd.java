/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be had here: no ad ever fills. */
package com.facebook.ads;

/** What the stand-in's ads share: every load ends in the listener's onError (no fill), so none is ever loaded. */
abstract class NoFillAd implements Ad {
    AdListener adListener;

    /** The answer arrives later, so a listener set just after this call still hears it. */
    public void loadAd() {
        AdError.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NoFillAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
        adListener = null;
    }
}
