/* Stand-in for com.xiaopo.flying.photo.ZoomLayout (a library no registry here serves), written from the editor:
 * a container whose first child two fingers zoom (1x to 8x) and one finger drags while zoomed, the child kept
 * covering the container. Touches a child takes (a sticker) stay with the child. */
package com.xiaopo.flying.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {

    private static final float MIN_SCALE = 1f, MAX_SCALE = 8f;

    private OnZoomLayoutListener listener;
    private boolean enableTouch = true;
    private float scale = 1f, prevDx, prevDy;
    private float startX, startY, startDx, startDy, startDistance, startScale;
    private boolean pinching;

    public ZoomLayout(Context context) {
        super(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnZoomLayoutListener listener) {
        this.listener = listener;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public View child() {
        return getChildAt(0);
    }

    /** Takes the scale the child was given from outside (the zoom buttons). */
    public void setLastScale(float scale) {
        this.scale = scale;
    }

    public float getPrevDx() {
        return prevDx;
    }

    public float getPrevDy() {
        return prevDy;
    }

    /** Brings the child's offset back within its bounds at the present scale and reports the scale. */
    public void calculator() {
        translate(prevDx, prevDy);
        if (listener != null) listener.onZoomLayoutScale(scale);
    }

    public void reset() {
        scale = 1f;
        View child = child();
        if (child != null) {
            child.setScaleX(1f);
            child.setScaleY(1f);
        }
        translate(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch || child() == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onTouchDown();
                startPan(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pinching = true;
                    startDistance = Math.max(1f, distance(event));
                    startScale = scale;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    float factor = distance(event) / startDistance;
                    scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * factor));
                    child().setScaleX(scale);
                    child().setScaleY(scale);
                    translate(prevDx, prevDy);
                    if (listener != null) {
                        listener.onScale(factor);
                        listener.onZoomLayoutScale(scale);
                    }
                } else if (!pinching) {
                    translate(startDx + event.getX() - startX, startDy + event.getY() - startY);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (pinching) {
                    pinching = false;
                    if (listener != null) listener.onScaleFinished(scale);
                }
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                startPan(event.getX(rest), event.getY(rest));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                if (listener != null) listener.onTouchUp();
                return true;
            default:
                return true;
        }
    }

    private void startPan(float x, float y) {
        startX = x;
        startY = y;
        startDx = prevDx;
        startDy = prevDy;
    }

    /** Moves the child, at most so far that it still covers the container. */
    private void translate(float dx, float dy) {
        View child = child();
        if (child == null) return;
        float maxX = (scale - 1f) * child.getWidth() / 2f, maxY = (scale - 1f) * child.getHeight() / 2f;
        prevDx = Math.max(-maxX, Math.min(maxX, dx));
        prevDy = Math.max(-maxY, Math.min(maxY, dy));
        child.setTranslationX(prevDx);
        child.setTranslationY(prevDy);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
