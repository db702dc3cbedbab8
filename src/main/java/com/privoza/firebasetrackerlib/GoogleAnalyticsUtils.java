package com.privoza.firebasetrackerlib;

import android.content.Context;

/** The app's Google Analytics tracker. Analytics cannot be had here: the tracker sends nothing. */
public class GoogleAnalyticsUtils {

    private static GoogleAnalyticsUtils sSelf;
    private String trackingId;

    public static GoogleAnalyticsUtils getInstance() {
        if (sSelf == null) {
            sSelf = new GoogleAnalyticsUtils();
        }
        return sSelf;
    }

    public void initTracker(Context context, String trackingId) {
        this.trackingId = trackingId;
    }
}
