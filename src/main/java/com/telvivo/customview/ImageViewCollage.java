/*
 * Shows one photo inside a collage or frame cell and lets the user pan and pinch-zoom it, and
 * rotate it in frame mode, by editing an image matrix. Each touch is first forwarded to
 * `ConfigCollage.insideListenerManagerCollage`; a touch down counts only inside the
 * `listPointOfPath` polygon. Gestures rebuild `matrix` from the `savedMatrix` snapshot taken when
 * the gesture starts, and `updateMatrix` applies it, clamping it when collage mode is locked.
 * `bitmapOrigin` is the full source that rotate, flip and resizing work from, and `bitmapCurrent`
 * is the bitmap on screen. `onLayout` records the cell size and arms a one-shot `autoFillBitmap`,
 * which later enlarges the shown bitmap to cover the cell.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telvivo.ConfigCollage;
import com.telvivo.ManagerCollage;
import com.telvivo.UtilityLibCollage;
import com.telvivo.enums.BITMAP_TRANSFORM;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;

import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class ImageViewCollage extends AppCompatImageView implements View.OnTouchListener {
    private final String TAG = "ImageViewCollage";
    /**
     * Smallest scale the zoom buttons allow in frame mode.
     */
    private final float LIMIT_ZOOM_OUT = 0.1f;
    private float rotateOld = 0;
    /**
     * area touch
     */
    public PointF listPointOfPath[] = null;
    /**
     * Matrix chứa thông tin về scale và translate của bitmap
     */
    private Matrix matrix = new Matrix();
    /**
     * Each move event starts again from this snapshot, so drag and pinch deltas are measured from
     * the start of the gesture and do not pile up.
     */
    private Matrix savedMatrix = new Matrix();
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing when the second finger went down; the pinch scale is current spacing divided
     * by this.
     */
    private float oldDist = 1f;
    /**
     * Angle in degrees between the two fingers when the second went down; rotation applies the
     * change from this angle.
     */
    private float d = 0f;
    private float newRot = 0f;
    /**
     * Source for rotation, flipping and resizing. It must be set through `setBitmapOrigin` before
     * a rotate call or a fill that needs resizing, because those read its size without a null
     * check.
     */
    private Bitmap bitmapOrigin;
    /**
     * Non-null only from a second finger down until a pointer up or a new first down; while it is
     * non-null, frame-mode rotation is allowed.
     */
    private float[] lastEvent = null;
    /**
     * lưu view item chứa imageviewcollage
     */
    private CollageItemContainer collageItemContainer;
    /**
     * chiều rộng imageview collage
     */
    private int widthImageView = 0;
    /**
     * Set only by the `setImageBitmap` override; its size times the matrix scale gives the size
     * drawn on screen.
     */
    private Bitmap bitmapCurrent;
    /**
     * chiều cao imageview collage
     */
    private int heightImageView = 0;
    /**
     * check fill anh vao view collage
     */
    private boolean isAutoFillBitmap = false;
    /**
     * save scale before transform image
     */
    private PointF pointScale = new PointF();
    /**
     * save translate before transform image
     */
    private PointF pointTranslate = new PointF();

    public ImageViewCollage(Context context) {
        super(context);
        init();
    }

    public ImageViewCollage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewCollage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Outside collage mode the view keeps its default scale type and does not get this touch
        // listener.
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            setOnTouchListener(this);
            setScaleType(ImageView.ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The event is forwarded before the area check, so the global listener also sees touches
        // outside the cell.
        if (ConfigCollage.insideListenerManagerCollage != null) {
            ConfigCollage.insideListenerManagerCollage.OnTouchImageViewCollage(view, event);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // first finger down only

                // check vùng touch
                if (!isAreaTouch(event)) {
                    L.e("CLICK", "Click ngoai vung");
                    // Returning here skips `updateMatrix`, so a touch outside the polygon leaves
                    // this image unchanged.
                    return false;
                }

                // set listenerItem
                if (ConfigCollage.insideListenerManagerCollage != null) {
                    ConfigCollage.insideListenerManagerCollage.OnViewItemCollageIsSelected(collageItemContainer);
                    ConfigCollage.insideListenerManagerCollage.OnTouchDownWithIconAdd(false);
                }


                // autoFit anhr
                autoFillBitmap();


                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;

                break;
            case MotionEvent.ACTION_POINTER_DOWN: // second finger down

                // Fingers closer than 10 px do not switch to ZOOM, so the gesture stays a drag and
                // the scale never divides by a tiny spacing.
                oldDist = UtilityLibCollage.spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    UtilityLibCollage.midPoint(mid, event);// center point (x,y)
                    mode = ZOOM;
                }

                // Only whether this array is null is read later; it enables rotation for this
                // two-finger gesture.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                d = UtilityLibCollage.rotation(event);// rotate

                break;
            case MotionEvent.ACTION_POINTER_UP: // second finger lifted
                // Lifting either of two fingers ends the gesture; the remaining finger does not
                // drag until a new touch down.
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) { // movement of first finger
                    matrix.set(savedMatrix);

                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy);


                } else if (mode == ZOOM) { // pinch zooming
                    float newDist = UtilityLibCollage.spacing(event);


                    if (newDist > 10f) { // zoom
                        matrix.set(savedMatrix);
                        // Example: fingers 200 px apart at the start and 300 px now give a scale
                        // of 1.5 about their first midpoint.
                        float scale = (newDist / oldDist);// scale
                        L.e(TAG, " scale = " + scale);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    if (lastEvent != null && event.getPointerCount() >= 2) {
                        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
                            newRot = UtilityLibCollage.rotation(event);
                            // The rotation is the change in finger angle since the second finger
                            // went down, added on top of the scale just applied.
                            float r = newRot - d;

                            float[] fa = new float[9];
                            matrix.getValues(fa);
                            float tx = fa[Matrix.MTRANS_X];
                            float ty = fa[Matrix.MTRANS_Y];
                            float sx = fa[Matrix.MSCALE_X];
                            // The pivot is the translation plus half the view size times the
                            // x-scale. getWidth()/2 is integer division, so an odd width is
                            // rounded down first. Example: tx=20, sx=2, width 100 give a pivot x
                            // of 20+100=120.
                            float px = getWidth() / 2 * sx;
                            float py = getHeight() / 2 * sx;

                            matrix.postRotate(r, tx + px, ty + py);// rotate

                            rotateOld = r;
                            L.e(TAG, "rotateOld : " + rotateOld);
                        }
                    }
                }
                break;
        }

        // The matrix is applied after every event that passes the area check, including up events.
        updateMatrix();
        return true; // indicate event was handled
    }

    private boolean isAreaTouch(MotionEvent event) {
        PointF pointTouch = new PointF(event.getX(), event.getY());
        // The touch point is in view coordinates, so the polygon must be in the same coordinates.
        return ManagerCollage.isPointInPath(listPointOfPath, pointTouch);
    }

    /**
     * Applies the matrix; when locked in collage mode, keeps the bitmap covering the view
     */
    public void updateMatrix() {
        // With no bitmap there is no size to clamp against, so the matrix is applied as it is.
        if (bitmapCurrent == null) {
            setImageMatrix(matrix);
            return;
        }

        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {

            if (ConfigCollage.isLock) {
                float[] values = new float[9];
                matrix.getValues(values);

                // Drawn size is the scale times the bitmap size; only the scale entries are used,
                // so skew from rotation is not counted.
                float width = values[Matrix.MSCALE_X] * bitmapCurrent.getWidth();
                float height = values[Matrix.MSCALE_Y] * bitmapCurrent.getHeight();

                // These are how far the bitmap may shift left or up before its far edge uncovers
                // the view. Example: width 400 at scale 1.5 gives 600; in a 500 px view the limit
                // is 100, so tx=-150 becomes -100 and tx=30 becomes 0.
                float maxWidthTranslate = width - getWidth();
                float maxHeightTranslate = height - getHeight();

                if (values[Matrix.MTRANS_X] < 0) {
                    if (Math.abs(values[Matrix.MTRANS_X]) > maxWidthTranslate) {
                        values[Matrix.MTRANS_X] = -maxWidthTranslate;
                    }
                }
                if (values[Matrix.MTRANS_X] > 0) {
                    values[Matrix.MTRANS_X] = 0;
                }

                if (values[Matrix.MTRANS_Y] < 0) {
                    if (Math.abs(values[Matrix.MTRANS_Y]) > maxHeightTranslate) {
                        values[Matrix.MTRANS_Y] = -maxHeightTranslate;
                    }
                }
                if (values[Matrix.MTRANS_Y] > 0) {
                    values[Matrix.MTRANS_Y] = 0;
                }

                // An image smaller than the view goes back to scale 1; this is checked after the
                // translation, so the translation was clamped using the old size.
                if (width < getWidth() || height < getHeight()) {
                    values[Matrix.MSCALE_X] = 1;
                    values[Matrix.MSCALE_Y] = 1;
                }
                matrix.setValues(values);
            }
        }

        setImageMatrix(matrix);
    }

    /**
     * set fill bitmap in imageview to prevent white space in imageview
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a real change of size or position arms the fill and updates the cell size used by
        // the fill calculations.
        if (changed) {
            isAutoFillBitmap = true;
            this.widthImageView = right - left;
            this.heightImageView = bottom - top;
            L.e(TAG, "ImageViewCollage onLayout widthImageView = " + this.widthImageView);
            L.e(TAG, "ImageViewCollage onLayout heightImageView = " + this.heightImageView);
            L.e(TAG, " ");
        }
    }

    /**
     * Lay width x height hien tai cua bitmap<br>
     * fill bitmap vào imageview khi bitmap bị nhỏ hoặc khi image mới được hiển thị
     */
    public void autoFillBitmap() {
        // One-shot: the flag is cleared at the end whether or not a resize happened, so later
        // touches do not refit until the next layout change or rotation.
        if (!isAutoFillBitmap) {
            return;
        }

        float[] values = new float[9];
        matrix.getValues(values);

        if (bitmapCurrent != null) {
            float w, h;
            float width = values[Matrix.MSCALE_X] * bitmapCurrent.getWidth();
            float height = values[Matrix.MSCALE_Y] * bitmapCurrent.getHeight();
            L.e(TAG, "autoFillBitmap width = " + width);
            L.e(TAG, "autoFillBitmap height = " + height);
            L.e(TAG, " ");
            // Width is fitted first, then height if that is still short. Example: a 300x400 cell
            // and a 600x400 origin give w=300, h=200; 200<400, so h=400, w=600, which covers the
            // cell.
            if (width < widthImageView || height < heightImageView) {
                w = widthImageView;
                h = (bitmapOrigin.getHeight() * w / bitmapOrigin.getWidth());

                if (h < heightImageView) {
                    h = heightImageView;
                    w = ((bitmapOrigin.getWidth() * h / bitmapOrigin.getHeight()));
                }
                L.e(TAG, "autoFillBitmap w = " + w);
                L.e(TAG, "autoFillBitmap h = " + h);
                L.e(TAG, " ");
                // The target size is passed height first, then width. Setting the bitmap resets
                // the matrix, so any pan or zoom is lost.
                setImageBitmap(UtilLib.getInstance().getResizedBitmap(bitmapOrigin, (int) h, (int) w));
            }
        }
        isAutoFillBitmap = false;
    }


    /**
     * lật ảnh dọc
     */
    public void flipV() {
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.FLIP_V);
    }

    /**
     * lật ảnh ngang
     */
    public void flipH() {
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.FLIP_H);
    }

    /**
     * xoay trái ảnh
     */
    public void rotateL() {
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.ROTATE_L);
    }

    /**
     * xoay phải ảnh
     */
    public void rotateR() {
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.ROTATE_R);
    }

    /**
     * zoom in ảnh
     */
    public void zoomIn() {
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.ZOOM_IN);
    }

    /**
     * zoom out ảnh
     */
    public void zoomOut() {
        setBITMAP_TRANSFORM(BITMAP_TRANSFORM.ZOOM_OUT);
    }

    private void setBITMAP_TRANSFORM(BITMAP_TRANSFORM bitmap_transform) {
        switch (bitmap_transform) {
            case ROTATE_L:
                // Rotation rebuilds from the rotated origin and drops the current matrix; the
                // shrink and then the forced fill together make the result cover the cell.
                bitmapOrigin = rotateBitmap(bitmapOrigin, BITMAP_TRANSFORM.ROTATE_L);
                autoScaleBitmapToFillView();
                isAutoFillBitmap = true;
                autoFillBitmap();
                break;
            case ROTATE_R:
                bitmapOrigin = rotateBitmap(bitmapOrigin, BITMAP_TRANSFORM.ROTATE_R);
                autoScaleBitmapToFillView();
                isAutoFillBitmap = true;
                autoFillBitmap();
                break;
            case FLIP_H:
                // A flip keeps scale and translation across `setImageBitmap`, which resets the
                // matrix. Both bitmaps are flipped so later resizes from the origin keep the flip.
                saveScaleAndTranslate();
                bitmapCurrent = flipBitmap(bitmapCurrent, BITMAP_TRANSFORM.FLIP_H);
                bitmapOrigin = flipBitmap(bitmapOrigin, BITMAP_TRANSFORM.FLIP_H);
                setImageBitmap(bitmapCurrent);
                updateScaleAndTranslate();
                break;
            case FLIP_V:
                saveScaleAndTranslate();
                bitmapCurrent = flipBitmap(bitmapCurrent, BITMAP_TRANSFORM.FLIP_V);
                bitmapOrigin = flipBitmap(bitmapOrigin, BITMAP_TRANSFORM.FLIP_V);
                setImageBitmap(bitmapCurrent);
                updateScaleAndTranslate();
                break;
            case ZOOM_IN:
                zoom(0.02f);
                break;
            case ZOOM_OUT:
                zoom(-0.02f);
                break;
        }
    }

    /**
     * fit size bitmap vao view
     */
    private void autoScaleBitmapToFillView() {

        if (bitmapOrigin != null) {
            float width = bitmapOrigin.getWidth();
            float height = bitmapOrigin.getHeight();
            // Only an origin larger than the cell is resized; it is shrunk to cover the cell.
            // Example: an 800x600 origin in a 300x400 cell gives w=300, h=225, then h=400, w=533.
            if (width > widthImageView || height > heightImageView) {
                float w, h;
                w = widthImageView;
                h = (bitmapOrigin.getHeight() * w / bitmapOrigin.getWidth());

                if (h < heightImageView) {
                    h = heightImageView;
                    w = ((bitmapOrigin.getWidth() * h / bitmapOrigin.getHeight()));
                }
                setImageBitmap(UtilLib.getInstance().getResizedBitmap(bitmapOrigin, (int) h, (int) w));
            } else {
                setImageBitmap(bitmapOrigin);
            }
        }
    }


    private void zoom(float ratio) {
        float[] values = new float[9];
        matrix.getValues(values);
        // The step is added straight to the scale, so each press changes it by 0.02, not by a
        // percentage. The translation stays the same, so the scaling is anchored at the
        // translation point.
        values[Matrix.MSCALE_X] += ratio;
        values[Matrix.MSCALE_Y] += ratio;

        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {

            if (bitmapCurrent != null) {
                float width = values[Matrix.MSCALE_X] * bitmapCurrent.getWidth();
                float height = values[Matrix.MSCALE_Y] * bitmapCurrent.getHeight();
                // In collage mode a zoom that would leave the image smaller than the cell snaps
                // back to scale 1.
                if (width < widthImageView || height < heightImageView) {
                    values[Matrix.MSCALE_X] = 1;
                    values[Matrix.MSCALE_Y] = 1;
                }
            }
        } else if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
            if (values[Matrix.MSCALE_X] < LIMIT_ZOOM_OUT) {
                values[Matrix.MSCALE_X] = LIMIT_ZOOM_OUT;
                values[Matrix.MSCALE_Y] = LIMIT_ZOOM_OUT;
            }
        }

        L.e("TEST_ZOOM", "values[Matrix.MSCALE_X]   = " + values[Matrix.MSCALE_X]);
        matrix.setValues(values);
        // The matrix is applied directly, so the lock clamping in `updateMatrix` does not run
        // here.
        setImageMatrix(matrix);
    }

    /**
     * Xoay ảnh
     *
     * @return trả về bitmap mới được rotate
     */
    private Bitmap rotateBitmap(Bitmap bitmap, BITMAP_TRANSFORM bitmap_transform) {
        // Positive angles turn clockwise on Android; the new bitmap has its width and height
        // swapped.
        Matrix matrix = new Matrix();
        if (bitmap_transform == BITMAP_TRANSFORM.ROTATE_R) {
            matrix.postRotate(90);
        }

        if (bitmap_transform == BITMAP_TRANSFORM.ROTATE_L) {
            matrix.postRotate(-90);
        }

        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Lat ảnh
     */
    private Bitmap flipBitmap(Bitmap bitmap, BITMAP_TRANSFORM bitmap_transform) {
        Matrix matrix = new Matrix();
        if (bitmap_transform == BITMAP_TRANSFORM.FLIP_V) {
            // A negative scale mirrors the image; `createBitmap` moves the result back into
            // positive coordinates.
            matrix.postScale(1, -1);
        }
        if (bitmap_transform == BITMAP_TRANSFORM.FLIP_H) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Only scale and translation are saved; they are written back by `updateScaleAndTranslate`
     * after the bitmap changes.
     */
    private void saveScaleAndTranslate() {
        float[] values = new float[9];
        matrix.getValues(values);
        pointScale.set(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
        pointTranslate.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    private void updateScaleAndTranslate() {
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MTRANS_X] = pointTranslate.x;
        values[Matrix.MTRANS_Y] = pointTranslate.y;
        values[Matrix.MSCALE_X] = pointScale.x;
        values[Matrix.MSCALE_Y] = pointScale.y;
        matrix.setValues(values);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmapCurrent) {
        // Every caller, including the fills, flips and outside code, ends up here: the matrix is
        // reset to identity and `bitmapCurrent` is recorded.
        super.setImageBitmap(bitmapCurrent);
        this.bitmapCurrent = null;
        this.bitmapCurrent = bitmapCurrent;
        matrix.reset();
        setImageMatrix(matrix);

        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            // In collage mode the same bitmap is also set as the background, which fills the view
            // bounds behind the matrix-drawn image.
            setBackgroundDrawable(new BitmapDrawable(getResources(), bitmapCurrent));
        }

        L.e(TAG, "setImageBitmap");
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    public void setBitmapOrigin(Bitmap bitmapOrigin) {
        this.bitmapOrigin = bitmapOrigin;
    }

    public CollageItemContainer getCollageItemContainer() {
        return collageItemContainer;
    }

    public void setCollageItemContainer(CollageItemContainer collageItemContainer) {
        this.collageItemContainer = collageItemContainer;
    }

    public PointF[] getListPointOfPath() {
        return listPointOfPath;
    }

    public void setListPointOfPath(PointF[] listPointOfPath) {
        this.listPointOfPath = listPointOfPath;
    }

    public boolean isAutoFillBitmap() {
        return isAutoFillBitmap;
    }

    public void setAutoFillBitmap(boolean autoFillBitmap) {
        isAutoFillBitmap = autoFillBitmap;
    }
}
