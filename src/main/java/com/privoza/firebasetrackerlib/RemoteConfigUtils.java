/*
 * Builds the Remote Config settings that FirebaseUtils applies, with developer mode on only when
 * the caller passes true.
 */
package com.privoza.firebasetrackerlib;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigUtils {

    /**
     * 60 * 60 = 3600, which the trailing comment reads as the seconds in one hour.
     */
    public static int DEFAULT_CACHING_EXPIRED = 60 * 60; // cache 1 hour

    public static FirebaseRemoteConfigSettings getRemoteConfigDefaultSetting(boolean isDeBugMode) {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(isDeBugMode)
                .build();
        return configSettings;
    }

}
