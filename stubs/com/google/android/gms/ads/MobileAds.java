/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which cannot be had here: no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new NoFillRewardedVideoAd();
    }

    /** Every load ends in onRewardedVideoAdFailedToLoad (no fill): it is never shown, never rewards. */
    private static final class NoFillRewardedVideoAd extends NoFillAd implements RewardedVideoAd {

        @Override
        public void setRewardedVideoAdListener(final RewardedVideoAdListener listener) {
            adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    listener.onRewardedVideoAdFailedToLoad(errorCode);
                }
            };
        }

        @Override
        public void loadAd(String adUnitId, AdRequest adRequest) {
            loadAd(adRequest);
        }

        @Override
        public void show() {
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void resume(Context context) {
        }

        @Override
        public void destroy(Context context) {
            adListener = null;
        }
    }
}
