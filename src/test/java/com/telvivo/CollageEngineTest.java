package com.telvivo;

import static com.telletra.BlurPhotoEffect.JobTestSupport.drawn;
import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static com.telletra.BlurPhotoEffect.JobTestSupport.solid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.telvivo.collageinterface.ListenerManagerCollageForActivity;
import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ViewBorder;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The collage engine as the editor drives it in PHOTO_COLLAGE mode: ManagerCollage with its
 * tagged cell group and ViewBorder, set up from a worker thread (its cells are added through posts
 * to the UI thread that it waits for). The layout list and the space slider are tested through the
 * editor in CollageJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEngineTest {
    private static final int SIZE = 600;

    private Activity activity;
    private ManagerCollage managerCollage;
    private FrameLayout root;
    private FrameLayout group;
    private ViewBorder viewBorder;
    private final ArrayList<Boolean> touches = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        managerCollage = new ManagerCollage(activity);
        group = new FrameLayout(activity);
        group.setTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        viewBorder = new ViewBorder(activity);
        viewBorder.setTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");
        managerCollage.addView(group, new FrameLayout.LayoutParams(-1, -1));
        managerCollage.addView(viewBorder, new FrameLayout.LayoutParams(-1, -1));
        root.addView(managerCollage, new FrameLayout.LayoutParams(-2, -2));
    }

    @Test
    public void twoPhotosFillTheCellsOfTheFirstLayoutSideBySide() throws Exception {
        start(photo("a.png", Color.RED, 400, 300), photo("b.png", Color.BLUE, 300, 400));

        assertEquals(2, group.getChildCount());
        // layout 1 of two photos: two halves side by side, the default space (1/120 of the size) around
        assertEquals(5, managerCollage.getSpace());
        assertCell(cell(0), 5, 5, 292, 590);
        assertCell(cell(1), 302.5f, 5, 292, 590);
        assertEquals(Color.RED, centre(cell(0)));
        assertEquals(Color.BLUE, centre(cell(1)));
    }

    @Test
    public void aShapedLayoutClipsEachCellToItsPieceAndTakesTouchesOnlyThere() throws Exception {
        start(photo("a.png", Color.RED, 400, 300), photo("b.png", Color.BLUE, 300, 400));

        // layout 16: a zigzag between 1/3 and 2/3 of the height splits the two photos
        managerCollage.resizeAllViewItemCollage(16);
        idle();
        CollageItemContainer top = cell(0);
        assertCell(top, 0, 0, SIZE, SIZE * 2 / 3);
        Bitmap drawn = draw(top);
        // at the middle of the width the zigzag is at the top of its swing (y = 1/3 of the collage)
        assertEquals(Color.RED, drawn.getPixel(SIZE / 2, SIZE / 3 - 20));
        assertEquals(0, Color.alpha(drawn.getPixel(SIZE / 2, SIZE / 3 + 20)));
        // at 1/3 of the width it is at the bottom of its swing (y = 2/3)
        assertEquals(Color.RED, drawn.getPixel(SIZE / 3, SIZE * 2 / 3 - 20));

        // a tap in the clipped-off part is not taken; one inside selects the cell
        View image = top.getImageViewCollage();
        assertFalse(tap(image, SIZE / 2f, SIZE / 3f + 20));
        assertTrue(touches.isEmpty());
        assertNull(managerCollage.getCollageItemContainerIsSelected());
        assertTrue(tap(image, SIZE / 2f, SIZE / 3f - 20));
        assertEquals(Arrays.asList(false), touches);
        assertSame(top, managerCollage.getCollageItemContainerIsSelected());
    }

    @Test
    public void onePhotoGetsTheOnePhotoOutlines() throws Exception {
        start(photo("a.png", Color.RED, 400, 300));

        assertEquals(1, group.getChildCount());
        CollageItemContainer only = cell(0);
        assertCell(only, 0, 0, SIZE, SIZE);
        // one-photo layout 1: a square inset by 1/20 of the size, also handed to the ViewBorder
        RectF bounds = new RectF();
        only.getPathOneShape().computeBounds(bounds, true);
        assertEquals(new RectF(30, 30, SIZE - 30, SIZE - 30), bounds);
        assertNotNull(viewBorder.getPathOneShape());
        assertEquals(Color.RED, draw(only).getPixel(40, 40));
        assertEquals(0, Color.alpha(draw(only).getPixel(20, 20)));

        // layout 3 is a circle: its corner is cut off, its centre keeps the photo
        managerCollage.resizeAllViewItemCollage(3);
        idle();
        Bitmap circle = draw(only);
        assertEquals(0, Color.alpha(circle.getPixel(40, 40)));
        assertEquals(Color.RED, circle.getPixel(SIZE / 2, SIZE / 2));
    }

    // ------------------------------------------------------------------------------------------

    /**
     * The editor's set-up: its content view is set (hardware accelerated, as on a device) and, before
     * the first layout pass, ManagerCollage.init runs on a worker thread while the UI thread runs the
     * cells it posts.
     */
    private void start(String... paths) throws Exception {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        activity.setContentView(root);
        final ArrayList<String> list = new ArrayList<>(Arrays.asList(paths));
        final Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    managerCollage.init(activity, SIZE, list, 0, 1, TYPE_PHOTO_EDITOR.PHOTO_COLLAGE, new Listener());
                } catch (Throwable t) {
                    failure[0] = t;
                }
            }
        });
        worker.start();
        while (worker.getState() == Thread.State.RUNNABLE || worker.getState() == Thread.State.NEW) {
            Thread.sleep(1);
        }
        long end = System.currentTimeMillis() + 20000;
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            idle();
            worker.join(5);
        }
        assertFalse("init did not finish", worker.isAlive());
        if (failure[0] != null) throw new AssertionError(failure[0]);
        idle();
    }

    private CollageItemContainer cell(int i) {
        return (CollageItemContainer) group.getChildAt(i);
    }

    private static void assertCell(CollageItemContainer cell, float x, float y, int width, int height) {
        assertEquals(x, cell.getX(), 0.01f);
        assertEquals(y, cell.getY(), 0.01f);
        assertEquals(width, cell.getLayoutParams().width);
        assertEquals(height, cell.getLayoutParams().height);
    }

    /** The cell drawn at its own size, through its clip. */
    private static Bitmap draw(CollageItemContainer cell) {
        ViewGroup.LayoutParams lp = cell.getLayoutParams();
        cell.measure(View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY));
        cell.layout(0, 0, lp.width, lp.height);
        return drawn(cell);
    }

    private static int centre(CollageItemContainer cell) {
        BitmapDrawable drawable = (BitmapDrawable) cell.getImageViewCollage().getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        String size = bitmap.getWidth() + "x" + bitmap.getHeight() + " in " + cell.getLayoutParams().width + "x" + cell.getLayoutParams().height;
        assertTrue(size, bitmap.getWidth() >= cell.getLayoutParams().width);
        assertTrue(size, bitmap.getHeight() >= cell.getLayoutParams().height);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private boolean tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        boolean taken = view.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        idle();
        return taken;
    }

    private String photo(String name, int color, int width, int height) throws Exception {
        return save(solid(width, height, color), new File(activity.getCacheDir(), name)).getPath();
    }

    /** The editor's side of the engine: records the cell taps it is told of. */
    private class Listener implements ListenerManagerCollageForActivity {
        @Override
        public void OnChangePhotoForImageViewCollage() {
        }

        @Override
        public void OnItemImageViewCollageTouch(boolean isAdd) {
            touches.add(isAdd);
        }

        @Override
        public void OnRefreshToolsBottom() {
        }

        @Override
        public void OnChangeAlphaLayoutFrame(float alpha) {
        }
    }
}
