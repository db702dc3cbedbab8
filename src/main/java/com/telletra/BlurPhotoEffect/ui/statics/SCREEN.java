package com.telletra.BlurPhotoEffect.ui.statics;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The screen size in pixels, read once by the splash. */
public class SCREEN {

    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
