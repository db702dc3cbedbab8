/*
 * Robolectric tests that drive the frame and collage entries across the menu, the frame browser,
 * the photo editor, the saved-photo screen and the picker. Each test starts from the device that
 * startDevice sets up and a ContentServer of its own. Intents are handed from one activity to the
 * next through delivered, so each screen gets its own parcelled copy. Conditions are awaited with
 * waitFor, which runs the main looper for up to 20 s. Every file a test writes or receives goes
 * into created, and tearDown deletes it.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.cells;
import static com.telletra.BlurPhotoEffect.JobTestSupport.delivered;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static com.telletra.BlurPhotoEffect.JobTestSupport.shown;
import static com.telletra.BlurPhotoEffect.JobTestSupport.solid;
import static com.telletra.BlurPhotoEffect.JobTestSupport.startDevice;
import static com.telletra.BlurPhotoEffect.JobTestSupport.tap;
import static com.telletra.BlurPhotoEffect.JobTestSupport.touch;
import static com.telletra.BlurPhotoEffect.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.ui.activity.MenuActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoFrameActivity;
import com.telletra.BlurPhotoEffect.ui.activity.SavedPhotoActivity;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.telvivo.customview.CollageItemContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import contentserver.ContentServer;

/** Frame mode of the editor, from the menu's frame button, and the menu end of the collage entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FrameModeJobsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test has its own server.
     */
    private ContentServer server;
    /**
     * Set only by the tests that open the editor; tearDown winds its lifecycle down only when it
     * is non-null.
     */
    private ActivityController<PhotoEditorActivity> editorController;
    /**
     * Paths to delete after the test; it holds the photos written here and the frames the editor
     * receives.
     */
    private final ArrayList<File> created = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built: it grants storage, reports OpenGL ES 2.0, fills
        // SCREEN from a plain activity and clears the ad manager.
        startDevice();
        server = ContentServer.start();
    }

    @After
    public void tearDown() {
        // The editor is paused, stopped and destroyed while the server is still running.
        if (editorController != null) editorController.pause().stop().destroy();
        server.stop();
        // The result of delete is ignored, so a path whose file was never written is simply passed
        // over.
        for (File f : created) f.delete();
    }

    @Test
    public void aFramePickedFromTheMenuTakesPhotosInItsSlotsAndSwitchesToAnotherFrame() throws Exception {
        // setup() takes the menu through create, start and resume, so the frame button can be
        // clicked at once.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.linear_photo_frames).performClick();
        ShadowActivity.IntentForResult browse = shadowOf(menu).getNextStartedActivityForResult();
        // The browser must be started for a result with this request code; receiveResult below
        // hands its answer back under the same intent.
        assertEquals(106, browse.requestCode);
        assertEquals(PhotoFrameActivity.class.getName(), browse.intent.getComponent().getClassName());

        // the browser: category "Duo" (its Define gives two slots), its first frame
        PhotoFrameActivity frames = Robolectric.buildActivity(PhotoFrameActivity.class, delivered(browse.intent)).setup().get();
        // The category list is drawn once it has exactly two rows; row 1 is "Duo".
        waitFor("categories", () -> {
            ListView list = frames.findViewById(R.id.list_frame_category);
            return list != null && list.getChildCount() == 2;
        });
        ListView categories = frames.findViewById(R.id.list_frame_category);
        categories.getChildAt(1).findViewById(R.id.relative_root_item_photo_frame).performClick();
        // Lets 50 ms of app time pass in steps of 20, 20 and 10 ms, so the category click can load
        // its frames.
        idle(50);
        GridView grid = frames.findViewById(R.id.grid_photo_Frames);
        waitFor("frames of the category", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Clicks grid position 0 with no view and id 0, which starts the download of the first
        // frame.
        grid.performItemClick(null, 0, 0);
        // The browser finishes itself once the download is done, and only then is its result read.
        waitFor("frame downloaded", frames::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());
        String framePath = shadowOf(frames).getResultIntent().getStringExtra("BUNDLE_KEY_FRAME_PATH");
        // The downloaded frame is registered for deletion.
        created.add(new File(framePath));

        // the menu opens the editor in frame mode with the frame and its category
        shadowOf(menu).receiveResult(browse.intent, Activity.RESULT_OK, shadowOf(frames).getResultIntent());
        // Gives the menu's result handling time to start the editor before the next started
        // activity is read.
        idle(50);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(TypePhotoEditor.PHOTO_FRAME, open.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals(framePath, open.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
        // The category survives the parcel as a Serializable, and its folder names the chosen
        // category.
        assertEquals("Duo", ((PhotoFrames) open.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED")).getFolder());

        // Kept in the field so tearDown destroys the editor.
        editorController = Robolectric.buildActivity(PhotoEditorActivity.class, delivered(open)).setup();
        PhotoEditorActivity editor = editorController.get();
        ImageView frameView = editor.findViewById(R.id.frameView);
        // The frame bitmap, the two slot cells and getToolsTop can appear at different times, so
        // all three are awaited together.
        waitFor("frame shown over two slots", () -> shown(frameView) != null && cells(editor).getChildCount() == 2
                && editor.getToolsTop() != null);
        // sameAs needs equal size, config and pixels, so the frame must be shown exactly as it was
        // decoded from the file.
        assertSamePicture(BitmapFactory.decodeFile(framePath), shown(frameView));

        // an empty slot's tap asks the picker for one photo; the answer fills that slot only
        CollageItemContainer second = (CollageItemContainer) cells(editor).getChildAt(1);
        // A tap is ACTION_DOWN then ACTION_UP at the view's centre, each followed by 40 ms.
        tap(second);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull("picker started", pick);
        assertEquals(PickImageExtendsActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A single-photo pick carries KEY_ACTION 1; the collage entry below asserts 0.
        assertEquals(1, pick.intent.getIntExtra("KEY_ACTION", -1));
        // Writes a 300×200 solid red PNG under DCIM and registers it for deletion.
        String red = photo("slot.png", Color.RED).getAbsolutePath();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", red));
        // The slot shows its photo as the ImageView's background, not as its drawable.
        waitFor("photo in the slot", () -> second.getImageViewCollage().getBackground() instanceof BitmapDrawable);
        Bitmap inSlot = ((BitmapDrawable) second.getImageViewCollage().getBackground()).getBitmap();
        // The photo is a single colour, so its centre pixel stays exactly red however the slot
        // scales it.
        assertEquals(Color.RED, inSlot.getPixel(inSlot.getWidth() / 2, inSlot.getHeight() / 2));
        // The other slot must stay empty, because the answer fills only the slot that was tapped.
        assertFalse(((CollageItemContainer) cells(editor).getChildAt(0)).getImageViewCollage().getBackground() instanceof BitmapDrawable);

        // a filled slot: dragging moves its photo, holding rotate turns it until released
        View image = second.getImageViewCollage();
        float startX = image.getX();
        // Down at x 40 and moves to x 70: a 30 px drag, so the image should end at startX + 30
        // within half a pixel.
        touch(second, MotionEvent.ACTION_DOWN, 40, 40);
        touch(second, MotionEvent.ACTION_MOVE, 70, 40);
        touch(second, MotionEvent.ACTION_UP, 70, 40);
        assertEquals(startX + 30, image.getX(), 0.5f);
        // The rotate button must be visible once the slot holds a photo.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btnRotateR).getVisibility());
        // Held for about 180 ms in all: 40 ms after the down, 100 ms of idle, then 40 ms after the
        // up; it must turn at least 10 degrees.
        touch(editor.findViewById(R.id.btnRotateR), MotionEvent.ACTION_DOWN, 2, 2);
        idle(100);
        touch(editor.findViewById(R.id.btnRotateR), MotionEvent.ACTION_UP, 2, 2);
        float turned = image.getRotation();
        assertTrue("turned " + turned, turned >= 10);
        // Another 100 ms after the release must leave the angle exactly as it was.
        idle(100);
        assertEquals(turned, image.getRotation(), 0f);

        // the frame list shows the category's frames; the second one is downloaded and replaces the frame
        editor.findViewById(R.id.btnFrame).performClick();
        idle(100);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutListFrame).getVisibility());
        RecyclerView list = editor.findViewById(R.id.horizontal_recycler_view);
        // Two items, the same count as the browser's grid for "Duo".
        assertEquals(2, list.getAdapter().getItemCount());
        // Waits until the RecyclerView has bound position 1, so its thumbnail can be tapped.
        waitFor("thumbnails", () -> list.findViewHolderForAdapterPosition(1) != null);
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_thumb_frame));
        // Reads the expected picture straight from the same path on AppConst.DOMAIN_IP for the
        // sameAs comparison.
        Bitmap frame2 = BitmapFactory.decodeStream(new URL(AppConst.DOMAIN_IP
                + "App/PhotoEditor/PhotoFrames/Duo/frame2.png").openStream());
        waitFor("second frame shown", () -> frame2.sameAs(shown(frameView)));
        // The second "Duo" frame still has two slots.
        assertEquals(2, cells(editor).getChildCount());
    }

    @Test
    public void aFrameUnderAnotherDefineOfTheCategoryChangesTheNumberOfSlots() throws Exception {
        // frame 1 has one photo slot, frame 2 two
        PhotoFrames category = new Gson().fromJson("{name:'Classic',folder:'Classic',totalImage:2,photoFramePosition:1,"
                + "defines:[{start:1,end:1,totalCollageItemContainer:1,indexDefineCollage:1},"
                + "{start:2,end:2,totalCollageItemContainer:2,indexDefineCollage:2}]}", PhotoFrames.class);
        // The frame is copied into DCIM, so the editor opens a local file, as it would after the
        // browser.
        File frame1 = new File(Environment.getExternalStorageDirectory(), "DCIM/frame1.png");
        frame1.getParentFile().mkdirs();
        created.add(frame1);
        try (InputStream in = new URL(AppConst.DOMAIN_IP + "App/PhotoEditor/PhotoFrames/Classic/frame1.png").openStream()) {
            Files.copy(in, frame1.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The editor is opened with the extras the menu sends, without going through the browser
        // or the menu.
        editorController = Robolectric.buildActivity(PhotoEditorActivity.class, new Intent()
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_FRAME)
                .putExtra("BUNDLE_KEY_PATH_FILE_FRAME", frame1.getPath())
                .putExtra("BUNDLE_KEY_FRAME_SELECTED", category)).setup();
        PhotoEditorActivity editor = editorController.get();
        ImageView frameView = editor.findViewById(R.id.frameView);
        // With the first define, the editor shows one slot under the frame.
        waitFor("frame over one slot", () -> shown(frameView) != null && cells(editor).getChildCount() == 1
                && editor.getToolsTop() != null);

        editor.findViewById(R.id.btnFrame).performClick();
        idle(100);
        RecyclerView list = editor.findViewById(R.id.horizontal_recycler_view);
        waitFor("thumbnails", () -> list.findViewHolderForAdapterPosition(1) != null);
        // Taps the thumbnail of frame 2.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_thumb_frame));
        Bitmap frame2 = BitmapFactory.decodeStream(new URL(AppConst.DOMAIN_IP
                + "App/PhotoEditor/PhotoFrames/Classic/frame2.png").openStream());
        // the editor takes the next frame tap once this frame's download is done
        waitFor("second frame shown", () -> frame2.sameAs(shown(frameView)));
        // The slot count is checked only after the new frame is shown.
        waitFor("two slots", () -> cells(editor).getChildCount() == 2);
        View first = cells(editor).getChildAt(0), second = cells(editor).getChildAt(1);
        // The second slot lies to the right of or below the first, so the two are not stacked.
        assertTrue("slots apart", second.getX() > first.getX() || second.getY() > first.getY());

        // back to frame 1: one slot again
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_thumb_frame));
        // The tap on thumbnail 0 brings back the first define.
        waitFor("one slot", () -> cells(editor).getChildCount() == 1);
    }

    @Test
    public void tryCollageOnTheSavedScreenPicksPhotosThroughTheMenuForTheCollageEditor() throws Exception {
        // A 300×200 blue JPEG; its path is what the saved screen receives.
        File saved = photo("Picture1.jpg", Color.BLUE);
        SavedPhotoActivity screen = Robolectric.buildActivity(SavedPhotoActivity.class,
                new Intent().putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", saved.getPath())).setup().get();
        screen.findViewById(R.id.btnTryItOutPhotoCollage).performClick();
        Intent toMenu = shadowOf(screen).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), toMenu.getComponent().getClassName());
        // The menu is started in a new task, and the saved screen finishes itself.
        assertTrue((toMenu.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(screen.isFinishing());

        // the menu goes straight to the picker for 1..9 photos
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, delivered(toMenu)).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(PickImageExtendsActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A collage pick is KEY_ACTION 0, with at least 1 and at most 9 photos.
        assertEquals(0, pick.intent.getIntExtra("KEY_ACTION", -1));
        assertEquals(1, pick.intent.getIntExtra("KEY_LIMIT_MIN_IMAGE", -1));
        assertEquals(9, pick.intent.getIntExtra("KEY_LIMIT_MAX_IMAGE", -1));

        // two photos picked in the picker come back as its result list
        String a = photo("a.png", Color.RED).getAbsolutePath();
        String b = photo("b.png", Color.GREEN).getAbsolutePath();
        // The picker is built from the menu's request intent, with the limits asserted above.
        PickImageExtendsActivity picker = Robolectric.buildActivity(PickImageExtendsActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(com.piclistphotofromgallery.R.id.pick_grid_image);
        // At least two items rather than exactly two, because Picture1.jpg in DCIM can be listed
        // as well.
        waitFor("photos listed", () -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
        // Items are compared as path strings, so only a and b are clicked, whatever their order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (a.equals(item) || b.equals(item)) grid.performItemClick(null, i, i);
        }
        // Done finishes the picker with the chosen paths as its result.
        picker.findViewById(com.piclistphotofromgallery.R.id.pick_button_done).performClick();
        assertTrue(picker.isFinishing());
        ArrayList<String> two = shadowOf(picker).getResultIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        assertEquals(2, two.size());
        // Hands the picker's result to the menu under the request intent it started with.
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(50);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(TypePhotoEditor.PHOTO_COLLAGE, open.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        // The picked list reaches the editor unchanged; with two photos the grid style is 2.
        assertEquals(two, open.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK"));
        assertEquals(2, open.getIntExtra("BUNDLE_KEY_GRID_STYLE", -1));
    }

    // ------------------------------------------------------------------------------------------

    private static void assertSamePicture(Bitmap expected, Bitmap actual) {
        // Bitmap.sameAs requires equal dimensions, config and pixel data.
        assertTrue("same picture", expected.sameAs(actual));
    }

    /**
     * Writes a 300×200 solid picture under DCIM, PNG or JPEG depending on the name, and registers
     * it for deletion.
     */
    private File photo(String name, int color) throws Exception {
        File file = save(solid(300, 200, color), new File(Environment.getExternalStorageDirectory(), "DCIM/" + name));
        created.add(file);
        return file;
    }

}
