/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be had here: no ad ever fills. */
package com.facebook.ads;

public class AdSettings {

    public enum TestAdType { IMG_16_9_LINK }

    public enum IntegrationErrorMode { INTEGRATION_ERROR_CALLBACK_MODE }

    public static void setTestAdType(TestAdType type) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
