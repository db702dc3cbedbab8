package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.ToIntFunction;

import contentserver.ContentServer;

/** J21: the editor in PHOTO_COLLAGE mode, as the menu opens it with the picked photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageJobsTest {

    private ActivityController<PhotoEditorActivity> controller;
    private PhotoEditorActivity editor;
    private ContentServer server;
    private File dir;

    @Before
    public void setUp() throws Exception {
        SCREEN.init(Robolectric.buildActivity(Activity.class).setup().get());
        server = ContentServer.start();
        dir = new File("target/test-collage");
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void photosFillTheCellsAndTheLayoutAndSpacePanelsRearrangeThem() throws Exception {
        openCollage(photo("a.png", Color.RED), photo("b.png", Color.BLUE));
        ManagerCollage manager = view(R.id.managerCollage);
        assertEquals(SCREEN.width, manager.getLayoutParams().width);
        assertEquals(2, cells().getChildCount());
        assertEquals(Color.RED, centre(cell(0)));
        assertEquals(Color.BLUE, centre(cell(1)));
        assertTrue("side by side", cell(1).getX() > cell(0).getX() && cell(1).getY() == cell(0).getY());
        // no colour chosen yet: white behind the cells
        assertEquals(Color.WHITE, ((ColorDrawable) view(R.id.viewBackgroundCollage).getBackground()).getColor());

        // the layout list holds one thumbnail per two-photo layout; the second stacks the photos
        view(R.id.btnLayout).performClick();
        idle(100);
        assertEquals(View.VISIBLE, view(R.id.layoutListLayout).getVisibility());
        final ViewGroup list = view(R.id.listLayout);
        waitFor("layout thumbnails", () -> list.getChildCount() > 0);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals(22, row.getChildCount());
        row.getChildAt(1).performClick();
        waitFor("stacked cells", () -> cell(1).getY() > cell(0).getY() && cell(1).getX() == cell(0).getX());
        assertEquals(2, manager.getIndexDefineCollage());

        // the space slider sets the gap around and between the cells
        view(R.id.btnBorder).performClick();
        idle(100);
        assertEquals(View.VISIBLE, view(R.id.layoutBorder).getVisibility());
        SeekBar space = view(R.id.seekBarSpaceBorder);
        assertEquals(manager.getMaxProgressSpace(), space.getMax());
        space.setProgress(30);
        idle(100);
        assertEquals(30, manager.getSpace());
        assertEquals(30f, cell(0).getY(), 0f);
        float gap = cell(1).getY() - (cell(0).getY() + cell(0).getLayoutParams().height);
        assertEquals(30f, gap, 0f);
    }

    @Test
    public void aTappedCellIsSelectedForFlipAndChangePhoto() throws Exception {
        openCollage(halves("a.png", Color.RED, Color.GREEN), photo("b.png", Color.BLUE));
        CollageItemContainer first = cell(0);
        View image = first.getImageViewCollage();
        touch(image, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f);
        touch(image, MotionEvent.ACTION_UP, image.getWidth() / 2f, image.getHeight() / 2f);
        idle(100);
        ManagerCollage manager = view(R.id.managerCollage);
        assertSame(first, manager.getCollageItemContainerIsSelected());
        // the other cell is dimmed, the tools for a collage cell show
        assertEquals(View.GONE, first.findViewById(R.id.maskBlack).getVisibility());
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.maskBlack).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btnFlipH).getVisibility());

        Bitmap before = bitmapOf(first);
        assertEquals(Color.RED, before.getPixel(2, before.getHeight() / 2));
        press(R.id.btnFlipH);
        Bitmap flipped = bitmapOf(first);
        assertEquals(Color.GREEN, flipped.getPixel(2, flipped.getHeight() / 2));
        assertEquals(Color.BLUE, centre(cell(1)));

        // change photo: the picker for one photo, its answer goes into the selected cell only
        press(R.id.btnChangePhoto);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("KEY_ACTION", -1));
        String yellow = photo("c.png", Color.YELLOW);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", yellow));
        idle(100);
        assertEquals(Color.YELLOW, centre(first));
        assertEquals(Color.BLUE, centre(cell(1)));
    }

    @Test
    public void aColourAServerPictureOrAnOwnBlurredPhotoGoesBehindTheCells() throws Exception {
        // plain red and blue photos
        openCollage(halves("a.png", Color.RED, Color.RED), halves("b.png", Color.BLUE, Color.BLUE));
        // the top bar's Save: white in the saved picture's gaps and edges while no background is chosen
        assertSavedGapsShow(background -> Color.WHITE);
        view(R.id.btnBackground).performClick();
        idle(100);
        assertEquals(View.VISIBLE, view(R.id.layout_background).getVisibility());

        RecyclerView colours = view(R.id.recycle_list_color);
        int index = Arrays.asList(AppConst.COLLAGE_COLOR_BKG).indexOf("FF5722");
        colours.scrollToPosition(index);
        idle(100);
        View chip = colours.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.view_color);
        chip.performClick();
        idle(100);
        ManagerCollage manager = view(R.id.managerCollage);
        assertEquals(0xFFFF5722, manager.getBackgroundColorCollage());
        assertEquals(0xFFFF5722, ((ColorDrawable) view(R.id.viewBackgroundCollage).getBackground()).getColor());
        assertSavedGapsShow(background -> 0xFFFF5722);

        // the picture backgrounds come from the content server: a header chip and one per picture
        final RecyclerView pictures = view(R.id.recycle_list_bkg);
        waitFor("server backgrounds", () -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 1);
        idle(100);
        // a picture is downloaded from the server and tiled behind the cells
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_background).performClick();
        final View behind = view(R.id.viewBackgroundCollage);
        waitFor("picture background", () -> behind.getBackground() instanceof BitmapDrawable);
        assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) behind.getBackground()).getTileModeX());
        Bitmap tile = ((BitmapDrawable) behind.getBackground()).getBitmap();
        assertSavedGapsShow(p -> tile.getPixel(p.x % tile.getWidth(), p.y % tile.getHeight()));

        // the first picture chip picks a photo of one's own, which goes behind the cells blurred
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_background).performClick();
        idle(100);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("KEY_ACTION", -1));
        String own = photo("c.png", Color.YELLOW);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", own));
        waitFor("blurred photo background", () -> behind.getBackground() instanceof BitmapDrawable
                && ((BitmapDrawable) behind.getBackground()).getTileModeX() == null);
        Bitmap blurred = ((BitmapDrawable) behind.getBackground()).getBitmap();
        assertTrue("blurred", detail(blurred) < detail(BitmapFactory.decodeFile(own)) / 10);
        assertEquals(Color.RED, centre(cell(0)));
    }

    @Test
    public void onePhotoSitsOnItsOwnBlurredCopy() throws Exception {
        openCollage(photo("a.png", Color.RED));
        assertEquals(1, cells().getChildCount());
        assertEquals(Color.RED, centre(cell(0)));
        Drawable background = view(R.id.viewBackgroundCollage).getBackground();
        assertTrue(background instanceof BitmapDrawable);
        Bitmap blurred = ((BitmapDrawable) background).getBitmap();
        assertEquals(SCREEN.width, blurred.getWidth());
        // the checks of the photo are smoothed away
        assertTrue("blurred", detail(blurred) < detail(BitmapFactory.decodeFile(dir + "/a.png")) / 10);
        // the corner slider is hidden for one photo, the size slider goes to 200 %
        assertEquals(View.GONE, view(R.id.layoutBorderCorner).getVisibility());
        assertEquals(200, ((SeekBar) view(R.id.seekBarSizeBorder)).getMax());
    }

    // ------------------------------------------------------------------------------------------

    private void openCollage(String... paths) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_COLLAGE)
                .putExtra("BUNDLE_KEY_GRID_STYLE", paths.length)
                .putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
                .putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", new ArrayList<>(Arrays.asList(paths)))
                .putExtra("IS_SORT_TAB", false);
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
        editor = controller.get();
        waitFor("cells with photos", () -> {
            ViewGroup cells = cells();
            if (cells.getChildCount() != paths.length) return false;
            for (int i = 0; i < paths.length; i++) {
                if (cell(i).getImageViewCollage().getDrawable() == null) return false;
            }
            return view(R.id.viewBackgroundCollage).getBackground() != null;
        });
    }

    /**
     * The top bar's Save, then the saved JPEG: the photos in their cells, and at the outer edges and in the gap
     * between the two cells the background, whose colour at a point {@code expected} gives.
     */
    private void assertSavedGapsShow(ToIntFunction<Point> expected) throws Exception {
        view(R.id.btnSaveTop).performClick();
        waitFor("saved screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        Bitmap saved = BitmapFactory.decodeFile(
                shadowOf(editor).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        assertEquals(SCREEN.width, saved.getWidth());
        assertEquals(SCREEN.width, saved.getHeight());
        View left = cell(0), right = cell(1);
        int row = saved.getHeight() / 3, edge = (int) left.getY() / 2;
        assertClose(Color.RED, saved.getPixel((int) left.getX() + left.getWidth() / 2, row));
        assertClose(Color.BLUE, saved.getPixel((int) right.getX() + right.getWidth() / 2, row));
        Point[] gaps = {new Point(edge, row), new Point(saved.getWidth() - 1 - edge, row),
                new Point((int) (left.getX() + left.getWidth() + right.getX()) / 2, row),
                new Point(saved.getWidth() / 3, edge), new Point(saved.getWidth() / 3, saved.getHeight() - 1 - edge)};
        for (Point p : gaps) {
            assertClose(expected.applyAsInt(p), saved.getPixel(p.x, p.y));
        }
    }

    private static void assertClose(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(message, Color.red(expected), Color.red(actual), 40);
        assertEquals(message, Color.green(expected), Color.green(actual), 40);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 40);
    }

    private ViewGroup cells() {
        return (ViewGroup) view(R.id.managerCollage).findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
    }

    private CollageItemContainer cell(int i) {
        return (CollageItemContainer) cells().getChildAt(i);
    }

    private static Bitmap bitmapOf(CollageItemContainer cell) {
        return ((BitmapDrawable) cell.getImageViewCollage().getDrawable()).getBitmap();
    }

    private static int centre(CollageItemContainer cell) {
        Bitmap bitmap = bitmapOf(cell);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A ToolsBottom button: it acts on its touch down and up. */
    private void press(int id) throws Exception {
        View button = view(id);
        touch(button, MotionEvent.ACTION_DOWN, 2, 2);
        touch(button, MotionEvent.ACTION_UP, 2, 2);
        idle(100);
    }

    /** A photo whose left half is one colour and right half another. */
    private String halves(String name, int left, int right) throws Exception {
        Bitmap bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bm.eraseColor(left);
        for (int y = 0; y < 300; y++) {
            for (int x = 200; x < 400; x++) {
                bm.setPixel(x, y, right);
            }
        }
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) editor.findViewById(id);
    }

    /** A photo of 16 px checks of the colour and white. */
    private String photo(String name, int color) throws Exception {
        Bitmap bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 400; x++) {
                bm.setPixel(x, y, ((x / 16) + (y / 16)) % 2 == 0 ? color : Color.WHITE);
            }
        }
        // the centre square is the colour, for the centre pixel checks
        for (int y = 140; y < 160; y++) {
            for (int x = 190; x < 210; x++) {
                bm.setPixel(x, y, color);
            }
        }
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** Mean squared difference between horizontal neighbours. */
    private static double detail(Bitmap bm) {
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
