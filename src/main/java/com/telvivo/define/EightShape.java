/*
 * Computes the rectangles of thirteen eight-cell collage layouts inside a view of widthView by
 * heightView. The single entry point, getDefine, takes a layout number from 1 to 13 and first
 * empties the list it inherits from BaseShape. It then fills the inherited scratch fields tmpX,
 * tmpY, tmpWidth and tmpHeight for each cell, wraps them in a new ItemCollage and appends it,
 * eight times. The object returned is that list field itself, which the next call starts by
 * clearing, so a caller that needs two layouts at once must copy the first.
 */
package com.telvivo.define;

import com.telvivo.enums.TYPE_PATH;
import com.telvivo.model.ItemCollage;

import java.util.ArrayList;

/**
 * Declares no fields of its own. Every value it writes (list, order, percentWidth, percentHeight,
 * the tmp fields and itemCollage) is inherited instance state that each branch overwrites step by
 * step, so two calls on one instance must not run at the same time.
 */
public class EightShape extends BaseShape {

    /**
     * Passes the view size to BaseShape; getDefine reads widthView and heightView for every cell,
     * so these values fix the coordinate space of all layouts. The examples below use a 900 by
     * 1200 view.
     */
    public EightShape(float widthView, float heightView) {
        super(widthView, heightView);
    }

    /**
     * Returns eight cells for layout pos, with order 0 to 7 matching each cell's position in the
     * list, or null for any other pos. Every branch repeats one step eight times: set the four
     * scratch fields, build a new ItemCollage with the current order, append it, then increment
     * order.
     */
    @Override
    public ArrayList<ItemCollage> getDefine(int pos) {
        // Clearing first means the list never keeps cells from an earlier layout; this also runs
        // for an unknown pos, so the shared list is empty when null is returned.
        list.clear();
        // Layout 1 puts three cells, each a third of the width and a third of the height, along
        // the top, two half-width cells in the middle row, and three thirds along the bottom. With
        // 900 by 1200 the outer cells are 300 by 400 and the middle pair 450 by 400.
        if (pos == 1) {//8-1
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;
            // order restarts at 0 in every branch, so the first cell of each layout is order 0
            // whatever an earlier call left behind.
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            // A new ItemCollage is made for each cell; adding the itemCollage field again without
            // new would put the same object in the list repeatedly.
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            // Incrementing before the next cell's fields are set keeps order equal to the cell's
            // index in the list, 1 here.
            order++;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The third column's x is measured back from the right edge, widthView minus a third,
            // which gives 900 - 300 = 600 and ties the cell's right side to widthView.
            tmpX = widthView - percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            // The middle row is split in halves rather than thirds: order 3 runs from x 0 to 450
            // and order 4 from 450 to 900, both at y 400.
            order++;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView / 2;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // widthView / 2 = 450, the x where order 3 ends.
            tmpX = widthView / 2;
            tmpY = percentHeight;
            tmpWidth = widthView / 2;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The bottom row is anchored to the bottom edge: y = 1200 - 400 = 800.
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = percentWidth;
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - percentWidth;
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 2) {//8-2
            // Zeroing percentWidth and percentHeight keeps a value from an earlier call out of
            // those inherited fields, even though this layout computes every size directly from
            // the view.
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            // The top-left columns are 225 by 600, at x 0 and x 225.
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 4;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The top-right rows are 450 by 300, at y 0 and, for order 3, y 300.
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The second bottom-left row sits at 1200 - 300 = 900, flush with the bottom edge.
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView / 2;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The last column starts at 900 - 225 = 675, so it ends at the right edge.
            tmpX = widthView - widthView / 4;
            tmpY = heightView / 2;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (pos == 3) {//8-3
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The third left cell starts at 1200 - 400 = 800.
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 3;
            tmpY = 0;
            tmpWidth = widthView / 3;
            // Middle-column cells are half the view height, 300 by 600 in the example, against 300
            // by 400 for the outer cells.
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 3;
            tmpY = heightView / 2;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The right column starts at 900 - 300 = 600, where the middle column ends.
            tmpX = widthView - widthView / 3;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 4) {//8-4
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 4;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The middle band starts at y 300 and is 600 tall, so it ends at 900, where the bottom
            // band begins.
            tmpY = heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The bottom band starts at 1200 - 300 = 900; its two quarter cells are 225 by 300, at
            // x 0 and x 225.
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 4;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The final cell spans x 450 to 900 across the bottom band.
            tmpX = widthView / 2;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 5) {//8-5
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            // Order 0 is 225 by 600 at (0, 600); orders 1 and 2 are 225 by 300, at y 300 and y 0.
            tmpY = heightView / 2;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView / 4;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The middle column starts at x 225 and is 450 wide, ending at 675, where the right
            // column starts.
            tmpX = widthView / 4;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 4;
            tmpY = heightView / 2;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // In the right column, order 5 sits at (675, 900) and order 6 at (675, 600), both 225
            // by 300; order 7 covers y 0 to 600.
            tmpX = widthView - widthView / 4;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 4;
            tmpY = heightView / 2;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 4;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 6) {//8-6
            // The multiplication runs first, so for 900 this is 1800 / 3 = 600.
            percentWidth = widthView * 2 / 3;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            // The grid cells are 300 by 300, at x 0 and 300 and at y 0 and 300.
            tmpWidth = percentWidth / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = percentWidth / 2;
            tmpY = 0;
            tmpWidth = percentWidth / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView / 4;
            tmpWidth = percentWidth / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = percentWidth / 2;
            tmpY = heightView / 4;
            tmpWidth = percentWidth / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The lower cell is 600 by 600 at (0, 600).
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The right column starts at 900 - 300 = 600, the same x where the left region ends,
            // and its cells are 300 by 400.
            tmpX = widthView - widthView / 3;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 7) {//8-7
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The second column starts at x 450; the rows step down by 300 to a last row at 900.
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView / 2;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 8) {//8-8
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 4;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The fourth column starts at 900 - 225 = 675, so it reaches the right edge.
            tmpX = widthView - widthView / 4;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 4;
            tmpY = heightView / 2;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView / 2;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 4;
            tmpY = heightView / 2;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);


            return list;
        } else if (pos == 9) {//8-9
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 2;
            // The division runs first and the result is then doubled: 1200 / 3 = 400, times 2 =
            // 800, so the big cell is 450 by 800.
            tmpHeight = heightView / 3 * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The grid cells are 225 by 400, at x 450 and 675 and at y 0 and 400.
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // widthView - widthView / 4 = 675 gives the second grid column.
            tmpX = widthView - widthView / 4;
            tmpY = 0;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView / 3;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 4;
            tmpY = heightView / 3;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The bottom row sits at y 1200 - 400 = 800 and holds three cells of 300 by 400.
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 3;
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 10) {//8-10
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The left-column cells are each 300 by 400, at y 0, 400 and 800.
            tmpY = heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 3;
            tmpY = 0;
            // The upper cell is 600 by 600 at (300, 0) in the example.
            tmpWidth = widthView / 3 * 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The grid cells are 300 by 300, at x 300 and 600 and at y 600 and 900.
            tmpX = widthView / 3;
            tmpY = heightView / 2;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The second grid column starts at 900 - 300 = 600, ending at the right edge.
            tmpX = widthView - widthView / 3;
            tmpY = heightView / 2;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 3;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 11) {//8-11
            percentWidth = 0;
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The top-row cells are 300 by 400, at x 0, 300 and 600.
            tmpX = widthView / 3;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 2;
            tmpY = heightView / 3;
            tmpWidth = widthView / 2;
            // The tall cell is 450 by 800 at (450, 400) in the example, reaching the bottom edge.
            tmpHeight = heightView / 3 * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The left grid cells are 225 by 400, at x 0 and 225 and at y 400 and 800.
            tmpX = 0;
            tmpY = heightView / 3;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 4;
            tmpY = heightView / 3;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView / 4;
            tmpY = heightView - heightView / 3;
            tmpWidth = widthView / 4;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 12) {//8-12
            percentWidth = 0;
            percentHeight = 0;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 3 * 2;
            // This evaluates left to right: widthView / 4, times 3, then halved, which is three
            // eighths of widthView.
            tmpHeight = widthView / 4 * 3 / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            // percentHeight is set only here, to a quarter of widthView, and keeps that value
            // after the call returns.
            percentHeight = widthView / 4;
            order++;
            tmpX = 0;
            // The second cell starts where the first ends, at three eighths of widthView, and is
            // just as tall, so the pair reaches three quarters of widthView. For a square 800 by
            // 800 view each is 533.3 by 300, and the pair ends at 600, the y where the bottom row
            // starts.
            tmpY = percentHeight * 3 / 2;
            tmpWidth = widthView / 3 * 2;
            tmpHeight = percentHeight * 3 / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The bottom row sits at y heightView - heightView / 4: 900 for a height of 1200, with
            // cells 300 by 300.
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The second bottom cell starts at x 300 and ends at 600, where the right column
            // begins.
            tmpX = widthView / 3;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            // The right column holds four cells of 300 by 300 at x 600, at y 0, 300, 600 and 900.
            tmpX = widthView - widthView / 3;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView / 4;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView / 2;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order++;
            tmpX = widthView - widthView / 3;
            tmpY = heightView - heightView / 4;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (pos == 13) {
            percentWidth = widthView / 2;
            // In the example every quadrant is 450 by 600.
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            // This is the only layout that sets a TYPE_PATH on its cells.
            itemCollage.setTypePath(TYPE_PATH.PATH_8_1);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_8_2);
            list.add(itemCollage);

            order++;
            // The top-right pair starts at x 450.
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_8_3);
            list.add(itemCollage);

            order++;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_8_4);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            // The bottom pairs start at y 600.
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_8_5);
            list.add(itemCollage);

            order++;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_8_6);
            list.add(itemCollage);

            order++;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_8_7);
            list.add(itemCollage);

            order++;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_8_8);
            list.add(itemCollage);
            return list;
        } else {
            return null;
        }
    }
}
