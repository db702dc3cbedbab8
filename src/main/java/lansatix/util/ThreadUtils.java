/*
 * Keeps one lazily created instance whose Handler is bound to the main looper; runOnUI queues each
 * runnable there and returns at once.
 */
package lansatix.util;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the UI thread. */
public class ThreadUtils {

    private static ThreadUtils mSelf;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static ThreadUtils getInstance() {
        if (mSelf == null) {
            mSelf = new ThreadUtils();
        }
        return mSelf;
    }

    public void runOnUI(Runnable runnable) {
        mHandler.post(runnable);
    }
}
