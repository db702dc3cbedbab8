package com.telletra.BlurPhotoEffect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import lib.bazookastudio.admanager.AdManager;

/** Device, looper, touch, photo and intent helpers the job tests share. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** The device a test starts on: storage granted, OpenGL ES 2.0, the screen size read as the splash does, no ads. */
    static void startDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reportOpenGlEs2();
        SCREEN.init(Robolectric.buildActivity(Activity.class).setup().get());
        AdManager.clear();
    }

    /** The device reports OpenGL ES 2.0, which the effects screen's GPUImageView needs. */
    static void reportOpenGlEs2() {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
    }

    /** Runs the main looper (background work and the server answer meanwhile) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        until(what, condition, true);
        idle();
    }

    /** As waitFor, but the looper's clock stands still: only what is due already runs. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        until("the condition", condition, false);
    }

    private static void until(String what, BooleanSupplier condition, boolean clockRuns) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            if (clockRuns) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            else idle();
            Thread.sleep(10);
        }
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given app time pass in steps of at most 20 ms, giving background threads a moment at each. */
    static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(20, ms - t)));
            Thread.sleep(5);
        }
    }

    /** One finger event on the view at (x, y) in its own coordinates, then 40 ms. */
    static void touch(View view, int action, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle(40);
    }

    /** A tap on the view's centre. */
    static void tap(View view) throws InterruptedException {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A ToolsBottom button held for the given time: it acts on its touch down and up. */
    static void press(View button, long holdMs) throws InterruptedException {
        touch(button, MotionEvent.ACTION_DOWN, 2, 2);
        idle(holdMs);
        touch(button, MotionEvent.ACTION_UP, 2, 2);
    }

    /** The intent as the started activity gets it: through a parcel, so no object is shared. */
    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The editor as the menu opens it on a photo. */
    static Intent editorOn(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_EDITOR)
                .putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", path)
                .putExtra("IS_SORT_TAB", false);
    }

    /** The editor's group of collage cells (or frame slots). */
    static ViewGroup cells(Activity editor) {
        return (ViewGroup) editor.findViewById(R.id.managerCollage).findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
    }

    /** A photo of one colour. */
    public static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A photo with fine detail: 16 px checks, white and the colour of their half (left or right). */
    static Bitmap checks(int width, int height, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = ((x / 16) + (y / 16)) % 2 == 0;
                bitmap.setPixel(x, y, dark ? (x < width / 2 ? left : right) : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Writes the bitmap as a PNG or a JPEG, as the file's name says, making its folder; the file. */
    public static File save(Bitmap bitmap, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Whether each of the pixel's red, green and blue lies less than `within` from the colour's. */
    static boolean near(int pixel, int color, int within) {
        return Math.abs(Color.red(pixel) - Color.red(color)) < within
                && Math.abs(Color.green(pixel) - Color.green(color)) < within
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < within;
    }

    /** About a second of the display's frames: a draw every 16 ms, so animations, loads and fade-ins land. */
    static void frames(View root) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            idle(16);
            root.draw(canvas);
        }
    }

    /** The view drawn into a bitmap of its size. */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bitmap the view shows, or null while it shows none. */
    static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /** The centre pixel of the bitmap the view shows. */
    static int centre(ImageView view) {
        Bitmap bitmap = shown(view);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Mean squared difference between horizontal neighbours: high for a sharp photo, low once blurred. */
    static double detail(Bitmap bm) {
        double sum = 0;
        int n = 0;
        for (int y = 0; y < bm.getHeight(); y += 3) {
            for (int x = 1; x < bm.getWidth(); x++) {
                int a = bm.getPixel(x - 1, y), b = bm.getPixel(x, y);
                double d = Color.red(a) - Color.red(b) + Color.green(a) - Color.green(b) + Color.blue(a) - Color.blue(b);
                sum += d * d;
                n++;
            }
        }
        return sum / n;
    }
}
