/*
 * Hands the app id to MobileAds.initialize, starting the Mobile Ads SDK.
 */
package dg.admob;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class AdMobAdConfig {

    public static void initAdMob(Activity activity, String appId) {
        MobileAds.initialize(activity, appId);
    }
}
