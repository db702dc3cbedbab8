/*
 * Releases views, drawables and bitmaps so a finished screen holds fewer references, and offers
 * small TextView and animation helpers. clearActivity hands the content view to clearRootView,
 * which walks the tree depth first: each view has its listeners cleared and is passed to
 * clearView, which picks the ImageView, WebView or background cleanup, and each ViewGroup empties
 * itself once its children are done. Errors during the walk are caught and logged through Lo
 * rather than thrown. The SDK version check comes from FunctionUtils, which this class extends.
 */
package lansatix.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewUtils extends FunctionUtils {

    public static String TAG = "ViewUtils";

    public static void clearActivity(Activity mActivity) {
        if (mActivity == null) return;
        try {
            // android.R.id.content is the container holding the layout set by setContentView, so
            // only the app's own views are walked.
            View decorView = mActivity.getWindow().findViewById(android.R.id.content);
            clearRootView(decorView);
        } catch (Exception e) {
            printLog(e.getMessage());
        }
    }

    public static void clearRootView(View rootView) {
        try {
            if (rootView != null) {
                unbindViewReferences(rootView);
                if (rootView instanceof ViewGroup)
                    unbindViewGroupReferences((ViewGroup) rootView);
            }
            // Requested after unbinding, even when rootView is null; System.gc is only a hint to
            // the runtime.
            System.gc();
        } catch (Throwable e) {
            printLog(e.getMessage());
        }
    }

    /**
     * Remove the view from memory
     *
     * @param view View need to remove
     */
    public static void clearView(View view) {
        if (view == null) return;

        if (view instanceof ImageView) {
            clearImageView((ImageView) view);
        } else if (view instanceof WebView) {
            clearWebView((WebView) view);
        } else {
            clearBackgroundView(view);
        }
    }

    /**
     * Remove the views from memory
     *
     * @param views View list need to remove
     */
    public static void clearResources(View[] views) {
        // Null or empty arrays are ignored; null entries inside the array are skipped by
        // clearView.
        if (views == null || views.length == 0) return;

        for (View view : views) {
            clearView(view);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void clearImageView(ImageView imgView) {
        if (imgView != null) {
            // Remove the ImageView bitmap
            imgView.setImageDrawable(null);
            // Both the drawable and the bitmap setters are cleared, then the background, so
            // nothing on the view still refers to its images.
            imgView.setImageBitmap(null);
            // Remove the ImageView background
            clearBackgroundView(imgView);
        }
    }

    public static void clearWebView(WebView webView) {
        if (webView != null) {
            // The drawing cache is dropped before destroy; the WebView must not be used after this
            // call.
            webView.destroyDrawingCache();
            webView.destroy();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void clearBackgroundView(View view) {
        if (view == null) return;
        // Remove the view background
        Drawable drawable = view.getBackground();
        // Detaching the callback stops the drawable from keeping a reference back to this view
        // once it is removed.
        if (drawable != null) drawable.setCallback(null);

        // setBackground does not exist below Jelly Bean (API 16), so the older
        // setBackgroundDrawable is used there.
        if (getCurrentSdkVersion() < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(null);
        } else {
            view.setBackground(null);
        }
    }


    /**
     * Recycles the bitmap inside a BitmapDrawable and detaches its callback; other drawable types
     * are ignored.
     */
    public static void clearBitmapDrawable(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            clearBitmap(bitmapDrawable.getBitmap());
            bitmapDrawable.setCallback(null);
        }
    }

    private static void unbindViewGroupReferences(ViewGroup viewGroup) {
        // Children are unbound recursively before removeAllViews, so grandchildren are handled
        // while they are still reachable from their parents.
        int nrOfChildren = viewGroup.getChildCount();
        for (int i = 0; i < nrOfChildren; i++) {
            View view = viewGroup.getChildAt(i);
            unbindViewReferences(view);
            if (view instanceof ViewGroup)
                unbindViewGroupReferences((ViewGroup) view);
        }
        try {
            viewGroup.removeAllViews();
        } catch (Throwable e) {
            printLog(e.getMessage());
        }
    }

    private static void unbindViewReferences(View view) {

        // Each listener reset has its own try, so one failure does not stop the rest; clearView
        // then removes images or the background.
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            Lo.w(TAG, "" + e.getMessage() + "");
        }
        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Throwable e) {
            printLog(e.getMessage());
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Throwable e) {
            printLog(e.getMessage());
        }
        try {
            view.setOnKeyListener(null);
        } catch (Throwable e) {
            printLog(e.getMessage());
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Throwable e) {
            printLog(e.getMessage());
        }
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            printLog(e.getMessage());
        }

        clearView(view);
    }

    public static void clearBitmaps(Bitmap[] bitmaps) {
        if (bitmaps == null) return;

        for (Bitmap bitmap : bitmaps) {
            clearBitmap(bitmap);
        }
    }

    public static void clearBitmap(Bitmap bitmap) {
        // Skipping a bitmap that is already recycled makes repeated calls harmless.
        if (bitmap == null || bitmap.isRecycled()) return;
        bitmap.recycle();
    }

    private static void printLog(String msg) {
        Lo.w(TAG, " " + msg + "");
    }

    /**
     * Change the text size for TextView
     *
     * @param textView Target TextView
     * @param size     Size of the font
     */
    public static void setTextSizePx(TextView textView, float size) {
        // COMPLEX_UNIT_PX applies size as raw pixels with no density or font scaling; for example,
        // 24f is 24 pixels on every screen.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Set drawable for left of TextView
     *
     * @param textview   Target TextView
     * @param drawableId Drawable to set
     */
    public static void setDrawablesLeft(TextView textview, int drawableId) {
        // The zeros leave top, right and bottom without drawables; the bounds come from the
        // drawable's intrinsic size.
        textview.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    /**
     * Start an Animation for View
     *
     * @param context   Context of the app
     * @param view      Target View
     * @param animResId Animation resource
     */
    public static void runAnimation(Context context, View view, int animResId) {
        Animation anim = AnimationUtils.loadAnimation(context, animResId);
        // fillAfter keeps the view in its final animated state; the view is made visible first so
        // that a hidden view can animate in.
        anim.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }

}
