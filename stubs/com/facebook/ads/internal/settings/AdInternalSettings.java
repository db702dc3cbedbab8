/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be had here: no ad ever fills. */
package com.facebook.ads.internal.settings;

public class AdInternalSettings {

    public static void setTestMode(boolean enabled) {
    }

    public static void addTestDevice(String deviceHash) {
    }
}
