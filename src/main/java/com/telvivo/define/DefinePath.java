/*
 * Builds closed Android Path outlines sized to a w by h box: a rounded rectangle, an ellipse, a
 * heart made of four cubic curves, and a long run of straight-edged polygons. Each getPath_ and
 * hexagon method reaches the private polygon helper, either directly or through getPathRect or
 * getHexagon_SHAPE_2, and lists its corners in drawing order. That helper scales the corners,
 * joins and closes them, and passes the scaled corner array on through setListPointOfPath when a
 * container with an image view is given. getRect, getCircle and getHeart only return a path. The
 * class holds no state, so calls may come in any order, and many numbered methods share one corner
 * list.
 */
package com.telvivo.define;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.telvivo.customview.CollageItemContainer;

/**
 * The outline of each shaped collage cell, in the cell's own coordinates (0..width, 0..height).
 * A shaped cell is the bounding box of its piece of the collage; its outline follows the dividing
 * lines that ViewBorder strokes over the same layout. The polygon of a cell is also handed to its
 * ImageViewCollage, which takes touches only inside it (ManagerCollage.isPointInPath).
 * The numbers below are fractions of the cell's width and height, as x, y pairs.
 */
public class DefinePath {

    /** Closed polygon through the given fractions of w x h; its corners go to the cell's touch test. */
    private static Path polygon(float w, float h, CollageItemContainer c, float... xy) {
        // The path and the corner array are filled from the same scaled values in one pass, so the
        // drawn outline and the corners handed on below match corner for corner.
        Path path = new Path();
        // Values are read in pairs, so an odd-length list silently drops its last value; an empty
        // list gives an empty array and a path with no contour.
        PointF[] points = new PointF[xy.length / 2];
        for (int i = 0; i < points.length; i++) {
            // For w = 300 and h = 120 the pair 0.8333, 0.5 lands at (249.99, 60). The four-digit
            // fractions used for thirds and sixths therefore sit about a hundredth of a pixel off
            // the exact division.
            points[i] = new PointF(xy[2 * i] * w, xy[2 * i + 1] * h);
            // The first corner must open the contour with moveTo; starting with lineTo would begin
            // at (0, 0) and add an edge from the box's top-left corner.
            if (i == 0) {
                path.moveTo(points[i].x, points[i].y);
            } else {
                path.lineTo(points[i].x, points[i].y);
            }
        }
        // close() draws the edge from the last corner back to the first, so the corner lists never
        // repeat their starting point.
        path.close();
        // The container may be null or may have no image view yet; in either case only the path is
        // built and returned, and no corners are passed on.
        if (c != null && c.getImageViewCollage() != null) {
            // A fresh array is made on every call, so the view receives corners scaled to the w
            // and h of its latest call.
            c.getImageViewCollage().setListPointOfPath(points);
        }
        return path;
    }

    /**
     * The same corner value serves as both radii, so the rounding is circular, and 0 gives sharp
     * corners; direction only sets which way the contour winds. No container is involved here.
     */
    public static Path getRect(float w, float h, int corner, Path.Direction direction) {
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), corner, corner, direction);
        return path;
    }

    /**
     * The oval fills the whole box, so it is a circle only when w equals h; for example, 200 by
     * 200 gives radius 100.
     */
    public static Path getCircle(float w, float h, Path.Direction direction) {
        Path path = new Path();
        path.addOval(new RectF(0, 0, w, h), direction);
        return path;
    }

    /** Heart filling w x h: two lobes on top, the point at the bottom middle. */
    public static Path getHeart(float w, float h) {
        Path path = new Path();
        // Drawing starts at the notch between the lobes, a quarter of the way down. It goes round
        // the left lobe, down to the point, up the right side and back over the right lobe.
        path.moveTo(w / 2f, h / 4f);
        // Every control point lies within 0..w and 0..h, and a cubic curve stays inside the hull
        // of its control points, so the heart never leaves the box. With h = 100 the left lobe
        // meets x = 0 at y = 30.
        path.cubicTo(w / 2f, 0, 0, 0, 0, h * 0.3f);
        // The controls at (0, 0.6h) and (w/2, 0.75h) pull the lower left side in toward the point
        // at (w/2, h); the next curve mirrors them on the right.
        path.cubicTo(0, h * 0.6f, w / 2f, h * 0.75f, w / 2f, h);
        path.cubicTo(w / 2f, h * 0.75f, w, h * 0.6f, w, h * 0.3f);
        path.cubicTo(w, 0, w / 2f, 0, w / 2f, h / 4f);
        // The last curve already ends at the start point, so close() adds no visible edge here.
        path.close();
        return path;
    }

    /**
     * Corners run top-left, top-right, bottom-right, bottom-left, which is clockwise on screen.
     */
    public static Path getPathRect(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0, 1);
    }

    /**
     * For a 400 by 400 box the corners are (100, 0), (300, 0), (400, 200), (300, 400), (100, 400),
     * (0, 200), which is a stretched hexagon. All six sides are equal only when h = w·√3/2, for
     * example 400 by about 346.4.
     */
    public static Path getHexagon_SHAPE_2(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.25f, 0, 0.75f, 0, 1, 0.5f, 0.75f, 1, 0.25f, 1, 0, 0.5f);
    }

    /**
     * Returns the same outline as getHexagon_SHAPE_2 and passes the same corners to the container.
     */
    public static Path getHexagon_SHAPE_7(float w, float h, CollageItemContainer c) {
        return getHexagon_SHAPE_2(w, h, c);
    }

    /**
     * The top and sides are straight. The bottom edge is a sawtooth of three teeth, each w/3 wide,
     * whose notches reach up to mid-height at x = w/6, w/2 and 5w/6.
     */
    public static Path getPath_2_1(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0, 0, 1, 0, 1, 1, 0.8333f, 0.5f,
                0.6667f, 1, 0.5f, 0.5f, 0.3333f, 1, 0.1667f, 0.5f,
                0, 1);
    }

    /**
     * The bottom and sides are straight. The top edge dips to mid-height at x = 0, w/3, 2w/3 and
     * w, and peaks at y = 0 at w/6, w/2 and 5w/6.
     */
    public static Path getPath_2_2(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0, 0.5f, 0.1667f, 0, 0.3333f, 0.5f, 0.5f, 0,
                0.6667f, 0.5f, 0.8333f, 0, 1, 0.5f, 1, 1,
                0, 1);
    }

    /**
     * Quadrilateral whose lower edge slants from the right side at mid-height down to the
     * bottom-left corner. getPath_3_1, getPath_3_13 and getPath_3_28 each keep their own copy of
     * this corner list, so editing one leaves the others unchanged.
     */
    public static Path getPath_2_3(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 0.5f, 0, 1);
    }

    /**
     * The top edge slants from the left side at mid-height up to the top-right corner.
     */
    public static Path getPath_2_4(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0.5f, 1, 0, 1, 1, 0, 1);
    }

    /**
     * The lower edge slants from the bottom-right corner up to the left side at mid-height;
     * getPath_3_2, getPath_3_38 and getPath_3_61 list the same corners.
     */
    public static Path getPath_2_5(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0, 0.5f);
    }

    /**
     * The top edge slants from the top-left corner down to the right side at mid-height;
     * getPath_3_5 and getPath_3_31 list the same corners.
     */
    public static Path getPath_2_6(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.5f, 1, 1, 0, 1);
    }

    /**
     * Trapezoid whose top edge is only half the width, so the right side slants from (w/2, 0) to
     * the bottom-right corner; getPath_3_8 and getPath_3_39 list the same corners.
     */
    public static Path getPath_2_7(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.5f, 0, 1, 1, 0, 1);
    }

    /**
     * The bottom edge is half the width, so the left side slants from the top-left corner to the
     * bottom middle; getPath_3_11 and getPath_3_32 list the same corners.
     */
    public static Path getPath_2_8(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0.5f, 1);
    }

    public static Path getPath_2_9(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1, 0, 1);
    }

    /**
     * The left side slants from the top middle to the bottom-left corner; getPath_3_12,
     * getPath_3_30, getPath_4_34 and getPath_4_35 list the same corners.
     */
    public static Path getPath_2_10(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 1, 1, 0, 1);
    }

    /**
     * The right edge is a sawtooth. It cuts in to x = w/2 at h/6, h/2 and 5h/6 and returns to x =
     * w at h/3, 2h/3 and h, giving three teeth each h/3 tall.
     */
    public static Path getPath_2_11(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0, 0, 1, 0, 0.5f, 0.1667f, 1, 0.3333f,
                0.5f, 0.5f, 1, 0.6667f, 0.5f, 0.8333f, 1, 1,
                0, 1);
    }

    /**
     * The same sawtooth sits on the left edge, walked from bottom to top. The closing edge runs
     * from (0, h/6) back to the start at (w/2, 0) and forms the top tooth.
     */
    public static Path getPath_2_12(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0.5f, 0, 1, 0, 1, 1, 0.5f, 1,
                0, 0.8333f, 0.5f, 0.6667f, 0, 0.5f, 0.5f, 0.3333f,
                0, 0.1667f);
    }

    public static Path getPath_3_1(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 0.5f, 0, 1);
    }

    public static Path getPath_3_2(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0, 0.5f);
    }

    /**
     * Triangle with its apex at the top middle, listed from the bottom-left; getPath_4_20 uses the
     * same list. getPath_3_24, getPath_3_27, getPath_3_56 and getPath_4_28 draw the same triangle
     * starting at the apex, so their corner arrays come in a different order.
     */
    public static Path getPath_3_3(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 1, 0.5f, 0, 1, 1);
    }

    /**
     * Triangle with its apex at the bottom middle; getPath_3_17, getPath_3_20, getPath_3_53,
     * getPath_4_18 and getPath_4_26 list the same corners.
     */
    public static Path getPath_3_4(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1);
    }

    public static Path getPath_3_5(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.5f, 1, 1, 0, 1);
    }

    public static Path getPath_3_6(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1, 0, 0.5f);
    }

    /**
     * The right side slants from the top-right corner to the bottom middle; getPath_3_34,
     * getPath_4_33 and getPath_4_36 list the same corners.
     */
    public static Path getPath_3_7(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1, 0, 1);
    }

    public static Path getPath_3_8(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.5f, 0, 1, 1, 0, 1);
    }

    /**
     * Triangle pointing left with its apex at (0, h/2). getPath_3_21, getPath_3_23 and
     * getPath_4_19 draw the same triangle from the same start but wind the other way round.
     */
    public static Path getPath_3_9(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 0, 0.5f, 1, 1);
    }

    /**
     * Triangle pointing right with its apex at (w, h/2); getPath_3_16, getPath_3_25 and
     * getPath_4_17 list the same corners.
     */
    public static Path getPath_3_10(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.5f, 0, 1);
    }

    public static Path getPath_3_11(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0.5f, 1);
    }

    public static Path getPath_3_12(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_13(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 0.5f, 0, 1);
    }

    /**
     * For a 300 by 300 box the corners are (0, 99.99), (225, 0), (300, 300), (0, 300). The top
     * edge climbs from a third of the way down the left side to three quarters of the way across
     * the top.
     */
    public static Path getPath_3_14(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0.3333f, 0.75f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_15(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0.25f, 1, 0, 1, 1, 0.3333f, 1);
    }

    public static Path getPath_3_16(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.5f, 0, 1);
    }

    public static Path getPath_3_17(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1);
    }

    /**
     * Right triangle that keeps the bottom-right half of the box, with the diagonal from top-right
     * to bottom-left. getPath_3_42, getPath_3_51, getPath_3_54, getPath_6_4, getPath_8_4 and
     * getPath_8_6 return the same outline.
     */
    public static Path getPath_3_18(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1);
    }

    /**
     * Bottom-left half, cut by the diagonal from top-left to bottom-right; getPath_3_45,
     * getPath_3_46, getPath_3_52, getPath_8_2 and getPath_8_8 return the same outline.
     */
    public static Path getPath_3_19(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_20(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1);
    }

    public static Path getPath_3_21(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 0.5f);
    }

    /**
     * Top-left half, cut by the diagonal from top-right to bottom-left; getPath_3_40,
     * getPath_3_49, getPath_3_55, getPath_6_1, getPath_8_3 and getPath_8_5 return the same
     * outline.
     */
    public static Path getPath_3_22(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0, 1);
    }

    public static Path getPath_3_23(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 0.5f);
    }

    public static Path getPath_3_24(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_25(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.5f, 0, 1);
    }

    /**
     * Top-right half, cut by the diagonal from top-left to bottom-right; getPath_3_43,
     * getPath_3_48, getPath_3_57, getPath_8_1 and getPath_8_7 return the same outline.
     */
    public static Path getPath_3_26(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1);
    }

    public static Path getPath_3_27(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_28(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 0.5f, 0, 1);
    }

    /**
     * Full-box outline. getPath_3_33, getPath_3_36, getPath_3_37, getPath_5_5, getPath_5_20,
     * getPath_5_55, getPath_5_66 and getPath_9_11 delegate to getPathRect the same way.
     */
    public static Path getPath_3_29(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    public static Path getPath_3_30(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_31(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.5f, 1, 1, 0, 1);
    }

    public static Path getPath_3_32(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0.5f, 1);
    }

    public static Path getPath_3_33(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    public static Path getPath_3_34(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1, 0, 1);
    }

    public static Path getPath_3_35(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1, 0, 0.5f);
    }

    public static Path getPath_3_36(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    public static Path getPath_3_37(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    public static Path getPath_3_38(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0, 0.5f);
    }

    public static Path getPath_3_39(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.5f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_40(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0, 1);
    }

    /**
     * Parallelogram band: the right side covers the top half and the left side the bottom half,
     * with both slanted edges rising from left to right.
     */
    public static Path getPath_3_41(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 0.5f, 0, 1, 0, 0.5f);
    }

    public static Path getPath_3_42(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_43(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1);
    }

    /**
     * Parallelogram band: the left side covers the top half and the right side the bottom half,
     * with both slanted edges falling from left to right.
     */
    public static Path getPath_3_44(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.5f, 1, 1, 0, 0.5f);
    }

    public static Path getPath_3_45(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_46(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 1, 0, 1);
    }

    /**
     * Parallelogram whose top edge spans the left half and bottom edge the right half, each w/2
     * wide, so the sides lean to the right.
     */
    public static Path getPath_3_47(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.5f, 0, 1, 1, 0.5f, 1);
    }

    public static Path getPath_3_48(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1);
    }

    public static Path getPath_3_49(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0, 1);
    }

    /**
     * Parallelogram whose top edge spans the right half and bottom edge the left half, so the
     * sides lean to the left.
     */
    public static Path getPath_3_50(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 0.5f, 1, 0, 1);
    }

    public static Path getPath_3_51(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_52(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_53(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1);
    }

    public static Path getPath_3_54(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_55(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0, 1);
    }

    public static Path getPath_3_56(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_3_57(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1);
    }

    /**
     * For a 300 by 300 box the corners are (0, 0), (200.01, 0), (300, 240), (0, 300). The
     * top-right corner is cut off, and the bottom edge falls from (300, 240) to the bottom-left
     * corner.
     */
    public static Path getPath_3_58(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.6667f, 0, 1, 0.8f, 0, 1);
    }

    /**
     * For a 300 by 200 box the corners are (0, 0), (300, 0), (300, 180), (99.99, 160). The closing
     * edge runs diagonally from that last corner back to the top-left, so the left side is slanted
     * rather than vertical.
     */
    public static Path getPath_3_59(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 0.9f, 0.3333f, 0.8f);
    }

    /**
     * Five corners. The top is a ridge that peaks at x = 0.6w on y = 0 and drops to mid-height on
     * the left and to a quarter of the height on the right.
     */
    public static Path getPath_3_60(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0.5f, 0.6f, 0, 1, 0.25f, 1, 1, 0, 1);
    }

    public static Path getPath_3_61(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0, 0.5f);
    }

    /**
     * Trapezoid that narrows to the right: full height on the left, and only h/4 to 3h/4 on the
     * right.
     */
    public static Path getPath_3_62(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.25f, 1, 0.75f, 0, 1);
    }

    public static Path getPath_3_63(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1, 0, 0.5f);
    }

    /**
     * Concave outline with six corners. The right side dents in to 0.75w at 0.4h, and the bottom
     * comes to a point at (w/2, h) between slants that start at 0.8h on both sides.
     */
    public static Path getPath_4_1(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.75f, 0.4f, 1, 0.8f, 0.5f, 1, 0, 0.8f);
    }

    /**
     * Concave outline whose bottom has a notch rising to 0.75h at x = 0.6w; the left side comes to
     * a point at (0, h/2).
     */
    public static Path getPath_4_2(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.2f, 0, 1, 0, 1, 1, 0.6f, 0.75f, 0.2f, 1, 0, 0.5f);
    }

    /**
     * The top peaks at (w/2, 0), falling to 0.2h at both sides. The left side dents in to (0.25w,
     * 0.6h), which makes the outline concave.
     */
    public static Path getPath_4_3(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0.2f, 0.5f, 0, 1, 0.2f, 1, 1, 0, 1, 0.25f, 0.6f);
    }

    /**
     * The top dips to 0.25h at x = 0.4w. The right side comes to a point at (w, h/2) between 0.8w
     * at the top and 0.8w at the bottom.
     */
    public static Path getPath_4_4(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.4f, 0.25f, 0.8f, 0, 1, 0.5f, 0.8f, 1, 0, 1);
    }

    public static Path getPath_4_5(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.75f, 1, 0, 0.6667f);
    }

    public static Path getPath_4_6(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.3333f, 0, 1, 0, 1, 1, 0, 0.75f);
    }

    public static Path getPath_4_7(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.25f, 0, 1, 0.3333f, 1, 1, 0, 1);
    }

    public static Path getPath_4_8(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.25f, 0.6667f, 1, 0, 1);
    }

    public static Path getPath_4_9(float w, float h, CollageItemContainer c) {
        // Rectangle with the bottom-right corner cut from (w, 2h/3) to (2w/3, h). getPath_4_11,
        // getPath_4_14 and getPath_4_16 cut the top-left, bottom-left and top-right corners by a
        // third in the same way.
        return polygon(w, h, c, 0, 0, 1, 0, 1, 0.6667f, 0.6667f, 1, 0, 1);
    }

    public static Path getPath_4_11(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.3333f, 0, 1, 0, 1, 1, 0, 1, 0, 0.3333f);
    }

    public static Path getPath_4_14(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0.3333f, 1, 0, 0.6667f);
    }

    public static Path getPath_4_16(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.6667f, 0, 1, 0.3333f, 1, 1, 0, 1);
    }

    public static Path getPath_4_17(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.5f, 0, 1);
    }

    public static Path getPath_4_18(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1);
    }

    public static Path getPath_4_19(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 0.5f);
    }

    public static Path getPath_4_20(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 1, 0.5f, 0, 1, 1);
    }

    /**
     * The right side comes to a point at (w, h/2), starting from 0.65w along the top and from w/2
     * along the bottom.
     */
    public static Path getPath_4_21(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.65f, 0, 1, 0.5f, 0.5f, 1, 0, 1);
    }

    public static Path getPath_4_22(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.15f, 0, 1, 0, 1, 1, 0.5f, 1);
    }

    /**
     * The left side comes to a point at (0, h/2), starting from w/2 along the top and from 0.35w
     * along the bottom.
     */
    public static Path getPath_4_23(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 1, 1, 0.35f, 1, 0, 0.5f);
    }

    public static Path getPath_4_24(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.5f, 0, 0.85f, 1, 0, 1);
    }

    public static Path getPath_4_25(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.6667f, 0.5f, 1, 0, 1);
    }

    public static Path getPath_4_26(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1);
    }

    public static Path getPath_4_27(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 1, 1, 0, 0.3333f);
    }

    public static Path getPath_4_28(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_4_29(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.8f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_4_30(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0.1667f, 1);
    }

    public static Path getPath_4_31(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0.2f, 1);
    }

    public static Path getPath_4_32(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.8333f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_4_33(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1, 0, 1);
    }

    public static Path getPath_4_34(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_4_35(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_4_36(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.5f, 1, 0, 1);
    }

    /**
     * For a 700 by 700 box the corners are (0, 0), (560, 0), (700, 599.97), (0, 700), so both the
     * right side and the bottom edge slant.
     */
    public static Path getPath_4_37(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.8f, 0, 1, 0.8571f, 0, 1);
    }

    public static Path getPath_4_38(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 0.6667f, 0.1667f, 1);
    }

    /**
     * For a 700 by 700 box the corners are (0, 199.99), (700, 0), (700, 700), (140, 700), so both
     * the top edge and the left side slant.
     */
    public static Path getPath_4_39(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0.2857f, 1, 0, 1, 1, 0.2f, 1);
    }

    public static Path getPath_4_40(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0.2f, 0.8333f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_5_1(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.6667f, 1, 0.3333f, 1);
    }

    public static Path getPath_5_2(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 0.6667f, 0, 0.3333f);
    }

    public static Path getPath_5_3(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 1, 0.3333f, 0, 0.6667f, 0, 1, 1);
    }

    public static Path getPath_5_4(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.3333f, 1, 0.6667f, 0, 1);
    }

    public static Path getPath_5_5(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    /**
     * Diamond with its corners at the four edge midpoints, covering exactly half of the box's
     * area.
     */
    public static Path getPath_5_6(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0.5f, 0.5f, 1, 0, 0.5f);
    }

    public static Path getPath_5_8(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.3333f, 1, 0, 0.5f);
    }

    public static Path getPath_5_9(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.5f, 0, 1, 0, 1, 1, 0, 0.3333f);
    }

    public static Path getPath_5_10(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.6667f, 0, 1, 0.5f, 1, 1, 0, 1);
    }

    public static Path getPath_5_11(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.6667f, 0.5f, 1, 0, 1);
    }

    public static Path getPath_5_13(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.8571f, 1, 0, 1);
    }

    public static Path getPath_5_14(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.1667f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_5_15(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.25f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_5_16(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.8333f, 1, 0.1667f, 1);
    }

    public static Path getPath_5_17(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.75f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_5_18(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.8f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_5_19(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0.125f, 1);
    }

    public static Path getPath_5_20(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    public static Path getPath_5_21(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1, 0.2f, 1);
    }

    public static Path getPath_5_22(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.875f, 0, 1, 1, 0, 1);
    }

    /**
     * Four-pointed star with its tips at the edge midpoints. For a 600 by 600 box the tips are
     * (300, 0), (600, 300), (300, 600), (0, 300), and the inner corners sit near (400, 200), (400,
     * 400), (200, 400), (200, 200).
     */
    public static Path getPath_5_23(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0.5f, 0, 0.6667f, 0.3333f, 1, 0.5f, 0.6667f, 0.6667f,
                0.5f, 1, 0.3333f, 0.6667f, 0, 0.5f, 0.3333f, 0.3333f);
    }

    public static Path getPath_5_55(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    public static Path getPath_5_66(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    public static Path getPath_6_1(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0, 1);
    }

    public static Path getPath_6_2(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.25f, 0, 1, 0, 0.375f, 1, 0, 0.4f);
    }

    public static Path getPath_6_3(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 0.6f, 0.4286f, 1, 0, 0.7f);
    }

    public static Path getPath_6_4(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_6_5(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.625f, 0, 1, 0.6f, 0.75f, 1, 0, 1);
    }

    public static Path getPath_6_6(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0.4f, 0.5714f, 0, 1, 0.3f, 0, 1);
    }

    /**
     * Staircase with eight corners that fills the lower-left. Its three columns, each w/3 wide,
     * start at 0, h/3 and 2h/3 from left to right, so it covers two thirds of the box.
     */
    public static Path getPath_6_7(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0, 0, 0.3333f, 0, 0.3333f, 0.3333f, 0.6667f, 0.3333f,
                0.6667f, 0.6667f, 1, 0.6667f, 1, 1, 0, 1);
    }

    /**
     * Staircase filling the upper-right. Its three columns end at h/3, 2h/3 and h from left to
     * right, so it also covers two thirds of the box.
     */
    public static Path getPath_6_8(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0, 0, 1, 0, 1, 1, 0.6667f, 1,
                0.6667f, 0.6667f, 0.3333f, 0.6667f, 0.3333f, 0.3333f, 0, 0.3333f);
    }

    /**
     * Staircase filling the upper-left. Its columns end at h, 2h/3 and h/3 from left to right,
     * covering two thirds of the box.
     */
    public static Path getPath_6_13(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0, 0, 1, 0, 1, 0.3333f, 0.6667f, 0.3333f,
                0.6667f, 0.6667f, 0.3333f, 0.6667f, 0.3333f, 1, 0, 1);
    }

    /**
     * Staircase filling the lower-right. Its columns start at 2h/3, h/3 and 0 from left to right,
     * covering two thirds of the box.
     */
    public static Path getPath_6_14(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                1, 0, 1, 1, 0, 1, 0, 0.6667f,
                0.3333f, 0.6667f, 0.3333f, 0.3333f, 0.6667f, 0.3333f, 0.6667f, 0);
    }

    public static Path getPath_8_1(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1);
    }

    public static Path getPath_8_2(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 1, 0, 1);
    }

    public static Path getPath_8_3(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0, 1);
    }

    public static Path getPath_8_4(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_8_5(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0, 1);
    }

    public static Path getPath_8_6(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_8_7(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 1, 1);
    }

    public static Path getPath_8_8(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 1, 0, 1);
    }

    public static Path getPath_9_1(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.6667f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_9_2(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.875f, 1, 0.125f, 1);
    }

    public static Path getPath_9_3(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.3333f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_9_4(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.75f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_9_5(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.8333f, 1, 0.1667f, 1);
    }

    public static Path getPath_9_6(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.25f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_9_7(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.8f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_9_8(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.75f, 1, 0.25f, 1);
    }

    public static Path getPath_9_9(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.2f, 0, 1, 0, 1, 1, 0, 1);
    }

    public static Path getPath_9_11(float w, float h, CollageItemContainer c) {
        return getPathRect(w, h, c);
    }

    /**
     * Trapezoid narrowing toward the bottom, whose bottom edge spans 0.3w to 0.7w. getPath_9_24,
     * getPath_9_26 and getPath_9_28 narrow toward the left, the top and the right in the same way.
     */
    public static Path getPath_9_22(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0, 0.7f, 1, 0.3f, 1);
    }

    public static Path getPath_9_24(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 1, 0, 1, 1, 0, 0.7f, 0, 0.3f);
    }

    public static Path getPath_9_26(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.3f, 0, 0.7f, 0, 1, 1, 0, 1);
    }

    public static Path getPath_9_28(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 1, 0.3f, 1, 0.7f, 0, 1);
    }

    /**
     * Octagon made by cutting 0.3 of each side off every corner. For a 100 by 100 box the straight
     * sides are 40 long and the cuts about 42.4, so it is close to regular; an exactly regular
     * octagon would need cuts of about 0.2929.
     */
    public static Path getPath_9_29(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0.3f, 0, 0.7f, 0, 1, 0.3f, 1, 0.7f, 0.7f, 1, 0.3f, 1, 0, 0.7f, 0, 0.3f);
    }

    /**
     * Seven corners that stay clear of the left edge: the leftmost corner is at (w/6, h/2), and
     * the right side runs straight down x = w from h/6 to 5h/6.
     */
    public static Path getPath_9_34(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0.3333f, 0.1667f, 0.6667f, 0, 1, 0.1667f, 1, 0.8333f,
                0.6667f, 1, 0.3333f, 0.8333f, 0.1667f, 0.5f);
    }

    /**
     * Mirror image of getPath_9_34 across the vertical centre line, with the same corners but x
     * replaced by w - x, so the straight side is on the left.
     */
    public static Path getPath_9_38(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c,
                0, 0.1667f, 0.3333f, 0, 0.6667f, 0.1667f, 0.8333f, 0.5f,
                0.6667f, 0.8333f, 0.3333f, 1, 0, 0.8333f);
    }

    /**
     * Star with its four tips in the box's corners and dents reaching a quarter of the way in at
     * each edge midpoint. Each of the four cut-away triangles takes an eighth of the box, so the
     * star covers half of it.
     */
    public static Path getPath_9_39(float w, float h, CollageItemContainer c) {
        return polygon(w, h, c, 0, 0, 0.5f, 0.25f, 1, 0, 0.75f, 0.5f, 1, 1, 0.5f, 0.75f, 0, 1, 0.25f, 0.5f);
    }
}
