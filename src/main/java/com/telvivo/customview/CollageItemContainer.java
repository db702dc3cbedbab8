/*
 * One cell of a collage or photo frame: a FrameLayout that clips its children to a shape and holds
 * the photo view, an optional add-photo icon and a black mask. The global
 * ConfigCollage.typePhotoEditor picks the behaviour. In PHOTO_FRAME mode the container drags,
 * pinch-scales and twists the photo itself and keeps the scale in its own field. In PHOTO_COLLAGE
 * mode it hands flips, rotations and zooms to ImageViewCollage. Touches and selection are reported
 * through ConfigCollage.insideListenerManagerCollage, and findItem must run after the children are
 * inflated and before any photo or edit call.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvivo.ConfigCollage;
import com.telvivo.R;
import com.telvivo.UtilityLibCollage;
import com.telvivo.enums.MODE;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;
import com.telvivo.model.ItemCollage;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class CollageItemContainer extends FrameLayout implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Log tag used by the L.e calls.
     */
    private final String TAG = "ViewItemCollage";
    /**
     * Lower and upper bounds for the frame-mode scale, applied by zoomIn, zoomOut and onScale.
     */
    public static final float MIN_ZOOM = 0.1f;
    public static final float MAX_ZOOM = 8f;
    private ScaleGestureDetector scaleDetector;
    /**
     * Taken from the right and bottom arguments of onLayout and used as the extent of the clip and
     * border paths.
     */
    private int widthView = 0, heightView = 0;
    private float radius = 0, space = 0;
    private Path pathDefault;
    private Path pathDefine;
    private Path pathDefineWithCorner;
    private Path pathOneShape;
    private ImageViewCollage imageViewCollage;
    private ImageView iconAddPhoto;
    private ImageView maskBlack;
    private int colorDown = -65536;
    private int colorUp = -1;
    private float realPx = 0, realPy = 0;
    /**
     * DRAG while one finger moves the photo, ZOOM once a second finger lands far enough away, NONE
     * after any finger lifts.
     */
    private MODE mode = MODE.NONE;
    /**
     * Unsigned frame-mode zoom factor; the sign of the photo's current scaleX and scaleY is
     * reapplied on top of it, so flips survive zooming.
     */
    private float scale = 1f;
    /**
     * Last scale factor accepted by onScale, or 0 when none is held, in which case the next factor
     * is accepted.
     */
    private float lastScaleFactor = 0f;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;
    private float d = 0f;
    private float newRot = 0f;
    private PointF positionTouch = new PointF();
    private float rotationOld = 0;
    private ItemCollage itemCollage;

    public CollageItemContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CollageItemContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CollageItemContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CollageItemContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Stores the right and bottom edges after the normal layout pass so later clip and border
     * paths use the current bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        widthView = r;
        heightView = b;
    }

    private void init(Context context) {
        // Software rendering lets the clipPath calls in onDraw take effect even where
        // hardware-accelerated path clipping is unavailable.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Only frame mode handles gestures here, so only then are the touch listener and scale
        // detector set up.
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
            setOnTouchListener(this);
            scaleDetector = new ScaleGestureDetector(context, this);
        }
    }

    /**
     * Looks up the inflated children and links the photo view back to this container; call it
     * after inflation and before any other method that uses the photo view.
     */
    public void findItem() {
        imageViewCollage = (ImageViewCollage) findViewById(R.id.imageViewCollage);
        iconAddPhoto = (ImageView) findViewById(R.id.iconAddPhoto);
        maskBlack = (ImageView) findViewById(R.id.maskBlack);
        // A collage never shows the add icon, and a null icon sends every touch into the gesture
        // branch of onTouch.
        if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
            removeView(iconAddPhoto);
            iconAddPhoto = null;
        }
        imageViewCollage.setCollageItemContainer(this);
    }

    /**
     * Keeps the unscaled bitmap on the photo view and shows a copy resized to cover this
     * container.
     */
    public void setImageBitmap(Bitmap bitmap) {
        Bitmap bitmapScale = autoResizeBitmap(bitmap, this);
        imageViewCollage.setBitmapOrigin(bitmap);
        // A null resized bitmap, from a null input, leaves the view as it was apart from the
        // stored original.
        if (bitmapScale != null)
            if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_COLLAGE) {
                imageViewCollage.setImageBitmap(bitmapScale);
            } else {
                // In frame mode the photo is drawn as a background sized to the bitmap, and once a
                // photo is set the add icon is removed for good.
                fillBackground(bitmapScale);
                if (iconAddPhoto != null) {
                    removeView(iconAddPhoto);
                    iconAddPhoto = null;
                }
            }
    }

    /**
     * Redoes the frame fit from the stored original, which also resets zoom and rotation, but only
     * once the photo view has a measured size and an original exists.
     */
    public void resetPositionImageViewCollageForFrame() {
        if (imageViewCollage.getWidth() > 0 && imageViewCollage.getHeight() > 0 && imageViewCollage.getBitmapOrigin() != null) {
            Bitmap bitmapScale = autoResizeBitmap(imageViewCollage.getBitmapOrigin(), this);
            fillBackground(bitmapScale);
            L.e(TAG, "resetPositionImageViewCollageForFrame");
        }
    }

    /**
     * Sizes the photo view to the bitmap, centres it in the container and clears every earlier
     * flip, rotation and zoom.
     */
    private void fillBackground(Bitmap bitmapScale) {
        BitmapDrawable background = new BitmapDrawable(getResources(), bitmapScale);
        imageViewCollage.setScaleX(1);
        imageViewCollage.setScaleY(1);
        imageViewCollage.setRotation(0);
        int w = bitmapScale.getWidth();
        int h = bitmapScale.getHeight();
        imageViewCollage.getLayoutParams().width = w;
        imageViewCollage.getLayoutParams().height = h;
        // Integer centring: for a container 300 wide and a bitmap 600 wide, x = 150 - 300 = -150,
        // so the overflow is split evenly on both sides.
        imageViewCollage.setX(getLayoutParams().width / 2 - w / 2);
        imageViewCollage.setY(getLayoutParams().height / 2 - h / 2);
        imageViewCollage.setBackgroundDrawable(background);
        // Resetting scale and lastScaleFactor keeps the next pinch or zoom step from starting at
        // the old value.
        scale = 1f;
        lastScaleFactor = 0f;
    }

    /**
     * Fits the stored original to the current layout size and hands the update to
     * UtilLib.handlerDoWork; nothing happens when there is no original.
     */
    public void onLayoutChange() {
        final Bitmap bitmapScale = autoResizeBitmap(imageViewCollage.getBitmapOrigin(), this);
        if (bitmapScale != null) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    imageViewCollage.setImageBitmap(bitmapScale);
                    imageViewCollage.requestLayout();
                }
            });


            L.e(TAG, "onLayoutChange");
        }
    }

    // Auto resize bitmap to fit with viewItemCollage
    private Bitmap autoResizeBitmap(Bitmap bitmap, CollageItemContainer viewItemCollage) {
        // Scales to the container width first and switches to the container height only if the
        // photo would then fall short, so the result covers the container with overflow on one
        // axis. Example: container 300x400 and bitmap 600x400 give h = 200, which is under 400, so
        // h = 400 and w = 600.
        float w = 0, h = 0;
        if (bitmap == null || viewItemCollage == null) return null;
        w = viewItemCollage.getLayoutParams().width;
        h = w * bitmap.getHeight() / bitmap.getWidth();
        if (h < viewItemCollage.getLayoutParams().height) {
            h = viewItemCollage.getLayoutParams().height;
            w = h * bitmap.getWidth() / bitmap.getHeight();
        }
        L.e("WH", "w,h = " + w + "\t" + h);
        // Height goes in before width in this call; the float sizes are truncated to int.
        return UtilLib.getInstance().getResizedBitmap(bitmap, (int) h, (int) w);
    }

    /**
     * Every tag must be an ItemCollage or null, since the cast throws on any other type.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        itemCollage = (ItemCollage) tag;
    }

    /**
     * The clip is chosen in order: the defined path, then the one-shape path, then a rounded
     * rectangle built from the stored edges and radius.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (pathDefine != null)
            canvas.clipPath(pathDefine);
        else if (pathOneShape != null) {
            canvas.clipPath(pathOneShape);
            L.e(TAG, "onDraw pathOneShape");
        } else {
            // Rebuilt on each draw so a changed radius or size shows at once; this also replaces
            // any path left in pathDefault by drawBorder.
            pathDefault = new Path();
            pathDefault.addRoundRect(new RectF(0, 0, widthView, heightView), radius, radius, Path.Direction.CW);
            pathDefault.close();
            canvas.clipPath(pathDefault);
        }
        super.onDraw(canvas);

    }

    /**
     * Builds an outline from a rectangle with notched corners plus a circle of diameter twice the
     * radius in each corner, which together cover a rounded rectangle.
     */
    public void drawBorder() {
        pathDefault = new Path();
        pathDefault.moveTo(radius, 0);
        pathDefault.lineTo(widthView - radius, 0);
        pathDefault.lineTo(widthView - radius, radius);
        pathDefault.lineTo(widthView, radius);
        pathDefault.lineTo(widthView, heightView - radius);
        pathDefault.lineTo(widthView - radius, heightView - radius);
        pathDefault.lineTo(widthView - radius, heightView);
        pathDefault.lineTo(radius, heightView);
        pathDefault.lineTo(radius, heightView - radius);
        pathDefault.lineTo(0, heightView - radius);
        pathDefault.lineTo(0, radius);
        pathDefault.lineTo(radius, radius);
        // With radius 10, each circle fills a 20x20 box flush in its corner, such as 0..20 on both
        // axes at the top left.
        float corner = radius * 2;
        pathDefault.addArc(0, 0, corner, corner, 0, 360);
        pathDefault.addArc(0, heightView - corner, 0 + corner, heightView - corner + corner, 0, 360);
        pathDefault.addArc(widthView - corner, 0, widthView - corner + corner, 0 + corner, 0, 360);
        pathDefault.addArc(widthView - corner, heightView - corner, widthView - corner + corner, heightView - corner + corner, 0, 360);
    }


    public float getRadius() {
        return radius;
    }

    /**
     * Redraws so onDraw's default rounded clip uses the new radius.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Frame mode flips by negating the view's own scale; collage mode hands the flip to
     * ImageViewCollage.
     */
    public void flipV() {
        if (imageViewCollage != null)
            if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
                imageViewCollage.setScaleY(imageViewCollage.getScaleY() * -1);
            } else {
                imageViewCollage.flipV();
            }
    }

    public void flipH() {
        if (imageViewCollage != null)
            if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
                imageViewCollage.setScaleX(imageViewCollage.getScaleX() * -1);
            } else {
                imageViewCollage.flipH();
            }
    }

    /**
     * Frame mode turns 2 degrees per call and jumps back to 0 once past -360; rotateR mirrors this
     * past 360.
     */
    public void rotateL() {
        if (imageViewCollage != null) if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
            float rotation = imageViewCollage.getRotation() - 2f;
            if (rotation < -360) {
                rotation = 0;
            }
            imageViewCollage.setRotation(rotation);
        } else {
            imageViewCollage.rotateL();
        }
    }

    public void rotateR() {
        if (imageViewCollage != null) if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
            float rotation = imageViewCollage.getRotation() + 2f;
            if (rotation > 360) {
                rotation = 0;
            }
            imageViewCollage.setRotation(rotation);
        } else {
            imageViewCollage.rotateR();
        }
    }

    /**
     * Frame mode steps the stored scale by 0.02 up to MAX_ZOOM and keeps each axis's sign. For
     * example, scaleX -1.5 with scale 1.5 becomes -1.52.
     */
    public void zoomIn() {
        if (imageViewCollage != null)
            if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
                scale += 0.02f;
                if (scale > MAX_ZOOM)
                    scale = MAX_ZOOM;
                if (imageViewCollage.getScaleX() < 0)
                    imageViewCollage.setScaleX(-scale);
                else
                    imageViewCollage.setScaleX(scale);
                if (imageViewCollage.getScaleY() < 0)
                    imageViewCollage.setScaleY(-scale);
                else
                    imageViewCollage.setScaleY(scale);
            } else {
                imageViewCollage.zoomIn();
            }
    }

    public void zoomOut() {
        if (imageViewCollage != null)
            if (ConfigCollage.typePhotoEditor == TYPE_PHOTO_EDITOR.PHOTO_FRAME) {
                scale -= 0.02f;
                if (scale < MIN_ZOOM)
                    scale = MIN_ZOOM;
                if (imageViewCollage.getScaleX() < 0)
                    imageViewCollage.setScaleX(-scale);
                else
                    imageViewCollage.setScaleX(scale);
                if (imageViewCollage.getScaleY() < 0)
                    imageViewCollage.setScaleY(-scale);
                else
                    imageViewCollage.setScaleY(scale);
            } else {
                imageViewCollage.zoomOut();
            }
    }

    /**
     * Every event goes to the global listener first. Frame gestures run when there is no add icon
     * or it is hidden; otherwise the touch acts as a press on the add icon. Returning true keeps
     * the later MOVE and UP events coming to this view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (ConfigCollage.insideListenerManagerCollage != null) {
            ConfigCollage.insideListenerManagerCollage.OnTouchImageViewCollage(v, event);
        }
        if (iconAddPhoto == null || !iconAddPhoto.isShown()) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    // Marks this item as selected, then records the finger, the photo position and
                    // the rotation so later moves are measured from this point.
                    ConfigCollage.insideListenerManagerCollage.OnTouchDownWithIconAdd(false);
                    ConfigCollage.insideListenerManagerCollage.OnViewItemCollageIsSelected(this);
                    start.set(event.getX(), event.getY());
                    positionTouch.set(imageViewCollage.getX(), imageViewCollage.getY());
                    rotationOld = imageViewCollage.getRotation();
                    mode = MODE.DRAG;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = UtilityLibCollage.spacing(event);
                    // Zoom mode needs the UtilityLibCollage.spacing value to exceed 10. The
                    // rotation baseline is taken either way but is used only in zoom mode.
                    if (oldDist > 10f) {
                        UtilityLibCollage.midPoint(mid, event);
                        mode = MODE.ZOOM;
                    }
                    d = UtilityLibCollage.rotation(event);
                    break;
                case MotionEvent.ACTION_UP:
                    mode = MODE.NONE;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    mode = MODE.NONE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The photo moves by the finger's travel since ACTION_DOWN, added to the
                    // position it had then.
                    if (mode == MODE.DRAG) {
                        float x = event.getX() - start.x;
                        float y = event.getY() - start.y;
                        imageViewCollage.setTranslationX(positionTouch.x + x);
                        imageViewCollage.setTranslationY(positionTouch.y + y);
                    } else if (mode == MODE.ZOOM) {
                        // The rotation is the one recorded at ACTION_DOWN plus the change in
                        // UtilityLibCollage.rotation since the second finger landed. The scale
                        // comes from onScale, keeping each axis's sign.
                        newRot = UtilityLibCollage.rotation(event);
                        float r = newRot - d;
                        imageViewCollage.setRotation(rotationOld + r);
                        if (imageViewCollage.getScaleX() < 0)
                            imageViewCollage.setScaleX(-scale);
                        else
                            imageViewCollage.setScaleX(scale);
                        if (imageViewCollage.getScaleY() < 0)
                            imageViewCollage.setScaleY(-scale);
                        else
                            imageViewCollage.setScaleY(scale);
                    }
                    // Lays out and redraws both the container, posted to its queue, and the photo
                    // view at once, so the clip follows the move.
                    postRequestLayoutAndInvalidate();
                    imageViewCollage.requestLayout();
                    imageViewCollage.invalidate();
                    break;
            }
            // The detector sees the event after the switch, so the scale it updates is applied on
            // the next ACTION_MOVE.
            scaleDetector.onTouchEvent(event);
        } else
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // Press feedback: the icon shrinks and the background takes colorDown until
                // ACTION_UP restores both.
                case MotionEvent.ACTION_DOWN:
                    ConfigCollage.insideListenerManagerCollage.OnViewItemCollageIsSelected(this);
                    iconAddPhoto.setScaleX(0.8f);
                    iconAddPhoto.setScaleY(0.8f);
                    imageViewCollage.setBackgroundColor(colorDown);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    iconAddPhoto.setScaleX(1f);
                    iconAddPhoto.setScaleY(1f);
                    imageViewCollage.setBackgroundColor(colorUp);
                    if (ConfigCollage.insideListenerManagerCollage != null) {
                        // Releasing over the icon asks the listener to pick a new photo.
                        ConfigCollage.insideListenerManagerCollage.OnChangePhotoForImageViewCollage();
                    }
                    break;
            }
        return true;
    }

    /**
     * Multiplies the scale by the detector's factor, clamped to 0.1..8, when there is no previous
     * factor or it has the same sign. Otherwise it drops this factor and clears the memory so the
     * next one is accepted. Example: 1.0 × 1.1 = 1.1.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        L.e(TAG, " scaleFactor = " + scaleFactor);
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * The visibility changes and the fade starts only when the mask is not already in the
     * requested state, so repeated calls don't restart the animation.
     */
    public void showHideLayoutMaskBlack(boolean isShow, boolean isAnim) {
        if (isShow) {
            if (maskBlack.getVisibility() != VISIBLE) {
                maskBlack.setVisibility(VISIBLE);
                if (isAnim) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_libcollage);
                    maskBlack.startAnimation(anim);
                }
            }
        } else {
            if (maskBlack.getVisibility() != GONE) {
                maskBlack.setVisibility(GONE);
                if (isAnim) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_libcollage);
                    maskBlack.startAnimation(anim);
                }
            }
        }
    }

    /**
     * Posting defers the layout and redraw until after the current event has been handled.
     */
    public void postRequestLayoutAndInvalidate() {
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
                invalidate();
            }
        });
    }

    /**
     * Keeps realPx in step with every position change, including those made by the framework or by
     * setRealPx.
     */
    @Override
    public void setX(float x) {
        realPx = x;
        super.setX(x);
    }

    @Override
    public void setY(float y) {
        realPy = y;
        super.setY(y);
    }

    public Path getPathDefault() {
        return pathDefault;
    }

    public void setPathDefault(Path pathDefault) {
        this.pathDefault = pathDefault;
    }

    public Path getPathDefine() {
        return pathDefine;
    }

    public void setPathDefine(Path pathDefine) {
        this.pathDefine = pathDefine;
    }

    public ImageViewCollage getImageViewCollage() {
        return imageViewCollage;
    }

    public void setImageViewCollage(ImageViewCollage imageViewCollage) {
        this.imageViewCollage = imageViewCollage;
    }

    public Path getPathDefineWithCorner() {
        return pathDefineWithCorner;
    }

    public void setPathDefineWithCorner(Path pathDefineWithCorner) {
        this.pathDefineWithCorner = pathDefineWithCorner;
    }

    public float getSpace() {
        return space;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    public ItemCollage getItemCollage() {
        return itemCollage;
    }

    public void setItemCollage(ItemCollage itemCollage) {
        this.itemCollage = itemCollage;
    }

    public Path getPathOneShape() {
        return pathOneShape;
    }

    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = pathOneShape;
    }

    public float getRealPx() {
        return realPx;
    }

    /**
     * The value is stored at once so getRealPx returns it immediately, while the actual move is
     * posted to run later on this view's queue.
     */
    public void setRealPx(final float realPx) {
        this.realPx = realPx;
        post(new Runnable() {
            @Override
            public void run() {
                setX(realPx);
            }
        });
    }

    public float getRealPy() {
        return realPy;
    }

    /**
     * Same as setRealPx for the vertical axis.
     */
    public void setRealPy(final float realPy) {
        this.realPy = realPy;
        post(new Runnable() {
            @Override
            public void run() {
                setY(realPy);
            }
        });
    }
}
