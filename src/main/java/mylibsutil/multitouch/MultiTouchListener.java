/*
 * Each event changes the view's translation, scale and rotation by the difference since the
 * previous event: one finger drags, while two fingers pinch and twist together. The last position,
 * span and angle are kept between events. ACTION_DOWN and the pointer cases reset them, so a new
 * or lifted finger never makes the view jump.
 */
package mylibsutil.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user move a view with one finger, and scale and rotate it with two (pinch and twist).
 */
public class MultiTouchListener implements View.OnTouchListener {

    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 10f;

    private float mLastX;
    private float mLastY;
    private float mLastSpan;
    private float mLastAngle;
    /**
     * The finger that drives one-finger drags; moves from any other lone finger are ignored.
     */
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = event.getPointerId(0);
                float[] down = finger(view, event, 0);
                mLastX = down[0];
                mLastY = down[1];
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The baseline is taken only when the second finger lands; a third finger leaves
                // the measurement on fingers 0 and 1.
                if (event.getPointerCount() == 2) {
                    mLastSpan = span(view, event);
                    mLastAngle = angle(view, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(view, event);
                    float angle = angle(view, event);
                    // Skips scaling when the last span is 0, avoiding a division by zero. Example:
                    // scale 1 with the span going from 100 to 150 gives 1.5; scale 2 going from
                    // 100 to 600 gives 12, clamped to 10.
                    if (mLastSpan > 0) {
                        float scale = clamp(view.getScaleX() * span / mLastSpan);
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // atan2 lies in -180..180, so crossing that seam jumps: going from 179 to -179
                    // adds -358 degrees, which looks the same as turning 2.
                    view.setRotation(view.getRotation() + angle - mLastAngle);
                    mLastSpan = span;
                    mLastAngle = angle;
                } else if (event.findPointerIndex(mActivePointerId) == 0) {
                    float[] at = finger(view, event, 0);
                    float x = at[0];
                    float y = at[1];
                    view.setTranslationX(view.getTranslationX() + x - mLastX);
                    view.setTranslationY(view.getTranslationY() + y - mLastY);
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on screen goes on moving the view from where it is
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mActivePointerId = event.getPointerId(remaining);
                float[] rest = finger(view, event, remaining);
                mLastX = rest[0];
                mLastY = rest[1];
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No finger is tracked until the next ACTION_DOWN.
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * One finger in the parent's coordinates, which the view's own move, scale and turn leave unchanged and which
     * follow every zoom of the views above.
     */
    private static float[] finger(View view, MotionEvent event, int index) {
        float[] xy = {event.getX(index), event.getY(index)};
        view.getMatrix().mapPoints(xy);
        return xy;
    }

    private static float span(View view, MotionEvent event) {
        float[] a = finger(view, event, 0), b = finger(view, event, 1);
        float dx = a[0] - b[0];
        float dy = a[1] - b[1];
        // Distance between fingers 0 and 1: at (0,0) and (30,40) it is 50.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(View view, MotionEvent event) {
        float[] a = finger(view, event, 0), b = finger(view, event, 1);
        // Angle in degrees from finger 0 to finger 1: finger 1 straight below gives 90, since
        // screen y grows downward.
        return (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
    }

    private static float clamp(float scale) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
    }
}
