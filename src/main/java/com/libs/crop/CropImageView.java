/*
 * Decodes a picture from a Uri at reduced size on a worker thread, shows it fitted into the view,
 * and keeps a crop window in the picture's own pixel coordinates. onDraw and findTouched map that
 * window out to view coordinates through the image matrix plus padding. onTouchEvent maps touches
 * back through the inverse, so move and resize work purely in picture pixels. A new picture, a
 * rotation or a switch to a fixed ratio rebuilds the window through resetCropRect. Cropping
 * captures the bitmap, window and shape on the main thread, cuts on a worker thread and posts the
 * result back for the listener.
 */
package com.libs.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.InputStream;

/**
 * Shows a picture fitted into the view with a crop window over it. The window is kept in the picture's own pixels;
 * a finger moves it from inside or resizes it from a corner, freely or keeping a fixed aspect ratio, in the shape of
 * a rectangle or an oval. The cropped pixels are handed to the OnCropImageCompleteListener.
 */
public class CropImageView extends AppCompatImageView {

    /** Longest side a picture is decoded at. */
    private static final int MAX_SIDE = 2048;
    /**
     * Half the side of the square around each corner that counts as a hit. The constructor turns
     * it into pixels by screen density, so on a density-2 screen a touch within 48 px of a corner
     * either way grabs it.
     */
    private static final float HANDLE_DP = 24f;

    public enum CropShape {RECTANGLE, OVAL}

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, Bitmap cropped);
    }

    /**
     * Worker threads post here so that setBitmap and the listener call run on the main thread,
     * where views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always in picture pixels, never view pixels; resetCropRect, move and resize all keep it
     * inside the bitmap's bounds.
     */
    private final RectF cropRect = new RectF();
    private final float handleSize;

    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1, aspectRatioY = 1;
    private OnCropImageCompleteListener listener;

    /** -1: nothing held, 4: the window is moved, 0..3: that corner is dragged (left-top, right-top, left-bottom, right-bottom). */
    private int touched = -1;
    /**
     * Previous touch point in picture pixels, so each move applies only the delta since the last
     * event.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER makes the image matrix a uniform scale plus translation, which the mapping in
        // onDraw and onTouchEvent and the scale read in getImageScale depend on.
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        handleSize = HANDLE_DP * getResources().getDisplayMetrics().density;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /** Decodes the picture off the main thread and shows it with a fresh crop window. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // decode gives null on any failure, and the view then keeps its current picture.
                final Bitmap decoded = decode(uri);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (decoded != null) setBitmap(decoded);
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: it fills outWidth and outHeight without allocating pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Doubles the sample size until the longer side fits. For example, 5000x3000 gives
            // 5000 at 1, 2500 at 2 and 1250 at 4, so the picture decodes at about 1250x750.
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            // The first stream was read through and closed, so a fresh one is opened for the pixel
            // decode.
            options.inJustDecodeBounds = false;
            in = getContext().getContentResolver().openInputStream(uri);
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return decoded;
        } catch (Exception e) {
            return null;
        }
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        resetCropRect();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        // Returns early when the value is unchanged, so repeating it never resets the window;
        // switching off keeps the current window as it is.
        if (this.fixAspectRatio == fixAspectRatio) return;
        this.fixAspectRatio = fixAspectRatio;
        if (fixAspectRatio) resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // In free mode the new ratio is only stored, and it shapes the window the next time the
        // ratio is fixed.
        if (fixAspectRatio) resetCropRect();
    }

    /** Turns the picture clockwise by the given multiple of 90 degrees; the crop window starts afresh. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 or 270 degrees the copy has width and height swapped, so the old window no longer
        // fits and setBitmap rebuilds it.
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** Crops the picture to the window (outside an oval left transparent) off the main thread. */
    public void getCroppedImageAsync() {
        if (bitmap == null) return;
        // Bitmap, rounded window and shape are captured here before the worker starts, so later
        // rotations, drags or shape changes don't affect a crop already under way. Rect.round
        // moves each edge to the nearest whole pixel.
        final Bitmap source = bitmap;
        final Rect rect = new Rect();
        cropRect.round(rect);
        final CropShape shape = cropShape;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap cropped = crop(source, rect, shape);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read at delivery time on the main thread, not when the
                        // crop started, and the result is dropped if none is set then.
                        if (listener != null) listener.onCropImageComplete(CropImageView.this, cropped);
                    }
                });
            }
        }).start();
    }

    private static Bitmap crop(Bitmap source, Rect rect, CropShape shape) {
        // For a rectangle this sub-bitmap is the result as it stands.
        Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
        if (shape != CropShape.OVAL) return cropped;
        Bitmap oval = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, rect.width(), rect.height()), paint);
        // The opaque oval drawn first acts as a mask: SRC_IN keeps picture pixels only where the
        // oval has alpha, so the corners outside it stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }

    /** The whole picture, or with a fixed ratio the largest window of that ratio in its middle. */
    private void resetCropRect() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            // Trims whichever side is too long for the ratio. A 4000x3000 picture at 1:1 gives
            // 3000x3000 at left 500. At 16:9 (about 1.78, above 4000/3000) it gives 4000x2250 at
            // top 375.
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        float left = (bitmap.getWidth() - w) / 2f, top = (bitmap.getHeight() - h) / 2f;
        cropRect.set(left, top, left + w, top + h);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF window = new RectF();
        // The image matrix maps bitmap pixels into the content area, which starts after the
        // padding, hence the offset.
        getImageMatrix().mapRect(window, cropRect);
        window.offset(getPaddingLeft(), getPaddingTop());
        Path outside = new Path();
        // Even-odd fill of the whole view plus the window leaves the window's inside unfilled, so
        // only the area around it is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawOval(window, framePaint);
        } else {
            outside.addRect(window, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            canvas.drawRect(window, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // Padding is removed before the inverse matrix turns the touch into picture pixels.
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Hit testing uses raw view coordinates, since findTouched maps the window out to
                // the view instead.
                touched = findTouched(event.getX(), event.getY());
                lastX = p[0];
                lastY = p[1];
                // Returning false on a miss leaves the gesture unclaimed, so no move events follow
                // for it.
                return touched >= 0;
            case MotionEvent.ACTION_MOVE:
                // Moving applies the delta since the last event, while a dragged corner follows
                // the finger's absolute position.
                if (touched == 4) move(p[0] - lastX, p[1] - lastY);
                else if (touched >= 0) resize(touched, p[0], p[1]);
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return true;
            default:
                // Up, cancel and every other action end the drag; the next down picks a new
                // target.
                touched = -1;
                return true;
        }
    }

    private int findTouched(float x, float y) {
        RectF window = new RectF();
        getImageMatrix().mapRect(window, cropRect);
        window.offset(getPaddingLeft(), getPaddingTop());
        float[] corners = {window.left, window.top, window.right, window.top, window.left, window.bottom, window.right, window.bottom};
        // Corners are tested before the interior, so a touch near a corner resizes even though it
        // also lies inside the window. When handle squares overlap on a small window, the first
        // corner in order 0..3 wins.
        for (int i = 0; i < 4; i++) {
            if (Math.abs(corners[i * 2] - x) <= handleSize && Math.abs(corners[i * 2 + 1] - y) <= handleSize) return i;
        }
        return window.contains(x, y) ? 4 : -1;
    }

    private void move(float dx, float dy) {
        // Clamps the delta so the window stops at the picture edge; with left at 10, a delta of
        // -30 becomes -10.
        dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
        dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /** Drags a corner to (x, y) in picture pixels, the opposite corner staying put. */
    private void resize(int corner, float x, float y) {
        boolean right = corner == 1 || corner == 3, bottom = corner == 2 || corner == 3;
        // The anchor is the opposite corner. maxW and maxH are the room from it to the picture
        // edge that the dragged corner heads for.
        float anchorX = right ? cropRect.left : cropRect.right, anchorY = bottom ? cropRect.top : cropRect.bottom;
        float maxW = right ? bitmap.getWidth() - anchorX : anchorX, maxH = bottom ? bitmap.getHeight() - anchorY : anchorY;
        // The smallest side is two handle sizes in view pixels converted to picture pixels, capped
        // at the picture's shorter side. For example, 48 px handles at scale 0.5 give 192 picture
        // pixels.
        float min = Math.min(handleSize * 2 / getImageScale(), Math.min(bitmap.getWidth(), bitmap.getHeight()));
        // The room cap is applied last, so it wins over the minimum and the window never crosses
        // the edge.
        float w = Math.min(maxW, Math.max(min, right ? x - anchorX : anchorX - x));
        float h = Math.min(maxH, Math.max(min, bottom ? y - anchorY : anchorY - y));
        if (fixAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            // With a fixed ratio the width leads, and if the derived height does not fit, the
            // height is capped and the width follows. Ratio 2 and width 800 give height 400; with
            // only 300 of room they give height 300 and width 600.
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        cropRect.set(right ? anchorX : anchorX - w, bottom ? anchorY : anchorY - h, right ? anchorX + w : anchorX, bottom ? anchorY + h : anchorY);
    }

    private float getImageScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // Falls back to 1 when the matrix scale is not positive, so resize never divides by zero.
        return values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;
    }
}
