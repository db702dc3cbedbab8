/*
 * Computes five-slot collage layouts. For a numeric layout type from 1 to 24, getDefine fills the
 * inherited list with five ItemCollage rectangles (slot order, x, y, width, height), scaled to the
 * view size given to the constructor. Each branch first divides widthView and heightView into cell
 * sizes. It then builds slots 0 to 4 in sequence through the shared working fields order, tmpX,
 * tmpY, tmpWidth and tmpHeight. Some layouts also tag slots with a TYPE_PATH and turn off padding
 * calculation, and several place overlapping or centered slots on top of a grid. Any other type
 * empties the list and returns null.
 */
package com.telvivo.define;

import com.telvivo.enums.TYPE_PATH;
import com.telvivo.model.ItemCollage;

import java.util.ArrayList;

/**
 * All work happens in getDefine. The class has no fields of its own and relies on inherited fields
 * for both the sizes and the output list, so one instance hands back the same list object on every
 * call.
 */
public class FiveShape extends BaseShape {


    /**
     * Passes the view size to the base class. Every layout is computed only from these two values,
     * so the same type gives proportionally scaled rectangles for any size.
     */
    public FiveShape(float widthView, float heightView) {
        super(widthView, heightView);
    }

    /**
     * Returns list after refilling it, or null for an unknown type. Because list is cleared on
     * entry and reused, a list returned by an earlier call is emptied and rewritten by the next
     * call; callers that keep a result must copy it first. Every branch appends slots in order 0
     * to 4, so a slot's list index always equals its order value. Sizes are in the same units as
     * widthView and heightView. The examples below use a 600 by 900 view.
     */
    public ArrayList<ItemCollage> getDefine(int type) {
        // The list is cleared before the type is checked, so an unsupported type also leaves it
        // empty rather than holding the previous layout.
        list.clear();
        // Type 1: two rows of two half-width cells over one full-width bottom band, each row a
        // third of the height. With 600 by 900, slots 0 to 3 are 300 by 300 at (0,0), (300,0),
        // (0,300) and (300,300), and slot 4 is 600 by 300 at (0,600).
        if (type == 1) {
            // percentWidth and percentHeight are cell sizes, not percentages. Every branch
            // reassigns them first, so values left by an earlier call or another branch have no
            // effect.
            percentWidth = widthView / 2;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            // itemCollage is replaced by a new object for every slot, so the list holds five
            // distinct items even though the working fields are reused.
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            // The bottom band uses widthView rather than percentWidth, so it spans both columns.
            order = 4;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 2) {
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            // widthView / 3 * 2 gives the same width as percentWidth * 2; both are 400 for a
            // 600-wide view.
            tmpWidth = widthView / 3 * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            // The right column uses heightView / 2, so its split at y = 450 does not line up with
            // the third lines at 300 and 600 on the left.
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth * 2;
            tmpY = heightView / 2;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 3) {
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 2;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight * 2;
            // The bottom row switches from thirds to halves of the width, so its split at x = 300
            // does not match the x = 400 line above it.
            tmpWidth = widthView / 2;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = widthView / 2;
            tmpY = percentHeight * 2;
            tmpWidth = widthView / 2;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

        } else if (type == 4) {
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            // heightView / 2 splits the narrow left column into halves while the right side uses
            // thirds.
            tmpY = heightView / 2;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth * 2;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 5) {
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 6) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 7) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = heightView / 2;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 8) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView / 3;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = widthView / 3;
            tmpY = percentHeight;
            tmpWidth = widthView / 3;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            // widthView / 3 * 2 places the last cell at 400, so the three bottom widths of 200
            // fill the full width.
            tmpX = widthView / 3 * 2;
            tmpY = percentHeight;
            tmpWidth = widthView / 3;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 9) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;
            float thirdWidth = widthView / 3;
            order = 0;
            tmpX = 0;
            // The bottom row starts at percentHeight, which in this branch is half the height (450
            // for a 900-high view).
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = thirdWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = thirdWidth;
            tmpY = 0;
            tmpWidth = thirdWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            // 2 * thirdWidth is 400 for a 600-wide view, so three widths of 200 exactly fill the
            // top row.
            tmpX = 2 * thirdWidth;
            tmpY = 0;
            tmpWidth = thirdWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 10) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 4;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = heightView / 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            // heightView - percentHeight gives the last row's top (900 - 225 = 675), so that row
            // ends exactly at the bottom edge.
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 11) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 4;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 12) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);
        } else if (type == 13) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            // Width and height are set before x and y because the centering below uses them. With
            // 600 by 900 the overlay is 480 by 720, placed at ((600 - 480) / 2, (900 - 720) / 2) =
            // (60, 90), so it covers most of all four grid cells.
            order = 4;
            tmpWidth =widthView / 5 * 4;
            tmpHeight = heightView / 5 * 4;
            tmpX = (widthView - tmpWidth) /2;
            tmpY = (heightView - tmpHeight) /2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            // Only this overlay slot is marked setCalculatePadding(false) and given the HEART
            // path; the four grid slots keep ItemCollage's defaults.
            itemCollage.setCalculatePadding(false);
            itemCollage.setTypePath(TYPE_PATH.HEART);
            list.add(itemCollage);

        } else if (type == 14) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpWidth =widthView / 2;
            tmpHeight = heightView / 2;
            tmpX = (widthView - tmpWidth) /2;
            tmpY = (heightView - tmpHeight) /2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

        } else if (type == 15) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpWidth =widthView / 5 * 3;
            tmpHeight = heightView / 5 * 3;
            tmpX = (widthView - tmpWidth) /2;
            tmpY = (heightView - tmpHeight) /2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.CIRCLE);
            list.add(itemCollage);

        } else if (type == 16) {
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            // Each of the five slots gets its own path, PATH_5_1 to PATH_5_5, while padding
            // calculation is left at its default in this branch.
            itemCollage.setTypePath(TYPE_PATH.PATH_5_1);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_2);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_3);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_4);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_5);
            list.add(itemCollage);

        } else if (type == 17) {
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth *2;
            tmpHeight = percentHeight *2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setCalculatePadding(false);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setCalculatePadding(false);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);

            list.add(itemCollage);

            // This block starts at (percentWidth, percentHeight), so it shares the center cell
            // with slot 0 and reaches the bottom-right corner.
            order = 2;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setCalculatePadding(false);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);

            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setCalculatePadding(false);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);
            list.add(itemCollage);

            // Slot 4 is the center cell, 200 by 300 at (200,300), which is exactly where slots 0
            // and 2 overlap. It is the only slot in this layout with a path other than PATH_RECT.
            order = 4;
            tmpX = percentWidth ;
            tmpY = percentHeight ;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setCalculatePadding(false);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_55);
            list.add(itemCollage);

        }

        else if (type == 18) {
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth ;
            tmpY = 0;
            tmpWidth = percentWidth * 2 ;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);

            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 2;
            tmpY = percentHeight * 2 ;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
             itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth ;
            tmpY = percentHeight ;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_66);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

        }
        else if (type == 19) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth ;
            tmpY = 0;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = percentHeight ;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            // Slot 4 covers the whole view, from (0,0) to (widthView, heightView), and lies over
            // all four grid slots; its shape comes from PATH_5_6.
            order = 4;
            tmpX = 0 ;
            tmpY = 0 ;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_6);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

        }
       else if (type == 20) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth ;
            tmpY = 0;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = percentHeight ;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);


            // percentWidth and percentHeight are reused as quarter sizes only after the four grid
            // slots are built; moving this earlier would shrink the grid. With 600 by 900 they
            // become 150 and 225, so slot 4 is 300 by 450 at (150, 225), a centered half-size
            // overlay.
            percentWidth = widthView / 4;
            percentHeight = heightView / 4;
            order = 4;
            tmpX = percentWidth ;
            tmpY = percentHeight ;
            tmpWidth = percentWidth *2 ;
            tmpHeight = percentHeight *2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_7);
            list.add(itemCollage);

        }
        else if (type == 21) {
            percentWidth = widthView / 4;
            percentHeight = heightView / 4;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 3;
            tmpHeight = percentHeight * 2 ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_8);
            list.add(itemCollage);

            order = 1;
            // Slot 1 starts two quarters in (x = 300) while slot 0 runs to 450, so their top areas
            // overlap by one quarter width.
            tmpX = percentWidth * 2 ;
            tmpY = 0;
            tmpWidth = percentWidth * 2 ;
            tmpHeight = percentHeight * 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_9);

            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth *3 ;
            tmpHeight = percentHeight *2 ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_10);

            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight ;
            tmpWidth = percentWidth *2 ;
            tmpHeight = percentHeight *3 ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_11);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth ;
            tmpY = percentHeight ;
            tmpWidth = percentWidth *2 ;
            tmpHeight = percentHeight *2 ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_12);
            list.add(itemCollage);


        }

        else if (type == 22) {
            percentWidth = widthView / 12;
            percentHeight = heightView / 2;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 7 ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_13);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth * 6  ;
            tmpY = 0;
            tmpWidth = percentWidth * 6  ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_14);
            list.add(itemCollage);

            order = 2;
            // Bottom-row slots are ordered right to left: 2 on the right, 3 in the middle and 4 on
            // the left.
            tmpX = percentWidth * 8 ;
            tmpY = percentHeight;
            tmpWidth = percentWidth*4  ;
            tmpHeight = percentHeight  ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_15);
            list.add(itemCollage);


            order = 3;
            tmpX = percentWidth * 3;
            tmpY = percentHeight  ;
            tmpWidth = percentWidth *6;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_16);
            list.add(itemCollage);

            order = 4;
            tmpX = 0 ;
            tmpY = percentHeight ;
            tmpWidth = percentWidth *4 ;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_17);
            list.add(itemCollage);

        }
        else if (type == 23) {
            percentWidth = widthView / 12;
            percentHeight = heightView / 3;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 5 ;
            tmpHeight = percentHeight  ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_18);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth * 4 ;
            tmpY = 0;
            tmpWidth = percentWidth *8  ;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_19);
            list.add(itemCollage);


            order = 2;
            tmpX = 0 ;
            tmpY = percentHeight ;
            // The middle band spans the full width and touches neither neighbor horizontally; only
            // the top and bottom rows contain overlapping boxes.
            tmpWidth = widthView;
            tmpHeight = percentHeight  ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_RECT);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth * 7 ;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth *5;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_21);
            list.add(itemCollage);

            order = 4;
            tmpX = 0 ;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth *8 ;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_22);
            list.add(itemCollage);

        }

        else if (type == 24) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth ;
            tmpY = 0;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight ;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth ;
            tmpY = percentHeight;
            tmpWidth = percentWidth ;
            tmpHeight = percentHeight ;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);

            list.add(itemCollage);

            // Sizes are reassigned to sevenths only after the grid is built. With 600 by 900, four
            // sevenths gives about 342.86 by 514.29. Centering from the view midpoint gives x =
            // 300 - 171.43 = 128.57 and y = 450 - 257.14 = 192.86, the same result as the (view -
            // size) / 2 form used by types 13 to 15.
            percentWidth = widthView / 7;
            percentHeight = heightView / 7;
            order = 4;
            tmpWidth = percentWidth * 4 ;
            tmpHeight = percentHeight * 4;
            tmpX = (widthView / 2) - tmpWidth/2 ;
            tmpY = (heightView/2) - tmpHeight/2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth,
                    tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_5_23);
            list.add(itemCollage);
        }

        else {
            // Unknown types, including 0, negatives and anything above 24, return null instead of
            // the list, which has already been cleared; callers must check for null.
            return null;
        }

        // Reached only from one of the 24 layout branches, so the returned list always holds
        // exactly five items.
        return list;
    }
}
