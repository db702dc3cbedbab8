/*
 * Static wrappers that initialize the Audience Network SDK with the Application and report whether
 * this process is the SDK's ad process.
 */
package dg.facebook;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookAdConfig{

    public static void initFacebookAd(Application application) {
        AudienceNetworkAds.initialize(application);
    }

    public static boolean isInAdProcess(Application application) {
        return AudienceNetworkAds.isInAdsProcess(application);
    }
}
