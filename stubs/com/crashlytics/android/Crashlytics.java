/* Stand-in for Crashlytics (com.crashlytics.android), which cannot be had here: crash reports go nowhere. */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static Crashlytics instance;

    public static synchronized Crashlytics getInstance() {
        if (instance == null) {
            instance = new Crashlytics();
        }
        return instance;
    }

    /** Crashes the app on purpose, as the service's own test crash does. */
    public void crash() {
        throw new RuntimeException("forced crash");
    }

    public static void log(String message) {
    }

    public static void logException(Throwable throwable) {
    }
}
