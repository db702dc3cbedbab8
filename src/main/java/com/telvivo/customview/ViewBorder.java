/*
 * Renders a collage border: it paints a background image or a solid color into off-screen bitmaps,
 * cuts that down to a frame or to divider lines, and shows the composited bitmapResult in draw.
 * init must run first, because it records the view size that every path builder reads and
 * allocates the mask, temp and result bitmaps that every later step writes into. Each styling
 * change (setSpace, setCorner, setSize, changeBackground, changeBackgroundColor) rebuilds
 * bitmapResult through setSpace. setSpace either cuts one band per collage item or, when a
 * TYPE_BORDER_DRAW other than NONE is set, calls drawPath to draw an outer frame plus the stroked
 * path that setTypeBorderDraw built. The field pathDefine is shared: setTypeBorderDraw and the
 * item loop in setSpace both overwrite it, and drawPath reads it.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.telvivo.enums.TYPE_BORDER_DRAW;

import java.util.ArrayList;

import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

import static com.telvivo.enums.TYPE_BORDER_DRAW.*;

public class ViewBorder extends FrameLayout {
    /**
     * bitmapBackgroundOrigin keeps the image as handed to changeBackground; bitmapBackground is
     * what actually gets painted, either that same object or a centred crop made from it by
     * cropBitmapBackground. Both are null while a plain color is in use.
     */
    private Bitmap bitmapBackground, bitmapMask, bitmapResult, bitmapTMP, bitmapBackgroundOrigin;
    /**
     * space is the border thickness in pixels and also works as an on/off switch (0 draws
     * nothing); corner is the radius of the inner edge of drawPath's frame; size is the crop
     * percentage read by cropBitmapBackground; color fills the border when no background bitmap is
     * set.
     */
    private int widthView, heightView, space = 10, corner = 0, size = 0, color = Color.WHITE;
    /**
     * Items whose shape paths are used when type_border_draw is NONE; set by setListItemCollage
     * and read only in setSpace.
     */
    private ArrayList<CollageItemContainer> viewItemCollageArrayList;
    private Paint paintPath, paintBitmapMask, paintPathStroke, paintPathBorderOneShape;
    /**
     * Each canvas draws into the bitmap of the same suffix: Mask holds the current shape, TMP the
     * masked background of one pass, and Result accumulates every pass and is what draw shows.
     */
    private Canvas canvasBitmapMask, canvasBitmapResult, canvasBitmapTMP;
    /**
     * pathDefine holds the shape the border is cut from; pathOneShape, once non-null, makes draw
     * stroke just that path instead of showing bitmapResult.
     */
    private Path pathDefine, pathOneShape;
    /**
     * NONE selects the per-item mode of setSpace; any other value selects the frame-plus-dividers
     * mode of drawPath.
     */
    private TYPE_BORDER_DRAW type_border_draw = TYPE_BORDER_DRAW.NONE;

    /**
     * No constructor allocates drawing state; the paints, canvases and bitmaps stay null until
     * init, yet setSpace, setCorner, setSize and the background setters all use them.
     */
    public ViewBorder(@NonNull Context context) {
        super(context);

    }

    public ViewBorder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewBorder(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewBorder(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Only delegates to FrameLayout; the border bitmaps are sized by init, not by the layout
     * bounds, so a layout change does not resize them.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }


    /**
     * Keeps the caller's list object itself, so later changes to that list show up at the next
     * setSpace; nothing is redrawn here.
     */
    public void setListItemCollage(ArrayList<CollageItemContainer> viewItemCollageArrayList) {
        this.viewItemCollageArrayList = viewItemCollageArrayList;
    }


    /**
     * Records the size used by every path builder and allocates three bitmaps of exactly widthView
     * x heightView; a zero or negative size makes Bitmap.createBitmap throw. Calling it again
     * replaces the bitmaps, canvases and paints, dropping any earlier result.
     */
    public void init(int widthView, int heightView) {
        L.e("TAG", "init");
        this.widthView = widthView;
        this.heightView = heightView;
        L.e("TAG", "widthView , heightView [" + widthView + "][" + heightView + "]");
        // A ViewGroup skips its own draw pass by default; clearing that flag lets the overridden
        // draw run.
        setWillNotDraw(false);
        // With its own layer, the CLEAR fills in draw act on this view's pixels, which are then
        // composited over what lies behind the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Fill paint for building masks; its color is never set, so it stays opaque black, and
        // only its alpha matters to the DST_IN and DST_OUT passes.
        paintPath = new Paint();
        paintPath.setAntiAlias(true);
        paintPath.setStyle(Paint.Style.FILL);

        // Stroke paint for the divider path in drawPath; its width is set to space right before
        // use.
        paintPathStroke = new Paint();
        paintPathStroke.setAntiAlias(true);
        paintPathStroke.setStyle(Paint.Style.STROKE);

        // All three bitmaps share the view's size so they can be composited onto each other at
        // offset (0, 0).
        bitmapMask = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
        bitmapResult = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
        bitmapTMP = Bitmap.createBitmap(widthView, heightView, Bitmap.Config.ARGB_8888);
        L.e("TAG", "bitmapMask widthView , heightView" + bitmapMask.getWidth() + " " + bitmapMask.getHeight());
        canvasBitmapMask = new Canvas(bitmapMask);
        canvasBitmapResult = new Canvas(bitmapResult);
        canvasBitmapTMP = new Canvas(bitmapTMP);

        paintBitmapMask = new Paint();
        paintBitmapMask.setAntiAlias(true);

        // Paint for the single-shape mode of draw: a white stroke whose width starts at 10 and
        // follows space from the first setSpace on.
        paintPathBorderOneShape = new Paint();
        paintPathBorderOneShape.setAntiAlias(true);
        paintPathBorderOneShape.setStyle(Paint.Style.STROKE);
        paintPathBorderOneShape.setColor(Color.WHITE);
        paintPathBorderOneShape.setStrokeWidth(10);
        postRequestLayoutAndInvalidate();
    }

    /**
     * Keeps the new image as the origin, rebuilds the cropped copy for the current size, then
     * re-renders the border with the current space.
     */
    public void changeBackground(Bitmap bitmapBackground) {
        this.bitmapBackground = bitmapBackground;
        this.bitmapBackgroundOrigin = bitmapBackground;
        cropBitmapBackground();
        setSpace(space);
        postRequestLayoutAndInvalidate();
    }

    /**
     * Queues both calls to run later on the UI thread instead of inside the caller's stack.
     */
    public void postRequestLayoutAndInvalidate() {
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
                requestLayout();
            }
        });
    }


    /**
     * Builds bitmapBackground as a centred crop of the origin covering size percent of each side,
     * resized back to the origin's dimensions and then scaled by the view's scaleX and scaleY.
     * Example: a 1000x800 origin with size 50 gives ratio 0.5 and a 500x400 crop at (250, 200).
     * Below 10 nothing is recomputed and bitmapBackground keeps its previous value; above 100 the
     * crop is larger than the source and Bitmap.createBitmap rejects it.
     */
    public void cropBitmapBackground() {
        if (bitmapBackgroundOrigin != null) {
            if (size >= 10) {
                float ratio = size / 100f;
                int widthBitmapCrop = (int) (bitmapBackgroundOrigin.getWidth() * ratio);
                int heightBitmapCrop = (int) (bitmapBackgroundOrigin.getHeight() * ratio);
                int x = (int) (bitmapBackgroundOrigin.getWidth() / 2f - widthBitmapCrop / 2f);
                int y = (int) (bitmapBackgroundOrigin.getHeight() / 2f - heightBitmapCrop / 2f);
                bitmapBackground = Bitmap.createBitmap(bitmapBackgroundOrigin, x, y, widthBitmapCrop, heightBitmapCrop);
                // Asks UtilLib for a copy at the origin's dimensions, passing the height first and
                // then the width.
                bitmapBackground = UtilLib.getInstance().getResizedBitmap(bitmapBackground, bitmapBackgroundOrigin.getHeight(), bitmapBackgroundOrigin.getWidth());
                Matrix m = new Matrix();
                // Uses the view's scale at the moment of cropping; updateScaleAndRotation applies
                // its values through post, so a crop made right after that call still sees the old
                // scale.
                m.postScale(getScaleX(), getScaleY());
                bitmapBackground = Bitmap.createBitmap(bitmapBackground, 0, 0, bitmapBackground.getWidth(), bitmapBackground.getHeight(), m, true);
                L.e("TAG11", "size bitmapBackground = " + bitmapBackground.getWidth() + "\t" + bitmapBackground.getHeight());
            }

        }
    }


    /**
     * Drops any background image so every later pass fills with this color, then re-renders.
     */
    public void changeBackgroundColor(int color) {
        this.color = color;
        bitmapBackground = null;
        bitmapBackgroundOrigin = null;
        setSpace(space);
        postRequestLayoutAndInvalidate();

    }

    /**
     * Rebuilds bitmapResult from scratch: it clears it, then stops there when space is 0, hands
     * off to drawPath when a border type is set, or else cuts one band per collage item. It does
     * not invalidate; changeBackground and changeBackgroundColor post that themselves.
     */
    public void setSpace(int space) {
        this.space = space;
        // Affects only the stroke used by draw in single-shape mode; the bitmap passes below use
        // space separately.
        paintPathBorderOneShape.setStrokeWidth(space);
        // Cleared before the early returns, so a space of 0 or a null item list leaves a fully
        // transparent result.
        canvasBitmapResult.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        L.e("ViewBorder", "setSpace type_border_draw =  " + type_border_draw);
        if (space == 0)
            return;

        if (type_border_draw != TYPE_BORDER_DRAW.NONE) {
            drawPath();
            return;
        }

        if (viewItemCollageArrayList == null)
            return;

        // The loop's size is a local item count that shadows the size field. Each pass overwrites
        // bitmapTMP and bitmapMask; only bitmapResult accumulates, drawn over with the default
        // source-over blend.
        for (int i = 0, size = viewItemCollageArrayList.size(); i < size; i++) {
            CollageItemContainer viewItemCollage = viewItemCollageArrayList.get(i);
            Path pathDefine = viewItemCollage.getPathDefine();
            if (pathDefine == null)
                continue;
            // Copied so the offset below moves only this copy and not the item's own path; after
            // the loop the field holds the last processed item's shape in view coordinates.
            this.pathDefine = new Path(pathDefine);

            // A missing corner path skips the item after this.pathDefine has already been replaced
            // by a copy of its shape.
            Path pathDefineWithCorner = viewItemCollage.getPathDefineWithCorner();
            if (pathDefineWithCorner == null)
                continue;

            Path pathDefineStrokeWidth = new Path(pathDefineWithCorner);

            // Width and height feed only the L.e calls below; pX and pY place the item's paths
            // inside this view's bitmaps.
            float widthViewCollage = viewItemCollage.getLayoutParams().width;
            float heightViewCollage = viewItemCollage.getLayoutParams().height;
            float pX = viewItemCollage.getRealPx();
            float pY = viewItemCollage.getRealPy();


            //*******Draw bitmapBackground hoăc màu
            canvasBitmapTMP.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The bitmap is drawn at its own size from the top-left; where it is smaller than the
            // view the rest stays transparent, so no band shows there.
            if (bitmapBackground != null) {
                canvasBitmapTMP.drawBitmap(bitmapBackground, 0, 0, null);
            } else {
                canvasBitmapTMP.drawColor(color);
            }


            //************Cắt image ra khỏi hình (bitmapTMP Có hình ảnh trong hình học )
            canvasBitmapMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Moves the shape from item-local to view coordinates before filling it as a mask.
            this.pathDefine.offset(pX, pY);
            canvasBitmapMask.drawPath(this.pathDefine, paintPath);
            // DST_IN keeps the background only where the mask is opaque, so bitmapTMP now holds
            // the background inside the item's shape.
            paintBitmapMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvasBitmapTMP.drawBitmap(bitmapMask, 0, 0, paintBitmapMask);
            // Resetting the xfermode matters because paintBitmapMask is reused for both DST_IN and
            // DST_OUT passes.
            paintBitmapMask.setXfermode(null);

            //*****************Cắt shape nhỏ đi 1 chút ở giữa *****************  Path pathStrokeWidth nhỏ hơn pathDefine
            canvasBitmapMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The inner shape is the corner-rounded path shifted by half the item's own getSpace
            // plus the item position; DST_OUT then erases it, leaving only the strip between the
            // outer shape and this inset one, so this view's space plays no part in the strip's
            // width. Example: item space 20 at pX 100 shifts the inner path by 110 on x, 10 more
            // than the outer.
            pathDefineStrokeWidth.offset((viewItemCollage.getSpace() / 2f) + pX, (viewItemCollage.getSpace() / 2f) + pY);
            canvasBitmapMask.drawPath(pathDefineStrokeWidth, paintPath);
            paintBitmapMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvasBitmapTMP.drawBitmap(bitmapMask, 0, 0, paintBitmapMask);
            paintBitmapMask.setXfermode(null);

            L.e("ViewBorder", "pX " + (pX + space));
            L.e("ViewBorder", "pY " + (pY + space));
            L.e("ViewBorder", "widthViewCollage " + (widthViewCollage - space));
            L.e("ViewBorder", "heightViewCollage " + (heightViewCollage - space));
            L.e("ViewBorder", "");

            // Adds this item's band on top of the bands of earlier items.
            canvasBitmapResult.drawBitmap(bitmapTMP, 0, 0, null);
        }
    }


    /**
     * Draws the frame-and-divider mode in two passes: pass one keeps a frame of width space whose
     * inner corners have radius corner, pass two keeps a stroke of width space along pathDefine,
     * and both are layered onto bitmapResult. It relies on setSpace having just cleared
     * bitmapResult and on pathDefine having been built by setTypeBorderDraw.
     */
    public void drawPath() {
        //*******Draw bitmapBackground hoăc màu
        canvasBitmapTMP.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (bitmapBackground != null) {
            canvasBitmapTMP.drawBitmap(bitmapBackground, 0, 0, null);
        } else {
            canvasBitmapTMP.drawColor(color);
        }


        //************Cắt image ra khỏi hình (bitmapTMP Có hình ảnh trong hình học )
        canvasBitmapMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Inset by space on every side; the DST_OUT below removes this rounded rectangle, so a
        // frame of width space remains. Example: a 600x400 view with space 10 keeps only the strip
        // outside (10, 10, 590, 390).
        RectF rect = new RectF(space, space, widthView - space, heightView - space);
        canvasBitmapMask.drawRoundRect(rect, corner, corner, paintPath);
        L.e("ViewBorder", "widthView - space = " + (widthView - space));
        L.e("ViewBorder", "heightView - space = " + (heightView - space));
        L.e("ViewBorder", "space = " + space);
        L.e("ViewBorder", " ");
        paintBitmapMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvasBitmapTMP.drawBitmap(bitmapMask, 0, 0, paintBitmapMask);
        paintBitmapMask.setXfermode(null);

        // The frame goes into the result before bitmapTMP is reused for the divider pass.
        canvasBitmapResult.drawBitmap(bitmapTMP, 0, 0, null);

        //************Cắt image ra khỏi hình (bitmapTMP Có hình ảnh trong hình học )
        canvasBitmapTMP.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Repainted in full because the first pass left bitmapTMP holding only the frame.
        if (bitmapBackground != null) {
            canvasBitmapTMP.drawBitmap(bitmapBackground, 0, 0, null);
        } else {
            canvasBitmapTMP.drawColor(color);
        }

        canvasBitmapMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // A stroke is centred on the path, so with space 10 each divider covers 5 pixels on either
        // side of its line.
        paintPathStroke.setStrokeWidth(space);
        canvasBitmapMask.drawPath(pathDefine, paintPathStroke);
        // DST_IN leaves the background only under the stroked lines.
        paintBitmapMask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvasBitmapTMP.drawBitmap(bitmapMask, 0, 0, paintBitmapMask);
        paintBitmapMask.setXfermode(null);
        canvasBitmapResult.drawBitmap(bitmapTMP, 0, 0, null);

    }


    /**
     * super.draw paints the FrameLayout and its children, then the CLEAR wipes all of that and
     * only the border is drawn: the white stroked pathOneShape when one has been set, otherwise
     * bitmapResult at the top-left. The field is never reset to null, so once set, pathOneShape
     * stays in effect for every later frame.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (pathOneShape != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawPath(pathOneShape, paintPathBorderOneShape);
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (bitmapResult != null)
                canvas.drawBitmap(bitmapResult, 0, 0, null);
        }
    }


    //*************************LOẠI SHAPE DRAW
    public Path getPathTop_2_1() {
        // A horizontal zigzag across the full width, alternating between two thirds and one third
        // of the height every sixth of the width.
        Path path = new Path();
        // widthView / 6 is integer division before widening to float, so with widthView 1000 Sw is
        // 166 and the last point lands at 996, not 1000; the same truncation applies in every
        // builder that divides an int field by an int literal.
        float Sw = widthView / 6;
        float Sh = heightView / 3;

        path.moveTo(0, Sh * 2);
        path.lineTo(Sw * 1, Sh * 1);
        path.lineTo(Sw * 2, Sh * 2);
        path.lineTo(Sw * 3, Sh * 1);
        path.lineTo(Sw * 4, Sh * 2);
        path.lineTo(Sw * 5, Sh * 1);
        path.lineTo(Sw * 6, Sh * 2);

        return path;
    }

    /**
     * A vertical zigzag from top to bottom, alternating between two thirds and one third of the
     * width every sixth of the height.
     */
    public Path getPathTop_2_11() {
        Path path = new Path();
        float Sw = widthView / 3;
        float Sh = heightView / 6;

        path.moveTo(Sw * 2, 0);
        path.lineTo(Sw * 1, Sh * 1);
        path.lineTo(Sw * 2, Sh * 2);
        path.lineTo(Sw * 1, Sh * 3);
        path.lineTo(Sw * 2, Sh * 4);
        path.lineTo(Sw * 1, Sh * 5);
        path.lineTo(Sw * 2, Sh * 6);

        return path;
    }


    /**
     * One straight line from the left edge at two thirds of the height to the right edge at one
     * third.
     */
    public Path getPathTop_2_3() {
        Path path = new Path();
        float Sh = heightView / 3;

        path.moveTo(0, Sh * 2);
        path.lineTo(widthView, Sh * 1);

        return path;
    }

    /**
     * One straight line from one third of the width at the top to two thirds at the bottom.
     */
    public Path getPathTop_2_7() {
        Path path = new Path();
        float Sw = widthView / 3;

        path.moveTo(Sw * 1, 0);
        path.lineTo(Sw * 2, heightView);

        return path;
    }


    /**
     * A closed hexagon whose height is half the view height and whose width is 1000/866 of that,
     * centred by deltaX and deltaY. Example: heightView 400 gives heightPath 200, L about 230.9, M
     * about 57.7 and H 100, so before the offset the vertices span x 0 to 230.9. drawPath strokes
     * it, so it shows as an outline.
     */
    public Path getPathTop_HEXAGON_SHAPE_2() {
        float L = 1000;
        float heightPath = heightView / 2;
        L = (L * heightPath) / 866;
        float M = L / 4;
        float H = heightPath / 2;
        float deltaX = (widthView - L) / 2;
        float deltaY = (heightView - heightPath) / 2;
        Path path = new Path();
        path.moveTo(M * 1, 0);
        path.lineTo(M * 3, 0);
        path.lineTo(M * 4, H);
        path.lineTo(M * 3, H * 2);
        path.lineTo(M * 1, H * 2);
        path.lineTo(M * 0, H);
        path.close();
        path.offset(deltaX, deltaY);
        return path;
    }


    /**
     * A Y shape: a vertical from the top centre down to the view centre, then lines from the
     * centre to both bottom corners.
     */
    private Path getPathTop_3_1() {
        Path path = new Path();

        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(Sw, 0);
        path.lineTo(Sw, Sh);
        path.lineTo(0, heightView);

        path.moveTo(Sw, Sh);
        path.lineTo(widthView, heightView);

        return path;
    }

    /**
     * A chevron from the top-right corner to the centre and back out to the bottom-right corner.
     */
    private Path getPathTop_3_7() {
        Path path = new Path();

        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(widthView, 0);
        path.lineTo(Sw, Sh);
        path.lineTo(widthView, heightView);

        return path;
    }

    /**
     * A line from the right edge at one third of the height to the left edge at two thirds, which
     * passes through the centre, plus a branch from the centre to the bottom edge at two thirds of
     * the width.
     */
    private Path getPathTop_3_15() {
        Path path = new Path();

        float Sw = widthView / 6;
        float Sh = heightView / 6;

        path.moveTo(widthView, Sh * 2);
        path.lineTo(0, Sh * 4);


        path.moveTo(Sw * 3, Sh * 3);
        path.lineTo(Sw * 4, heightView);

        return path;
    }

    /**
     * The top-right to bottom-left diagonal plus a half diagonal from the top-left corner to the
     * centre, where it meets the full one.
     */
    private Path getPathTop_3_18() {
        Path path = new Path();

        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);

        path.moveTo(0, 0);
        path.lineTo(Sw, Sh);

        return path;
    }


    /**
     * The top-left to bottom-right diagonal plus a half diagonal from the top-right corner to the
     * centre.
     */
    private Path getPathTop_3_21() {
        Path path = new Path();


        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);

        path.moveTo(widthView, 0);
        path.lineTo(Sw, Sh);

        return path;
    }

    /**
     * The top-right to bottom-left diagonal plus a half diagonal from the centre to the
     * bottom-right corner.
     */
    private Path getPathTop_3_24() {
        Path path = new Path();


        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);

        path.moveTo(Sw, Sh);
        path.lineTo(widthView, heightView);

        return path;
    }

    /**
     * The top-left to bottom-right diagonal plus a half diagonal from the centre to the
     * bottom-left corner.
     */
    private Path getPathTop_3_27() {
        Path path = new Path();


        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);

        path.moveTo(Sw, Sh);
        path.lineTo(0, heightView);

        return path;
    }


    /**
     * An L from the top centre down to the centre and across to the right edge, plus a line from
     * the centre to the bottom-left corner.
     */
    private Path getPathTop_3_30() {
        Path path = new Path();

        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(Sw, 0);
        path.lineTo(Sw, Sh);
        path.lineTo(widthView, Sh);

        path.moveTo(Sw, Sh);
        path.lineTo(0, heightView);

        return path;
    }


    /**
     * An L from the right edge at mid-height to the centre and down to the bottom centre, plus a
     * line from the centre to the top-left corner.
     */
    private Path getPathTop_3_33() {
        Path path = new Path();

        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(widthView, Sh);
        path.lineTo(Sw, Sh);
        path.lineTo(Sw, heightView);

        path.moveTo(Sw, Sh);
        path.lineTo(0, 0);

        return path;
    }


    /**
     * An L from the left edge at mid-height to the centre and down to the bottom centre, plus a
     * line from the centre to the top-right corner.
     */
    private Path getPathTop_3_36() {
        Path path = new Path();

        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(0, Sh);
        path.lineTo(Sw, Sh);
        path.lineTo(Sw, heightView);

        path.moveTo(Sw, Sh);
        path.lineTo(widthView, 0);

        return path;
    }

    /**
     * An L from the left edge at mid-height to the centre and up to the top centre, plus a line
     * from the centre to the bottom-right corner.
     */
    private Path getPathTop_3_39() {
        Path path = new Path();

        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(0, Sh);
        path.lineTo(Sw, Sh);
        path.lineTo(Sw, 0);

        path.moveTo(Sw, Sh);
        path.lineTo(widthView, heightView);

        return path;
    }

    /**
     * Two parallel lines, each rising half the height from left to right: left mid-height to the
     * top-right corner, and the bottom-left corner to right mid-height.
     */
    private Path getPathTop_3_42() {
        Path path = new Path();

        float Sh = heightView / 2;

        path.moveTo(0, Sh);
        path.lineTo(widthView, 0);

        path.moveTo(0, heightView);
        path.lineTo(widthView, Sh);

        return path;
    }

    /**
     * Two parallel slanted lines starting at the top-left corner and the top centre, each shifted
     * half the width to the right by the bottom edge.
     */
    private Path getPathTop_3_48() {
        Path path = new Path();

        float Sw = widthView / 2;

        path.moveTo(0, 0);
        path.lineTo(Sw, heightView);

        path.moveTo(Sw, 0);
        path.lineTo(widthView, heightView);


        return path;
    }

    /**
     * A V from the top-left corner to the bottom centre and up to the top-right corner, drawn as
     * one open polyline.
     */
    private Path getPathTop_3_54() {
        Path path = new Path();

        float Sw = widthView / 2;

        path.moveTo(0, 0);
        path.lineTo(Sw, heightView);

        path.lineTo(widthView, 0);

        return path;
    }

    /**
     * A bent line from two fifths of the width at the top to a joint at three fifths width and
     * four sixths height, then on to the left edge at five sixths height; a branch from the same
     * joint reaches the right edge at three quarters of the height.
     */
    private Path getPathTop_3_58() {
        Path path = new Path();

        float Sw = widthView / 5;
        float Sh = heightView / 6;

        path.moveTo(Sw * 2, 0);
        path.lineTo(Sw * 3, Sh * 4);
        path.lineTo(0, Sh * 5);

        path.moveTo(Sw * 3, Sh * 4);
        path.lineTo(widthView, Sh * 4 + Sh / 2f);

        return path;
    }

    /**
     * Two slanted lines across the full width: one near the top from one sixth to two sixths of
     * the height, one near the bottom from four sixths on the right to five sixths on the left.
     */
    private Path getPathTop_3_61() {
        Path path = new Path();

        float Sh = heightView / 6;

        path.moveTo(0, Sh);
        path.lineTo(widthView, Sh * 2);
        path.moveTo(widthView, Sh * 4);
        path.lineTo(0, Sh * 5);

        return path;
    }

    /**
     * Two wavy lines crossing at the centre: a horizontal one dipping to five eighths and rising
     * to three eighths of the height, and a vertical one swinging between three and five eighths
     * of the width.
     */
    private Path getPathTop_4_4() {
        Path path = new Path();

        float Sw = widthView / 8;
        float Sh = heightView / 8;

        path.moveTo(0, Sh * 4);
        path.lineTo(Sw * 2, Sh * 5);
        path.lineTo(Sw * 4, Sh * 4);
        path.lineTo(Sw * 6, Sh * 3);
        path.lineTo(widthView, Sh * 4);


        path.moveTo(Sw * 4, 0);
        path.lineTo(Sw * 3, Sh * 2);
        path.lineTo(Sw * 4, Sh * 4);
        path.lineTo(Sw * 5, Sh * 6);
        path.lineTo(Sw * 4, heightView);

        return path;
    }

    /**
     * Two straight lines crossing at the centre: left edge at one third height to right edge at
     * two thirds, and two thirds width at the top to one third at the bottom.
     */
    private Path getPathTop_4_5() {
        Path path = new Path();

        float Sw = widthView / 6;
        float Sh = heightView / 6;

        path.moveTo(0, Sh * 2);
        path.lineTo(widthView, Sh * 4);

        path.moveTo(Sw * 4, 0);
        path.lineTo(Sw * 2, heightView);


        return path;
    }

    /**
     * Both full diagonals, forming an X.
     */
    private Path getPathTop_4_20() {
        Path path = new Path();

        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);

        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);


        return path;
    }

    /**
     * A stepped line from the top edge at Sw + deltaX down to (2/3, 1/3 of the size) and right to
     * the edge, a diagonal from that joint to (1/3, 2/3) continuing left to the edge, and from
     * there a line to the bottom at 2Sw - deltaX. Example: widthView 900 gives Sw 300 and deltaX
     * 90, so the top and bottom ends sit at x 390 and 510.
     */
    private Path getPathTop_4_21() {
        Path path = new Path();

        float Sw = widthView / 3;
        float Sh = heightView / 3;

        float deltaX = Sw / 100 * 30;

        path.moveTo(Sw + deltaX, 0);
        path.lineTo(Sw * 2, Sh * 1);
        path.lineTo(widthView, Sh * 1);

        path.moveTo(Sw * 2, Sh * 1);
        path.lineTo(Sw * 1, Sh * 2);
        path.lineTo(0, Sh * 2);

        path.moveTo(Sw * 1, Sh * 2);
        path.lineTo(Sw * 2 - deltaX, heightView);


        return path;
    }

    /**
     * The main diagonal plus two short lines from its one-third and two-thirds points, one to the
     * top edge at two thirds of the width and one to the bottom edge at one third.
     */
    private Path getPathTop_4_25() {
        Path path = new Path();

        float Sw = widthView / 3;
        float Sh = heightView / 3;

        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);

        path.moveTo(Sw, Sh);
        path.lineTo(Sw * 2, 0);


        path.moveTo(Sw * 2, Sh * 2);
        path.lineTo(Sw, heightView);


        return path;
    }

    /**
     * A horizontal at mid-height across the full width and a slight slant from four tenths of the
     * width at the top to six tenths at the bottom.
     */
    private Path getPathTop_4_29() {
        Path path = new Path();

        float Sw = widthView / 10;
        float Sh = heightView / 2;

        path.moveTo(0, Sh);
        path.lineTo(widthView, Sh);

        path.moveTo(Sw * 4, 0);
        path.lineTo(Sw * 6, heightView);


        return path;
    }

    /**
     * Two parallel segments, each going from two thirds to one third of the width while descending
     * half the height, one in the top half and one in the bottom half.
     */
    private Path getPathTop_4_33() {
        Path path = new Path();

        float Sw = widthView / 3;
        float Sh = heightView / 2;

        path.moveTo(Sw * 2, 0);
        path.lineTo(Sw, Sh);

        path.moveTo(Sw * 2, Sh);
        path.lineTo(Sw, heightView);

        return path;
    }

    /**
     * Four spokes from a hub at half the width and six elevenths of the height, reaching the top,
     * right, bottom and left edges at off-centre points.
     */
    private Path getPathTop_4_37() {
        Path path = new Path();

        float Sw = widthView / 10;
        float Sh = heightView / 11;

        path.moveTo(Sw * 5, Sh * 6);
        path.lineTo(Sw * 4, 0);

        path.moveTo(Sw * 5, Sh * 6);
        path.lineTo(widthView, Sh * 4);

        path.moveTo(Sw * 5, Sh * 6);
        path.lineTo(Sw * 6, heightView);

        path.moveTo(Sw * 5, Sh * 6);
        path.lineTo(0, Sh * 7);


        return path;
    }


    /**
     * Four short diagonals from the view corners inward to the corners of the central
     * third-by-third square, which itself is not drawn.
     */
    private Path getPathTop_5_1() {
        Path path = new Path();

        float Sw = widthView / 3;
        float Sh = heightView / 3;

        path.moveTo(0, 0);
        path.lineTo(Sw, Sh);

        path.moveTo(widthView, 0);
        path.lineTo(Sw * 2, Sh);

        path.moveTo(widthView, heightView);
        path.lineTo(Sw * 2, Sh * 2);

        path.moveTo(0, heightView);
        path.lineTo(Sw, Sh * 2);

        return path;
    }

    /**
     * A closed diamond touching the midpoints of the four edges.
     */
    private Path getPathTop_5_6() {
        Path path = new Path();

        float Sw = widthView / 2;
        float Sh = heightView / 2;

        path.moveTo(Sw, 0);
        path.lineTo(widthView, Sh);
        path.lineTo(Sw, heightView);
        path.lineTo(0, Sh);
        path.close();

        return path;
    }

    /**
     * A closed, centred diamond half the view's size, with its vertices on the quarter marks.
     */
    private Path getPathTop_5_7() {
        Path path = new Path();

        float Sw = widthView / 4;
        float Sh = heightView / 4;

        path.moveTo(Sw * 2, Sh);
        path.lineTo(Sw * 3, Sh * 2);
        path.lineTo(Sw * 2, Sh * 3);
        path.lineTo(Sw * 1, Sh * 2);
        path.close();


        return path;
    }

    /**
     * Four slanted lines, two descending to the right and two descending to the left, each
     * spanning half the width and half the height, forming a skewed cross-hatch.
     */
    private Path getPathTop_5_8() {
        Path path = new Path();

        float Sw = widthView / 4;
        float Sh = heightView / 4;

        path.moveTo(0, Sh);
        path.lineTo(Sw * 2, Sh * 3);

        path.moveTo(Sw * 3, 0);
        path.lineTo(Sw, Sh * 2);


        path.moveTo(Sw * 2, Sh);
        path.lineTo(widthView, Sh * 3);


        path.moveTo(Sw * 3, Sh * 2);
        path.lineTo(Sw, heightView);


        return path;
    }

    /**
     * Three slanted segments: one in the top half from seven to six twelfths of the width ending
     * at mid-height, and two in the bottom half starting at three and nine twelfths and each
     * leaning one twelfth toward the centre.
     */
    private Path getPathTop_5_13() {
        Path path = new Path();

        float Sw = widthView / 12;
        float Sh = heightView / 2;

        path.moveTo(Sw * 7, 0);
        path.lineTo(Sw * 6, Sh);


        path.moveTo(Sw * 3, Sh);
        path.lineTo(Sw * 4, heightView);

        path.moveTo(Sw * 9, Sh);
        path.lineTo(Sw * 8, heightView);

        return path;
    }

    /**
     * Two parallel short slants, one in the top third from four to five twelfths of the width and
     * one in the bottom third from seven to eight twelfths.
     */
    private Path getPathTop_5_18() {
        Path path = new Path();

        float Sw = widthView / 12;
        float Sh = heightView / 3;

        path.moveTo(Sw * 4, 0);
        path.lineTo(Sw * 5, Sh);


        path.moveTo(Sw * 7, Sh * 2);
        path.lineTo(Sw * 8, heightView);

        return path;
    }

    /**
     * A closed four-pointed star in a box four sevenths of each view dimension, centred by the
     * final offset; its tips sit on the box's edge midpoints and its inner vertices are pulled
     * inward by delta on both x and y. Example: a 700x700 view gives a 400x400 box, Sw1 100 and
     * delta about 33.3, so one inner vertex is (266.7, 133.3) before the offset of (150, 150).
     */
    private Path getPathTop_5_23() {
        Path path = new Path();
        float Sw = widthView / 7;
        float Sh = heightView / 7;

        Sw = Sw * 4;
        Sh = Sh * 4;


        float Sw1 = Sw / 4;
        float Sh1 = Sh / 4;
        float delta = Sw1 / 3;

        path.moveTo(Sw1 * 2, 0);
        path.lineTo(Sw1 * 3 - delta, Sh1 + delta);
        path.lineTo(Sw, Sh1 * 2);
        path.lineTo(Sw1 * 3 - delta, Sh1 * 3 - delta);
        path.lineTo(Sw1 * 2, Sh);
        path.lineTo(Sw1 + delta, Sh1 * 3 - delta);
        path.lineTo(0, Sh1 * 2);
        path.lineTo(Sw1 + delta, Sh1 + delta);
        path.close();

        path.offset(widthView / 2 - Sw / 2, heightView / 2 - Sh / 2);
        return path;
    }

    /**
     * Two interlocking Ls: one from the left edge at two thirds height across to two thirds width
     * and up to the top, the other from the right edge at one third height across to one third
     * width and down to the bottom.
     */
    private Path getPathTop_5_55() {
        Path path = new Path();

        float Sw = widthView / 3;
        float Sh = heightView / 3;

        path.moveTo(0, Sh * 2);
        path.lineTo(Sw * 2, Sh * 2);
        path.lineTo(Sw * 2, 0);


        path.moveTo(widthView, Sh);
        path.lineTo(Sw * 1, Sh);
        path.lineTo(Sw * 1, heightView);

        return path;
    }

    /**
     * Two interlocking Ls: one from the top at one third width down to two thirds height and right
     * to the edge, the other from the left edge at one third height across to two thirds width and
     * down to the bottom.
     */
    private Path getPathTop_5_66() {
        Path path = new Path();

        float Sw = widthView / 3;
        float Sh = heightView / 3;

        path.moveTo(Sw, 0);
        path.lineTo(Sw, Sh * 2);
        path.lineTo(widthView, Sh * 2);


        path.moveTo(0, Sh);
        path.lineTo(Sw * 2, Sh);
        path.lineTo(Sw * 2, heightView);

        return path;
    }

    /**
     * Three parallel anti-diagonals (the main one and one halfway toward each of the top-left and
     * bottom-right corners), plus two segments sloping the other way, each running from one
     * anti-diagonal to the next; in twelfths, (4, 2) lies on the first and (7, 5) on the main one.
     */
    private Path getPathTop_6_1() {
        Path path = new Path();

        float Sw = widthView / 12;
        float Sh = heightView / 12;

        path.moveTo(Sw * 6, 0);
        path.lineTo(0, Sh * 6);

        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);

        path.moveTo(widthView, Sh * 6);
        path.lineTo(Sw * 6, heightView);

        path.moveTo(Sw * 4, Sh * 2);
        path.lineTo(Sw * 7, Sh * 5);


        path.moveTo(Sw * 5, Sh * 7);
        path.lineTo(Sw * 8, heightView - Sh * 2);


        return path;
    }

    /**
     * Two interlocking stepped lines on a quarter grid: one runs right at one quarter height, down
     * at half width, and right again at three quarters height; the other runs down at one quarter
     * width, right at half height, and down again at three quarters width.
     */
    private Path getPathTop_6_7() {
        Path path = new Path();

        float Sw = widthView / 4;
        float Sh = heightView / 4;

        path.moveTo(0, Sh);
        path.lineTo(Sw * 2, Sh);
        path.lineTo(Sw * 2, Sh * 3);
        path.lineTo(widthView, Sh * 3);


        path.moveTo(Sw, 0);
        path.lineTo(Sw, Sh * 2);
        path.lineTo(Sw * 3, Sh * 2);
        path.lineTo(Sw * 3, heightView);


        return path;
    }

    /**
     * The mirrored steps of getPathTop_6_7: from the left at three quarters height to half width,
     * up to one quarter height and on to the right edge; and down from three quarters width to
     * half height, left to one quarter width and down to the bottom.
     */
    private Path getPathTop_6_13() {
        Path path = new Path();

        float Sw = widthView / 4;
        float Sh = heightView / 4;

        path.moveTo(0, Sh * 3);
        path.lineTo(Sw * 2, Sh * 3);
        path.lineTo(Sw * 2, Sh);
        path.lineTo(widthView, Sh);


        path.moveTo(Sw * 3, 0);
        path.lineTo(Sw * 3, Sh * 2);
        path.lineTo(Sw, Sh * 2);
        path.lineTo(Sw, heightView);

        return path;
    }

    /**
     * The same pair of full diagonals as getPathTop_4_20.
     */
    private Path getPathTop_8_1() {
        Path path = new Path();

        path.moveTo(0, 0);
        path.lineTo(widthView, heightView);


        path.moveTo(widthView, 0);
        path.lineTo(0, heightView);

        return path;
    }


    /**
     * A central square spanning the middle third each way, four diagonals from the view corners to
     * its corners, and four stubs from the edge midpoints to its sides.
     */
    private Path getPathTop_9_10() {
        Path path = new Path();

        float Sw = widthView / 3;
        float Sh = heightView / 3;


        path.moveTo(Sw, Sh);
        path.lineTo(Sw * 2, Sh);
        path.lineTo(Sw * 2, Sh * 2);
        path.lineTo(Sw, Sh * 2);
        path.lineTo(Sw, Sh);

        path.moveTo(0, 0);
        path.lineTo(Sw, Sh);

        path.moveTo(widthView, 0);
        path.lineTo(Sw * 2, Sh);

        path.moveTo(widthView, heightView);
        path.lineTo(Sw * 2, Sh * 2);

        path.moveTo(0, heightView);
        path.lineTo(Sw, Sh * 2);


        path.moveTo(0, heightView / 2);
        path.lineTo(Sw, heightView / 2);


        path.moveTo(Sw * 2, heightView / 2);
        path.lineTo(widthView, heightView / 2);


        path.moveTo(widthView / 2, 0);
        path.lineTo(widthView / 2, Sh);


        path.moveTo(widthView / 2, Sh * 2);
        path.lineTo(widthView / 2, heightView);

        return path;
    }

    /**
     * Two slanted lines converging downward, from two and ten twelfths of the width at the top to
     * five and seven twelfths at the bottom.
     */
    private Path getPathTop_9_1() {
        Path path = new Path();

        float Sw = widthView / 12;

        path.moveTo(Sw * 2, 0);
        path.lineTo(Sw * 5, heightView);

        path.moveTo(Sw * 10, 0);
        path.lineTo(Sw * 7, heightView);

        return path;
    }

    /**
     * A centred octagon 45% of each dimension, with vertices at 30% and 70% along each side of its
     * bounding box, plus eight spokes joining each vertex to the nearest view edge; float division
     * here avoids truncation. Example: a 1000x1000 view gives Sw 450, xLeft 275 and delta 45, so
     * point1 is (410, 275) and its spoke starts at (275, 0).
     */
    private Path getPathTop_9_29() {


        float pointO_x = widthView / 2f;
        float pointO_y = heightView / 2f;

        float Sw = widthView / 10f;
        float Sh = heightView / 10f;
        Sw = Sw * 4.5f;
        Sh = Sh * 4.5f;
        float xLeft = pointO_x - Sw / 2f;
        float yTop = pointO_y - Sh / 2f;

        float delta = Sw / 10f;
        float delta1 = Sh / 10f;
        PointF point1 = new PointF(xLeft + delta * 3, yTop + 0);
        PointF point2 = new PointF(xLeft + delta * 7, yTop + 0);

        PointF point3 = new PointF(xLeft + Sw, yTop + delta1 * 3);
        PointF point4 = new PointF(xLeft + Sw, yTop + delta1 * 7);

        PointF point5 = new PointF(xLeft + delta * 7, yTop + Sh);
        PointF point6 = new PointF(xLeft + delta * 3, yTop + Sh);

        PointF point7 = new PointF(xLeft + 0, yTop + delta1 * 7);
        PointF point8 = new PointF(xLeft + 0, yTop + delta1 * 3);

        Path path = new Path();
        path.moveTo(point1.x, point1.y);
        path.lineTo(point2.x, point2.y);
        path.lineTo(point3.x, point3.y);
        path.lineTo(point4.x, point4.y);
        path.lineTo(point5.x, point5.y);
        path.lineTo(point6.x, point6.y);
        path.lineTo(point7.x, point7.y);
        path.lineTo(point8.x, point8.y);
        path.close();


        //point8.x -> point1
        path.moveTo(point8.x, 0);
        path.lineTo(point1.x, point1.y);
        //point3.x -> point2
        path.moveTo(point3.x, 0);
        path.lineTo(point2.x, point2.y);
        //point2.y -> point3
        path.moveTo(widthView, point2.y);
        path.lineTo(point3.x, point3.y);
        //point5.y -> point4
        path.moveTo(widthView, point5.y);
        path.lineTo(point4.x, point4.y);
        //point4.x -> point5
        path.moveTo(point4.x, heightView);
        path.lineTo(point5.x, point5.y);
        //point7.x -> point6
        path.moveTo(point7.x, heightView);
        path.lineTo(point6.x, point6.y);
        //point6.y -> point7
        path.moveTo(0, point6.y);
        path.lineTo(point7.x, point7.y);
        //point1.y -> point8
        path.moveTo(0, point1.y);
        path.lineTo(point8.x, point8.y);


        return path;
    }


    /**
     * Two mirrored zigzags across the width near one third and two thirds of the height, joined by
     * two verticals at 2Sw and 4Sw that bow half of Sw toward the centre, continued straight to
     * the top and bottom edges. The joints meet because at x = 2Sw the upper zigzag is halfway
     * from (Sw, 3Sh) to (3Sw, 5Sh), i.e. at y = 4Sh, which is point11.y; at 4Sw and on the lower
     * zigzag the same holds by symmetry.
     */
    private Path getPathTop_9_39() {
        Path path = new Path();
        float Sw = widthView / 6f;
        float Sh = heightView / 12f;
        float deltaX = Sw / 2;

        PointF point1 = new PointF(0, Sh * 4);
        PointF point2 = new PointF(Sw * 1, Sh * 3);
        PointF point3 = new PointF(Sw * 3, Sh * 5);
        PointF point4 = new PointF(widthView - Sw, Sh * 3);
        PointF point5 = new PointF(widthView, Sh * 4);
        path.moveTo(point1.x, point1.y);
        path.lineTo(point2.x, point2.y);
        path.lineTo(point3.x, point3.y);
        path.lineTo(point4.x, point4.y);
        path.lineTo(point5.x, point5.y);

        PointF point6 = new PointF(0, Sh * 8);
        PointF point7 = new PointF(Sw * 1, Sh * 9);
        PointF point8 = new PointF(Sw * 3, Sh * 7);
        PointF point9 = new PointF(widthView - Sw, Sh * 9);
        PointF point10 = new PointF(widthView, Sh * 8);
        path.moveTo(point6.x, point6.y);
        path.lineTo(point7.x, point7.y);
        path.lineTo(point8.x, point8.y);
        path.lineTo(point9.x, point9.y);
        path.lineTo(point10.x, point10.y);

        //duong 1 stroke
        PointF point11 = new PointF(Sw * 2, point1.y);
        PointF point12 = new PointF(Sw * 2 + deltaX, Sh * 6);
        PointF point13 = new PointF(Sw * 2, point6.y);
        path.moveTo(point11.x, point11.y);
        path.lineTo(point12.x, point12.y);
        path.lineTo(point13.x, point13.y);

        //duong 2 stroke
        PointF point14 = new PointF(Sw * 4, point1.y);
        PointF point15 = new PointF(Sw * 4 - deltaX, Sh * 6);
        PointF point16 = new PointF(Sw * 4, point6.y);
        path.moveTo(point14.x, point14.y);
        path.lineTo(point15.x, point15.y);
        path.lineTo(point16.x, point16.y);

        path.moveTo(point11.x, 0);
        path.lineTo(point11.x, point11.y);

        path.moveTo(point14.x, 0);
        path.lineTo(point14.x, point14.y);

        path.moveTo(point11.x, point6.y);
        path.lineTo(point11.x, heightView);

        path.moveTo(point14.x, point6.y);
        path.lineTo(point14.x, heightView);

        return path;
    }


    public Path getPathOneShape() {
        return pathOneShape;
    }

    /**
     * Stores a copy, so later changes to the caller's path are not seen; from then on draw strokes
     * this path instead of showing bitmapResult. Nothing is invalidated here.
     */
    public void setPathOneShape(Path pathDefine) {
        this.pathOneShape = new Path(pathDefine);
    }

    public int getSpace() {
        return space;
    }


    public int getCorner() {
        return corner;
    }

    /**
     * The radius is used only by drawPath's rounded frame; setSpace re-renders with it at once but
     * posts no invalidate.
     */
    public void setCorner(int corner) {
        this.corner = corner;
        setSpace(space);
    }

    /**
     * Stores the radius and leaves the redraw to a later setSpace call.
     */
    public void setCornerNotCallSetSpace(int corner) {
        this.corner = corner;
    }

    public int getSize() {
        return size;
    }

    /**
     * Recomputes the background crop from the original image, then re-renders; no invalidate is
     * posted.
     */
    public void setSize(int size) {
        this.size = size;
        cropBitmapBackground();
        setSpace(space);
    }

    /**
     * All three values are posted to the UI thread and applied together; they transform the whole
     * view, bitmapResult included, and cropBitmapBackground reads the scales through getScaleX and
     * getScaleY.
     */
    public void updateScaleAndRotation(final float scaleX, final float scaleY, final float rotation) {
        post(new Runnable() {
            @Override
            public void run() {
                setScaleX(scaleX);
                setScaleY(scaleY);
                setRotation(rotation);
            }
        });
    }


    public TYPE_BORDER_DRAW getTypeBorderDraw() {
        return type_border_draw;
    }

    /**
     * Picks the path builder for the given type and stores its result in pathDefine, built from
     * the widthView and heightView that init set; NONE and any type without a branch here leave
     * pathDefine as it was. Nothing is redrawn until setSpace, or a setter that calls it, runs.
     */
    public void setTypeBorderDraw(TYPE_BORDER_DRAW type_border_draw) {
        this.type_border_draw = type_border_draw;
        if (type_border_draw == TYPE_BORDER_DRAW.PATH_2_1) {
            pathDefine = getPathTop_2_1();
        } else if (type_border_draw == PATH_2_11) {
            pathDefine = getPathTop_2_11();
        } else if (type_border_draw == PATH_2_3) {
            pathDefine = getPathTop_2_3();
        } else if (type_border_draw == PATH_2_7) {
            pathDefine = getPathTop_2_7();
        } else if (type_border_draw == HEXAGON_SHAPE_2) {
            pathDefine = getPathTop_HEXAGON_SHAPE_2();
        } else if (type_border_draw == PATH_3_1) {
            pathDefine = getPathTop_3_1();
        } else if (type_border_draw == PATH_3_7) {
            pathDefine = getPathTop_3_7();
        } else if (type_border_draw == PATH_3_15) {
            pathDefine = getPathTop_3_15();
        } else if (type_border_draw == PATH_3_18) {
            pathDefine = getPathTop_3_18();
        } else if (type_border_draw == PATH_3_21) {
            pathDefine = getPathTop_3_21();
        } else if (type_border_draw == PATH_3_24) {
            pathDefine = getPathTop_3_24();
        } else if (type_border_draw == PATH_3_27) {
            pathDefine = getPathTop_3_27();
        } else if (type_border_draw == PATH_3_30) {
            pathDefine = getPathTop_3_30();
        } else if (type_border_draw == PATH_3_33) {
            pathDefine = getPathTop_3_33();
        } else if (type_border_draw == PATH_3_36) {
            pathDefine = getPathTop_3_36();
        } else if (type_border_draw == PATH_3_39) {
            pathDefine = getPathTop_3_39();
        } else if (type_border_draw == PATH_3_42) {
            pathDefine = getPathTop_3_42();
        } else if (type_border_draw == PATH_3_48) {
            pathDefine = getPathTop_3_48();
        } else if (type_border_draw == PATH_3_54) {
            pathDefine = getPathTop_3_54();
        } else if (type_border_draw == PATH_3_58) {
            pathDefine = getPathTop_3_58();
        } else if (type_border_draw == PATH_3_61) {
            pathDefine = getPathTop_3_61();
        } else if (type_border_draw == PATH_4_4) {
            pathDefine = getPathTop_4_4();
        } else if (type_border_draw == PATH_4_5) {
            pathDefine = getPathTop_4_5();
        } else if (type_border_draw == PATH_4_20) {
            pathDefine = getPathTop_4_20();
        } else if (type_border_draw == PATH_4_21) {
            pathDefine = getPathTop_4_21();
        } else if (type_border_draw == PATH_4_25) {
            pathDefine = getPathTop_4_25();
        } else if (type_border_draw == PATH_4_29) {
            pathDefine = getPathTop_4_29();
        } else if (type_border_draw == PATH_4_33) {
            pathDefine = getPathTop_4_33();
        } else if (type_border_draw == PATH_4_37) {
            pathDefine = getPathTop_4_37();
        } else if (type_border_draw == PATH_5_1) {
            pathDefine = getPathTop_5_1();
        } else if (type_border_draw == PATH_5_6) {
            pathDefine = getPathTop_5_6();
        } else if (type_border_draw == PATH_5_7) {
            pathDefine = getPathTop_5_7();
        } else if (type_border_draw == PATH_5_8) {
            pathDefine = getPathTop_5_8();
        } else if (type_border_draw == PATH_5_13) {
            pathDefine = getPathTop_5_13();
        } else if (type_border_draw == PATH_5_18) {
            pathDefine = getPathTop_5_18();
        } else if (type_border_draw == PATH_5_23) {
            pathDefine = getPathTop_5_23();
        } else if (type_border_draw == PATH_5_55) {
            pathDefine = getPathTop_5_55();
        } else if (type_border_draw == PATH_5_66) {
            pathDefine = getPathTop_5_66();
        } else if (type_border_draw == PATH_6_1) {
            pathDefine = getPathTop_6_1();
        } else if (type_border_draw == PATH_6_7) {
            pathDefine = getPathTop_6_7();
        } else if (type_border_draw == PATH_6_13) {
            pathDefine = getPathTop_6_13();
        } else if (type_border_draw == PATH_8_1) {
            pathDefine = getPathTop_8_1();
        } else if (type_border_draw == PATH_9_1) {
            pathDefine = getPathTop_9_1();
        } else if (type_border_draw == PATH_9_10) {
            pathDefine = getPathTop_9_10();
        } else if (type_border_draw == PATH_9_29) {
            pathDefine = getPathTop_9_29();
        } else if (type_border_draw == PATH_9_39) {
            pathDefine = getPathTop_9_39();
        }
    }
}
