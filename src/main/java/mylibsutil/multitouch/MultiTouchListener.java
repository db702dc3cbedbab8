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
    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = event.getPointerId(0);
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    mLastSpan = span(view, event);
                    mLastAngle = angle(view, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(view, event);
                    float angle = angle(view, event);
                    if (mLastSpan > 0) {
                        float scale = clamp(view.getScaleX() * span / mLastSpan);
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(view.getRotation() + angle - mLastAngle);
                    mLastSpan = span;
                    mLastAngle = angle;
                } else if (event.findPointerIndex(mActivePointerId) == 0) {
                    float x = event.getRawX();
                    float y = event.getRawY();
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
                float[] xy = fingers(view, event);
                mLastX = event.getRawX() + xy[2 * remaining] - xy[0];
                mLastY = event.getRawY() + xy[2 * remaining + 1] - xy[1];
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        return true;
    }

    /** The two fingers in the parent's coordinates, which the view's own scale and turn leave unchanged. */
    private static float[] fingers(View view, MotionEvent event) {
        float[] xy = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        view.getMatrix().mapPoints(xy);
        return xy;
    }

    private static float span(View view, MotionEvent event) {
        float[] xy = fingers(view, event);
        float dx = xy[0] - xy[2];
        float dy = xy[1] - xy[3];
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(View view, MotionEvent event) {
        float[] xy = fingers(view, event);
        return (float) Math.toDegrees(Math.atan2(xy[3] - xy[1], xy[2] - xy[0]));
    }

    private static float clamp(float scale) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
    }
}
