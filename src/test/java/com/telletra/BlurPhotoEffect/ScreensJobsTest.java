/*
 * Robolectric tests, run with native graphics, that drive the photo-frame browser, the saved-photo
 * gallery and its detail screen, the saved screen and the rate dialog. They check started intents,
 * activity results, files on disk and stored preferences. setUp empties the save folder, and every
 * photo written through jpeg is recorded in created and deleted in tearDown together with the
 * downloaded frame. tearDown also resets the static PhotoGalleryActivity.FILE_CHANGED so one
 * test's deletion cannot carry into the next. Frame tests start and stop their own ContentServer,
 * and showsPhoto samples the drawn screen to confirm a photo really reached the display.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.delivered;
import static com.telletra.BlurPhotoEffect.JobTestSupport.drawn;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idleUntil;
import static com.telletra.BlurPhotoEffect.JobTestSupport.near;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static com.telletra.BlurPhotoEffect.JobTestSupport.solid;
import static com.telletra.BlurPhotoEffect.JobTestSupport.startDevice;
import static com.telletra.BlurPhotoEffect.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.ui.activity.MenuActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoDetailActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoFrameActivity;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoGalleryActivity;
import com.telletra.BlurPhotoEffect.ui.activity.SavedPhotoActivity;
import com.telletra.BlurPhotoEffect.ui.dialog.DialogRateApp;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import contentserver.ContentServer;
import mylibsutil.util.SharePrefUtils;

/** Photo frames, my photos, the saved screen and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensJobsTest {
    /**
     * The same folder the gallery and the saved screen read from.
     */
    private static final File SAVE_DIR = new File(AppConst.PATH_FILE_SAVE_PHOTO);
    /**
     * Fill colour of every test photo; showsPhoto compares drawn pixels against it.
     */
    private static final int PHOTO_COLOUR = 0xFF3366CC;
    /**
     * Files a test created, including downloaded frames, removed in tearDown whether or not the
     * test passed.
     */
    private final List<File> created = new ArrayList<>();

    @Before
    public void setUp() {
        startDevice();
        // no saved picture left by an earlier test (the gallery lists every accepted extension)
        File[] old = SAVE_DIR.listFiles(File::isFile);
        // listFiles returns null when the folder does not exist, so the delete loop is skipped in
        // that case.
        if (old != null) {
            for (File f : old) f.delete();
        }
    }

    @After
    public void tearDown() {
        for (File f : created) f.delete();
        // A static field, so it has to be reset here or it would survive into the next test in the
        // same process.
        PhotoGalleryActivity.FILE_CHANGED = false;
    }

    private File jpeg(String name) throws Exception {
        File file = save(solid(40, 30, PHOTO_COLOUR), new File(SAVE_DIR, name));
        // Recorded right after saving, so tearDown deletes the file even if a later step fails.
        created.add(file);
        return file;
    }

    /** Whether the window shows the saved photos' colour at the view's centre. */
    private static boolean showsPhoto(View view) {
        // Draws the whole window and samples the pixel at the view's centre. For example, a view
        // at window position (0, 100) that is 200x200 is sampled at (100, 200). Any colour within
        // a tolerance of 8 of PHOTO_COLOUR counts as shown.
        Bitmap screen = drawn(view.getRootView());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int shown = screen.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        return near(shown, PHOTO_COLOUR, 8);
    }

    private static Intent chosen(Intent chooser) {
        // Asserts that the started intent is a chooser and returns the intent it wraps, which is
        // where the action and the extras live.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // ---- Photo frames: frame categories from the stand-in server, a category's grid, a frame saved and returned

    @Test
    public void frameBrowserDownloadsThePickedFrame() throws Exception {
        // Frame browser: the server lists two categories. Tapping the second moves the pager to
        // page 1 with the title "Duo", and Back returns to page 0 without finishing. Picking the
        // second frame of that category downloads it and returns it as the result.
        ContentServer server = ContentServer.start();
        try {
            PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
            ViewPager pager = activity.findViewById(R.id.pager_frames);
            TextView title = activity.findViewById(R.id.text_action_bar_title);
            // The category list is looked up again on each poll because it may not exist yet while
            // the categories load.
            idleUntil(() -> {
                ListView list = activity.findViewById(R.id.list_frame_category);
                return list != null && list.getChildCount() == 2;
            });
            ListView list = activity.findViewById(R.id.list_frame_category);
            TextView second = list.getChildAt(1).findViewById(R.id.text_category_name);
            assertEquals("Duo", second.getText().toString());

            list.getChildAt(1).findViewById(R.id.relative_root_item_photo_frame).performClick();
            idle();
            assertEquals(1, pager.getCurrentItem());
            assertEquals("Duo", title.getText().toString());
            // On page 1, Back goes back one page instead of closing the screen.
            activity.onBackPressed();
            assertEquals(0, pager.getCurrentItem());
            assertFalse(activity.isFinishing());
            list.getChildAt(1).findViewById(R.id.relative_root_item_photo_frame).performClick();
            idle();

            GridView grid = activity.findViewById(R.id.grid_photo_Frames);
            idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
            grid.performItemClick(null, 1, 1);
            // The activity finishes only after the picked frame has been saved, so the file checks
            // below run after the download.
            idleUntil(activity::isFinishing);

            // Tapped cell 1 maps to ".image_2.png" and position 2, so the file name and the
            // position are one-based.
            File frame = new File(AppConst.ROOT_SAVE_FRAMES + "/Duo/.image_2.png");
            created.add(frame);
            assertTrue(frame.exists());
            ShadowActivity shadow = shadowOf(activity);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            Intent result = shadow.getResultIntent();
            // Both sides go through File.getPath so that separators are compared the same way.
            assertEquals(frame.getPath(), new File(result.getStringExtra("BUNDLE_KEY_FRAME_PATH")).getPath());
            PhotoFrames selected = (PhotoFrames) result.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            assertEquals("Duo", selected.getFolder());
            assertEquals(2, selected.getPhotoFramePosition());
        } finally {
            server.stop();
        }
    }

    /**
     * Caching of frame categories depends on RELOAD_PHOTO_FRAME matching the server's counter,
     * which the last step shows to be 1. The cache holds one category named "Cached".
     */
    @Test
    public void frameBrowserUsesCachedCategoriesUntilTheRemoteCounterChanges() throws Exception {
        SharePrefUtils.putString("CACHE_FRAMES", "{\"listPhotoFrames\":[{\"name\":\"Cached\",\"folder\":\"Classic\","
                + "\"cover\":\"classic_cover.png\",\"icon\":\"classic_icon.png\",\"totalImage\":2}]}");
        // counter changed with the server down: the cached category, and the counter left to try again
        SharePrefUtils.putInt("RELOAD_PHOTO_FRAME", 0);
        PhotoFrameActivity down = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        idleUntil(() -> {
            ListView list = down.findViewById(R.id.list_frame_category);
            return list != null && list.getChildCount() == 1;
        });
        // The failed request leaves the counter at 0, so the next start tries again.
        assertEquals(0, SharePrefUtils.getInt("RELOAD_PHOTO_FRAME", 1));
        // 1 matches the server's counter, so the next start uses the cache and sends no request.
        SharePrefUtils.putInt("RELOAD_PHOTO_FRAME", 1);
        ContentServer server = ContentServer.start();
        try {
            // counter unchanged: the cached category, no request
            PhotoFrameActivity cached = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
            idleUntil(() -> {
                ListView list = cached.findViewById(R.id.list_frame_category);
                return list != null && list.getAdapter() != null && list.getChildCount() == 1;
            });
            // counter changed: the server's two categories, cached and the counter kept
            SharePrefUtils.putInt("RELOAD_PHOTO_FRAME", 0);
            PhotoFrameActivity fresh = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
            idleUntil(() -> {
                ListView list = fresh.findViewById(R.id.list_frame_category);
                return list != null && list.getChildCount() == 2;
            });
            assertTrue(SharePrefUtils.getString("CACHE_FRAMES", "").contains("Duo"));
            // After a successful fetch the stored counter equals the server's value, 1, and the
            // cache now contains the fetched categories.
            assertEquals(1, SharePrefUtils.getInt("RELOAD_PHOTO_FRAME", 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void frameBrowserOfflineWithoutCacheTellsAndCloses() {
        // With no network and no cached categories, the browser shows the no-connection toast and
        // finishes during setup.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        PhotoFrameActivity activity = Robolectric.buildActivity(PhotoFrameActivity.class).setup().get();
        assertEquals(activity.getString(R.string.message_not_connect_network), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    // ---- My photos

    @Test
    public void galleryOpensDetailWhichEditsSharesAndDeletes() throws Exception {
        // Gallery and detail flow over three photos: tapping cell 1 opens detail at index 1, which
        // edits, shares and deletes that photo.
        jpeg("Picture1.jpg");
        jpeg("Picture2.jpg");
        jpeg("Picture3.jpg");
        ActivityController<PhotoGalleryActivity> galleryController =
                Robolectric.buildActivity(PhotoGalleryActivity.class).setup();
        PhotoGalleryActivity gallery = galleryController.get();
        GridView grid = gallery.findViewById(R.id.grid_gallery_photo);
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        // Glide fades each photo in over 300 ms of the looper's clock, which moves only when the test lets time pass
        waitFor("the first cell's photo", () -> grid.getChildCount() > 0 && showsPhoto(grid.getChildAt(0)));

        grid.performItemClick(null, 1, 1);
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), open.getComponent().getClassName());
        String selected = ((File) grid.getAdapter().getItem(1)).getAbsolutePath();
        // Cell 2's path is kept because after the delete the detail pager shows that photo at the
        // same index.
        String next = ((File) grid.getAdapter().getItem(2)).getAbsolutePath();
        assertEquals(selected, open.getStringExtra("IMAGE_SELECTED"));

        // The started intent is passed through delivered before the detail activity is built from
        // it.
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, delivered(open)).setup().get();
        ViewPager pager = detail.findViewById(R.id.pager_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Checked on the drawn screen rather than through the adapter, so a page whose image never
        // loaded would fail here.
        waitFor("the photo on the page", () -> showsPhoto(pager));

        detail.findViewById(R.id.image_edit_photo).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(selected, edit.getStringExtra("BUNDLE_KEY_PATH_FILE_EDITOR"));
        assertEquals(TypePhotoEditor.PHOTO_EDITOR, edit.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));

        detail.findViewById(R.id.image_share_photo).performClick();
        idle();
        Intent send = chosen(shadowOf(detail).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(selected)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        detail.findViewById(R.id.image_delete_photo).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms. Pages [p1, p2, p3] at index 1 become [p1, p3], still at
        // index 1, which now shows p3.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(selected).exists());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(detail.isFinishing());

        // the detail screen shows the photo after the deleted one: sharing now sends that one
        detail.findViewById(R.id.image_share_photo).performClick();
        idle();
        Intent sendNext = chosen(shadowOf(detail).getNextStartedActivity());
        assertEquals(Uri.fromFile(new File(next)), sendNext.getParcelableExtra(Intent.EXTRA_STREAM));

        // Pausing and resuming the gallery makes it reload the folder, so the deleted photo drops
        // out and two cells remain.
        galleryController.pause().resume();
        idleUntil(() -> grid.getAdapter().getCount() == 2);
    }

    @Test
    public void deletingTheLastPhotoClosesDetailAndGalleryTellsNoPhoto() throws Exception {
        // Deleting the only photo finishes the detail screen. The gallery then finds the folder
        // empty on resume, shows the no-photo toast and finishes.
        File only = jpeg("Picture1.jpg");
        ActivityController<PhotoGalleryActivity> galleryController =
                Robolectric.buildActivity(PhotoGalleryActivity.class).setup();
        PhotoGalleryActivity gallery = galleryController.get();
        GridView grid = gallery.findViewById(R.id.grid_gallery_photo);
        idleUntil(() -> grid.getAdapter() != null);
        grid.performItemClick(null, 0, 0);
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class,
                delivered(shadowOf(gallery).getNextStartedActivity())).setup().get();

        detail.findViewById(R.id.image_delete_photo).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(only.exists());
        assertTrue(detail.isFinishing());

        galleryController.pause().resume();
        idleUntil(gallery::isFinishing);
        assertEquals(gallery.getString(R.string.message_no_photo), ShadowToast.getTextOfLatestToast());
    }

    // ---- The saved screen

    @Test
    public void savedScreenShowsPathSharesSetsWallpaperAndGoesHome() throws Exception {
        jpeg("Picture9.jpg");
        // Built by concatenation, so PATH_FILE_SAVE_PHOTO has to end with a separator for this to
        // name the file that jpeg wrote.
        String path = AppConst.PATH_FILE_SAVE_PHOTO + "Picture9.jpg";
        SavedPhotoActivity saved = Robolectric.buildActivity(SavedPhotoActivity.class,
                new Intent().putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path)).setup().get();
        String shown = ((TextView) saved.findViewById(R.id.text_save_path)).getText().toString();
        // The shown path must include the sdcard folder and file name, and must not include a
        // "mnt/" prefix.
        assertTrue(shown, shown.contains("sdcard/Pictures_BlurPhotoEffect/Picture9.jpg"));
        assertFalse(shown, shown.contains("mnt/"));

        saved.findViewById(R.id.btnShareFacebook).performClick();
        Intent send = chosen(shadowOf(saved).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals(Uri.parse("file:///" + path), send.getParcelableExtra(Intent.EXTRA_STREAM));

        saved.findViewById(R.id.btnSetLiveWallpaper).performClick();
        ShadowActivity.IntentForResult wallpaper = shadowOf(saved).getNextStartedActivityForResult();
        // The wallpaper step goes for a result with request code 1, through a chooser around an
        // ATTACH_DATA intent for the saved file.
        assertEquals(1, wallpaper.requestCode);
        Intent attach = chosen(wallpaper.intent);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(new File(path)), attach.getData());

        // "try photo frames": the frame browser, not from the menu; its frame opens the editor in frame mode
        saved.findViewById(R.id.btnTryItOutPhotoFrame).performClick();
        ShadowActivity.IntentForResult frames = shadowOf(saved).getNextStartedActivityForResult();
        assertEquals(106, frames.requestCode);
        assertEquals(PhotoFrameActivity.class.getName(), frames.intent.getComponent().getClassName());
        // The extra is asserted false, which tells the browser it was not opened from the menu.
        assertFalse(frames.intent.getBooleanExtra(PhotoFrameActivity.MENU_GO_PHOTO_FRAME, true));
        // The frame result is delivered by hand with an empty PhotoFrames. The saved screen
        // answers by starting the editor in PHOTO_FRAME mode with that frame path, then finishes.
        shadowOf(saved).receiveResult(frames.intent, Activity.RESULT_OK, new Intent()
                .putExtra("BUNDLE_KEY_FRAME_PATH", "f.png").putExtra("BUNDLE_KEY_FRAME_SELECTED", new PhotoFrames()));
        idle();
        Intent editor = shadowOf(saved).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(TypePhotoEditor.PHOTO_FRAME, editor.getSerializableExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR"));
        assertEquals("f.png", editor.getStringExtra("BUNDLE_KEY_PATH_FILE_FRAME"));
        assertTrue(saved.isFinishing());

        // A new instance is needed because the previous one finished after the frame step.
        saved = Robolectric.buildActivity(SavedPhotoActivity.class,
                new Intent().putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path)).setup().get();
        saved.findViewById(R.id.btnHome).performClick();
        Intent home = shadowOf(saved).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK with nothing else set, so Home
        // restarts the menu on an empty task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(saved.isFinishing());
    }

    // ---- The rate dialog on the first visit

    @Test
    public void firstVisitAsksForRatingAndRateOpensStore() throws Exception {
        // On the first saved-screen visit the rate dialog is shown and FIRST_SHOW_RATE is stored
        // as false. RATE_APP_CACHED stays false until Rate is tapped; that tap dismisses the
        // dialog, sets the flag and opens the store page for this package.
        jpeg("Picture9.jpg");
        SavedPhotoActivity saved = Robolectric.buildActivity(SavedPhotoActivity.class, new Intent()
                .putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", AppConst.PATH_FILE_SAVE_PHOTO + "Picture9.jpg")).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogRateApp);
        assertTrue(dialog.isShowing());
        assertFalse(SharePrefUtils.getBoolean("FIRST_SHOW_RATE", true));
        assertFalse(SharePrefUtils.getBoolean("RATE_APP_CACHED", false));

        dialog.findViewById(R.id.text_button_rate).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharePrefUtils.getBoolean("RATE_APP_CACHED", false));
        Intent store = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=" + saved.getPackageName()));
    }
}
