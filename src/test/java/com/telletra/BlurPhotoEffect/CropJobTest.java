package com.telletra.BlurPhotoEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.libs.crop.CropImageView;
import com.telletra.BlurPhotoEffect.ui.activity.CropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** J12: the editor's photo cropped in CropActivity, started as the editor starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private CropActivity activity;

    /** A 240x320 photo handed over as PhotoEditorActivity.goCropPhotoScreen does. */
    @Before
    public void startCropScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = folder.newFile("photo.png");
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, CropActivity.class).putExtra("BUNDLE_KEY_URI_CROP", Uri.fromFile(photo));
        activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cropView().getDrawable() != null && ratioItem("16 : 9") != null;
            }
        });
    }

    @Test
    public void ratioRotateAndCornerDragKeepTheRatioAndApplyReturnsTheWindow() throws Exception {
        ratioItem("16 : 9").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View rotate = activity.findViewById(R.id.cropRotate);
        touch(rotate, MotionEvent.ACTION_DOWN);
        touch(rotate, MotionEvent.ACTION_UP);
        assertEquals(320, cropView().getDrawable().getIntrinsicWidth());

        // 320x240 after turning: the largest 16 : 9 window is (0, 30)-(320, 210); its right-bottom corner
        // dragged to x 160 leaves 160 wide and, keeping the ratio, 90 high
        float[] corner = toView(320, 210), target = toView(160, 150);
        dragOnCropView(corner, target);
        assertEquals(160 + "x" + 90, applyAndReadResult());
    }

    private float[] toView(float x, float y) {
        float[] p = {x, y};
        cropView().getImageMatrix().mapPoints(p);
        return new float[]{p[0] + cropView().getPaddingLeft(), p[1] + cropView().getPaddingTop()};
    }

    private void dragOnCropView(float[] from, float[] to) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            float[] p = i == 0 ? from : to;
            MotionEvent event = MotionEvent.obtain(0, i * 20, actions[i], p[0], p[1], 0);
            cropView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void ovalStartsSquareAndFreeKeepsTheWindow() throws Exception {
        activity.findViewById(R.id.cropOval).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cropView().getDrawable() != null;
            }
        });
        activity.findViewById(R.id.btnCustomCrop).performClick();
        assertEquals(240 + "x" + 240, applyAndReadResult());
    }

    @Test
    public void cancelReturnsNothing() {
        activity.findViewById(R.id.cropCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertNull(shadow.getResultIntent());
    }

    private String applyAndReadResult() throws Exception {
        activity.findViewById(R.id.cropApply).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
        assertEquals(AppConst.TEMP_PHOTO + ".cropTmp.png", path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        new File(path).delete();
        return options.outWidth + "x" + options.outHeight;
    }

    private CropImageView cropView() {
        return (CropImageView) activity.findViewById(R.id.cropImageView);
    }

    private View ratioItem(String name) {
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.listRatio)).getChildAt(0);
        for (int i = 0; row != null && i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.nameRatio)).getText().toString())) return item;
        }
        return null;
    }

    private static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }
}
