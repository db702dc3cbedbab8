/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be had here: no ad ever fills. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }

    /** The SDK's own ad process does not exist here: the app always runs in its main process. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
