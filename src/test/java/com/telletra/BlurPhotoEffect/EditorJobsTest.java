/*
 * Drives PhotoEditorActivity under Robolectric with native graphics on a 360x640dp xhdpi screen,
 * opened on synthetic checkered PNGs written to a temporary folder. The tests press, tap and drag
 * its views as a user would. The editor shows a blurred background in photo_main and a sharp copy
 * in image_photo_overlay, and steps that change the photo replace both bitmaps later. Tests
 * therefore pass the previously shown bitmaps to waitForNewPhoto and read the shownBackground
 * field it sets. Results are judged on pixels and on view transforms, and touches built by fingers
 * go through the window's decor view so they reach the views as real input would.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.checks;
import static com.telletra.BlurPhotoEffect.JobTestSupport.detail;
import static com.telletra.BlurPhotoEffect.JobTestSupport.drawn;
import static com.telletra.BlurPhotoEffect.JobTestSupport.editorOn;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.press;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static com.telletra.BlurPhotoEffect.JobTestSupport.shown;
import static com.telletra.BlurPhotoEffect.JobTestSupport.startDevice;
import static com.telletra.BlurPhotoEffect.JobTestSupport.touch;
import static com.telletra.BlurPhotoEffect.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.activity.SavedPhotoActivity;
import com.xiaopo.flying.photo.ZoomLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The blur editor: PhotoEditorActivity in PHOTO_EDITOR mode, driven through its own views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorJobsTest {

    /**
     * Set by openEditor and taken down in tearDown; it stays null when a test never opens the
     * editor.
     */
    private ActivityController<PhotoEditorActivity> controller;
    private PhotoEditorActivity editor;
    /**
     * Root of the temporary folder, where makePhoto writes its files.
     */
    private File dir;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        startDevice();
        dir = temp.getRoot();
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy are run in lifecycle order so the editor is torn down before the
        // next test builds one.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** A photo with fine detail: 16 px checks, coloured squares red on the left half and blue on the right. */
    private String makePhoto(String name, int w, int h, int left, int right) throws Exception {
        // An absolute path is returned because editorOn and later assertions take a path string.
        return save(checks(w, h, left, right), new File(dir, name)).getAbsolutePath();
    }

    /** Blue minus red of the mean colour of a region: > 0 where blue dominates. */
    private static int blueOverRed(Bitmap bm, float x0, float x1) {
        // The sums are longs because they add many 0-255 channel values. Every second row and
        // column is sampled, in the columns from x0 times the width up to x1 times the width.
        long r = 0, b = 0;
        for (int y = 0; y < bm.getHeight(); y += 2) {
            // With x0 0 and x1 0.25 on a 400 wide bitmap this covers columns 0, 2 … 98.
            for (int x = (int) (x0 * bm.getWidth()); x < (int) (x1 * bm.getWidth()); x += 2) {
                int c = bm.getPixel(x, y);
                r += Color.red(c);
                b += Color.blue(c);
            }
        }
        // The result is only the sign: 1 when blue dominates, -1 when red does, 0 when equal. A
        // red-left photo gives -1 for its left quarter.
        return (int) Long.signum(b - r);
    }

    /**
     * The last background seen by waitForNewPhoto; tests hand it back as the previous bitmap to
     * wait for the next one.
     */
    private Bitmap shownBackground;

    /** The editor opened on the picked photo; waits until the blurred photo and the sharp copy show. */
    private void openEditor(String path) throws Exception {
        // setup runs create, start and resume.
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, editorOn(path)).setup();
        editor = controller.get();
        // Null previous bitmaps mean that any shown bitmap counts.
        waitForNewPhoto(null, null);
        waitFor("the editor's tools", () -> editor.getToolsTop() != null);
    }

    private Bitmap copy() {
        return shown(editor.findViewById(R.id.image_photo_overlay));
    }

    /** Waits until both the blurred background and the sharp copy have been replaced. */
    private void waitForNewPhoto(Bitmap previous, Bitmap prevOverlay) throws Exception {
        ImageView main = editor.findViewById(R.id.photo_main);
        ImageView overlay = editor.findViewById(R.id.image_photo_overlay);
        // Bitmaps are compared by identity, so a reload with equal pixels still counts as new.
        waitFor("blurred photo", () -> shown(main) != null && shown(main) != previous);
        // the next frame: Robolectric draws none, so a photo of the same size would never reach the pre-draw step
        waitFor("sharp copy", () -> {
            main.getViewTreeObserver().dispatchOnPreDraw();
            return shown(overlay) != null && shown(overlay) != prevOverlay;
        });
        // Recorded only after both layers have changed.
        shownBackground = shown(main);
    }

    @Test
    public void blurShowsBlurredPhotoBehindSharpThreeQuarterCopyAndLevelsChangeIt() throws Exception {
        String path = makePhoto("photo.png", 400, 300, Color.RED, Color.BLUE);
        openEditor(path);

        // Opening also writes a reduced copy of the photo to TEMP_PHOTO + "photo_main.jpg".
        File reduced = new File(AppConst.TEMP_PHOTO + "photo_main.jpg");
        assertTrue(reduced.exists());
        Bitmap source = BitmapFactory.decodeFile(path);
        Bitmap background = shown(editor.findViewById(R.id.photo_main));
        Bitmap copy = shown(editor.findViewById(R.id.image_photo_overlay));
        assertEquals(400, background.getWidth());
        assertEquals(300, background.getHeight());
        double sharp = detail(source);
        // detail serves as the sharpness measure. The background must fall below a tenth of the
        // source's value, and the copy must keep more than a third.
        assertTrue("background is blurred", detail(background) < sharp / 10);
        assertTrue("centre copy is sharp", detail(copy) > sharp / 3);

        // the copy is 3/4 as wide as the photo on screen, in the photo's proportions, and centred
        int shownWidth = ((com.xiaopo.flying.photo.ScaleImageView) editor.findViewById(R.id.photo_main)).getScaleSize()[0];
        assertEquals(shownWidth * 3 / 4, copy.getWidth(), 2);
        assertEquals(copy.getWidth() * 3 / 4, copy.getHeight(), 2);
        View root = editor.findViewById(R.id.root_overlay);
        // The overlay root is sized to the copy's width.
        assertEquals(copy.getWidth(), root.getLayoutParams().width);

        // the blur panel, then the strongest level: a new background, blurred further
        editor.findViewById(R.id.btnBlur).performClick();
        idle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutBlur).getVisibility());
        // detail of the level-1 background, kept as the baseline before level 5 replaces it.
        double level1 = detail(background);
        editor.findViewById(R.id.blurLevel5).performClick();
        // Both the old background and the old copy are passed, so the wait ends only when both
        // have been replaced.
        waitForNewPhoto(background, copy);
        // Level 5 must cut detail to under half of the level-1 value.
        assertTrue("level 5 blurs more", detail(shownBackground) < level1 / 2);
        Thread.sleep(350); // the panel ignores a second tap within 300 ms
        editor.findViewById(R.id.blurApply).performClick();
        idle(100);
        // Apply closes the panel with GONE.
        assertEquals(View.GONE, editor.findViewById(R.id.layoutBlur).getVisibility());
    }

    /** Hole of the border: left inset on the middle row of the overlay drawn into a bitmap. */
    private int[] drawBorder() {
        Bitmap bm = drawn(editor.findViewById(R.id.view_border_overlay));
        // Scans the middle row from the left until the first fully transparent pixel, so inset is
        // the border's width on that side. With no hole it ends at the bitmap width.
        int y = bm.getHeight() / 2, inset = 0;
        while (inset < bm.getWidth() && Color.alpha(bm.getPixel(inset, y)) != 0) inset++;
        // Returns the inset, the colour at (1, 1) inside the border, and the alpha at the centre.
        return new int[]{inset, bm.getPixel(1, 1), Color.alpha(bm.getPixel(bm.getWidth() / 2, y))};
    }

    @Test
    public void borderShapeShowsWithChosenThicknessAndColourAndNoneHidesIt() throws Exception {
        openEditor(makePhoto("photo.png", 400, 300, Color.RED, Color.BLUE));
        editor.findViewById(R.id.btnBlur).performClick();
        // The border shape is picked after the blur panel is opened.
        editor.findViewById(R.id.btnBorder_2).performClick();
        idle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.view_border_overlay).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linear_border_blur).getVisibility());

        SeekBar size = editor.findViewById(R.id.seekBarToolsPhoto);
        // At progress 10 and then 40 the border must start white and grow by more than 5 px, while
        // the centre stays transparent.
        size.setProgress(10);
        int[] thin = drawBorder();
        size.setProgress(40);
        int[] thick = drawBorder();
        assertEquals(Color.WHITE, thin[1]);
        assertEquals("the centre stays clear", 0, thick[2]);
        assertTrue("thicker border: " + thin[0] + " -> " + thick[0], thick[0] > thin[0] + 5);

        // a blur level reloads the photo: the frame border keeps the thickness the bar shows
        Thread.sleep(350); // the panel ignores a second tap within 300 ms
        editor.findViewById(R.id.btnBorder_1).performClick();
        // Measured twice so a value that changes between frames would be caught before the reload
        // is compared.
        int shown = drawBorder()[0];
        assertEquals("the next frame", shown, drawBorder()[0]);
        Thread.sleep(350);
        editor.findViewById(R.id.blurLevel2).performClick();
        // A blur level reloads both layers, so the wait uses the current background and copy.
        waitForNewPhoto(shownBackground, copy());
        assertEquals(shown, drawBorder()[0]);

        // the colour button: a picker with an alpha slider; full saturation turns the white border red
        Thread.sleep(350); // the panel ignores a second tap within 300 ms
        editor.findViewById(R.id.btn_chose_color_blur).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker's controls are taken by position inside the content's first child: index 4 is
        // the alpha slider, 2 the bar set to full saturation, and 5 the button that confirms the
        // colour.
        android.view.ViewGroup sliders = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, sliders.getChildAt(4).getVisibility());
        ((SeekBar) sliders.getChildAt(2)).setProgress(100);
        sliders.getChildAt(5).performClick();
        assertEquals(Color.RED, drawBorder()[1]);

        Thread.sleep(350);
        editor.findViewById(R.id.btnBorder_none).performClick();
        // None hides the overlay with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.view_border_overlay).getVisibility());
    }

    @Test
    public void zoomButtonsChangeTheScale() throws Exception {
        openEditor(makePhoto("photo.png", 400, 300, Color.RED, Color.BLUE));
        ZoomLayout zoom = editor.findViewById(R.id.layout_zoom_photo);
        // a tap on the photo brings the photo tools
        touch(zoom, MotionEvent.ACTION_DOWN, 3, 3);
        touch(zoom, MotionEvent.ACTION_UP, 3, 3);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutTools).getVisibility());

        // Zoom runs only while the button is held: the scale passes 1.3 during the press and stays
        // put afterwards. A long zoom-out press ends at exactly 1, so the scale stops there.
        press(editor.findViewById(R.id.btnZoomIn), 300);
        float zoomed = zoom.child().getScaleX();
        assertTrue("zoomed in: " + zoomed, zoomed > 1.3f);
        idle(200);
        assertEquals("stops on release", zoomed, zoom.child().getScaleX(), 0.001f);
        press(editor.findViewById(R.id.btnZoomOut), 150);
        assertTrue(zoom.child().getScaleX() < zoomed - 0.1f);
        press(editor.findViewById(R.id.btnZoomOut), 900);
        assertEquals(1f, zoom.child().getScaleX(), 0.001f);
    }

    /** One finger drags the sharp copy; two scale it as far as they spread, back again, and turn it as they turn. */
    @Test
    public void dragAndPinchOnTheSharpCopyFollowTheFingers() throws Exception {
        openEditor(makePhoto("photo.png", 400, 300, Color.RED, Color.BLUE));
        // Tapped before the touches on the copy, as in the Back test.
        editor.findViewById(R.id.photo_zoom_tutorial).performClick();
        View root = editor.findViewById(R.id.root_overlay);
        int[] at = new int[2];
        root.getLocationInWindow(at);
        // Centre of the overlay root in window coordinates, where the fingers start.
        float cx = at[0] + root.getWidth() / 2f, cy = at[1] + root.getHeight() / 2f;
        View window = editor.getWindow().getDecorView();
        // A one-finger drag of (30, 20) must shift the root by exactly (30, 20), one to one at
        // zoom 1.
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, cx, cy));
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, cx + 30, cy + 20));
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, cx + 30, cy + 20));
        assertEquals(30f, root.getTranslationX(), 0.01f);
        assertEquals(20f, root.getTranslationY(), 0.01f);
        cx += 30;
        cy += 20;

        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, cx - 30, cy));
        // The second finger's index 1 is packed into the action's pointer-index bits.
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                cx - 30, cy, cx + 30, cy));
        // The fingers start 60 px apart and spread in 2 px steps to 120 px apart. The distance
        // doubles, so the scale must reach 2.
        for (int r = 32; r <= 60; r += 2) {
            window.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, cx - r, cy, cx + r, cy));
        }
        assertEquals("twice as far apart", 2f, root.getScaleX(), 0.05f);
        assertEquals(2f, root.getScaleY(), 0.05f);
        // Moving back to 60 px apart must return the scale to 1.
        for (int r = 58; r >= 30; r -= 2) {
            window.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, cx - r, cy, cx + r, cy));
        }
        assertEquals("back to the start", 1f, root.getScaleX(), 0.05f);
        // The pair is turned about the centre in 3 degree steps at a 30 px radius, up to 45
        // degrees, so the rotation must reach 45.
        for (int a = 3; a <= 45; a += 3) {
            float dx = (float) (30 * Math.cos(Math.toRadians(a))), dy = (float) (30 * Math.sin(Math.toRadians(a)));
            window.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, cx - dx, cy - dy, cx + dx, cy + dy));
        }
        assertEquals("turned with the fingers", 45f, root.getRotation(), 1f);
        // d is about 21.2, the fingers' offset at 45 degrees. tx is read before the lift.
        float d = (float) (30 * Math.cos(Math.toRadians(45))), tx = root.getTranslationX();
        // POINTER_UP with index bits 0 lifts the finger with id 0. The next events carry only the
        // finger with id 1, as fingersFrom(1, …) builds them.
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, cx - d, cy - d, cx + d, cy + d));
        // The remaining finger moves 10 px right from where it was, so the translation must grow
        // by 10 with no jump.
        window.dispatchTouchEvent(fingersFrom(1, MotionEvent.ACTION_MOVE, cx + d + 10, cy + d));
        assertEquals("the finger left moves the copy on without a jump", tx + 10, root.getTranslationX(), 0.5f);
        window.dispatchTouchEvent(fingersFrom(1, MotionEvent.ACTION_UP, cx + d + 10, cy + d));

        // with the photo zoomed in, the copy moves as far on screen as the finger
        ZoomLayout zoom = editor.findViewById(R.id.layout_zoom_photo);
        touch(zoom, MotionEvent.ACTION_DOWN, 3, 3);
        touch(zoom, MotionEvent.ACTION_UP, 3, 3);
        press(editor.findViewById(R.id.btnZoomIn), 300);
        assertTrue(zoom.child().getScaleX() > 1.3f);
        // After zooming in, the copy's centre is measured through every transform above it.
        float[] from = inWindow(root);
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, from[0], from[1]));
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, from[0] + 30, from[1]));
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, from[0] + 30, from[1]));
        // A 30 px finger move must move the copy 30 px on screen despite the scale above 1.3.
        assertEquals(from[0] + 30, inWindow(root)[0], 0.5f);
    }

    /** The view's centre in window coordinates, through every scale, turn and shift above it. */
    private static float[] inWindow(View view) {
        Matrix m = new Matrix();
        // transformMatrixToGlobal includes the transforms of every parent, so the mapped point is
        // where the centre is drawn.
        view.transformMatrixToGlobal(m);
        float[] c = {view.getWidth() / 2f, view.getHeight() / 2f};
        m.mapPoints(c);
        return c;
    }

    /** A touch event with one finger per (x, y) pair, in window coordinates. */
    private static MotionEvent fingers(int action, float... xy) {
        return fingersFrom(0, action, xy);
    }

    /** As fingers, the first finger's id given. */
    private static MotionEvent fingersFrom(int firstId, int action, float... xy) {
        // A trailing odd value in xy is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids run on from firstId, so fingersFrom(1, …) with one pair gives a lone
            // pointer with id 1.
            properties[i].id = firstId + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now. The remaining arguments are zero meta and button
        // state, precision 1, and zero device, edge flags, source and flags.
        return MotionEvent.obtain(t, t, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void flipAndRotateTransformThePhoto() throws Exception {
        openEditor(makePhoto("photo.png", 400, 300, Color.RED, Color.BLUE));
        // The photo has red checks on the left, so its left quarter gives -1 on both layers.
        assertEquals(-1, blueOverRed(shownBackground, 0f, 0.25f));
        assertEquals(-1, blueOverRed(shown(editor.findViewById(R.id.image_photo_overlay)), 0f, 0.25f));

        // A horizontal flip puts the blue half on the left, giving 1.
        press(editor.findViewById(R.id.btnFlipH), 10);
        waitForNewPhoto(shownBackground, copy());
        assertEquals("blue now on the left", 1, blueOverRed(shownBackground, 0f, 0.25f));
        assertEquals("the sharp copy too", 1, blueOverRed(shown(editor.findViewById(R.id.image_photo_overlay)), 0f, 0.25f));

        Bitmap flipped = copy();
        // The copy is captured before the press so the wait can tell when it changes.
        press(editor.findViewById(R.id.btnRotate360), 10);
        waitForNewPhoto(shownBackground, flipped);
        // Rotation swaps the 400x300 background to 300x400.
        assertEquals(300, shownBackground.getWidth());
        assertEquals(400, shownBackground.getHeight());
        Bitmap copy = shown(editor.findViewById(R.id.image_photo_overlay));
        assertTrue("the copy turned too", copy.getHeight() > copy.getWidth());
    }

    @Test
    public void changePhotoLoadsTheOnePickedNext() throws Exception {
        openEditor(makePhoto("photo.png", 400, 300, Color.RED, Color.BLUE));
        // A 240x320 all-green photo, so any pixel sampled later tells the photos apart.
        String second = makePhoto("second.png", 240, 320, Color.GREEN, Color.GREEN);

        press(editor.findViewById(R.id.btnChangePhoto), 10);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PickImageExtendsActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is started for a result with KEY_ACTION 1.
        assertEquals(1, pick.getIntExtra("KEY_ACTION", -1));
        Bitmap first = copy();
        // The picked file is returned under KEY_PATH_IMAGE_RESULT, as the picker would return it.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", second));
        waitForNewPhoto(shownBackground, first);

        Bitmap reduced = BitmapFactory.decodeFile(AppConst.TEMP_PHOTO + "photo_main.jpg");
        assertNotNull(reduced);
        // The reduced copy now holds the second photo at its own 240x320 size.
        assertEquals(240, reduced.getWidth());
        assertEquals(320, reduced.getHeight());
        Bitmap copy = shown(editor.findViewById(R.id.image_photo_overlay));
        assertTrue(copy.getHeight() > copy.getWidth());
        // Sampled 8 px up and left of the centre.
        int c = copy.getPixel(copy.getWidth() / 2 - 8, copy.getHeight() / 2 - 8);
        assertTrue("green photo", Color.green(c) > 150 && Color.red(c) < 200);
    }

    /** The top bar's Save (ToolsTop): the work area as a JPEG in the save folder, then the saved screen. */
    @Test
    public void topBarSaveWritesTheWorkAreaAndOpensTheSavedScreen() throws Exception {
        openEditor(makePhoto("photo.png", 400, 300, Color.RED, Color.BLUE));
        File folder = new File(AppConst.PATH_FILE_SAVE_PHOTO);
        File[] before = folder.listFiles();
        // listFiles returns null when the save folder does not exist yet, so the count starts at
        // 0.
        int count = before == null ? 0 : before.length;

        editor.findViewById(R.id.btnSaveTop).performClick();
        waitFor("saved screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavedPhotoActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        // The saved file must be named Picture followed by digits and .jpg, and exactly one file
        // is added.
        assertTrue(path, new File(path).getName().matches("Picture\\d+\\.jpg"));
        assertEquals(count + 1, folder.listFiles().length);

        Bitmap saved = BitmapFactory.decodeFile(path);
        View zoom = editor.findViewById(R.id.layout_zoom_photo);
        // The saved image is the size of the zoom layout, the work area, not the 400x300 source.
        assertEquals(zoom.getWidth(), saved.getWidth());
        assertEquals(zoom.getHeight(), saved.getHeight());
        // the sharp copy sits in the middle: a red check left of centre, a white one beside it
        Bitmap copy = copy();
        int[] at = new int[2];
        View overlay = editor.findViewById(R.id.image_photo_overlay);
        overlay.getLocationInWindow(at);
        int[] origin = new int[2];
        zoom.getLocationInWindow(origin);
        // The copy's offset inside the work area, used to find its pixels in the saved image.
        int x0 = at[0] - origin[0], y0 = at[1] - origin[1];
        for (int i = 0; i < 4; i++) {
            // Four samples 7 px apart on a row a third of the way down, starting a quarter across.
            // Each channel may differ by 40 for JPEG loss.
            int cx = copy.getWidth() / 4 + i * 7, cy = copy.getHeight() / 3;
            int expected = copy.getPixel(cx, cy), got = saved.getPixel(x0 + cx, y0 + cy);
            assertEquals(Color.red(expected), Color.red(got), 40);
            assertEquals(Color.blue(expected), Color.blue(got), 40);
        }
    }

    /** The top bar's Back: with the photo changed it asks first; Discard goes back to the menu. */
    @Test
    public void topBarBackAsksAboutUnsavedChangesAndDiscardGoesToTheMenu() throws Exception {
        openEditor(makePhoto("photo.png", 400, 300, Color.RED, Color.BLUE));
        editor.findViewById(R.id.photo_zoom_tutorial).performClick();
        // The flip is the unsaved change that makes Back ask first.
        press(editor.findViewById(R.id.btnFlipH), 10);
        waitForNewPhoto(shownBackground, copy());

        editor.findViewById(R.id.btnBackTop).performClick();
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The negative button is the one that discards and returns to the menu.
        ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent menu = shadowOf(editor).getNextStartedActivity();
        assertEquals(com.telletra.BlurPhotoEffect.ui.activity.MenuActivity.class.getName(), menu.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP and SINGLE_TOP, and the editor finishes.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, menu.getFlags());
        assertTrue(editor.isFinishing());
    }
}
