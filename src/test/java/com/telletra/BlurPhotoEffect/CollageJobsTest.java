/*
 * Robolectric tests that open PhotoEditorActivity in collage mode with generated photos and drive
 * its panels through clicks, taps, slider changes and picker answers. They check the cell views,
 * their pixels, and the JPEG written by the top bar's Save. Native graphics mode and a fixed
 * 360x640 dp xhdpi device keep pixel reads and cell positions the same from run to run. Each test
 * starts the device helpers and a local ContentServer in setUp, and tearDown runs the activity
 * down and stops the server. openCollage is the entry every test uses; it waits until each cell
 * has a drawable, the background view has one and the top tools exist, since photos load
 * asynchronously.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.cells;
import static com.telletra.BlurPhotoEffect.JobTestSupport.centre;
import static com.telletra.BlurPhotoEffect.JobTestSupport.checks;
import static com.telletra.BlurPhotoEffect.JobTestSupport.detail;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.press;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static com.telletra.BlurPhotoEffect.JobTestSupport.shown;
import static com.telletra.BlurPhotoEffect.JobTestSupport.solid;
import static com.telletra.BlurPhotoEffect.JobTestSupport.startDevice;
import static com.telletra.BlurPhotoEffect.JobTestSupport.tap;
import static com.telletra.BlurPhotoEffect.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.ToIntFunction;

import contentserver.ContentServer;

/** The collage: the editor in PHOTO_COLLAGE mode, as the menu opens it with the picked photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageJobsTest {

    /**
     * Kept so tearDown can pause, stop and destroy the activity; null if a test fails before
     * openCollage builds it.
     */
    private ActivityController<PhotoEditorActivity> controller;
    private PhotoEditorActivity editor;
    /**
     * Started for each test and stopped in tearDown; the picture backgrounds in the background
     * panel come from it.
     */
    private ContentServer server;
    /**
     * Relative to the working directory; every generated photo is saved here.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        startDevice();
        server = ContentServer.start();
        dir = new File("target/test-collage");
    }

    @After
    public void tearDown() {
        // The lifecycle is run down in order, so the activity lets go of what it holds before the
        // next test.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void photosFillTheCellsAndTheLayoutAndSpacePanelsRearrangeThem() throws Exception {
        // Two photos give two cells, since openCollage passes the photo count as the grid style.
        openCollage(photo("a.png", Color.RED), photo("b.png", Color.BLUE));
        ManagerCollage manager = editor.findViewById(R.id.managerCollage);
        assertEquals(SCREEN.width, manager.getLayoutParams().width);
        assertEquals(2, cells(editor).getChildCount());
        // photo() paints a solid square at 190 to 210 by 140 to 160 around the 400x300 image's
        // centre (200, 150), so the centre pixel is always the pure colour.
        assertEquals(Color.RED, centre(cell(0).getImageViewCollage()));
        assertEquals(Color.BLUE, centre(cell(1).getImageViewCollage()));
        // The default two-photo layout: same top, and the second cell further right.
        assertTrue("side by side", cell(1).getX() > cell(0).getX() && cell(1).getY() == cell(0).getY());
        // no colour chosen yet: white behind the cells
        assertEquals(Color.WHITE, ((ColorDrawable) editor.findViewById(R.id.viewBackgroundCollage).getBackground()).getColor());

        // the layout list holds one thumbnail per two-photo layout; the second stacks the photos
        editor.findViewById(R.id.btnLayout).performClick();
        idle(100);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutListLayout).getVisibility());
        final ViewGroup list = editor.findViewById(R.id.listLayout);
        // Thumbnails are added asynchronously, so the list is read only once it has children.
        waitFor("layout thumbnails", () -> list.getChildCount() > 0);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // 22 is the number of two-photo layouts; adding a layout changes this count.
        assertEquals(22, row.getChildCount());
        // Child 1 is the second layout, the stacked one.
        row.getChildAt(1).performClick();
        waitFor("stacked cells", () -> cell(1).getY() > cell(0).getY() && cell(1).getX() == cell(0).getX());
        // The stored layout index is not the child position: child 1 gives 2.
        assertEquals(2, manager.getIndexDefineCollage());

        // the space slider sets the gap around and between the cells
        editor.findViewById(R.id.btnBorder).performClick();
        idle(100);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutBorder).getVisibility());
        SeekBar space = editor.findViewById(R.id.seekBarSpaceBorder);
        // The slider's range comes from the manager, so progress maps one to one onto the space.
        assertEquals(manager.getMaxProgressSpace(), space.getMax());
        space.setProgress(30);
        idle(100);
        assertEquals(30, manager.getSpace());
        // With a space of 30, cell 0's top sits at y 30, and cell 1 starts 30 below cell 0's
        // bottom, so the gap between cells is one space, not two.
        assertEquals(30f, cell(0).getY(), 0f);
        // The gap is the second cell's top minus the first cell's bottom, taken from its layout
        // height.
        float gap = cell(1).getY() - (cell(0).getY() + cell(0).getLayoutParams().height);
        assertEquals(30f, gap, 0f);
    }

    @Test
    public void aTappedCellIsSelectedForFlipAndChangePhoto() throws Exception {
        // The first photo is red on the left and green on the right, so a horizontal flip shows at
        // the left edge.
        openCollage(halves("a.png", Color.RED, Color.GREEN), photo("b.png", Color.BLUE));
        CollageItemContainer first = cell(0);
        View image = first.getImageViewCollage();
        // Tapping the image inside the cell selects that cell.
        tap(image);
        idle(100);
        ManagerCollage manager = editor.findViewById(R.id.managerCollage);
        // assertSame: the selected container is this very cell object.
        assertSame(first, manager.getCollageItemContainerIsSelected());
        // the other cell is dimmed, the tools for a collage cell show
        assertEquals(View.GONE, first.findViewById(R.id.maskBlack).getVisibility());
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.maskBlack).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btnFlipH).getVisibility());

        Bitmap before = shown(first.getImageViewCollage());
        // x 2 at mid-height lies deep in the left half of the shown bitmap.
        assertEquals(Color.RED, before.getPixel(2, before.getHeight() / 2));
        press(editor.findViewById(R.id.btnFlipH), 10);
        Bitmap flipped = shown(first.getImageViewCollage());
        // After the flip the left edge shows the green half, and the other cell keeps blue at its
        // centre.
        assertEquals(Color.GREEN, flipped.getPixel(2, flipped.getHeight() / 2));
        assertEquals(Color.BLUE, centre(cell(1).getImageViewCollage()));

        // change photo: the picker for one photo, its answer goes into the selected cell only
        press(editor.findViewById(R.id.btnChangePhoto), 10);
        // The started-for-result intent also carries the request code, so receiveResult below
        // reaches the editor's result handler.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("KEY_ACTION", -1));
        String yellow = photo("c.png", Color.YELLOW);
        // The answer carries the path of a new yellow photo under KEY_PATH_IMAGE_RESULT.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", yellow));
        idle(100);
        assertEquals(Color.YELLOW, centre(first.getImageViewCollage()));
        assertEquals(Color.BLUE, centre(cell(1).getImageViewCollage()));
    }

    @Test
    public void aColourAServerPictureOrAnOwnBlurredPhotoGoesBehindTheCells() throws Exception {
        // plain red and blue photos
        openCollage(halves("a.png", Color.RED, Color.RED), halves("b.png", Color.BLUE, Color.BLUE));
        // the top bar's Save: white in the saved picture's gaps and edges while no background is chosen
        assertSavedGapsShow(background -> Color.WHITE);
        // Opens the background panel.
        editor.findViewById(R.id.btnBackground).performClick();
        idle(100);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layout_background).getVisibility());

        RecyclerView colours = editor.findViewById(R.id.recycle_list_color);
        // The chip is found by its hex string in the app's colour list, so the test does not
        // depend on the list's order.
        int index = Arrays.asList(AppConst.COLLAGE_COLOR_BKG).indexOf("FF5722");
        // A RecyclerView binds holders only near the visible range, and
        // findViewHolderForAdapterPosition returns null for unbound positions, hence the scroll
        // first.
        colours.scrollToPosition(index);
        idle(100);
        View chip = colours.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.view_color);
        chip.performClick();
        idle(100);
        ManagerCollage manager = editor.findViewById(R.id.managerCollage);
        // The chip's six-digit hex becomes an opaque ARGB colour with alpha FF.
        assertEquals(0xFFFF5722, manager.getBackgroundColorCollage());
        assertEquals(0xFFFF5722, ((ColorDrawable) editor.findViewById(R.id.viewBackgroundCollage).getBackground()).getColor());
        // The saved picture now shows this colour in its gaps and edges.
        assertSavedGapsShow(background -> 0xFFFF5722);

        // the picture backgrounds come from the content server: a header chip and one per picture
        final RecyclerView pictures = editor.findViewById(R.id.recycle_list_bkg);
        // A count above 1 means at least one server picture has arrived beyond the first chip.
        waitFor("server backgrounds", () -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() > 1);
        idle(100);
        // a picture is downloaded from the server and tiled behind the cells
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_background).performClick();
        final View behind = editor.findViewById(R.id.viewBackgroundCollage);
        // The download is over once the background is a BitmapDrawable.
        waitFor("picture background", () -> behind.getBackground() instanceof BitmapDrawable);
        assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) behind.getBackground()).getTileModeX());
        Bitmap tile = ((BitmapDrawable) behind.getBackground()).getBitmap();
        // The expected colour at a point is the tile pixel at the point modulo the tile size, as
        // REPEAT tiles from the origin: with a 100 px tile, the point (250, 30) reads tile pixel
        // (50, 30).
        assertSavedGapsShow(p -> tile.getPixel(p.x % tile.getWidth(), p.y % tile.getHeight()));

        // the first picture chip picks a photo of one's own, which goes behind the cells blurred
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_background).performClick();
        idle(100);
        // The same picker request as for a changed photo, checked for its one-photo action.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("KEY_ACTION", -1));
        String own = photo("c.png", Color.YELLOW);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("KEY_PATH_IMAGE_RESULT", own));
        // A null tile mode marks an untiled drawable, which tells the blurred photo apart from the
        // tiled server picture that was there before.
        waitFor("blurred photo background", () -> behind.getBackground() instanceof BitmapDrawable
                && ((BitmapDrawable) behind.getBackground()).getTileModeX() == null);
        Bitmap blurred = ((BitmapDrawable) behind.getBackground()).getBitmap();
        // detail() must fall below a tenth of the source photo's, showing that its checks were
        // smoothed away.
        assertTrue("blurred", detail(blurred) < detail(BitmapFactory.decodeFile(own)) / 10);
        // The cells still show their own photos over the new background.
        assertEquals(Color.RED, centre(cell(0).getImageViewCollage()));
    }

    @Test
    public void onePhotoSitsOnItsOwnBlurredCopy() throws Exception {
        // One photo: openCollage passes grid style 1.
        openCollage(photo("a.png", Color.RED));
        assertEquals(1, cells(editor).getChildCount());
        assertEquals(Color.RED, centre(cell(0).getImageViewCollage()));
        Drawable background = editor.findViewById(R.id.viewBackgroundCollage).getBackground();
        assertTrue(background instanceof BitmapDrawable);
        Bitmap blurred = ((BitmapDrawable) background).getBitmap();
        // The blurred copy is scaled to the screen width.
        assertEquals(SCREEN.width, blurred.getWidth());
        // the checks of the photo are smoothed away
        assertTrue("blurred", detail(blurred) < detail(BitmapFactory.decodeFile(dir + "/a.png")) / 10);
        // the corner slider is hidden for one photo, the size slider goes to 200 %
        assertEquals(View.GONE, editor.findViewById(R.id.layoutBorderCorner).getVisibility());
        assertEquals(200, ((SeekBar) editor.findViewById(R.id.seekBarSizeBorder)).getMax());
    }

    // ------------------------------------------------------------------------------------------

    private void openCollage(String... paths) throws Exception {
        // Extras as the menu sends them: collage mode, a grid style equal to the photo count,
        // image index 0, the photo paths, and IS_SORT_TAB false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_COLLAGE)
                .putExtra("BUNDLE_KEY_GRID_STYLE", paths.length)
                .putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
                .putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", new ArrayList<>(Arrays.asList(paths)))
                .putExtra("IS_SORT_TAB", false);
        // setup() runs create, start, resume and visible, but the photos still load after it,
        // hence the wait below.
        controller = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup();
        editor = controller.get();
        waitFor("cells with photos", () -> {
            ViewGroup cells = cells(editor);
            if (cells.getChildCount() != paths.length) return false;
            for (int i = 0; i < paths.length; i++) {
                if (cell(i).getImageViewCollage().getDrawable() == null) return false;
            }
            // A missing background or top tools means the editor is not yet ready for the panels
            // and Save.
            return editor.findViewById(R.id.viewBackgroundCollage).getBackground() != null && editor.getToolsTop() != null;
        });
    }

    /**
     * The top bar's Save, then the saved JPEG: the photos in their cells, and at the outer edges and in the gap
     * between the two cells the background, whose colour at a point {@code expected} gives.
     */
    private void assertSavedGapsShow(ToIntFunction<Point> expected) throws Exception {
        // Save starts the next screen with the saved file's path, read below from the started
        // intent.
        editor.findViewById(R.id.btnSaveTop).performClick();
        // peek, not get, so the intent is still there for the get call below.
        waitFor("saved screen", () -> shadowOf(editor).peekNextStartedActivity() != null);
        Bitmap saved = BitmapFactory.decodeFile(
                shadowOf(editor).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"));
        // The saved picture is a square as wide as the screen.
        assertEquals(SCREEN.width, saved.getWidth());
        assertEquals(SCREEN.width, saved.getHeight());
        View left = cell(0), right = cell(1);
        // row is a third of the way down, inside both cells of the side-by-side layout; edge is
        // half of the first cell's top offset, inside the outer margin, so a cell at y 30 gives
        // edge 15.
        int row = saved.getHeight() / 3, edge = (int) left.getY() / 2;
        assertClose(Color.RED, saved.getPixel((int) left.getX() + left.getWidth() / 2, row));
        assertClose(Color.BLUE, saved.getPixel((int) right.getX() + right.getWidth() / 2, row));
        // Five probes: the left and right margins on that row, the midpoint between the first
        // cell's right edge and the second cell's left edge, and the top and bottom margins a
        // third of the way across.
        Point[] gaps = {new Point(edge, row), new Point(saved.getWidth() - 1 - edge, row),
                new Point((int) (left.getX() + left.getWidth() + right.getX()) / 2, row),
                new Point(saved.getWidth() / 3, edge), new Point(saved.getWidth() / 3, saved.getHeight() - 1 - edge)};
        for (Point p : gaps) {
            assertClose(expected.applyAsInt(p), saved.getPixel(p.x, p.y));
        }
    }

    /**
     * A tolerance of 40 per channel allows for JPEG compression error; alpha is not compared.
     */
    private static void assertClose(int expected, int actual) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(message, Color.red(expected), Color.red(actual), 40);
        assertEquals(message, Color.green(expected), Color.green(actual), 40);
        assertEquals(message, Color.blue(expected), Color.blue(actual), 40);
    }

    private CollageItemContainer cell(int i) {
        // Cells are the children of cells(editor), in layout order.
        return (CollageItemContainer) cells(editor).getChildAt(i);
    }

    /** A photo whose left half is one colour and right half another. */
    private String halves(String name, int left, int right) throws Exception {
        // solid fills 400x300 with the left colour; the clip then limits drawColor to x 200 to
        // 400, the right half.
        Bitmap bm = solid(400, 300, left);
        Canvas canvas = new Canvas(bm);
        canvas.clipRect(200, 0, 400, 300);
        canvas.drawColor(right);
        return save(bm, new File(dir, name)).getAbsolutePath();
    }

    /** A photo of 16 px checks of the colour and white. */
    private String photo(String name, int color) throws Exception {
        Bitmap bm = checks(400, 300, color, color);
        // the centre square is the colour, for the centre pixel checks
        Canvas canvas = new Canvas(bm);
        canvas.clipRect(190, 140, 210, 160);
        canvas.drawColor(color);
        // Returns the absolute path, the form passed in the editor's extras and the picker's
        // answer.
        return save(bm, new File(dir, name)).getAbsolutePath();
    }
}
