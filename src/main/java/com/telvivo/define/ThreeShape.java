/*
 * Splits a view of a given width and height into three rectangular cells for one of 38 numbered
 * three-cell layouts. The constructor only passes the view size to the superclass. getDefine
 * clears the inherited list, then runs the branch for the requested type. For each cell it writes
 * the inherited scratch fields order, tmpX, tmpY, tmpWidth and tmpHeight, builds an ItemCollage
 * from them and appends it. Types 1 to 12 make plain rectangles, 13 to 17 add a centred cell
 * tagged HEART, CIRCLE or RECT, and 18 to 38 tag every cell with a PATH_3_n value. Because list
 * and the scratch fields are shared, each call overwrites what the previous call left behind.
 */
package com.telvivo.define;

import com.telvivo.enums.TYPE_PATH;
import com.telvivo.model.ItemCollage;

import java.util.ArrayList;

/**
 * Declares no fields of its own. widthView, heightView, list, percentWidth, percentHeight, order,
 * the tmp values and itemCollage are all inherited, so anything else that reads them sees the
 * values from the last getDefine call.
 */
public class ThreeShape extends BaseShape {

    /**
     * Every coordinate getDefine produces is a fraction or multiple of these two values. For
     * example, with a 900 by 600 view a third-width column is 300 wide and a half-height row is
     * 300 high; the worked numbers below use that size.
     */
    public ThreeShape(float widthView, float heightView) {
        super(widthView, heightView);
    }

    /**
     * Builds the three cells of layout type and returns the shared list that holds them, or null
     * when type is none of 1 to 38, including zero and negatives. Each matched branch appends
     * exactly three items with order 0, 1 and 2, in that order, and returns at once, so no branch
     * falls into the next. The returned list is the inherited field itself rather than a new list,
     * so the next call clears and refills the same object a caller may still hold.
     */
    @Override
    public ArrayList<ItemCollage> getDefine(int type) {
        // Clearing first is needed because list outlives each call: without it a second call would
        // return six cells, the first three from the earlier layout. The clear also runs for an
        // unknown type, so the list is empty when null is returned.
        list.clear();
        // Type 1 makes three equal columns side by side, each full height. For a 900 wide view,
        // percentWidth is 300 and the columns sit at x 0, 300 and 600, together covering the width
        // exactly.
        if (type == 1) {
            percentWidth = widthView / 3;
            // Set to 0 and not read again in this branch; the columns use heightView directly for
            // their height.
            percentHeight = 0;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            // Each cell gets a new ItemCollage, so pointing itemCollage at the next cell does not
            // change the object already added to list. Only order and the four tmp values reach
            // the constructor, and they are reassigned before each new cell.
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 2 is the horizontal counterpart of type 1: three equal full-width rows. For a 600
        // high view, percentHeight is 200 and the rows sit at y 0, 200 and 400, each 200 high.
        if (type == 2) {
            percentWidth = 0;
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
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 3 makes three equal columns at 90 percent of the height, placed at three different
        // heights: the first touches the top edge, the second is centred vertically and the third
        // touches the bottom edge, giving a stepped look.
        if (type == 3) {
            percentWidth = widthView / 3;
            // Divides by 100 before multiplying by 90: for 600 this is 6 times 90, or 540, leaving
            // 60 of vertical slack that the three columns distribute differently.
            percentHeight = (heightView / 100) * 90;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            // Centres the middle column by subtracting half its height from half the view: 300
            // minus 270 gives y 30, so 30 remains above and 30 below.
            tmpY = (heightView / 2) - (percentHeight / 2);
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 2;
            // Bottom-aligns the last column: 600 minus 540 gives y 60, so its lower edge meets
            // heightView.
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 4 makes three equal columns whose heights fall from full to 95 percent to 85
        // percent, with the two shorter ones resting on the bottom edge so their tops form a
        // descending step.
        if (type == 4) {
            percentWidth = widthView / 3;
            // Here percentHeight is one hundredth of the height, a unit that is multiplied by 95
            // and 85 below. For 600 it is 6.
            percentHeight = heightView / 100;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpWidth = percentWidth;
            // tmpHeight must be assigned before tmpY, because the y below is derived from it: 6
            // times 95 gives 570, so y becomes 600 minus 570, which is 30.
            tmpHeight = percentHeight * 95;

            tmpX = percentWidth;
            tmpY = heightView - tmpHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);


            order = 2;
            tmpWidth = percentWidth;
            // With 85 units the column is 510 high, so the following line places it at y 90. Its
            // bottom edge still meets heightView.
            tmpHeight = percentHeight * 85;
            tmpX = percentWidth * 2;
            tmpY = heightView - tmpHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 5 splits the left half into two stacked quarters at 0,0 and 0,300, each 450 by 300,
        // and gives the right half one full-height cell at x 450. percentWidth and percentHeight
        // are zeroed and not used by this branch.
        if (type == 5) {
            percentWidth = 0;
            percentHeight = 0;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }


        // Type 6 mirrors type 5: a full-height left half first, then the right half split into a
        // top quarter at 450,0 and a bottom quarter at 450,300.
        if (type == 6) {
            percentWidth = 0;
            percentHeight = 0;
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
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = widthView / 2;
            tmpY = heightView / 2;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }


        // Type 7 puts a full-width top half over a bottom half that is split into left and right
        // quarters, both starting at y 300.
        if (type == 7) {
            percentWidth = 0;
            percentHeight = 0;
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
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = widthView / 2;
            tmpY = heightView / 2;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 8 reverses type 7: the top half is split into two quarters and one full-width cell
        // fills the bottom half from y 300.
        if (type == 8) {
            percentWidth = 0;
            percentHeight = 0;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = widthView / 2;
            tmpY = 0;
            tmpWidth = widthView / 2;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = widthView;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 9 puts a wide cell of two thirds of the width on the left and a one-third column on
        // the right, split in half. For 900 by 600 the cells are 600 by 600 at 0,0, then 300 by
        // 300 at 600,0 and 600,300.
        if (type == 9) {
            percentWidth = 0;
            percentHeight = 0;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            // Divides by 3 before multiplying by 2. The right column's x uses the same expression,
            // so it starts exactly where this cell ends.
            tmpWidth = (widthView / 3) * 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = (widthView / 3) * 2;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = (widthView / 3) * 2;
            tmpY = heightView / 2;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 10 mirrors type 9: a one-third column on the left split into two 300 by 300 cells,
        // then a two-thirds, full-height cell from x 300 to the right edge.
        if (type == 10) {
            percentWidth = 0;
            percentHeight = 0;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = heightView / 2;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = widthView / 3;
            tmpY = 0;
            tmpWidth = (widthView / 3) * 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }


        // Type 11 keeps a full-height left half and splits the right half unevenly, two thirds on
        // top and one third below.
        if (type == 11) {
            percentWidth = widthView / 2;
            // A third of 600 is 200, so the upper right cell is 400 high and the lower one starts
            // at y 400 with height 200; the two meet with no gap or overlap.
            percentHeight = heightView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 12 splits a left one-third column into a short top cell and a tall bottom cell,
        // beside a two-thirds cell at full height. For 900 by 600 the cells are 300 by 200 at 0,0,
        // then 300 by 400 at 0,200, then 600 by 600 at 300,0.
        if (type == 12) {
            percentWidth = 0;
            percentHeight = 0;
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView / 3;
            tmpHeight = heightView / 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = heightView / 3;
            tmpWidth = widthView / 3;
            // Two thirds of the height, 400 for 600, so this cell ends at y 600, flush with the
            // bottom edge.
            tmpHeight = (heightView / 3) * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = widthView / 3;
            tmpY = 0;
            tmpWidth = (widthView / 3) * 2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        }

        // Type 13 stacks two full-width halves and lays a third cell over their middle, sized to
        // four fifths of each side and tagged HEART. This branch and types 14 to 17 never assign
        // percentWidth or percentHeight, so those fields keep whatever the previous call stored.
        if (type == 13) {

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

            order = 2;
            // For 900 by 600 this gives 720 by 480, because each side is divided by 5 before the
            // multiply.
            tmpWidth = (widthView / 5) * 4;
            tmpHeight = (heightView / 5) * 4;
            // Centres the box by splitting the leftover space evenly: x is (900 minus 720) over 2,
            // which is 90, and y is (600 minus 480) over 2, which is 60. The box spans y 60 to 540
            // and so straddles the boundary between the two halves.
            tmpX = (widthView - tmpWidth)/2;
            tmpY = (heightView - tmpHeight)/2;

            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            // Only this third cell gets a setTypePath call; the two halves beneath it are built
            // without one.
            itemCollage.setTypePath(TYPE_PATH.HEART);
            list.add(itemCollage);
            return list;
        }

        // Type 14 keeps the stacked halves of type 13 but uses a smaller centred cell of three
        // fifths per side, tagged CIRCLE. For 900 by 600 it is 540 by 360 at 180,120.
        if (type == 14) {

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

            order = 2;
            tmpWidth = (widthView / 5) * 3;
            tmpHeight = (heightView / 5) * 3;
            tmpX = (widthView - tmpWidth) / 2;
            tmpY = (heightView - tmpHeight) / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.CIRCLE);
            list.add(itemCollage);
            return list;
        }

        // Type 15 places the halves side by side at x 0 and 450 and overlays the same centred
        // three-fifths CIRCLE cell as type 14, 540 by 360 at 180,120.
        if (type == 15) {

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView/2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = widthView/2;
            tmpY = 0;
            tmpWidth = widthView/2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpWidth = (widthView / 5) * 3;
            tmpHeight = (heightView / 5) * 3;
            tmpX = (widthView - tmpWidth) / 2;
            tmpY = (heightView - tmpHeight) / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.CIRCLE);
            list.add(itemCollage);
            return list;
        }


        // Type 16 stacks two full-width halves under a centred cell half as wide and half as tall,
        // tagged RECT.
        if (type == 16) {

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = (heightView/2);
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = heightView/2;
            tmpWidth = widthView;
            tmpHeight = heightView/2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpWidth = (widthView / 2);
            tmpHeight = (heightView / 2);
            // x is (900 minus 450) over 2, which is 225, and y is (600 minus 300) over 2, which is
            // 150. The 450 by 300 cell covers a quarter of the view's area around its centre.
            tmpX = (widthView - tmpWidth) / 2;
            tmpY = (heightView - tmpHeight) / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);
            return list;
        }


        // Type 17 uses side-by-side halves with the same centred half-size RECT cell as type 16,
        // at 225,150.
        if (type == 17) {

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView/2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = widthView/2;
            tmpY = 0;
            tmpWidth = widthView/2;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpWidth = (widthView / 2);
            tmpHeight = (heightView / 2);
            tmpX = (widthView - tmpWidth) / 2;
            tmpY = (heightView - tmpHeight) / 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.RECT);
            list.add(itemCollage);
            return list;
        }





        // From type 18 to type 38 every cell is tagged with its own PATH_3_n value, numbered
        // consecutively from 1 at type 18 to 63 at type 38, three per type in cell order. Type 18
        // places full-height left and right halves, then a full-width bottom half that covers the
        // lower half of both.
        if (type == 18) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_1);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_2);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            // percentHeight is 300 for a 600 view, so this cell spans y 300 to 600 across the
            // whole width, overlapping cells 0 and 1 by 450 by 300 each.
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_3);
            list.add(itemCollage);
            return list;
        }

        // Type 19 starts with a full-width top half, then full-height left and right halves; the
        // first cell overlaps the upper half of each later cell.
        if (type == 19) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_4);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_5);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_6);
            list.add(itemCollage);
            return list;
        }

        // Type 20 places a top half and a bottom half, then a full-height right half at x 450 that
        // overlaps the right side of both.
        if (type == 20) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_7);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_8);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_9);
            list.add(itemCollage);
            return list;
        }


        // Type 21 starts with a full-height left half, then full-width top and bottom halves that
        // each overlap a quarter of it.
        if (type == 21) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_10);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_11);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_12);
            list.add(itemCollage);
            return list;
        }

        // Type 22 measures its three boxes in sixths of each side, and the boxes overlap one
        // another.
        if (type == 22) {
            // For 900 by 600 each unit is 150 wide and 100 high, so cell 0 is 900 by 400 from the
            // top edge.
            percentWidth = widthView / 6;
            percentHeight = heightView / 6;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight*4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_13);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            // Cell 1 starts at y 300 while cell 0 runs to y 400, so they share a 100-high band;
            // cell 1 covers x 0 to 600 and y 300 to 600.
            tmpY = percentHeight*3;
            tmpWidth = percentWidth*4;
            tmpHeight = percentHeight*3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_14);
            list.add(itemCollage);

            order = 2;
            // Cell 2 is 450 by 400 at 450,200 and reaches both the right and bottom edges,
            // overlapping cell 0 between y 200 and 400 and cell 1 between x 450 and 600.
            tmpX = percentWidth*3;
            tmpY = percentHeight*2;
            tmpWidth = percentWidth*3;
            tmpHeight = percentHeight*4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_15);
            list.add(itemCollage);

            return list;
        }

        // Type 23 places a full-height left half, a full-width top half, and then a third cell
        // spanning the entire view.
        if (type == 23) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_16);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_17);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_18);
            list.add(itemCollage);
            return list;
        }

        // Type 24 puts the whole-view cell first, followed by a full-width top half and a
        // full-height right half.
        if (type == 24) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_19);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_20);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_21);
            list.add(itemCollage);
            return list;
        }


        // Type 25 uses the whole view, then a full-height right half at x 450, then a full-width
        // bottom half at y 300.
        if (type == 25) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_22);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_23);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_24);
            list.add(itemCollage);
            return list;
        }

        // Type 26 places a full-height left half, the whole view in the middle position, and a
        // full-width bottom half.
        if (type == 26) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_25);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_26);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_27);
            list.add(itemCollage);
            return list;
        }

        // Type 27 combines a full-height left half, a top-right quarter at 450,0 measuring 450 by
        // 300, and a full-width bottom half that overlaps the lower part of the left half.
        if (type == 27) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_28);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_29);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_30);
            list.add(itemCollage);
            return list;
        }

        // Type 28 combines a full-height left half, a full-width top half, and a bottom-right
        // quarter at 450,300; only the first two overlap.
        if (type == 28) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_31);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_32);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_33);
            list.add(itemCollage);
            return list;
        }

        // Type 29 combines a full-width top half, a full-height right half, and a bottom-left
        // quarter at 0,300.
        if (type == 29) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_34);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_35);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_36);
            list.add(itemCollage);
            return list;
        }


        // Type 30 combines a top-left quarter, a full-height right half at x 450, and a full-width
        // bottom half at y 300.
        if (type == 30) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_37);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_38);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_39);
            list.add(itemCollage);
            return list;
        }

        // Type 31 places a top half, the whole view, and a bottom half, with the whole-view cell
        // second in order.
        if (type == 31) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_40);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_41);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_42);
            list.add(itemCollage);
            return list;
        }

        // Type 32 produces the same three boxes as type 31; only the PATH_3_43 to PATH_3_45 tags
        // differ.
        if (type == 32) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_43);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_44);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_45);
            list.add(itemCollage);
            return list;
        }

        // Type 33 places a full-height left half, the whole view, and a full-height right half.
        if (type == 33) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_46);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_47);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_48);
            list.add(itemCollage);
            return list;
        }

        // Type 34 gives boxes identical to type 33; it differs only in the PATH_3_49 to PATH_3_51
        // tags.
        if (type == 34) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_49);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_50);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_51);
            list.add(itemCollage);
            return list;
        }

        // Type 35 repeats the type 33 boxes with tags PATH_3_52 to PATH_3_54.
        if (type == 35) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_52);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_53);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_54);
            list.add(itemCollage);
            return list;
        }

        // Type 36 repeats the type 33 boxes with tags PATH_3_55 to PATH_3_57.
        if (type == 36) {
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_55);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_56);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_57);
            list.add(itemCollage);
            return list;
        }

        // Type 37 uses units of a fifth of the width and a sixth of the height, giving two
        // overlapping upper boxes over a bottom band.
        if (type == 37) {
            // For 900 by 600 the units are 180 and 100, so cells 0 and 1 are each 540 by 500.
            percentWidth = widthView / 5;
            percentHeight = heightView / 6;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth*3;
            tmpHeight = percentHeight*5;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_58);
            list.add(itemCollage);

            order = 1;
            // Cell 1 starts at x 360, two units in, while cell 0 ends at 540, three units in, so
            // the two upper boxes share a 180-wide strip.
            tmpX = percentWidth*2;
            tmpY = 0;
            tmpWidth = percentWidth*3;
            tmpHeight = percentHeight*5;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_59);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            // The bottom cell starts at y 400 and is 200 high, so it reaches the bottom edge and
            // overlaps the lowest 100 of both upper boxes.
            tmpY = percentHeight*4;
            tmpWidth = widthView;
            tmpHeight = percentHeight*2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_60);
            list.add(itemCollage);
            return list;
        }

        // Type 38 stacks three full-width bands measured in sixths of the height.
        if (type == 38) {
            // percentWidth is set to the full width but never read in this branch; only
            // percentHeight, 100 for a 600 view, shapes the bands.
            percentWidth = widthView;
            percentHeight = heightView / 6;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthView;
            tmpHeight = percentHeight*2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_61);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            // Cell 1 spans y 100 to 500, overlapping cell 0, which spans 0 to 200, and cell 2,
            // which spans 400 to 600, by 100 each.
            tmpY = percentHeight;
            tmpWidth = widthView;
            tmpHeight = percentHeight*4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_62);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight*4;
            tmpWidth = widthView;
            tmpHeight = percentHeight*2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_3_63);
            list.add(itemCollage);
            return list;
        }
        // Reached only when type matched none of 1 to 38. The shared list has already been
        // cleared, so it stays empty while the caller receives null.
        return null;
    }


}
