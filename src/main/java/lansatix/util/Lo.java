/*
 * Wraps android.util.Log behind a global on/off switch and a default tag. Every logging call
 * returns early when DEBUG is false; the one-argument forms use the shared TAG, and each message
 * is concatenated onto an empty string so a null message is logged as the text null rather than
 * passed as null.
 */
package lansatix.util;

import android.util.Log;

public class Lo {

    /**
     * Starts true, so logging stays on until setDEBUG(false) is called; the flag is static and
     * shared by all callers.
     */
    private static boolean DEBUG = true;
    /**
     * Default tag for the single-argument methods; setTAG changes it for every later call.
     */
    private static String TAG = "BAZOOKA";

    public static boolean isDEBUG() {
        return DEBUG;
    }

    public static void setDEBUG(boolean b) {
        DEBUG = b;
    }

    public static String getTAG() {
        return TAG;
    }

    public static void setTAG(String tag) {
        Lo.TAG = tag;
    }

    /**
     * Send a DEBUG log message
     */
    public static void d(String tag, String message) {
        if (!DEBUG) return;
        Log.d(tag, "" + message);

    }

    public static void d(String message) {
        if (!DEBUG) return;
        Log.d(TAG, "" + message);

    }

    public static void i(String tag, String message) {
        if (!DEBUG) return;
        Log.i(tag, "" + message);

    }

    public static void i(String message) {
        if (!DEBUG) return;
        Log.i(TAG, "" + message);

    }

    public static void v(String tag, String message) {
        if (!DEBUG) return;
        Log.v(tag, "" + message);

    }

    public static void v(String message) {
        if (!DEBUG) return;
        Log.v(TAG, "" + message);

    }

    public static void w(String tag, String message) {
        if (!DEBUG) return;
        Log.w(tag, "" + message);
    }

    public static void w(String message) {
        if (!DEBUG) return;
        Log.w(TAG, "" + message);
    }

    /**
     * Send an ERROR log message.
     *
     * @param tag
     *            Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     */
    public static void e(String tag, String message) {
        if (!DEBUG) return;
        Log.e(tag, "" + message);
    }

    public static void e(String message) {
        if (!DEBUG) return;
        Log.e(TAG, "" + message);
    }

}
