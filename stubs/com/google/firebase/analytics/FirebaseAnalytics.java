/* Stand-in for Firebase Analytics (com.google.firebase.analytics), which cannot be had here: events go nowhere. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    public static class Param {
        public static final String ITEM_ID = "id";
        public static final String ITEM_NAME = "name";
    }

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Drops the event and its parameters, while Firebase records and sends them.
     */
    public void logEvent(String name, Bundle params) {
    }
}
