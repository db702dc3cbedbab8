/*
 * Lets an image view be dragged by one finger along a single axis, either horizontal or vertical,
 * chosen by the `typeMove` XML attribute. `init` reads the two axis codes from integer resources,
 * reads the attribute (falling back to the up-down code), and registers the view as its own touch
 * listener. `onTouch` stores the down point and, while in DRAG, shifts the view's X or Y by the
 * finger's offset from that point. `setTypeMove` can switch the axis later; the value is compared
 * against the same resource codes.
 */
package com.telvivo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telvivo.R;

import mylibsutil.util.L;

public class IconMoveImageView extends ImageView implements View.OnTouchListener {
    private final String TAG = "IconMove";
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private int typeMove = -1;
    /**
     * Both axis codes are loaded from resources in `init`, which every constructor calls, so they
     * hold their real values before any touch arrives.
     */
    private int TYPE_ICON_MOVE_UP_DOWN;
    private int TYPE_ICON_MOVE_LEFT_RIGHT;
    public IconMoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IconMoveImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public IconMoveImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs){
        TYPE_ICON_MOVE_UP_DOWN = context.getResources().getInteger(R.integer.TYPE_ICON_MOVE_UP_DOWN);
        TYPE_ICON_MOVE_LEFT_RIGHT = context.getResources().getInteger(R.integer.TYPE_ICON_MOVE_LEFT_RIGHT);
        L.e(TAG,"TYPE_ICON_MOVE_UP_DOWN = "+TYPE_ICON_MOVE_UP_DOWN);
        L.e(TAG,"TYPE_ICON_MOVE_LEFT_RIGHT = "+TYPE_ICON_MOVE_LEFT_RIGHT);
        setOnTouchListener(this);
        // The array is recycled in `finally` so it is released even if reading the attribute
        // throws.
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs,R.styleable.IconMoveImageView);
            // When the layout omits `typeMove`, the view moves up and down.
            typeMove = typedArray.getInteger(R.styleable.IconMoveImageView_typeMove,TYPE_ICON_MOVE_UP_DOWN);
            L.e(TAG,"typeMove = "+typeMove);
        }finally {
            if (typedArray != null){
                typedArray.recycle();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // first finger down only
                // Event coordinates are relative to this view, so `start` is where the finger
                // grabbed the view, not a screen position.
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_UP: // first finger lifted
            case MotionEvent.ACTION_POINTER_UP: // second finger lifted
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) { // movement of first finger
                    // The view moves with the finger, so this offset is the motion since the last
                    // shift. Example: grabbed at x=40 with the view at X=100, the finger moves 10
                    // px right, getX() returns 50, dx=10, the view goes to X=110 and the finger is
                    // again at 40 inside it.
                    float x = event.getX() - start.x;
                    float y = event.getY() - start.y;
                    // These are two independent checks, so a `typeMove` matching neither code
                    // leaves the view fixed.
                    if (typeMove == TYPE_ICON_MOVE_LEFT_RIGHT){
                        view.setX(view.getX() + x);
                    }
                    if (typeMove == TYPE_ICON_MOVE_UP_DOWN){
                        view.setY(view.getY() + y);
                    }
                }
                break;
        }
        // Consuming every event, including the down, keeps the later move and up events coming to
        // this listener.
        return true; // indicate event was handled
    }


    private float spacing(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public int getTypeMove() {
        return typeMove;
    }

    public void setTypeMove(int typeMove) {
        this.typeMove = typeMove;
    }
}
