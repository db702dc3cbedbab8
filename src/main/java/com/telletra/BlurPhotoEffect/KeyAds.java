/*
 * Keeps ad unit ids in mutable static strings that init fills from string resources. Until init
 * runs, every field keeps its initial value, so every reader depends on GlobalApplication.onCreate
 * having called init. In the Facebook ad process onCreate returns before that call, and the fields
 * are never filled.
 */
package com.telletra.BlurPhotoEffect;

import android.content.Context;

public class KeyAds {
    public static String ID_ADMOB = "";
    public static String KEY_FACEBOOK_BANNER = "";
    public static String KEY_FACEBOOK_ADVANCED = "";
    public static String KEY_FACEBOOK_FULL = "";
    public static String KEY_FACEBOOK_REWARDED = "";
    public static String KEY_ADMOB_BANNER = "";
    public static String KEY_ADMOB_FULL_BANNER = "";
    public static String KEY_ADMOB_ADVANCED = "";
    public static String KEY_ADMOB_REWARDED = "";

    public static String KEY_FACEBOOK_NATIVE_BANNER = "";

    /**
     * Each id comes from context.getString, so the values follow the resource configuration of the
     * context passed in. Calling init again overwrites all ten fields.
     */
    public static void init(Context context) {
        ID_ADMOB =  context.getString(R.string.admob_ad_app_id);

        KEY_ADMOB_BANNER =  context.getString(R.string.id_admob_banner);
        KEY_ADMOB_FULL_BANNER =  context.getString(R.string.id_admob_full);
        KEY_ADMOB_ADVANCED =  context.getString(R.string.id_admob_native);
        KEY_ADMOB_REWARDED =  context.getString(R.string.id_admob_rewarded);

        KEY_FACEBOOK_BANNER =  context.getString(R.string.id_facebook_banner);
        KEY_FACEBOOK_ADVANCED =  context.getString(R.string.id_facebook_native);
        KEY_FACEBOOK_FULL =  context.getString(R.string.id_facebook_full);
        KEY_FACEBOOK_REWARDED =  context.getString(R.string.id_facebook_rewarded);

        KEY_FACEBOOK_NATIVE_BANNER =  context.getString(R.string.id_facebook_banner_native);
    }
}
