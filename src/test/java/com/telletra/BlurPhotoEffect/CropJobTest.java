/*
 * Drives CropActivity under Robolectric with native graphics on a fixed 360x640dp xhdpi screen.
 * The crop screen is started either from a real PhotoEditorActivity through its Crop button, or
 * directly with an intent that carries a file Uri of a solid red PNG from the temporary folder.
 * startCrop stores the screen in the activity field, and every view helper reads that field, so it
 * has to be set first. apply taps Apply, checks the OK result and its fixed output path, and
 * returns the result intent. The test then either decodes that intent's bounds or feeds it back to
 * the editor.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.editorOn;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idleUntil;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static com.telletra.BlurPhotoEffect.JobTestSupport.shown;
import static com.telletra.BlurPhotoEffect.JobTestSupport.solid;
import static com.telletra.BlurPhotoEffect.JobTestSupport.startDevice;
import static com.telletra.BlurPhotoEffect.JobTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.libs.crop.CropImageView;
import com.telletra.BlurPhotoEffect.ui.activity.CropActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The editor's photo cropped in CropActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CropJobTest {

    /**
     * Gives each test a fresh directory for its source PNGs, deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Used only as the Context in editorIntent.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The crop screen under test, reassigned by startCrop and after recreate; every helper below
     * queries its views, so a stale reference would read a destroyed screen.
     */
    private CropActivity activity;

    @Before
    public void setUp() {
        startDevice();
    }

    /** From the editor's Crop button to the photo it shows: Cancel leaves it, a 1 : 1 crop replaces it. */
    @Test
    public void editorCropButtonCropsThePhotoAndCancelLeavesIt() throws Exception {
        // The editor is opened on a 400x300 photo, so a width of 400 proves the photo is still
        // uncropped.
        PhotoEditorActivity editor = openEditor();
        final ImageView photo = editor.findViewById(R.id.photo_main);
        final Bitmap before = shown(photo);
        assertEquals(400, before.getWidth());
        Intent crop = cropIntent(editor);

        startCrop(crop);
        activity.findViewById(R.id.cropCancel).performClick();
        idle();
        ShadowActivity cancelled = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, cancelled.getResultCode());
        assertNull(cancelled.getResultIntent());
        // Robolectric does not route one built activity's result into another, so the result is
        // delivered by hand with the same request intent.
        shadowOf(editor).receiveResult(crop, cancelled.getResultCode(), cancelled.getResultIntent());
        idle();
        // assertSame checks object identity: on Cancel the editor keeps the very same Bitmap and
        // does not even reload it.
        assertSame(before, shown(photo));

        // The same request intent starts a second crop screen, and the activity field now points
        // at it.
        startCrop(crop);
        ratioItem("1 : 1").performClick();
        idle();
        Intent result = apply();
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, result);
        // The wait is on identity because the cropped photo arrives as a new Bitmap object. The
        // largest 1 : 1 window in 400x300 is 300 square.
        idleUntil(() -> shown(photo) != before);
        assertEquals(300, shown(photo).getWidth());
        assertEquals(300, shown(photo).getHeight());
    }

    /** Oval Apply: the editor gets back a disc whose corners stay clear over its background. */
    @Test
    public void editorOvalCropComesBackAsADiscWithClearCorners() throws Exception {
        PhotoEditorActivity editor = openEditor();
        final ImageView photo = editor.findViewById(R.id.photo_main);
        final Bitmap before = shown(photo);
        Intent crop = cropIntent(editor);
        startCrop(crop);
        // The oval preset is chosen before Apply, and the drawable is awaited again before the
        // result goes back.
        activity.findViewById(R.id.cropOval).performClick();
        idle();
        idleUntil(() -> cropView().getDrawable() != null);
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, apply());
        idleUntil(() -> shown(photo) != before);
        Bitmap disc = shown(photo);
        // The oval starts as a square window, as ovalStartsSquareAndFreeKeepsTheWindow shows, so
        // on 400x300 it is 300 wide.
        assertEquals(300, disc.getWidth());
        // (0, 0) and (299, 299) are the extreme corners, outside the inscribed circle, so they
        // must be fully transparent.
        assertEquals(0, Color.alpha(disc.getPixel(0, 0)));
        assertEquals(0, Color.alpha(disc.getPixel(299, 299)));
        int centre = disc.getPixel(150, 150);
        // The centre keeps the source's opaque red, with tolerance on each channel.
        assertTrue(Color.alpha(centre) == 255 && Color.red(centre) > 240 && Color.green(centre) < 10);
    }

    @Test
    public void ratioRotateAndCornerDragKeepTheRatioAndApplyReturnsTheWindow() throws Exception {
        // Portrait 240x320, so that the rotation below swaps it to 320x240.
        startCrop(editorIntent(photo(240, 320)));
        ratioItem("16 : 9").performClick();
        idle();

        View rotate = activity.findViewById(R.id.cropRotate);
        // The rotate view is driven with a down and up touch pair rather than performClick.
        // Afterwards an intrinsic width of 320 shows that the drawable turned.
        touch(rotate, MotionEvent.ACTION_DOWN, 1, 1);
        touch(rotate, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(320, cropView().getDrawable().getIntrinsicWidth());

        // 320x240 after turning: the largest 16 : 9 window is (0, 30)-(320, 210); its right-bottom corner
        // dragged to x 160 leaves 160 wide and, keeping the ratio, 90 high
        dragOnCropView(toView(320, 210), toView(160, 150));
        // The result is decoded for bounds only.
        assertEquals("160x90", size(apply()));
    }

    @Test
    public void ovalStartsSquareAndFreeKeepsTheWindow() throws Exception {
        // On 240x320 the oval's starting square is the largest one that fits, 240x240.
        startCrop(editorIntent(photo(240, 320)));
        activity.findViewById(R.id.cropOval).performClick();
        idle();
        idleUntil(() -> cropView().getDrawable() != null);
        // Switching to free cropping keeps the current window, so the output stays 240x240.
        activity.findViewById(R.id.btnCustomCrop).performClick();
        assertEquals("240x240", size(apply()));
    }

    /** Turned or restored by the system, the crop screen comes back with its oval and photo, and Apply works. */
    @Test
    public void recreatedCropScreenKeepsItsPresetAndPhoto() throws Exception {
        // The controller is kept so that recreate can be called on it later.
        ActivityController<CropActivity> controller =
                Robolectric.buildActivity(CropActivity.class, editorIntent(photo(240, 320))).setup();
        activity = controller.get();
        activity.findViewById(R.id.cropOval).performClick();
        idle();
        // recreate returns a new instance, so the field is reassigned; otherwise the helpers would
        // read the old screen's views.
        activity = controller.recreate().get();
        // The recreated screen loads its photo again, so Apply must wait for the drawable.
        idleUntil(() -> cropView().getDrawable() != null);
        activity.findViewById(R.id.btnCustomCrop).performClick();
        assertEquals("240x240", size(apply()));
    }

    private File photo(int width, int height) throws Exception {
        // The file name carries the size because TemporaryFolder.newFile throws when the name
        // already exists. Calling this twice with the same size in one test would fail.
        return save(solid(width, height, Color.RED), folder.newFile("photo" + width + "x" + height + ".png"));
    }

    /** The editor as the menu opens it on a 400x300 photo, the photo shown. */
    private PhotoEditorActivity openEditor() throws Exception {
        // The editor intent comes from editorOn with the photo's absolute path.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class,
                editorOn(photo(400, 300).getAbsolutePath())).setup().get();
        final ImageView photo = editor.findViewById(R.id.photo_main);
        // Both the shown photo and the top tools bar are needed before the Crop button can be
        // used.
        idleUntil(() -> shown(photo) != null && editor.getToolsTop() != null);
        return editor;
    }

    /** What the editor's Crop button starts. */
    private static Intent cropIntent(PhotoEditorActivity editor) {
        editor.findViewById(R.id.btnCrop).performClick();
        idle();
        // getNextStartedActivityForResult takes the started request off the queue, so each call to
        // this method needs its own click.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    /** As PhotoEditorActivity.goCropPhotoScreen makes it. */
    private Intent editorIntent(File photo) {
        // Uri.fromFile gives a file: Uri under the crop screen's Uri extra key.
        return new Intent(app, CropActivity.class).putExtra(CropActivity.BUNDLE_KEY_URI_CROP, Uri.fromFile(photo));
    }

    private void startCrop(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // Tests tap ratio items and drag on the image, so both the loaded drawable and a populated
        // ratio list are awaited.
        idleUntil(() -> cropView().getDrawable() != null && ratioItem("16 : 9") != null);
    }

    private Intent apply() throws Exception {
        activity.findViewById(R.id.cropApply).performClick();
        // Apply finishes the screen only later, so the test waits on isFinishing instead of a
        // single idle.
        idleUntil(() -> activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Every Apply writes the same path, TEMP_PHOTO plus ".cropTmp.png", so a result has to be
        // read before the next Apply overwrites it.
        assertEquals(AppConst.TEMP_PHOTO + ".cropTmp.png", shadow.getResultIntent().getStringExtra("BUNDLE_KEY_PATH_FILE_CROP"));
        return shadow.getResultIntent();
    }

    private static String size(Intent result) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded. For the dragged window the result reads "160x90"; an
        // undecodable file gives "-1x-1".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP"), options);
        return options.outWidth + "x" + options.outHeight;
    }

    private CropImageView cropView() {
        return (CropImageView) activity.findViewById(R.id.cropImageView);
    }

    private View ratioItem(String name) {
        // The list's first child is a row whose children are the ratio items. Before layout that
        // row is null and the method returns null, which startCrop polls on.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.listRatio)).getChildAt(0);
        for (int i = 0; row != null && i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            // Items are matched by their label text, such as "1 : 1" or "16 : 9".
            if (name.equals(((TextView) item.findViewById(R.id.nameRatio)).getText().toString())) return item;
        }
        return null;
    }

    private float[] toView(float x, float y) {
        float[] p = {x, y};
        // The image matrix maps bitmap coordinates into the drawable's area. The view's padding is
        // added because the matrix leaves it out.
        cropView().getImageMatrix().mapPoints(p);
        return new float[]{p[0] + cropView().getPaddingLeft(), p[1] + cropView().getPaddingTop()};
    }

    private void dragOnCropView(float[] from, float[] to) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Three events are sent: down at from, then move and up at to, timed 0, 20 and 40 ms after
        // a down time of 0.
        for (int i = 0; i < 3; i++) {
            float[] p = i == 0 ? from : to;
            MotionEvent event = MotionEvent.obtain(0, i * 20, actions[i], p[0], p[1], 0);
            cropView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

}
