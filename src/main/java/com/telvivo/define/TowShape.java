/*
 * Computes, for a view of widthView by heightView, the bounds of a two-cell collage template
 * chosen by a number from 1 to 22. The constructor passes the size to BaseShape, and getDefine
 * then fills the inherited list with two ItemCollage entries, order 0 followed by order 1. It
 * builds each entry through inherited scratch fields (order, tmpX, tmpY, tmpWidth, tmpHeight,
 * percentWidth, percentHeight, itemCollage), which each call reuses. Templates 1 to 4 split the
 * view side by side or stacked; 5 to 15 and 22 keep cell 0 as the full view and put a smaller,
 * path-typed cell 1 inside it; 16 to 21 give both cells overlapping bounds with paired PATH_2_n
 * types. The returned list is the same field every time, so a caller holding an earlier result
 * sees it emptied and refilled by the next call.
 */
package com.telvivo.define;

import com.telvivo.enums.TYPE_PATH;
import com.telvivo.model.ItemCollage;

import java.util.ArrayList;

public class TowShape extends BaseShape {
    /**
     * Stores the view size in BaseShape; every template below reads it back as widthView and
     * heightView.
     */
    public TowShape(float width, float height) {
        super(width, height);
    }

    // Builds the two-cell layout for the given template; null for an unknown template.
    @Override
    public ArrayList<ItemCollage> getDefine(int pos) {
        // Clearing first keeps entries from an earlier call out of the result; an unknown pos
        // still empties the shared list before the method returns null.
        list.clear();
        // The examples below assume a 600 by 480 view; here the two cells are 300 by 480, at x 0
        // and x 300.
        if (pos == 1) {

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 2) {

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = widthView;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 3) {

            // A one-third unit splits the width 2:1, with 600 giving a 400-wide left cell and a
            // 200-wide cell at x 400.
            percentWidth = widthView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 4) {

            // The height is split 1:2, with 480 giving a 160-tall top cell and a 320-tall cell
            // starting at y 160.
            percentHeight = heightView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 5) {

            // Templates 5 to 12 all begin with cell 0 covering the whole view, then inset cell 1
            // using a margin of one tenth of the relevant span.
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            // The margin is a tenth of half the width, and tmpHeight copies tmpWidth, so cell 1 is
            // a square whatever the view height: 600 gives a margin of 30 and a 270 by 270 square
            // at (30, 30).
            percentWidth = widthView / 2;

            tmpX = percentWidth / 10;
            tmpY = tmpX;

            tmpWidth = percentWidth - tmpX;
            tmpHeight = tmpWidth;

            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            return list;
        } else if (pos == 6) {

            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            // Same square as template 5, computed from half the width.
            percentWidth = widthView / 2;

            order = 1;

            tmpX = percentWidth / 10;
            tmpY = tmpX;

            tmpWidth = percentWidth - tmpX;
            tmpHeight = tmpWidth;
            // tmpX is replaced only after tmpWidth has used it as the margin; moving this line
            // above the width step would change the square's size. With 600 the square lands at
            // (300, 30).
            tmpX = percentWidth;

            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            return list;
        } else if (pos == 7) {

            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            percentWidth = widthView / 2;

            order = 1;

            tmpX = percentWidth / 10;
            tmpY = tmpX;

            tmpWidth = percentWidth - tmpX;
            tmpHeight = tmpWidth;
            // As in template 6, the margin is consumed before the overwrite, but here y moves to
            // half the width, giving a 270 square at (30, 300) for a 600-wide view.
            tmpY = percentWidth;

            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);
            return list;
        } else if (pos == 8) {

            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            // A local half width replaces percentWidth here, so percentWidth stays 0 after this
            // template.
            float halfWidth = widthView / 2;

            order = 1;

            tmpX = halfWidth / 10;
            tmpY = tmpX;

            tmpWidth = halfWidth - tmpX;
            tmpHeight = tmpWidth;
            // Both coordinates move to half the width only after the size is fixed, placing the
            // 270 square at (300, 300) for a 600-wide view.
            tmpX = halfWidth;
            tmpY = halfWidth;

            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            return list;
        } else if (pos == 9) {

            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            // The margin is a tenth of the width and is applied to left, right and top, so the
            // cell fills the upper half: 600 by 480 gives (60, 60) with size 480 by 180.
            tmpX = widthView / 10;
            tmpY = tmpX;
            tmpWidth = widthView - tmpX * 2;
            tmpHeight = heightView / 2 - tmpY;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            return list;
        } else if (pos == 10) {

            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            // Left half with margins on the left, top and bottom: 600 by 480 gives (60, 60) with
            // size 240 by 360.
            tmpX = widthView / 10;
            tmpY = tmpX;
            tmpWidth = widthView / 2 - tmpX;
            tmpHeight = heightView - tmpY * 2;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            return list;
        } else if (pos == 11) {

            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;

            tmpX = widthView / 10;
            // Cell 1 starts at half the height; its height subtracts the width-based margin, so
            // 600 by 480 gives (60, 240) with size 480 by 180.
            tmpY = heightView / 2;

            tmpWidth = widthView - tmpX * 2;
            tmpHeight = heightView / 2 - tmpX;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            return list;
        } else if (pos == 12) {
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = widthView / 10;
            tmpY = tmpX;

            tmpWidth = widthView / 2 - tmpX;
            tmpHeight = heightView - tmpY * 2;
            // The size is computed with tmpX as the margin before x becomes half the width,
            // mirroring template 10 to (300, 60) with size 240 by 360.
            tmpX = widthView / 2;

            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);

            return list;
        } else if (pos == 13) {
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            // Cell 1 is four fifths of each side, and the offsets split the leftover space evenly
            // to centre it: 600 by 480 gives 480 by 384 at (60, 48), given a HEART path.
            tmpWidth = widthView / 5 * 4;
            tmpHeight = heightView / 5 * 4;

            tmpX = (widthView - tmpWidth) / 2;
            tmpY = (heightView - tmpHeight) / 2;

            ItemCollage collage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            collage.setTypePath(TYPE_PATH.HEART);
            list.add(collage);

            return list;
        } else if (pos == 14) {
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            // Three fifths of each side, centred: 360 by 288 at (120, 96) for 600 by 480; this
            // cell also turns padding calculation off.
            tmpWidth = widthView / 5 * 3;
            tmpHeight = heightView / 5 * 3;

            tmpX = (widthView - tmpWidth) / 2;
            tmpY = (heightView - tmpHeight) / 2;

            ItemCollage collage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            collage.setTypePath(TYPE_PATH.CIRCLE);
            collage.setCalculatePadding(false);
            list.add(collage);

            return list;
        } else if (pos == 15) {
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            // Half of each side, centred: 300 by 240 at (150, 120) for 600 by 480.
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;

            tmpX = (widthView - tmpWidth) / 2;
            tmpY = (heightView - tmpHeight) / 2;

            ItemCollage collage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            collage.setTypePath(TYPE_PATH.RECT);
            list.add(collage);

            return list;
        } else if (pos == 16) {
            // In sixths, each cell is four sixths tall and cell 1 starts at two sixths, so with a
            // height of 480 cell 0 spans y 0 to 320 and cell 1 spans 160 to 480, sharing the
            // middle third. percentWidth is computed but no bound here reads it.
            percentWidth = widthView / 6;
            percentHeight = heightView / 6;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight * 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_1);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = percentHeight * 2;

            tmpWidth = widthView;
            tmpHeight = percentHeight * 4;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_2);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            return list;
        } else if (pos == 17) {
            // Thirds give the same overlap as template 16: cell 0 covers y 0 to 320 and cell 1
            // covers 160 to 480 for a height of 480.
            percentHeight = heightView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_3);
            itemCollage.setCalculatePadding(false);


            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = percentHeight;

            tmpWidth = widthView;
            tmpHeight = percentHeight * 2;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_4);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            return list;
        } else if (pos == 18) {
            // Bounds are identical to template 17; only the PATH_2_5 and PATH_2_6 types differ.
            percentHeight = heightView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_5);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = percentHeight;

            tmpWidth = widthView;
            tmpHeight = percentHeight * 2;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_6);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            return list;
        } else if (pos == 19) {
            // The horizontal version: each cell is two thirds wide, with cell 0 spanning x 0 to
            // 400 and cell 1 spanning 200 to 600 for a width of 600.
            percentWidth = widthView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_7);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;

            tmpWidth = percentWidth * 2;
            tmpHeight = heightView;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_8);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            return list;
        } else if (pos == 20) {
            // Bounds are identical to template 19, with PATH_2_9 and PATH_2_10 instead.
            percentWidth = widthView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_9);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;

            tmpWidth = percentWidth * 2;
            tmpHeight = heightView;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_10);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            return list;
        } else if (pos == 21) {
            // Four sixths equal two thirds, so these bounds match template 19 (x 0 to 400 and 200
            // to 600 for 600 wide) while using the PATH_2_11 and PATH_2_12 types.
            percentWidth = widthView / 6;
            percentHeight = heightView / 6;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 4;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_11);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth * 2;
            tmpY = 0;

            tmpWidth = percentWidth * 4;
            tmpHeight = heightView;


            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_2_12);
            itemCollage.setCalculatePadding(false);
            list.add(itemCollage);

            return list;
        } else if (pos == 22) {
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            // Cell 1 is half the view height tall, and its width is that height times 1000 / 866,
            // so it is slightly wider than tall. For 600 by 480 it is about 277 by 240, centred at
            // about (161, 120).
            percentHeight = heightView / 2;
            percentWidth = percentHeight * 1000 / 866;
            order = 1;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;

            tmpX = (widthView - tmpWidth) / 2;
            tmpY = (heightView - tmpHeight) / 2;

            ItemCollage collage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            collage.setTypePath(TYPE_PATH.HEXAGON_SHAPE_2);
            collage.setCalculatePadding(false);
            list.add(collage);

            return list;
        }

        // Reached for any pos outside 1 to 22, including 0 and negatives; callers must check for
        // null rather than an empty list.
        return null;
    }
}
