/* Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be had here: no ad ever fills. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {

    /** The error every load ends with: no ad was served. */
    static final AdError NO_FILL = new AdError(1, "no ad");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Answers a load later on the main looper, as the SDK answers from its network thread. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
