/*
 * Runs one delayed Runnable at a time on an Android Handler, set up through a chain such as
 * newInstance().delay(500).run(task), and lets callers cancel the pending run. Calling run again
 * within the delay cancels the first task, so only the last one runs.
 */
package com.privoza.firebasetrackerlib;

import android.os.Handler;

import mylibsutil.util.L;

public class TimeoutUtils {

    private static final String TAG = "TimeoutUtils";
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Default of 3000 ms, the unit postDelayed expects.
     */
    private long delayMilis = 3000;
    private TimeoutUtils mSelf;

    private TimeoutUtils() {

    }

    public static TimeoutUtils newInstance() {
        return new TimeoutUtils();
    }

    public TimeoutUtils delay(long delayMilis) {
        this.delayMilis = delayMilis;
        return this;
    }

    public void run(Runnable runnable) {
        // cancel any pending callback before scheduling the new one
        if (mHandler != null || mRunnable != null) {
            removeDelay();
        }
        mRunnable = runnable;
        // A Handler made with no arguments binds to the calling thread's Looper, so run must be
        // called on a thread that has one.
        mHandler = new Handler();
        mHandler.postDelayed(mRunnable, delayMilis);
    }

    public void removeDelay() {
        L.d(TAG, "Remove CallBack");
        // Clearing both fields after removal makes repeated calls harmless, and also covers a task
        // that has already run.
        if (mHandler != null && mRunnable != null)
            mHandler.removeCallbacks(mRunnable);

        mHandler = null;
        mRunnable = null;
    }
}
