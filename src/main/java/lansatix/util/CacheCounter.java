/*
 * Counts app opens in shared preferences through a lazily created singleton and flags whether a
 * reload is due. countOpenApp reads the stored count for a key, bumps or wraps it, and sets the
 * flag that IsReload returns, so IsReload only reflects the latest count call.
 */
package lansatix.util;

public class CacheCounter {

    public static final String SHARE_PREFS_COUNT_OPEN_APP = "CACHE_OPEN_APP";
    public static final int RELOAD_LIST_MORE_APP = 5;

    private String SHARE_PREFS_KEY = "CUSTOM_KEY";
    private static final String TAG = "CacheCounter";
    private static CacheCounter mSelf;
    private boolean mIsReload = true;

    private CacheCounter() {
    }

    public static CacheCounter getInstance() {
        if (mSelf == null) {
            mSelf = new CacheCounter();
        }
        return mSelf;
    }


    /**
     * Trace with max 5: a stored 0 sets reload true and stores 1; stored 1 to 4 store count+1 with
     * reload false; a stored 5 resets to 0, so reload turns true on every sixth call.
     */
    public void countOpenApp(String KEY_COUNT, int COUNT_MAX) {
        SHARE_PREFS_KEY = KEY_COUNT;
        int count = SharePrefUtils.getInt(SHARE_PREFS_KEY, 0);
        Lo.d(TAG, "IS RELOAD APP: " + count + " | KEY: " + SHARE_PREFS_KEY);
        if (count == 0) {
            mIsReload = true;
            SharePrefUtils.putInt(SHARE_PREFS_KEY, (count + 1));
        } else {
            if (count >= COUNT_MAX) {
                SharePrefUtils.putInt(SHARE_PREFS_KEY, 0);
                mIsReload = false;
            } else {
                SharePrefUtils.putInt(SHARE_PREFS_KEY, (count + 1));
                mIsReload = false;
            }
        }
    }

    public void countOpenApp() {
        countOpenApp(SHARE_PREFS_COUNT_OPEN_APP, RELOAD_LIST_MORE_APP);
    }

    public boolean IsReload() {
        return mIsReload;
    }

    public int getOpenApp() {
        return SharePrefUtils.getInt(SHARE_PREFS_COUNT_OPEN_APP, 0);
    }

}
