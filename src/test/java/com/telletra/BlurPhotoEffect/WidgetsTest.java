package com.telletra.BlurPhotoEffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaopo.flying.photo.OnZoomLayoutListener;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sticker view and zoom layout rules the editor's sticker, text and zoom jobs (J13, J14, J7) rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private long time;

    /** A 400x400 sticker view holding one 100x100 sticker, shown 200x200 in the middle (100..300). */
    private StickerView stickerView() {
        StickerView view = new StickerView(context);
        view.layout(0, 0, 400, 400);
        BitmapStickerIcon delete = new BitmapStickerIcon(drawable(40), BitmapStickerIcon.LEFT_TOP);
        delete.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoom = new BitmapStickerIcon(drawable(40), BitmapStickerIcon.RIGHT_BOTTOM);
        zoom.setIconEvent(new ZoomIconEvent());
        view.setIcons(Arrays.asList(delete, zoom));
        view.setConstrained(true);
        view.setOnStickerOperationListener(new Recorder());
        view.addSticker(new DrawableSticker(drawable(100)));
        return view;
    }

    @Test
    public void dragMovesTheCurrentStickerAndATouchBesideItIsLeftToTheZoomLayout() {
        StickerView view = stickerView();
        Sticker sticker = view.getCurrentSticker();

        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 200, 200));
        touch(view, MotionEvent.ACTION_MOVE, 250, 200);
        touch(view, MotionEvent.ACTION_UP, 250, 200);
        assertEquals(Arrays.asList("added", "touchDown", "dragFinished"), events);

        // now spans 150..350: the old left part is empty, the new right part is the sticker
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 120, 200));
        assertNull(view.getCurrentSticker());
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 330, 200));
        touch(view, MotionEvent.ACTION_UP, 330, 200);
        assertSame(sticker, view.getCurrentSticker());
        assertEquals("clicked", events.get(events.size() - 1));

        // constrained: a drag far off the view leaves the sticker's centre on its edge (350..550 -> 300..500)
        touch(view, MotionEvent.ACTION_DOWN, 330, 200);
        touch(view, MotionEvent.ACTION_MOVE, 1330, 200);
        touch(view, MotionEvent.ACTION_UP, 1330, 200);
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 310, 200));
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 290, 200));
    }

    @Test
    public void cornerIconsDeleteAndZoomTheCurrentStickerNotBelowTheMinimumWidth() {
        StickerView view = stickerView();
        view.setMinScaleWidth(150);

        // zoom icon at the right-bottom corner (300, 300): dragged 1.5x as far from the centre
        touch(view, MotionEvent.ACTION_DOWN, 300, 300);
        touch(view, MotionEvent.ACTION_MOVE, 350, 350);
        touch(view, MotionEvent.ACTION_UP, 350, 350);
        assertTrue(events.contains("zoomFinished"));
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 60, 200));
        touch(view, MotionEvent.ACTION_UP, 60, 200);

        // shrinking to 20 px is refused: the sticker keeps its 300 px
        touch(view, MotionEvent.ACTION_DOWN, 350, 350);
        touch(view, MotionEvent.ACTION_MOVE, 210, 210);
        touch(view, MotionEvent.ACTION_UP, 210, 210);
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 60, 200));
        touch(view, MotionEvent.ACTION_UP, 60, 200);

        // delete icon at the left-top corner (50, 50)
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 50, 50);
        assertEquals("deleted", events.get(events.size() - 1));
        assertTrue(view.isNoneSticker());
        assertNull(view.getCurrentSticker());
    }

    @Test
    public void pinchZoomsThePhotoFromOneToEightTimesAndDragKeepsItCoveringTheFrame() {
        ZoomLayout zoom = new ZoomLayout(context);
        View photo = new View(context);
        zoom.addView(photo, new FrameLayout.LayoutParams(400, 400));
        zoom.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        zoom.layout(0, 0, 400, 400);
        zoom.setListener(new OnZoomLayoutListener() {
            @Override public void onTouchDown() { events.add("down"); }
            @Override public void onTouchUp() { events.add("up"); }
            @Override public void onScale(float scaleFactor) { }
            @Override public void onScaleFinished(float scale) { events.add("finished " + scale); }
            @Override public void onZoomLayoutScale(float zoomRatio) { }
        });

        // fingers 200 apart spread to 400: twice the size
        pinch(zoom, 200, 400);
        assertEquals(2f, photo.getScaleX(), 0.001f);
        assertTrue(events.contains("finished 2.0"));

        // a drag of 500 px moves it only the 200 px it overhangs by
        touch(zoom, MotionEvent.ACTION_DOWN, 0, 200);
        touch(zoom, MotionEvent.ACTION_MOVE, 500, 200);
        touch(zoom, MotionEvent.ACTION_UP, 500, 200);
        assertEquals(200f, photo.getTranslationX(), 0.001f);
        assertEquals(200f, zoom.getPrevDx(), 0.001f);

        pinch(zoom, 100, 2000);
        assertEquals(8f, photo.getScaleX(), 0.001f);

        zoom.reset();
        assertEquals(1f, photo.getScaleX(), 0.001f);
        assertEquals(0f, photo.getTranslationX(), 0.001f);

        zoom.setEnableTouch(false);
        events.clear();
        assertFalse(touch(zoom, MotionEvent.ACTION_DOWN, 200, 200));
        assertTrue(events.isEmpty());
    }

    private void pinch(View view, float from, float to) {
        touch(view, MotionEvent.ACTION_DOWN, 200 - from / 2, 200);
        twoFingers(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from);
        twoFingers(view, MotionEvent.ACTION_MOVE, to);
        twoFingers(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to);
        touch(view, MotionEvent.ACTION_UP, 200 - to / 2, 200);
    }

    private void twoFingers(View view, int action, float distance) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 200 + (i == 0 ? -distance : distance) / 2;
            coords[i].y = 200;
        }
        time += 20;
        MotionEvent event = MotionEvent.obtain(0, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private boolean touch(View view, int action, float x, float y) {
        time += 500;
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    private BitmapDrawable drawable(int size) {
        return new BitmapDrawable(context.getResources(), Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
    }

    private class Recorder implements StickerView.OnStickerOperationListener {
        @Override public void onStickerAdded(Sticker sticker) { events.add("added"); }
        @Override public void onStickerClicked(Sticker sticker) { events.add("clicked"); }
        @Override public void onStickerDeleted(Sticker sticker) { events.add("deleted"); }
        @Override public void onStickerDragFinished(Sticker sticker) { events.add("dragFinished"); }
        @Override public void onStickerTouchDown(Sticker sticker) { events.add("touchDown"); }
        @Override public void onStickerZoomFinished(Sticker sticker) { events.add("zoomFinished"); }
        @Override public void onStickerFlipped(Sticker sticker) { events.add("flipped"); }
        @Override public void onStickerDoubleTapped(Sticker sticker) { events.add("doubleTapped"); }
        @Override public void onStickerEditTextClick(Sticker sticker) { events.add("editText"); }
    }
}
