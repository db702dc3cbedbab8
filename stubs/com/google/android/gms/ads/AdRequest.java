/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which cannot be had here: no ad ever fills. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    /** The error code every load ends with: no ad was served. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Answers a load later on the main looper, as the SDK answers from its network thread. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
