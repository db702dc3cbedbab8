/*
 * Static wrappers over the default SharedPreferences, held in one static field. init must run
 * before any getter or putter, or the first call throws a NullPointerException on the unset field.
 * Each put writes asynchronously with apply, so a later get in the same process already sees the
 * new value while the disk write may still be pending.
 */
package mylibsutil.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Static access to the app's default SharedPreferences; init(Context) is called once by the Application. */
public class SharePrefUtils {

    private static SharedPreferences mPreferences;

    public static void init(Context context) {
        // The application context keeps the static field from holding on to an activity.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
