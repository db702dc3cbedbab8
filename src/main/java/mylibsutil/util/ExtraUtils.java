/*
 * Static helpers built on lansatix.util.FunctionUtils for saving and EXIF-rotating bitmaps, dp
 * conversion, display metrics, store and browser links, and Glide bitmap loading. Every
 * displayImage overload builds its request through bitmapRequest, which loads the URL as a bitmap
 * and keeps both source and result in Glide's disk cache. The listener overloads then attach a
 * BitmapImageViewTarget that fills the view first and calls the listener after. Store links try
 * the market scheme first and fall back to the web details page through openBrowser, which only
 * logs when nothing can open it.
 */
package mylibsutil.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import lansatix.util.FunctionUtils;
import mylibsutil.myinterface.IOnResourceReady;

/** Static helpers of the app: bitmap files, screen metrics, image loading, store and browser links. */
public class ExtraUtils extends FunctionUtils {

    /**
     * The package name is appended as it is, with no encoding.
     */
    private static final String MARKET_DETAILS = "market://details?id=";
    /**
     * The web form of the same details page, used only when no activity handles the market scheme.
     */
    private static final String WEB_DETAILS = "https://play.google.com/store/apps/details?id=";

    /** Writes the bitmap as a JPEG file (its folder is made when missing); false when it cannot be written. */
    public static boolean saveBitmapToJPG(Bitmap bitmap, String pathFile) {
        return saveBitmap(bitmap, pathFile, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Same as saveBitmapToJPG but lossless PNG; the quality of 100 passed by saveBitmap is ignored
     * for PNG.
     */
    public static boolean saveBitmapToPNG(Bitmap bitmap, String pathFile) {
        return saveBitmap(bitmap, pathFile, Bitmap.CompressFormat.PNG);
    }

    /**
     * A null or recycled bitmap is refused before the file system is touched, so false can mean
     * either nothing to write or a failed write.
     */
    private static boolean saveBitmap(Bitmap bitmap, String pathFile, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled()) return false;
        // getAbsoluteFile comes first so that a bare file name still has a parent (the working
        // directory) instead of null.
        File parent = new File(pathFile).getAbsoluteFile().getParentFile();
        // The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
        // below throws and the catch returns false.
        if (parent != null && !parent.exists()) parent.mkdirs();
        // try-with-resources closes the stream on success and on exception; a failure while
        // closing also ends in the catch.
        try (OutputStream out = new FileOutputStream(pathFile)) {
            // Returns compress's own flag, so an encoder failure gives false without an exception.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            L.e("ExtraUtils", "save " + pathFile + ": " + e.getMessage());
            return false;
        }
    }

    /** Turns the bitmap decoded from pathFile upright, as the file's EXIF orientation says. */
    public static Bitmap autoRotateBitmap(Bitmap bitmap, String pathFile) {
        // degrees is set only in the three rotating cases; every other path returns early, so it
        // always holds a value below.
        int degrees;
        try {
            // A missing tag reads as ORIENTATION_NORMAL, which goes to default and returns the
            // input unchanged.
            int orientation = new ExifInterface(pathFile).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                // Normal, undefined and the mirrored orientations all return the bitmap as
                // decoded.
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            // An unreadable file or EXIF block leaves the bitmap as it is instead of failing.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The rotation swaps width and height for 90 and 270 degrees, so a 400x300 input comes out
        // 300x400; filter true smooths the resampling. The input bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Drawable bitmapToDrawable(Resources resources, Bitmap bitmap) {
        return new BitmapDrawable(resources, bitmap);
    }

    public static float convertDpToPixel(int dp, Context context) {
        // densityDpi over 160 is the dp scale factor: on a 320 dpi screen, 10 dp gives 10 * 2.0 =
        // 20.0 px. The result stays a float for the caller to round.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Also makes any missing parent folders; the mkdirs result is ignored.
     */
    public static void createFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * System resources: metrics of the whole display in the default configuration, tied to no
     * activity or window.
     */
    public static DisplayMetrics getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Needs a live activity, since the metrics come from its window manager's default display.
     */
    public static DisplayMetrics getDisplayInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Null, empty and whitespace-only strings all count as blank; three spaces trim to an empty
     * string and give true.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * View.setBackground needs API 16 or later.
     */
    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The store page of a package: the market app, or the web page where no market app is installed. */
    public static void openMarket(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS + packageName)));
        } catch (ActivityNotFoundException e) {
            // The fallback goes through openBrowser, so when neither link can be opened the
            // failure is only logged.
            openBrowser(context, WEB_DETAILS + packageName);
        }
    }

    /**
     * A missing handler is logged through L and otherwise ignored, so the caller gets no sign of
     * failure.
     */
    public static void openBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            L.e("ExtraUtils", "no browser for " + url);
        }
    }

    /**
     * No placeholder or error drawable; the listener, if not null, hears the outcome after the
     * view has been updated.
     */
    public static void displayImage(Context context, ImageView imageView, String url, IOnResourceReady listener) {
        into(bitmapRequest(context, url), imageView, listener);
    }

    public static void displayImage(Context context, ImageView imageView, String url,
                                    @DrawableRes int placeholder, @DrawableRes int error) {
        // Uses Glide's plain view target, so there is no callback: the placeholder shows while
        // loading and the error drawable on failure.
        bitmapRequest(context, url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void displayImage(Context context, ImageView imageView, String url,
                                    @DrawableRes int placeholder, @DrawableRes int error,
                                    IOnResourceReady listener) {
        into(bitmapRequest(context, url).placeholder(placeholder).error(error), imageView, listener);
    }

    /**
     * asBitmap forces a Bitmap result whatever the source; DiskCacheStrategy.ALL keeps both the
     * downloaded source and the transformed result on disk.
     */
    private static BitmapRequestBuilder<String, Bitmap> bitmapRequest(Context context, String url) {
        return Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private static void into(BitmapRequestBuilder<String, Bitmap> request, ImageView imageView,
                             final IOnResourceReady listener) {
        // BitmapImageViewTarget puts the bitmap into the view; the subclass only adds the listener
        // calls.
        request.into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                // super runs first, so the view already shows the bitmap when the listener is
                // called.
                super.onResourceReady(resource, animation);
                if (listener != null) listener.OnResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // super shows the error drawable, if one was set, before the listener runs.
                super.onLoadFailed(e, errorDrawable);
                // The Exception is dropped; the listener only learns that the load failed.
                if (listener != null) listener.onLoadFailed();
            }
        });
    }
}
