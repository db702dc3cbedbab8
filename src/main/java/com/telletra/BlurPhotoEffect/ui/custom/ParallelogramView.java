/*
 * Draws a colored frame over the layout with a transparent window cut into it. draw lets the
 * children paint, then fills the whole canvas with bkgColor. It then paints the window shape
 * chosen by type with a CLEAR paint, which erases those pixels in the view's layer. setBorder
 * picks the shape and its inset scale, and setColor picks the fill. reset and resetNonValidate
 * forget the rectangles that draw caches in lastRect and lastRect2.
 */
package com.telletra.BlurPhotoEffect.ui.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import mylibsutil.util.L;

public class ParallelogramView extends FrameLayout {
    private static final float MIN_SCALE_SHAPE_WIDTH = 0.5f;
    /**
     * Smallest inset of the window from each edge, in pixels. It is also subtracted from the width
     * to get maxWidth.
     */
    private static final float MIN_PADDING = 10f;
    /**
     * Corner radius of the BORDER_4 window on its first draw, and the smallest radius on later
     * draws.
     */
    private static final float MIN_CORNER = 20f;
    /**
     * NONE and COLOR have no case in draw, so they leave the whole view filled with bkgColor and
     * cut no window.
     */
    public enum BorderType {
        NONE,  COLOR, BORDER_1,BORDER_2, BORDER_3, BORDER_4
    }
    private static final String TAG = "ParallelogramView";
    /**
     * densityDpi and density of the system display. Their ratio is about 160, because density is
     * densityDpi divided by 160.
     */
    private float DPI = 1;
    private float desity = 1;
    private float minWidth = 0;
    private float maxWidth = 0;
    private float distance = 0;
    private int bkgColor = Color.WHITE;

    private BorderType type = BorderType.BORDER_1;
    private Paint mInnerPaint;
    /**
     * Larger values give a larger window inset. setBorder sets it and turns 0 into 1.
     */
    private int scalePercent = 10;
    /**
     * Last rectangle cut for BORDER_1 (lastRect) and for BORDER_4 (lastRect2). It is cut again
     * when a new inset would be too small, and the reset methods empty it.
     */
    private RectF lastRect = new RectF();
    private RectF lastRect2 = new RectF();

    public ParallelogramView(@NonNull Context context) {
        super(context);
        init();
    }

    public ParallelogramView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParallelogramView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }




    private void init() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        DPI = dm.densityDpi;
        desity = dm.density;
        L.e(TAG, "DPI: " + dm.densityDpi);
        L.e(TAG, "DENSITY: " + dm.density);
        // A FrameLayout skips its own drawing by default; this makes the framework call the draw
        // override below.
        setWillNotDraw(false);
        // CLEAR erases to transparency inside an offscreen buffer, and the hardware layer provides
        // one. Without it the cleared area may not become see-through.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        mInnerPaint = new Paint();
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, then the whole canvas is covered with bkgColor, which hides
        // them as well.
        super.draw(canvas);

        L.e(TAG, "draw ----");
        canvas.drawColor(bkgColor);
        float left = MIN_PADDING;
        RectF rectF;
        maxWidth = getWidth() - MIN_PADDING;
        float radiusCorner;
        // The inset is left = maxWidth * scalePercent / distance, where distance = maxWidth / 2 +
        // about 160. For example, width 1090 gives maxWidth 1080 and distance 700, so scalePercent
        // 10 gives left of about 15.4. However large maxWidth grows, the inset stays below 2 *
        // scalePercent.
        distance = 0.5f * maxWidth;
        distance = distance + ((DPI / desity));
        minWidth = distance;
        switch (type) {
            case BORDER_1:
                // First draw after a reset: cut a rectangle inset by at least MIN_PADDING and
                // cache it.
                if (lastRect.isEmpty()) {
                    L.e(TAG, "LEFT: " + left);
                    rectF = getRectF(Math.max(MIN_PADDING, maxWidth / (distance / scalePercent)));
                    canvas.drawRect(rectF, mInnerPaint);
                    lastRect = rectF;
                } else {
                    L.e(TAG, "LAST WIDTH 1: " + lastRect.width());
                    L.e(TAG, "MAX WITH 1: " + maxWidth);
                    // The cached rectangle can be wider than maxWidth only if it was cut when the
                    // view was wider. In that case draw stops and no window is cut.
                    if (lastRect.width() > maxWidth) {
                        return;
                    }
                    left = maxWidth / (distance / scalePercent);
                    rectF = getRectF(left);
                    float initWidth = rectF.width();
                    L.e(TAG, "NEW WIDTH: " + initWidth);
                    // A rectangle wider than maxWidth means an inset under 5 pixels, since width -
                    // 2 * left > width - 10. In that case the cached rectangle is cut again
                    // instead.
                    if (initWidth > maxWidth) {
                        L.e(TAG, "NEW WIDTH 111: " + initWidth);
                        canvas.drawRect(lastRect, mInnerPaint);
                    } else {
                        L.e(TAG, "WIDTH = " + getWidth());
                        L.e(TAG, "MIN MAX [" + minWidth + "][" + maxWidth + "]");

                        L.e(TAG, "RECT WIDTH  = " + rectF.width());
                        L.e(TAG, "LEFT FINAL: " + left);
                        // Insets from 5 up to 10 pixels are raised to MIN_PADDING. For example,
                        // left 7 gives a rectangle inset by 10.
                        if (left < MIN_PADDING) {
                            rectF = getRectF(MIN_PADDING);
                        }
                        canvas.drawRect(rectF, mInnerPaint);
                        lastRect = rectF;
                    }
                }
                break;
            case BORDER_2:
                // Uses the same inset formula, clamped to at least MIN_PADDING, but caches
                // nothing.
                left = maxWidth / (distance / scalePercent);
                left = left < MIN_PADDING ? MIN_PADDING : left;
                L.e(TAG, "LEFT: " + left);
                Path path = new Path();

                // A four-sided window whose corners sit at left or left / 2 from the sides, giving
                // a skewed outline. For example, left 20 on a 400 by 300 view gives corners (390,
                // 20), (20, 10), (10, 280) and (380, 290).
                path.moveTo(getWidth() - left / 2, left);
                path.lineTo(left, left / 2);
                path.lineTo(left / 2, getHeight() - left);

                path.lineTo(getWidth() - left, getHeight() - left / 2);
                path.lineTo(getWidth() - left / 2, left);


                canvas.drawPath(path, mInnerPaint);
                break;
            case BORDER_3:
                left = maxWidth / (distance / scalePercent);
                left = left < MIN_PADDING ? MIN_PADDING : left;
                L.e(TAG, "LEFT: " + left);
                path = new Path();

                path.moveTo(getWidth() - left, left);
                // The top-left and bottom-right corners move out to 30 percent of the inset, while
                // the other two corners stay at the full inset.
                float padding = left * 0.3f;
                path.lineTo(padding, padding);
                path.lineTo(left, getHeight() - left);

                path.lineTo(getWidth() - padding, getHeight() - padding);
                path.lineTo(getWidth() - left, left);


                canvas.drawPath(path, mInnerPaint);
                break;
            case BORDER_4:
                // The unclamped inset, used below as the corner radius.
                radiusCorner = maxWidth / (distance / scalePercent);
                L.e(TAG, ">>> radiusCorner: " + radiusCorner);
                if (lastRect2.isEmpty()) {
                    L.e(TAG, "LEFT: " + left);
                    rectF = getRectF(Math.max(MIN_PADDING, maxWidth / (distance / scalePercent)));
                    // The first rounded window always uses the MIN_CORNER radius.
                    canvas.drawRoundRect(rectF, MIN_CORNER, MIN_CORNER, mInnerPaint);
                    lastRect2 = rectF;
                } else {
                    L.e(TAG, "LAST WIDTH: " + lastRect2.width());
                    L.e(TAG, "MAX WITH: " + maxWidth);
                    // Uses the same width checks as BORDER_1, made against lastRect2.
                    if (lastRect2.width() > maxWidth) {
                        return;
                    }
                    left = maxWidth / (distance / scalePercent);
                    rectF = getRectF(left);
                    float initWidth = rectF.width();
                    L.e(TAG, "NEW WIDTH: " + initWidth);
                    if (initWidth > maxWidth) {
                        L.e(TAG, "NEW WIDTH 000: " + initWidth);
                        canvas.drawRoundRect(lastRect2, MIN_CORNER, MIN_CORNER, mInnerPaint);
                    } else {
                        L.e(TAG, "WIDTH = " + getWidth());
                        L.e(TAG, "MIN MAX [" + minWidth + "][" + maxWidth + "]");

                        L.e(TAG, "RECT WIDTH  = " + rectF.width());
                        L.e(TAG, "LEFT FINAL: " + left);
                        if (left < MIN_PADDING) {
                            rectF = getRectF(MIN_PADDING);
                        }
                        // left now holds the corner radius: the inset, but at least MIN_CORNER.
                        left = radiusCorner < MIN_CORNER ? MIN_CORNER : radiusCorner;
                        canvas.drawRoundRect(rectF, left, left, mInnerPaint);
                        lastRect2 = rectF;
                    }
                }

                break;
        }

    }

    private RectF getRectF(float left) {
        // A rectangle inset by left on all four sides. If the inset passes half the width or the
        // height, the rectangle is inverted and isEmpty reports it as empty.
        float right = getWidth() - left;
        float bottom = getHeight() - left;
        return new RectF(left, left, right, bottom);
    }

    /**
     * Sets the shape and the inset scale, then redraws; a scalePercent of 0 becomes 1. The cached
     * rectangles are kept, so the checks in draw still compare against them.
     */
    public void setBorder(int scalePercent, BorderType type) {
        this.type = type;
        this.scalePercent = scalePercent;
        this.scalePercent = this.scalePercent == 0 ? 1 : this.scalePercent;
        invalidate();
    }

    /**
     * Empties both cached rectangles, returns to BORDER_1 and redraws.
     */
    public void reset() {
        L.e(TAG, "reset()");
        lastRect.setEmpty();
        lastRect2.setEmpty();
        minWidth = 0;
        maxWidth = 0;
        distance = 0;
        this.type = BorderType.BORDER_1;
        invalidate();
    }

    /**
     * Works like reset but does not redraw; flag true keeps the current border type.
     */
    public void resetNonValidate(boolean flag) {
        L.e(TAG, "resetNonValidate");
        lastRect.setEmpty();
        lastRect2.setEmpty();
        minWidth = 0;
        maxWidth = 0;
        distance = 0;
        if(!flag)
            this.type = BorderType.BORDER_1;
    }

    /**
     * There is no invalidate here, so the new color appears on the next draw.
     */
    public void setColor(int color) {
        bkgColor = color;
    }

    public int getColor() {
        return bkgColor;

    }
}
