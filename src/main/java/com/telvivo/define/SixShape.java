/*
 * Builds rectangle layouts for six-item collages. getDefine(type) picks one of fifteen
 * arrangements and works out grid units from the view width and height given to the constructor.
 * It then fills the inherited list with six ItemCollage entries whose order numbers 0 to 5 match
 * their list positions. Every branch follows the same steps: set the unit sizes, then for each
 * tile write order, tmpX, tmpY, tmpWidth and tmpHeight into inherited fields and build an
 * ItemCollage from them. Layouts 13 to 15 also tag each item with a TYPE_PATH constant, and an
 * unknown type returns null after the list has been emptied.
 */
package com.telvivo.define;

import com.telvivo.enums.TYPE_PATH;
import com.telvivo.model.ItemCollage;

import java.util.ArrayList;

/**
 * Apart from the local widthThird, getDefine keeps every intermediate value in inherited instance
 * fields (percentWidth, percentHeight, order, tmpX, tmpY, tmpWidth, tmpHeight, itemCollage), and
 * these still hold the last tile's values after it returns.
 */
public class SixShape extends BaseShape {

    /**
     * getDefine reads widthView and heightView on every call, and every coordinate it produces is
     * a fraction of these two values.
     */
    public SixShape(float widthView, float heightView) {
        super(widthView, heightView);
    }

    /**
     * Returns six tiles for type 1 to 15, or null for any other value. The returned object is the
     * inherited list field itself, not a new list, so a list from an earlier call on the same
     * instance is cleared and refilled by this one. In the comments below, top means tmpY = 0 and
     * left means tmpX = 0.
     */
    public ArrayList<ItemCollage> getDefine(int type) {
        // Clearing first keeps the result at exactly six items; without it, tiles from the
        // previous call would stay ahead of the new ones and list positions would no longer match
        // order. It also runs for an unknown type, so the null case leaves the list empty.
        list.clear();
        // Type 1 is a 3 by 3 grid whose lower-left four cells merge into one tile. With a 900 by
        // 600 view each unit is 300 by 200: orders 0 to 2 fill the top row, order 3 is the 600 by
        // 400 block at (0, 200), and orders 4 and 5 stack in the right column at (600, 200) and
        // (600, 400), so the six rectangles cover the view without overlap.
        if (type == 1) {
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;

            // In every branch, order is set in ascending sequence before each add, so list index i
            // always holds the item with order i.
            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            // ItemCollage takes order first, then position, then size. The same fields are reused
            // for every tile, so each one is reassigned before each constructor call; skipping an
            // assignment would carry over the previous tile's value.
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            // Doubling the unit makes this block end exactly at x = percentWidth * 2, where orders
            // 4 and 5 begin, so the right column fits beside it.
            order = 3;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth * 2;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = percentWidth * 2;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (type == 2) {
            // Type 2 uses the same 3 by 3 units, with the 2 by 2 block moved to the top-left. At
            // 900 by 600, order 3 is 600 by 400 at (0, 0), orders 0 and 1 sit under it at (0, 400)
            // and (300, 400), and orders 2, 4 and 5 fill the right column at y = 0, 200 and 400.
            // The numbering is therefore not reading order: order 2 sits above order 0.
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;

            order = 0;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            // The block is added fourth even though it sits at the origin, so in types 1 to 4 the
            // merged tile is always order 3, at list position 3.
            order = 3;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth * 2;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = percentWidth * 2;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 3) {

            // Type 3 puts the 2 by 2 block at the top-right, at (percentWidth, 0). At 900 by 600,
            // order 0 is at (600, 400) and order 1 at (300, 400), and orders 2, 4 and 5 make up
            // the left column at y = 0, 200 and 400. The numbering starts at the bottom-right,
            // moves left along the bottom row, then jumps to the top of the left column.
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;

            order = 0;
            tmpX = percentWidth * 2;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 4) {

            // Type 4 puts the block at the bottom-right, 600 by 400 at (300, 200) for a 900 by 600
            // view. Orders 0 to 2 fill the top row left to right, and orders 4 and 5 fill the left
            // column below it. The shape mirrors type 1 across the vertical centre line, though
            // the top row keeps its left-to-right numbering.
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth * 2;
            tmpHeight = percentHeight * 2;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 5) {

            // Type 5 uses halves across and thirds down: two columns of three equal rows, numbered
            // row by row. At 900 by 600 every tile is 450 by 200, with orders 0 and 1 at y = 0, 2
            // and 3 at y = 200, and 4 and 5 at y = 400.
            percentWidth = widthView / 2;
            percentHeight = heightView / 3;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = percentWidth;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 6) {

            // Type 6 has three columns by two rows, numbered row by row. At 900 by 600 every tile
            // is 300 by 300, with orders 0 to 2 at y = 0 and orders 3 to 5 at y = 300.
            percentWidth = widthView / 3;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = percentWidth * 2;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 7) {

            // Type 7 puts two half-width tiles (orders 0 and 1) across the top half and four
            // quarter-width tiles (orders 2 to 5) across the bottom half.
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = percentHeight;
            // These tiles use widthView / 4 directly rather than percentWidth / 2; both give a
            // quarter. At 900 by 600 the bottom row starts at x = 0, 225, 450 and 675, and each
            // tile is 225 by 300.
            tmpWidth = widthView / 4;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = widthView / 4;
            tmpY = percentHeight;
            tmpWidth = widthView / 4;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = widthView / 4;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            // Adding a quarter to the half places the last tile at three quarters of the width, so
            // it ends exactly at widthView.
            tmpX = percentWidth + widthView / 4;
            tmpY = percentHeight;
            tmpWidth = widthView / 4;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 8) {

            // Type 8 puts two stacked tiles in the right half and four quarter-height strips in
            // the left half. The expression 0 + percentWidth equals percentWidth, so order 0 is
            // top-right and order 1 is bottom-right.
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0 + percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            // The strips use heightView / 4, half of percentHeight. At 900 by 600 they are 450 by
            // 150 at y = 0, 150, 300 and 450, and the last one starts at percentHeight +
            // heightView / 4.
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = heightView / 4;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = 0;
            tmpY = percentHeight + heightView / 4;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 9) {

            // Type 9 mirrors type 8: two stacked halves on the left (orders 0 and 1) and four
            // quarter-height strips on the right. At 900 by 600 the strips start at x = 450 and y
            // = 0, 150, 300 and 450, each 450 by 150.
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = heightView / 4;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = percentWidth;
            tmpY = percentHeight + heightView / 4;
            tmpWidth = percentWidth;
            tmpHeight = heightView / 4;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 10) {

            // Type 10 is type 7 turned upside down: the two halves sit in the bottom half (orders
            // 0 and 1), and four quarter-width tiles run across the top half (orders 2 to 5).
            percentWidth = widthView / 2;
            percentHeight = heightView / 2;

            // widthThird holds a quarter of widthView, not a third. With a 900 wide view it is
            // 225, which places orders 2 to 5 at x = 0, 225, 450 and 675 so they end exactly at
            // 900.
            float widthThird = widthView / 4;

            order = 0;
            tmpX = 0;
            tmpY = 0 + percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = widthThird;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = widthThird;
            tmpY = 0;
            tmpWidth = widthThird;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = widthThird;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = percentWidth + widthThird;
            tmpY = 0;
            tmpWidth = widthThird;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);
            return list;
        } else if (type == 11) {
            // Type 11 stacks rows of 1, 2 and 3 tiles from the top, each tile a third of the view
            // in both directions, so the tiles do not cover the whole view. Order 0 is centred: at
            // 900 by 600, x = 450 - 150 = 300, so it spans 300 to 600 on the top row.
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;

            order = 0;
            tmpX = widthView / 2 - percentWidth / 2;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            // The middle pair meets at the horizontal centre. Order 1 spans widthView / 2 -
            // percentWidth to widthView / 2 and order 2 starts at widthView / 2, which at width
            // 900 gives 150 to 450 and 450 to 750, leaving 150 uncovered on each side.
            tmpX = widthView / 2 - percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = widthView / 2;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            // heightView - percentHeight is two units down, y = 400 for a 600 high view. With
            // orders 3 to 5 at x = 0, percentWidth and widthView - percentWidth, this bottom row
            // spans the full width.
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = widthView - percentWidth;
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (type == 12) {
            // Type 12 is type 11 flipped vertically. The full row of three (orders 3 to 5) sits at
            // y = 0, the centred pair stays in the middle row, and the single centred tile (order
            // 0) moves to the bottom row at y = heightView - percentHeight. Each row keeps the
            // same order numbers as in type 11.
            percentWidth = widthView / 3;
            percentHeight = heightView / 3;

            order = 0;
            tmpX = widthView / 2 - percentWidth / 2;
            tmpY = heightView - percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 1;
            tmpX = widthView / 2 - percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 2;
            tmpX = widthView / 2;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 3;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            order = 5;
            tmpX = widthView - percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            list.add(itemCollage);

            return list;
        } else if (type == 13) {
            // Type 13 uses twelfths of the view as units, and the six rectangles overlap, so
            // unlike types 1 to 10 they do not tile the view. With a 1200 by 1200 view the unit is
            // 100: order 0 is 600 by 600 at (0, 0) and order 1 is 800 by 500 at (400, 0), so they
            // share the region x 400 to 600, y 0 to 500.
            percentWidth = widthView / 12;
            percentHeight = heightView / 12;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 6;
            tmpHeight = percentHeight * 6;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            // setTypePath is called after construction and before add, so every item in this
            // branch carries a TYPE_PATH from PATH_6_1 to PATH_6_6, matching its order.
            itemCollage.setTypePath(TYPE_PATH.PATH_6_1);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth * 4;
            tmpY = 0;
            tmpWidth = percentWidth * 8;
            tmpHeight = percentHeight * 5;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_2);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 5;
            tmpY = 0;
            tmpWidth = percentWidth * 7;
            tmpHeight = percentHeight * 10;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_3);
            list.add(itemCollage);

            // Orders 3 to 5 are orders 0 to 2 rotated half a turn about the view centre. For order
            // 1 at (400, 0) with size 800 by 500 in a 1200 by 1200 view, the rotated x is 1200 -
            // 400 - 800 = 0 and y is 1200 - 0 - 500 = 700, which is order 4; order 2 maps the same
            // way to order 5 at (0, 200).
            order = 3;
            tmpX = percentWidth * 6;
            tmpY = percentHeight * 6;
            tmpWidth = percentWidth * 6;
            tmpHeight = percentHeight * 6;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_4);
            list.add(itemCollage);

            order = 4;
            tmpX = 0;
            tmpY = percentHeight * 7;
            tmpWidth = percentWidth * 8;
            tmpHeight = percentHeight * 5;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_5);
            list.add(itemCollage);

            order = 5;
            tmpX = 0;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth * 7;
            tmpHeight = percentHeight * 10;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_6);
            list.add(itemCollage);

            return list;
        } else if (type == 14) {
            // Type 14 uses quarters of the view as units. Two 3 by 3 unit rectangles overlap in
            // the centre: order 0 is anchored at the bottom-left at (0, percentHeight), and order
            // 1 at the top-right at (percentWidth, 0). At 800 by 800 the unit is 200, and the pair
            // share x 200 to 600, y 200 to 600.
            percentWidth = widthView / 4;
            percentHeight = heightView / 4;

            order = 0;
            tmpX = 0;
            tmpY = percentHeight;
            tmpWidth = percentWidth * 3;
            tmpHeight = percentHeight * 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            // The TYPE_PATH numbering continues from type 13, running PATH_6_7 to PATH_6_12 in
            // this branch and PATH_6_13 to PATH_6_18 in type 15.
            itemCollage.setTypePath(TYPE_PATH.PATH_6_7);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = 0;
            tmpWidth = percentWidth * 3;
            tmpHeight = percentHeight * 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_8);
            list.add(itemCollage);

            // Orders 2 to 5 are single-unit squares stepping down the main diagonal at unit
            // positions (k, k) for k = 0 to 3, so each one lies partly or wholly inside one or
            // both large rectangles.
            order = 2;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_9);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_10);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth * 2;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_11);
            list.add(itemCollage);

            order = 5;
            tmpX = percentWidth * 3;
            tmpY = percentHeight * 3;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_12);
            list.add(itemCollage);

            return list;
        } else if (type == 15) {
            // Type 15 is the anti-diagonal counterpart of type 14. Order 0 covers the top-left 3
            // by 3 units and order 1 the bottom-right 3 by 3 units, overlapping over the middle 2
            // by 2. Orders 2 to 5 step from the top-right corner to the bottom-left at unit
            // positions (3, 0), (2, 1), (1, 2) and (0, 3).
            percentWidth = widthView / 4;
            percentHeight = heightView / 4;

            order = 0;
            tmpX = 0;
            tmpY = 0;
            tmpWidth = percentWidth * 3;
            tmpHeight = percentHeight * 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_13);
            list.add(itemCollage);

            order = 1;
            tmpX = percentWidth;
            tmpY = percentHeight;
            tmpWidth = percentWidth * 3;
            tmpHeight = percentHeight * 3;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_14);
            list.add(itemCollage);

            order = 2;
            tmpX = percentWidth * 3;
            tmpY = 0;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_15);
            list.add(itemCollage);

            order = 3;
            tmpX = percentWidth * 2;
            tmpY = percentHeight;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_16);
            list.add(itemCollage);

            order = 4;
            tmpX = percentWidth;
            tmpY = percentHeight * 2;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_17);
            list.add(itemCollage);

            order = 5;
            tmpX = 0;
            tmpY = percentHeight * 3;
            tmpWidth = percentWidth;
            tmpHeight = percentHeight;
            itemCollage = new ItemCollage(order, tmpX, tmpY, tmpWidth, tmpHeight);
            itemCollage.setTypePath(TYPE_PATH.PATH_6_18);
            list.add(itemCollage);

            return list;
        } else {
            // Any type outside 1 to 15, including 0 and negative values, ends here. The list was
            // already cleared at entry, so a caller must check for null before using the result.
            return null;
        }
    }
}
