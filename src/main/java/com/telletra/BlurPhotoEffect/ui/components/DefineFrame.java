/*
 * Turns a collage layout number and a target size into a list of rectangular cells. Each cell is
 * an ItemFrame built from an int index and four floats, which this code uses as left, top, width
 * and height. Every layout is one switch branch that cuts the area into halves, thirds or
 * quarters, sometimes mixing them within one layout, and adds the cells in a fixed order. Nothing
 * is kept between calls: each call builds and returns a new list, and a number with no matching
 * branch returns it empty. In most layouts the cells tile the area; types 8 to 15 instead lay a
 * smaller cell over a full-size one.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import java.util.ArrayList;

/**
 * Has no fields and no constructor code, so any instance gives the same list contents for the same
 * arguments, and instances can be created freely or shared.
 */
public class DefineFrame {
    // Builds the cells of the collage layout with the given number, scaled to width x height.
    public ArrayList<ItemFrame> getFrame(int type, float width, float height) {
        // A new list is created on every call, so a caller can add to, remove from or reorder the
        // result without changing what later calls return. It stays empty when no case below
        // matches.
        ArrayList<ItemFrame> arrayList = new ArrayList<>();
        // There is no default branch. A type of 0, a negative type or any type above 124 falls
        // through to the return and yields an empty list instead of throwing. Width and height are
        // not checked either: zero gives zero-size cells and negative values give negative sizes
        // and offsets from the same arithmetic.
        switch (type) {
            // One cell, index 0, covering the whole area. The worked examples below use a width of
            // 300 and a height of 600 unless another size is named; here that gives (0, 0, 300,
            // 600).
            case 1: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                break;
            }
            // Two side-by-side halves. Width 300 gives halfWidth 150, so cell 0 spans x 0 to 150
            // and cell 1 starts at x 150 with the same 150 width, both at full height.
            case 2: {
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, height));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, height));
                break;
            }
            // Two stacked halves. Height 600 gives halfHeight 300, so cell 0 covers y 0 to 300 and
            // cell 1 starts at y 300, each as wide as the area.
            case 3: {
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, halfHeight));
                arrayList.add(new ItemFrame(1, 0.0f, halfHeight, width, halfHeight));
                break;
            }
            // A wide left part of two thirds and a narrow right third. Width 300 gives thirdWidth
            // 100 and twoThirdsWidth 200, so cell 0 is 200 wide at x 0 and cell 1 is 100 wide
            // starting at x 200.
            case 4: {
                float thirdWidth = width / 3.0f;
                // twoThirdsWidth is both cell 0's width and cell 1's left edge, so the two cells
                // meet at the same float value even when the division by three rounds.
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, height));
                arrayList.add(new ItemFrame(1, twoThirdsWidth, 0.0f, thirdWidth, height));
                break;
            }
            // The reverse split of type 4: a narrow left third and a wide right part. For width
            // 300, cell 0 is 100 wide and cell 1 starts at x 100 with width 200.
            case 5: {
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth * 2.0f, height));
                break;
            }
            // The horizontal form of type 4: a tall top band of two thirds over a short bottom
            // third. Height 600 gives cell 0 a height of 400 and cell 1 a start at y 400 with
            // height 200.
            case 6: {
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, twoThirdsHeight));
                arrayList.add(new ItemFrame(1, 0.0f, twoThirdsHeight, width, thirdHeight));
                break;
            }
            // The short third is on top here. For height 600, cell 0 is 200 high and cell 1 starts
            // at y 200 and is 400 high.
            case 7: {
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, width, thirdHeight * 2.0f));
                break;
            }
            // Types 8 to 11 put a square cell 1 over a full-area cell 0. The square's side and
            // offsets are all computed from the width, so the height passed in does not change it.
            // For width 400, halfWidth is 200, margin 20 and size 180, so here cell 1 is 180 by
            // 180 at (20, 20), near the top-left corner.
            case 8: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                float halfWidth = width / 2.0f;
                // The margin is a tenth of half the width and is subtracted once from halfWidth,
                // so the square's far edge lands on halfWidth itself: 20 + 180 = 200 for width
                // 400.
                float margin = halfWidth / 10.0f;
                float size = halfWidth - margin;
                arrayList.add(new ItemFrame(1, margin, margin, size, size));
                break;
            }
            // The same square moved right: for width 400 it sits at (200, 20) and runs from x 200
            // to 380, leaving 20 between it and the right edge.
            case 9: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                float halfWidth = width / 2.0f;
                float margin = halfWidth / 10.0f;
                float size = halfWidth - margin;
                arrayList.add(new ItemFrame(1, halfWidth, margin, size, size));
                break;
            }
            // The square sits at (margin, halfWidth). Its y offset is halfWidth, a value taken
            // from the width, so for width 400 the square starts at y 200 for any height passed
            // in.
            case 10: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                float halfWidth = width / 2.0f;
                float margin = halfWidth / 10.0f;
                float size = halfWidth - margin;
                arrayList.add(new ItemFrame(1, margin, halfWidth, size, size));
                break;
            }
            // The square starts at (halfWidth, halfWidth): for width 400 that is (200, 200) with
            // side 180. The margin is folded into the size expression here rather than kept in a
            // variable, with the same value as in types 8 to 10.
            case 11: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                float halfWidth = width / 2.0f;
                float size = halfWidth - (halfWidth / 10.0f);
                arrayList.add(new ItemFrame(1, halfWidth, halfWidth, size, size));
                break;
            }
            // Types 12 to 15 overlay a rectangle on a full-area cell 0, inset on its outer sides
            // by a margin of one tenth of the width. For 400 by 600 the margin is 40, so cell 1
            // here is at (40, 40), 400 - 80 = 320 wide and 300 - 40 = 260 high, ending exactly at
            // the vertical middle, y 300.
            case 12: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                float margin = width / 10.0f;
                arrayList.add(new ItemFrame(1, margin, margin, width - (margin * 2.0f), (height / 2.0f) - margin));
                break;
            }
            // Left-hand overlay: for 400 by 600, cell 1 is at (40, 40), 200 - 40 = 160 wide and
            // 600 - 80 = 520 high, so it ends at x 200 and at y 560.
            case 13: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                float margin = width / 10.0f;
                arrayList.add(new ItemFrame(1, margin, margin, (width / 2.0f) - margin, height - (2.0f * margin)));
                break;
            }
            // Lower overlay starting at the vertical middle: for 400 by 600, cell 1 is at (40,
            // 300), 320 wide and 300 - 40 = 260 high, ending 40 above the bottom edge.
            case 14: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                float margin = width / 10.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(1, margin, halfHeight, width - (2.0f * margin), halfHeight - margin));
                break;
            }
            // Right-hand overlay: for 400 by 600, cell 1 starts at (200, 40) and is 160 wide and
            // 520 high, so it ends 40 short of the right edge and 40 short of the bottom.
            case 15: {
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, height));
                float margin = width / 10.0f;
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(1, halfWidth, margin, halfWidth - margin, height - (2.0f * margin)));
                break;
            }
            // Three equal columns at full height. Width 300 gives thirdWidth 100 and left edges 0,
            // 100 and 200; the 0.0f + terms do not change the values.
            case 16: {
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(1, 0.0f + thirdWidth, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(2, 0.0f + (2.0f * thirdWidth), 0.0f, thirdWidth, height));
                break;
            }
            // Three equal rows at full width. Height 600 gives thirdHeight 200 and top edges 0,
            // 200 and 400.
            case 17: {
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, 0.0f + thirdHeight, width, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, 0.0f + (2.0f * thirdHeight), width, thirdHeight));
                break;
            }
            // Three equal full-height columns with the same indices and offsets as type 16: 100
            // wide each at x 0, 100 and 200 for width 300.
            case 18: {
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(1, 0.0f + thirdWidth, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(2, 0.0f + (2.0f * thirdWidth), 0.0f, thirdWidth, height));
                break;
            }
            // Three equal full-height columns again, matching types 16 and 18 cell for cell.
            case 19: {
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(1, 0.0f + thirdWidth, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(2, 0.0f + (2.0f * thirdWidth), 0.0f, thirdWidth, height));
                break;
            }
            // Left half cut into two stacked cells, index 0 on top and 1 below, with a full-height
            // right half as index 2. For 300 by 600 the left cells are 150 by 300 at y 0 and 300,
            // and cell 2 is 150 by 600 at x 150.
            case 20: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, 0.0f, halfHeight, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, halfWidth, height));
                break;
            }
            // The full-height half is on the left as index 0, and the right half is cut into two
            // stacked cells, 1 on top at y 0 and 2 below at halfHeight, each 150 by 300.
            case 21: {
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, height));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(2, halfWidth, halfHeight, halfWidth, halfHeight));
                break;
            }
            // A full-width top half as index 0, then the bottom half cut into a left index 1 and a
            // right index 2, each 150 by 300 starting at y 300.
            case 22: {
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, halfHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(1, 0.0f, halfHeight, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(2, halfWidth, halfHeight, halfWidth, halfHeight));
                break;
            }
            // The two half-width cells, 0 left and 1 right, share the top half, and index 2 spans
            // the full width of the bottom half, starting at y 300.
            case 23: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(2, 0.0f, halfHeight, width, halfHeight));
                break;
            }
            // A wide left part of two thirds as index 0 and a right third cut into two stacked
            // halves. For 300 by 600, cell 0 is 200 by 600; cells 1 and 2 start at x 200, are 100
            // wide and 300 high, at y 0 and 300.
            case 24: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, height));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(1, twoThirdsWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(2, twoThirdsWidth, halfHeight, thirdWidth, halfHeight));
                break;
            }
            // Left half at full height, right half cut two to one. For height 600, cell 1 at x 150
            // is 400 high and cell 2 starts below it at y 400 with height 200.
            case 25: {
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, height));
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(2, halfWidth, twoThirdsHeight, halfWidth, thirdHeight));
                break;
            }
            // The list order and the index differ here: the two small left cells carry indices 1
            // and 2 and are added first, and the wide right part, index 0, is added last, so list
            // position 0 holds index 1 and position 2 holds index 0. For 300 by 600, cells 1 and 2
            // are 100 by 300 and cell 0 starts at x 100 with width 200 and full height.
            case 26: {
                float thirdWidth = width / 3.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(1, 0.0f, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(2, 0.0f, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(0, thirdWidth, 0.0f, thirdWidth * 2.0f, height));
                break;
            }
            // A wide left part at full height, then a right third cut two to one: for 300 by 600,
            // cell 1 at x 200 is 100 by 400 and cell 2 sits below it at y 400, 100 by 200.
            // thirdWidth is computed after twoThirdsWidth from the same division by three, so the
            // values match.
            case 27: {
                float twoThirdsWidth = (width / 3.0f) * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, height));
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(1, twoThirdsWidth, 0.0f, thirdWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(2, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // The narrow column is on the left and is again added before the wide part, so list
            // positions 0, 1 and 2 hold indices 1, 2 and 0. Cell 1 is a short 200-high top cell,
            // cell 2 takes the remaining 400 below it, and cell 0 is the 200-wide full-height
            // right part for width 300.
            case 28: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(1, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, thirdWidth, thirdHeight * 2.0f));
                arrayList.add(new ItemFrame(0, thirdWidth, 0.0f, thirdWidth * 2.0f, height));
                break;
            }
            // A tall top band of two thirds over a bottom row cut two to one: for 300 by 600, cell
            // 0 is 300 by 400, cell 1 is 200 by 200 at (0, 400) and cell 2 is 100 by 200 at (200,
            // 400).
            case 29: {
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, twoThirdsHeight));
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(1, 0.0f, twoThirdsHeight, twoThirdsWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // Four equal full-height columns. Width 300 gives quarterWidth 75 and left edges 0,
            // 75, 150 and 225, each from a multiple of the same quarter.
            case 30: {
                float quarterWidth = width / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, height));
                arrayList.add(new ItemFrame(1, quarterWidth, 0.0f, quarterWidth, height));
                arrayList.add(new ItemFrame(2, quarterWidth * 2.0f, 0.0f, quarterWidth, height));
                arrayList.add(new ItemFrame(3, quarterWidth * 3.0f, 0.0f, quarterWidth, height));
                break;
            }
            // Four equal full-width rows. Height 600 gives quarterHeight 150 and top edges 0, 150,
            // 300 and 450.
            case 31: {
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, quarterHeight));
                arrayList.add(new ItemFrame(1, 0.0f, quarterHeight, width, quarterHeight));
                arrayList.add(new ItemFrame(2, 0.0f, quarterHeight * 2.0f, width, quarterHeight));
                arrayList.add(new ItemFrame(3, 0.0f, quarterHeight * 3.0f, width, quarterHeight));
                break;
            }
            // A two by two grid with indices in reading order: 0 top-left, 1 top-right, 2
            // bottom-left, 3 bottom-right, each 150 by 300 for 300 by 600.
            case 32: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(2, 0.0f, halfHeight, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(3, halfWidth, halfHeight, halfWidth, halfHeight));
                break;
            }
            // Left half cut into three equal rows, indices 0 to 2 from top to bottom, with the
            // full-height right half as index 3. For height 600 the rows start at y 0, 200 and
            // 400.
            case 33: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight * 2.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, halfWidth, 0.0f, halfWidth, height));
                break;
            }
            // The full-height half is on the left and carries index 3; it is added first, so list
            // position 0 holds index 3 and the three right-hand rows, indices 0 to 2 at x 150,
            // fill positions 1 to 3.
            case 34: {
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, 0.0f, halfWidth, height));
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, halfWidth, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, halfWidth, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, halfWidth, thirdHeight * 2.0f, halfWidth, thirdHeight));
                break;
            }
            // The top half spans the full width as index 3 and is added first; the bottom half is
            // three equal columns, indices 0, 1 and 2 from left to right, each 100 wide at y 300
            // for 300 by 600.
            case 35: {
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, 0.0f, width, halfHeight));
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(2, thirdWidth * 2.0f, halfHeight, thirdWidth, halfHeight));
                break;
            }
            // Three columns across the top half and a full-width bottom half. The insertion order
            // is index 2 for the bottom, then 3, 0 and 1 from left to right along the top, so the
            // top-left cell is index 3 and none of the list positions match their index.
            case 36: {
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(2, 0.0f, halfHeight, width, halfHeight));
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(3, 0.0f, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(0, thirdWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(1, thirdWidth * 2.0f, 0.0f, thirdWidth, halfHeight));
                break;
            }
            // Three bands of one third height: a full-width top band as index 2, a middle band cut
            // into index 3 on the left and index 0 on the right, and a full-width bottom band as
            // index 1. The list holds them top to bottom, so positions 0 to 3 hold indices 2, 3, 0
            // and 1.
            case 37: {
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(2, 0.0f, 0.0f, width, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(0, halfWidth, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight * 2.0f, width, thirdHeight));
                break;
            }
            // Top two thirds cut into a tall left half as index 0 and a right half of two
            // one-third rows as 1 and 2, with a full-width bottom third as index 3. For 300 by
            // 600, cell 0 is 150 by 400, cells 1 and 2 are 150 by 200 at y 0 and 200, and cell 3
            // starts at y 400.
            case 38: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, halfWidth, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, twoThirdsHeight, width, thirdHeight));
                break;
            }
            // Two half-width columns cut at different heights: the left has a short top cell over
            // a tall lower one, the right a tall upper cell over a short bottom one. For height
            // 600 the left cut is at y 200 and the right cut at y 400, so cells 1 and 2 are each
            // 400 high.
            case 39: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, halfWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, halfWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(3, halfWidth, twoThirdsHeight, halfWidth, thirdHeight));
                break;
            }
            // Two half-height rows with the two-to-one column split reversed between them: the top
            // row is wide then narrow, the bottom row narrow then wide. For width 300 the top cut
            // is at x 200 and the bottom cut at x 100.
            case 40: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, halfHeight));
                arrayList.add(new ItemFrame(1, twoThirdsWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(2, 0.0f, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, halfHeight, twoThirdsWidth, halfHeight));
                break;
            }
            // A wide left column and a narrow right one, each cut at a different height: the left
            // cut is at one third and the right cut at two thirds. For 300 by 600, cell 1 is 200
            // by 400 at (0, 200) and cell 2 is 100 by 400 at (200, 0).
            case 41: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(3, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // The top two thirds are cut at x 200 into wide cell 1 and narrow cell 3, the bottom
            // third at x 100 into narrow cell 0 and wide cell 2, for 300 by 600. Cell 0 is added
            // first even though it sits at the bottom-left: (0, 400, 100, 200).
            case 42: {
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, twoThirdsHeight, thirdWidth, thirdHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(1, 0.0f, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(2, thirdWidth, twoThirdsHeight, twoThirdsWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, twoThirdsWidth, 0.0f, thirdWidth, twoThirdsHeight));
                break;
            }
            // A narrow left column cut at one third of the height, beside a wide right part cut at
            // two thirds. For 300 by 600: cell 0 (0, 0, 100, 200), cell 1 (100, 0, 200, 400), cell
            // 2 (0, 200, 100, 400) and cell 3 (100, 400, 200, 200).
            case 43: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, thirdWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, twoThirdsHeight, twoThirdsWidth, thirdHeight));
                break;
            }
            // A short top row of one third cut wide then narrow, over a tall bottom part cut
            // narrow then wide. For 300 by 600: cell 0 is 200 by 200, cell 1 is 100 by 200 at x
            // 200, cell 2 is 100 by 400 at (0, 200) and cell 3 is 200 by 400 at (100, 200).
            case 44: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, twoThirdsWidth, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, thirdWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight));
                break;
            }
            // One vertical cut at x 100 and one horizontal cut at y 200 for 300 by 600, giving
            // four unequal cells in reading order: 100 by 200, 200 by 200, 100 by 400 and 200 by
            // 400, the largest at bottom-right.
            case 45: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, twoThirdsWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, thirdWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight));
                break;
            }
            // One vertical cut at x 200 and one horizontal cut at y 200 for 300 by 600. The cells
            // are added by column, left first: cell 0 top-left, cell 1 below it (200 by 400), cell
            // 2 top-right and cell 3 below it (100 by 400).
            case 46: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, twoThirdsWidth, thirdHeight, thirdWidth, twoThirdsHeight));
                break;
            }
            // One vertical cut at x 200 and one horizontal cut at y 400 for 300 by 600, added by
            // column: cell 0 is 200 by 400, cell 1 is 200 by 200 below it, cell 2 is 100 by 400 at
            // x 200 and cell 3 is 100 by 200 at (200, 400).
            case 47: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(1, 0.0f, twoThirdsHeight, twoThirdsWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(3, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // One vertical cut at x 100 and one horizontal cut at y 400 for 300 by 600, in reading
            // order: 100 by 400, 200 by 400, then 100 by 200 and 200 by 200 along the bottom.
            case 48: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, twoThirdsHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(2, 0.0f, twoThirdsHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, twoThirdsHeight, twoThirdsWidth, thirdHeight));
                break;
            }
            // A two by two grid of one-third-height cells, indices 0 to 3 in reading order, over a
            // full-width bottom third as index 4 starting at y 400 for height 600.
            case 49: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, halfWidth, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, 0.0f, thirdHeight * 2.0f, width, thirdHeight));
                break;
            }
            // Two small cells, 100 by 200, along the top of the left two thirds, a larger cell 2
            // below them at (0, 200) of 200 by 400, and a right column cut at half height into
            // cells 3 and 4, each 100 by 300, for 300 by 600. The left part is cut at a third and
            // the right at a half.
            case 50: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, twoThirdsWidth, thirdHeight * 2.0f));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, twoThirdsWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(4, twoThirdsWidth, halfHeight, thirdWidth, halfHeight));
                break;
            }
            // A large top-left cell 0 of 200 by 400, a right column of two one-third cells 1 and 2
            // beside it, and a bottom third cut into two halves, cells 3 and 4, each 150 by 200 at
            // y 400, for 300 by 600.
            case 51: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(1, twoThirdsWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, twoThirdsWidth, thirdHeight, thirdWidth, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, twoThirdsHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, halfWidth, twoThirdsHeight, halfWidth, thirdHeight));
                break;
            }
            // A left column cut at half height into cells 0 and 1, each 100 by 300, a wide cell 2
            // of 200 by 400 at x 100, and two 100 by 200 cells 3 and 4 below it at y 400, for 300
            // by 600.
            case 52: {
                float thirdWidth = width / 3.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(1, 0.0f, halfHeight, thirdWidth, halfHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(2, thirdWidth, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // A top third cut into two halves, cells 0 and 1, then a narrow left column of cells 2
            // and 3 at y 200 and 400, and a wide cell 4 of 200 by 400 at (100, 200), for 300 by
            // 600.
            case 53: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, thirdHeight));
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, twoThirdsHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, thirdHeight, thirdWidth * 2.0f, twoThirdsHeight));
                break;
            }
            // A left half cut into two stacked cells, 0 and 1, each 150 by 300, and a right half
            // cut into three one-third rows, cells 2 to 4 at y 0, 200 and 400, for 300 by 600.
            case 54: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, 0.0f, halfHeight, halfWidth, halfHeight));
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, halfWidth, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, halfWidth, thirdHeight * 2.0f, halfWidth, thirdHeight));
                break;
            }
            // The two halves are on the right as indices 0 and 1 and are added first; the left
            // half holds three one-third rows, cells 2 to 4.
            case 55: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, halfWidth, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, halfWidth, halfHeight, halfWidth, halfHeight));
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(2, 0.0f, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, 0.0f, thirdHeight * 2.0f, halfWidth, thirdHeight));
                break;
            }
            // The top half is cut into two cells, 0 and 1, each 150 by 300; the bottom half is
            // three equal columns, cells 2 to 4 at x 0, 100 and 200, for 300 by 600.
            case 56: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, halfHeight));
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(2, 0.0f, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(4, thirdWidth * 2.0f, halfHeight, thirdWidth, halfHeight));
                break;
            }
            // The two half-width cells, 0 and 1, sit in the bottom half at y 300 and are added
            // first; the top half holds the three columns, cells 2 to 4.
            case 57: {
                float halfHeight = height / 2.0f;
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, halfHeight, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, halfWidth, halfHeight, halfWidth, halfHeight));
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(2, 0.0f, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(4, thirdWidth * 2.0f, 0.0f, thirdWidth, halfHeight));
                break;
            }
            // A top row of three 100 by 200 cells, 0 to 2, a large cell 3 of 200 by 400 at (0,
            // 200), and two 100 by 200 cells, 4 and 5, down the right at x 200, for 300 by 600.
            // Cell 2's left edge is twoThirdsWidth, the same value cells 4 and 5 use.
            case 58: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(4, twoThirdsWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // The large 200 by 400 cell, index 3, sits at the top-left; small 100 by 200 cells
            // wrap around it, with 0 and 1 along the bottom at x 0 and 100 and 2, 4 and 5 down the
            // right column at y 0, 200 and 400, for 300 by 600.
            case 59: {
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, twoThirdsHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(4, twoThirdsWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // The large 200 by 400 cell, index 3, is at the top-right at x 100. The small cells
            // run around the bottom-left L: 0 at the bottom-right corner (200, 400), 1 to its left
            // at (100, 400), 2 at the top-left, then 4 and 5 down the left column at y 200 and
            // 400.
            case 60: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(4, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, 0.0f, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // A top row of three small cells, 0 to 2, the large cell 3 of 200 by 400 at (100, 200)
            // in the lower right, and cells 4 and 5 down the left column at y 200 and 400, for 300
            // by 600.
            case 61: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(3, thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(4, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, 0.0f, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // A grid of two columns by three rows in reading order: cells 0 and 1 at y 0, 2 and 3
            // at y 200, 4 and 5 at y 400, each 150 by 200 for 300 by 600.
            case 62: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, halfWidth, thirdHeight, halfWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(4, 0.0f, twoThirdsHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, halfWidth, twoThirdsHeight, halfWidth, thirdHeight));
                break;
            }
            // A grid of three columns by two rows in reading order: cells 0 to 2 at y 0 and 3 to 5
            // at y 300, each 100 by 300 for 300 by 600.
            case 63: {
                float thirdWidth = width / 3.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, halfHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(3, 0.0f, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(5, twoThirdsWidth, halfHeight, thirdWidth, halfHeight));
                break;
            }
            // The top half is cut into two cells, 0 and 1, each 150 by 300; the bottom half into
            // four quarter-width cells, 2 to 5, each 75 by 300.
            case 64: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, halfHeight));
                float quarterWidth = width / 4.0f;
                arrayList.add(new ItemFrame(2, 0.0f, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(3, quarterWidth, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(4, halfWidth, halfHeight, quarterWidth, halfHeight));
                // The last left edge is halfWidth + quarterWidth: 150 + 75 = 225 for width 300.
                arrayList.add(new ItemFrame(5, halfWidth + quarterWidth, halfHeight, quarterWidth, halfHeight));
                break;
            }
            // Two stacked halves on the right, cells 0 and 1 at x 150, are added first; the left
            // half holds four quarter-height rows, cells 2 to 5 at y 0, 150, 300 and 450, each 150
            // by 150 for 300 by 600.
            case 65: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, halfWidth, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, halfWidth, halfHeight, halfWidth, halfHeight));
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(2, 0.0f, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, 0.0f, quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, 0.0f, halfHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(5, 0.0f, halfHeight + quarterHeight, halfWidth, quarterHeight));
                break;
            }
            // Two stacked halves on the left, cells 0 and 1, and four quarter-height rows on the
            // right, cells 2 to 5 at x 150 and y 0, 150, 300 and 450.
            case 66: {
                float halfWidth = width / 2.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, 0.0f, halfHeight, halfWidth, halfHeight));
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, halfWidth, quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, halfWidth, halfHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(5, halfWidth, halfHeight + quarterHeight, halfWidth, quarterHeight));
                break;
            }
            // Two halves side by side in the bottom half, cells 0 and 1 at y 300, added first; the
            // top half holds four quarter-width columns, cells 2 to 5 at x 0, 75, 150 and 225,
            // each 75 by 300.
            case 67: {
                float halfHeight = height / 2.0f;
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, halfHeight, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(1, halfWidth, halfHeight, halfWidth, halfHeight));
                float quarterWidth = width / 4.0f;
                arrayList.add(new ItemFrame(2, 0.0f, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(3, quarterWidth, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(4, halfWidth, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(5, halfWidth + quarterWidth, 0.0f, quarterWidth, halfHeight));
                break;
            }
            // A pyramid of one-third cells with gaps at the sides: one at the top, two in the
            // middle and three along the bottom. For 300 by 600, thirdWidth is 100, thirdHeight
            // 200 and halfWidth 150, so cell 0 is at (100, 0), cells 1 and 2 at (50, 200) and
            // (150, 200), and cells 3 to 5 at x 0, 100 and 200 on y 400.
            case 68: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(0, halfWidth - (thirdWidth / 2.0f), 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, halfWidth - thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, halfWidth, thirdHeight, thirdWidth, thirdHeight));
                // bottomY is measured back from the full height, so the bottom row touches the
                // lower edge; for height 600 it is 400, the same as twice thirdHeight.
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(3, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, width - thirdWidth, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // The upside-down pyramid: three cells along the top, 3 to 5 at y 0, the pair 1 and 2
            // in the middle at (50, 200) and (150, 200), and cell 0 centred at the bottom at (100,
            // 400), for 300 by 600.
            case 69: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(0, halfWidth - (thirdWidth / 2.0f), height - thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, halfWidth - thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, halfWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, width - thirdWidth, 0.0f, thirdWidth, thirdHeight));
                break;
            }
            // A pyramid on its side: cell 0 alone in the left column, centred at y 300 - 100 =
            // 200; cells 1 and 2 in the middle column at y 100 and 300; and cells 3 to 5 in the
            // right column at y 0, 200 and 400, for 300 by 600.
            case 70: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, halfHeight - (thirdHeight / 2.0f), thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, halfHeight - thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, thirdWidth, halfHeight, thirdWidth, thirdHeight));
                // rightX is measured back from the full width. For widths not divisible by three
                // the float result can differ in its last bits from thirdWidth * 2.0f, which other
                // types use for the same edge.
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(3, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, rightX, height - thirdHeight, thirdWidth, thirdHeight));
                break;
            }
            // The side pyramid pointing the other way: cell 0 alone on the right at (200, 200),
            // cells 1 and 2 in the middle column at y 100 and 300, and cells 3 to 5 down the left
            // column at y 0, 200 and 400, for 300 by 600.
            case 71: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, width - thirdWidth, halfHeight - (thirdHeight / 2.0f), thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, halfHeight - thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, thirdWidth, halfHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, 0.0f, height - thirdHeight, thirdWidth, thirdHeight));
                break;
            }
            // A left column of three one-third cells, 0 to 2, then the middle and right columns
            // each cut at half height: 3 at (100, 0), 4 at (200, 0), 5 at (100, 300) and 6 at
            // (200, 300), each 100 by 300 for 300 by 600.
            case 72: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, height - thirdHeight, thirdWidth, thirdHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, thirdWidth, halfHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(4, rightX, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(5, thirdWidth, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(6, rightX, halfHeight, thirdWidth, halfHeight));
                break;
            }
            // A right column of three one-third cells, 0 to 2 at x 200, then two half-height rows
            // across the left two columns, indexed right to left within each row: 3 at (100, 0), 4
            // at (0, 0), 5 at (100, 300), 6 at (0, 300).
            case 73: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(0, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, rightX, height - thirdHeight, thirdWidth, thirdHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(4, 0.0f, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(5, thirdWidth, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(6, 0.0f, halfHeight, thirdWidth, halfHeight));
                break;
            }
            // Three one-third rows: the top row in thirds, cells 0 to 2, and the middle and bottom
            // rows in halves, cells 3 and 4 at y 200 and cells 5 and 6 at y 400, for 300 by 600.
            case 74: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, width - thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, halfWidth, thirdHeight, halfWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, 0.0f, bottomY, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, halfWidth, bottomY, halfWidth, thirdHeight));
                break;
            }
            // The rows run bottom up: the bottom row in thirds, cells 0 to 2 at y 400, then halves
            // in the middle row, cells 3 and 4, and in the top row, cells 5 and 6.
            case 75: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(0, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, width - thirdWidth, bottomY, thirdWidth, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, halfWidth, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, 0.0f, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, halfWidth, 0.0f, halfWidth, thirdHeight));
                break;
            }
            // A top row of three cells, 0 to 2, a full-width middle band as cell 3 at y 200, and a
            // bottom row of three, 4 to 6 at y 400, each band 200 high for height 600.
            case 76: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, width, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(4, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // Two rows of three one-third cells, 0 to 5 in reading order, over a full-width bottom
            // band as cell 6 starting at y 400 for height 600.
            case 77: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, 0.0f, height - thirdHeight, width, thirdHeight));
                break;
            }
            // A full-height left quarter as cell 0, then the remaining three quarter columns each
            // cut at half height: cells 1 to 3 on top and 4 to 6 below.
            case 78: {
                float quarterWidth = width / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, height));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(1, quarterWidth, 0.0f, quarterWidth, halfHeight));
                // secondX and thirdX are computed from the width directly, 150 and 225 for width
                // 300, instead of as multiples of quarterWidth; the two ways agree apart from
                // float rounding.
                float secondX = (width * 2.0f) / 4.0f;
                arrayList.add(new ItemFrame(2, secondX, 0.0f, quarterWidth, halfHeight));
                float thirdX = (width * 3.0f) / 4.0f;
                arrayList.add(new ItemFrame(3, thirdX, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(4, quarterWidth, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(5, secondX, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(6, thirdX, halfHeight, quarterWidth, halfHeight));
                break;
            }
            // Three one-third rows: thirds on top, cells 0 to 2, halves in the middle, cells 3 and
            // 4 at y 200, and thirds at the bottom, cells 5 to 7 at y 400.
            case 79: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, thirdWidth, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, halfWidth, thirdHeight, halfWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // Each quarter of the area is cut in two, alternating direction: the top-left quarter
            // into columns 0 and 1, each 75 by 300; the top-right into rows 2 and 3, each 150 by
            // 150 at y 0 and 150; the bottom-left into rows 4 and 5 at y 300 and 450; and the
            // bottom-right into columns 6 and 7 at x 150 and 225.
            case 80: {
                float quarterWidth = width / 4.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(1, quarterWidth, 0.0f, quarterWidth, halfHeight));
                float halfWidth = width / 2.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, halfWidth, quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, 0.0f, halfHeight, halfWidth, quarterHeight));
                // height - quarterHeight is 450 for height 600, the same edge as halfHeight +
                // quarterHeight used in types 65 and 66.
                arrayList.add(new ItemFrame(5, 0.0f, height - quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(6, halfWidth, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(7, width - quarterWidth, halfHeight, quarterWidth, halfHeight));
                break;
            }
            // Three columns: the left in thirds, cells 0 to 2; the middle in halves, cells 3 and 4
            // at y 0 and 300; the right in thirds, cells 5 to 7 at x 200.
            case 81: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(2, 0.0f, bottomY, thirdWidth, thirdHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, halfHeight, thirdWidth, halfHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(5, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // Three bands for 300 by 600: a top quarter cut into a half and two quarters (cell 0
            // at 150 wide, cells 1 and 2 at x 150 and 225, each 75 wide); a middle half cut into
            // two halves, cells 3 and 4 at y 150, each 150 by 300; and a bottom quarter cut into
            // two quarters and a half, cells 5 to 7 at y 450.
            case 82: {
                float halfWidth = width / 2.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, quarterHeight));
                float quarterWidth = width / 4.0f;
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, quarterWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, width - quarterWidth, 0.0f, quarterWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, quarterHeight, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(4, halfWidth, quarterHeight, halfWidth, halfHeight));
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(5, 0.0f, bottomY, quarterWidth, quarterHeight));
                arrayList.add(new ItemFrame(6, quarterWidth, bottomY, quarterWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, halfWidth, bottomY, halfWidth, quarterHeight));
                break;
            }
            // A quarter-width left column filled bottom up (cell 0 is the lower half at y 300,
            // cell 1 at y 150, cell 2 at y 0), a half-width middle cut into cells 3 and 4 at y 0
            // and 300, and a quarter-width right column at x 225 with cell 7 as its top half and
            // cells 6 and 5 below it at y 300 and 450.
            case 83: {
                float halfHeight = height / 2.0f;
                float quarterWidth = width / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, halfHeight, quarterWidth, halfHeight));
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(1, 0.0f, quarterHeight, quarterWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, 0.0f, 0.0f, quarterWidth, quarterHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, quarterWidth, 0.0f, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(4, quarterWidth, halfHeight, halfWidth, halfHeight));
                float rightX = width - quarterWidth;
                arrayList.add(new ItemFrame(5, rightX, height - quarterHeight, quarterWidth, quarterHeight));
                arrayList.add(new ItemFrame(6, rightX, halfHeight, quarterWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, rightX, 0.0f, quarterWidth, halfHeight));
                break;
            }
            case 84: {
                // leftWidth is two thirds of the width, 200 for width 300, and cellWidth halves it
                // to 100, so the top-left grid spans exactly the left two thirds.
                float leftWidth = (width * 2.0f) / 3.0f;
                float cellWidth = leftWidth / 2.0f;
                float quarterHeight = height / 4.0f;
                // For 300 by 600, cells 0 to 3 form a two by two grid of 100 by 150 cells in the
                // top half, cell 4 is 200 by 300 below it, and cells 5 to 7 fill the right column
                // at x 200, each 100 by 200.
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, cellWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, cellWidth, 0.0f, cellWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, 0.0f, quarterHeight, cellWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, cellWidth, quarterHeight, cellWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(4, 0.0f, halfHeight, leftWidth, halfHeight));
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(5, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, rightX, height - thirdHeight, thirdWidth, thirdHeight));
                break;
            }
            // Two columns of four quarter-height rows, cells 0 to 7 in reading order, each 150 by
            // 150 for 300 by 600, with rows at y 0, 150, 300 and 450.
            case 85: {
                float halfWidth = width / 2.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, 0.0f, quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, halfWidth, quarterHeight, halfWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(4, 0.0f, halfHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(5, halfWidth, halfHeight, halfWidth, quarterHeight));
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(6, 0.0f, bottomY, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, halfWidth, bottomY, halfWidth, quarterHeight));
                break;
            }
            // Four columns by two rows in reading order: cells 0 to 3 at y 0 and 4 to 7 at y 300,
            // with left edges 0, 75, 150 and 225 for width 300.
            case 86: {
                float quarterWidth = width / 4.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(1, quarterWidth, 0.0f, quarterWidth, halfHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, quarterWidth, halfHeight));
                float rightX = width - quarterWidth;
                arrayList.add(new ItemFrame(3, rightX, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(4, 0.0f, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(5, quarterWidth, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(6, halfWidth, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(7, rightX, halfHeight, quarterWidth, halfHeight));
                break;
            }
            // A three by three grid with a wide middle column and a tall middle row. For 300 by
            // 600 the column edges are 0, 75 and 225 and the row edges 0, 150 and 450, so the
            // corners are 75 by 150 and the centre cell 4 is 150 by 300.
            case 87: {
                float quarterWidth = width / 4.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, quarterHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(1, quarterWidth, 0.0f, halfWidth, quarterHeight));
                float rightX = width - quarterWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, quarterWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, quarterHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(4, quarterWidth, quarterHeight, halfWidth, halfHeight));
                arrayList.add(new ItemFrame(5, rightX, quarterHeight, quarterWidth, halfHeight));
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(6, 0.0f, bottomY, quarterWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, quarterWidth, bottomY, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(8, rightX, bottomY, quarterWidth, quarterHeight));
                break;
            }
            // A top quarter row in thirds, cells 0 to 2, then three quarter-height rows in halves:
            // cells 3 and 4 at y 150, 5 and 6 at y 300, and 7 and 8 at y 450, for 300 by 600.
            case 88: {
                float thirdWidth = width / 3.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, width - thirdWidth, 0.0f, thirdWidth, quarterHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, halfWidth, quarterHeight, halfWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(5, 0.0f, halfHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(6, halfWidth, halfHeight, halfWidth, quarterHeight));
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(7, 0.0f, bottomY, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(8, halfWidth, bottomY, halfWidth, quarterHeight));
                break;
            }
            // Small cells arranged around a central cell 4. For 400 by 400, threeQuartersWidth and
            // threeQuartersHeight are 300, cellWidth 150, quarterWidth and quarterHeight 100 and
            // sideHeight 150, so cells 0 and 1 are 150 by 100 at x 0 and 150, cell 2 is 100 by 150
            // at (300, 0), cell 3 100 by 150 at (0, 100), cell 5 100 by 150 at (300, 150) and cell
            // 6 100 by 150 at (0, 250).
            case 89: {
                float threeQuartersWidth = (width * 3.0f) / 4.0f;
                float threeQuartersHeight = (height * 3.0f) / 4.0f;
                float cellWidth = threeQuartersWidth / 2.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, cellWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, cellWidth, 0.0f, cellWidth, quarterHeight));
                float quarterWidth = width / 4.0f;
                // sideHeight is half of three quarters of the height, 150 for height 400; it gives
                // the height of cells 2, 3, 5 and 6.
                float sideHeight = threeQuartersHeight / 2.0f;
                arrayList.add(new ItemFrame(2, threeQuartersWidth, 0.0f, quarterWidth, sideHeight));
                arrayList.add(new ItemFrame(3, 0.0f, quarterHeight, quarterWidth, sideHeight));
                // The centre cell's size is two thirds of three quarters, which is half of each
                // dimension: 200 by 200 at (100, 100) for 400 by 400.
                arrayList.add(new ItemFrame(4, quarterWidth, quarterHeight, (threeQuartersWidth * 2.0f) / 3.0f, (threeQuartersHeight * 2.0f) / 3.0f));
                arrayList.add(new ItemFrame(5, threeQuartersWidth, sideHeight, quarterWidth, sideHeight));
                arrayList.add(new ItemFrame(6, 0.0f, height - sideHeight, quarterWidth, sideHeight));
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(7, quarterWidth, bottomY, sideHeight, quarterHeight));
                arrayList.add(new ItemFrame(8, width - cellWidth, bottomY, sideHeight, quarterHeight));
                break;
            }
            // A large top-left cell 0 of 200 by 300, two quarter-height cells 1 and 2 beside it at
            // x 200 and y 0 and 150, then two rows of three one-third cells: 3 to 5 at y 300 and 6
            // to 8 at y 450, each 100 by 150 for 300 by 600.
            case 90: {
                float thirdWidth = width / 3.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth * 2.0f, halfHeight));
                float rightX = width - thirdWidth;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(1, rightX, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, rightX, quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, 0.0f, halfHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, halfHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(5, rightX, halfHeight, thirdWidth, quarterHeight));
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(6, 0.0f, bottomY, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, thirdWidth, bottomY, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(8, rightX, bottomY, thirdWidth, quarterHeight));
                break;
            }
            // An equal three by three grid in reading order, each cell 100 by 200 for 300 by 600.
            // The right and bottom edges come from subtracting one third from the full size, so
            // the last row and column touch the outer edges.
            case 91: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, rightX, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(6, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(8, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // A top row in thirds, cells 0 to 2, a middle row in halves, cells 3 and 4 at y 200,
            // and a bottom row in quarters, cells 5 to 8 at y 400 with left edges 0, 75, 150 and
            // 225 for 300 by 600.
            case 92: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, width - thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, halfWidth, thirdHeight, halfWidth, thirdHeight));
                float quarterWidth = width / 4.0f;
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, 0.0f, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, quarterWidth, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, halfWidth, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(8, width - quarterWidth, bottomY, quarterWidth, thirdHeight));
                break;
            }
            // Three columns: the left in thirds, cells 0 to 2; the middle in halves, cells 3 and
            // 4; the right in quarters, cells 5 to 8 at x 200 with tops at y 0, 150, 300 and 450
            // for height 600.
            case 93: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, height - thirdHeight, thirdWidth, thirdHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, halfHeight, thirdWidth, halfHeight));
                float quarterHeight = height / 4.0f;
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(5, rightX, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(6, rightX, quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, rightX, halfHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(8, rightX, height - quarterHeight, thirdWidth, quarterHeight));
                break;
            }
            // A full-width top part of two thirds as index 1, added first, then the bottom third
            // cut into a left index 2 and a right index 0. List positions 0, 1 and 2 hold indices
            // 1, 2 and 0; for 300 by 600 the bottom cells are 150 by 200 at y 400.
            case 94: {
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(1, 0.0f, 0.0f, width, twoThirdsHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(2, 0.0f, twoThirdsHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(0, halfWidth, twoThirdsHeight, halfWidth, thirdHeight));
                break;
            }
            // A full-height left third as cell 0, then a two by two grid over the right two
            // thirds: 1 at (100, 0), 2 at (200, 0), 3 at (100, 300) and 4 at (200, 300), each 100
            // by 300 for 300 by 600.
            case 95: {
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, height));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, halfHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, halfHeight, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(4, twoThirdsWidth, halfHeight, thirdWidth, halfHeight));
                break;
            }
            // A wide top-left cell 0 of 200 by 200 beside a small cell 1, then a narrow left
            // column of cells 2 and 3 at y 200 and 400, and a large cell 4 of 200 by 400 at (100,
            // 200), for 300 by 600.
            case 96: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, twoThirdsWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(3, 0.0f, twoThirdsHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, thirdHeight, twoThirdsWidth, twoThirdsHeight));
                break;
            }
            // Two small top cells 0 and 1 at x 0 and 100, a tall right cell 2 of 100 by 400 at x
            // 200, a large cell 3 of 200 by 400 at (0, 200), and a small bottom-right cell 4 at
            // (200, 400), for 300 by 600.
            case 97: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float twoThirdsWidth = thirdWidth * 2.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(2, twoThirdsWidth, 0.0f, thirdWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(4, twoThirdsWidth, twoThirdsHeight, thirdWidth, thirdHeight));
                break;
            }
            // A large top-left cell 0 of 200 by 400, a right column of small cells 1 and 2 at y 0
            // and 200, and a bottom third cut into a small cell 3 at x 0 and a wide cell 4 of 200
            // by 200 at x 100, for 300 by 600.
            case 98: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(1, twoThirdsWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, twoThirdsWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, twoThirdsHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, twoThirdsHeight, twoThirdsWidth, thirdHeight));
                break;
            }
            // A top quarter in halves, cells 0 and 1, a full-width middle band as cell 2 from y
            // 150 with height 300, and a bottom quarter in halves, cells 3 and 4 at y 450, for 300
            // by 600.
            case 99: {
                float halfWidth = width / 2.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, quarterHeight));
                // The middle band's height is written inline as height / 2.0f; it starts at
                // quarterHeight, so it ends at three quarters of the height, where bottomY begins.
                arrayList.add(new ItemFrame(2, 0.0f, quarterHeight, width, height / 2.0f));
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(3, 0.0f, bottomY, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, halfWidth, bottomY, halfWidth, quarterHeight));
                break;
            }
            // Two half-width columns cut at opposite heights: left cell 0 is 400 high over cell 2
            // of 200, and right cell 1 is 200 high over cell 3 of 400, for 300 by 600.
            case 100: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                float twoThirdsHeight = thirdHeight * 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, twoThirdsHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, twoThirdsHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, halfWidth, thirdHeight, halfWidth, twoThirdsHeight));
                break;
            }
            // A left column in thirds, cells 0 to 2, a full-height middle column as cell 3 at x
            // 100, and a right column in thirds, cells 4 to 6 at x 200, for 300 by 600.
            case 101: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(2, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, thirdWidth, height));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(4, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // A full-height left column as cell 0, then the middle and right columns in thirds,
            // indexed across each row: 1 and 2 at y 0, 3 and 4 at y 200, 5 and 6 at y 400, for 300
            // by 600.
            case 102: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, rightX, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // A full-width top third as cell 0, then two rows of three: cells 1 to 3 at y 200 and
            // cells 4 to 6 at y 400, each 100 by 200 for 300 by 600.
            case 103: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(3, rightX, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(4, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // A full-height right column of 100 by 600 at x 200 takes index 2 inside the top row's
            // numbering; the left two columns hold cells 0 and 1 at y 0, 3 and 4 at y 200, and 5
            // and 6 at y 400.
            case 104: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, width - thirdWidth, 0.0f, thirdWidth, height));
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, thirdWidth, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // For 300 by 600: the left half of the top two rows is a two by two grid of 75 by 200
            // cells (0 and 1, then 3 and 4), cell 2 is 150 by 400 at (150, 0), and the bottom row
            // holds four quarter-width cells, 5 to 8 at y 400.
            case 105: {
                float quarterWidth = width / 4.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, quarterWidth, 0.0f, quarterWidth, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, halfWidth, thirdHeight * 2.0f));
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, quarterWidth, thirdHeight, quarterWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, 0.0f, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, quarterWidth, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, halfWidth, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(8, width - quarterWidth, bottomY, quarterWidth, thirdHeight));
                break;
            }
            // Two top rows of three quarter-height cells, 0 to 5, each 100 by 150, then the lower
            // half: cell 6 at (0, 300), the large cell 7 of 200 by 300 at (100, 300), and cell 8
            // at (0, 450), for 300 by 600.
            case 106: {
                float thirdWidth = width / 3.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, quarterHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, 0.0f, quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(5, rightX, quarterHeight, thirdWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(6, 0.0f, halfHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, thirdWidth, halfHeight, thirdWidth * 2.0f, halfHeight));
                arrayList.add(new ItemFrame(8, 0.0f, height - quarterHeight, thirdWidth, quarterHeight));
                break;
            }
            // A left column in quarters, cells 0 to 3 at y 0, 150, 300 and 450; a middle column in
            // halves, cells 4 and 5; and a right column in thirds, cells 6 to 8 at x 200 and y 0,
            // 200 and 400, for 300 by 600.
            case 107: {
                float thirdWidth = width / 3.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, 0.0f, quarterHeight, thirdWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(2, 0.0f, halfHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, 0.0f, height - quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, 0.0f, thirdWidth, halfHeight));
                arrayList.add(new ItemFrame(5, thirdWidth, halfHeight, thirdWidth, halfHeight));
                float thirdHeight = height / 3.0f;
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(6, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(8, rightX, height - thirdHeight, thirdWidth, thirdHeight));
                break;
            }
            // A full-height left half as cell 0 and a right half of four quarter-height rows,
            // cells 1 to 4 at y 0, 150, 300 and 450 for height 600; the third row's top is written
            // inline as height / 2.0f.
            case 108: {
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, height));
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, halfWidth, quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, halfWidth, height / 2.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, halfWidth, height - quarterHeight, halfWidth, quarterHeight));
                break;
            }
            // Four quarter-height rows down the left half, cells 0 to 3, and the full-height right
            // half as cell 4, added last.
            case 109: {
                float halfWidth = width / 2.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, 0.0f, quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, 0.0f, height / 2.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, 0.0f, height - quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, halfWidth, 0.0f, halfWidth, height));
                break;
            }
            // A left half cut at one third into cell 0 of 150 by 200 and cell 1 of 150 by 400, and
            // a right half in thirds, cells 2 to 4 at y 0, 200 and 400, for 300 by 600.
            case 110: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, halfWidth, thirdHeight * 2.0f));
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, halfWidth, thirdHeight, halfWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, halfWidth, height - thirdHeight, halfWidth, thirdHeight));
                break;
            }
            // The same cells as type 101: left and right columns in thirds around a full-height
            // middle column, cell 3 at x 100.
            case 111: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(2, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, thirdWidth, height));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(4, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // A full-width top third as cell 0, then two rows of three with indices not in reading
            // order: the middle row holds 1, 3 and 4 at x 0, 100 and 200, and the bottom row holds
            // 2, 5 and 6.
            case 112: {
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, width, thirdHeight));
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(2, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(4, rightX, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // A full-height right column as cell 0, added first at x 200, then a two-column by
            // three-row grid over the left two thirds, cells 1 to 6 in reading order, each 100 by
            // 200 for 300 by 600.
            case 113: {
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, width - thirdWidth, 0.0f, thirdWidth, height));
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(1, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, thirdWidth, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // The same cells as type 102: a full-height left column as cell 0 and the right two
            // columns in thirds, indexed across each row, 1 and 2 at y 0, 3 and 4 at y 200, 5 and
            // 6 at y 400.
            case 114: {
                float thirdWidth = width / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, height));
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, rightX, thirdHeight, thirdWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, rightX, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // A full-height right quarter as cell 3 at x 225, and the left three quarters as two
            // rows of three: cells 0 to 2 at y 0 and 4 to 6 at y 300, each 75 by 300, for 300 by
            // 600.
            case 115: {
                float quarterWidth = width / 4.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(1, quarterWidth, 0.0f, quarterWidth, halfHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(3, width - quarterWidth, 0.0f, quarterWidth, height));
                arrayList.add(new ItemFrame(4, 0.0f, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(5, quarterWidth, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(6, halfWidth, halfHeight, quarterWidth, halfHeight));
                break;
            }
            // A left half cell 0 of 150 by 400, a two by two grid of 75 by 200 cells over the
            // right half's top two thirds (1 and 2 at y 0, 3 and 4 at y 200), and a bottom third
            // of three columns, 5 to 7 at y 400, for 300 by 600.
            case 116: {
                float halfWidth = width / 2.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, thirdHeight * 2.0f));
                float quarterWidth = width / 4.0f;
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, quarterWidth, thirdHeight));
                float rightX = width - quarterWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, halfWidth, thirdHeight, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(4, rightX, thirdHeight, quarterWidth, thirdHeight));
                float thirdWidth = width / 3.0f;
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(5, 0.0f, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(6, thirdWidth, bottomY, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, width - thirdWidth, bottomY, thirdWidth, thirdHeight));
                break;
            }
            // A left column in thirds, cells 0 to 2, a wide cell 3 of 200 by 300 at (100, 0), and
            // a two by two grid of 100 by 150 cells in the lower right: 4 and 5 at y 300, 6 and 7
            // at y 450, for 300 by 600.
            case 117: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, 0.0f, thirdHeight, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, height - thirdHeight, thirdWidth, thirdHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(3, thirdWidth, 0.0f, thirdWidth * 2.0f, halfHeight));
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(4, thirdWidth, halfHeight, thirdWidth, quarterHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(5, rightX, halfHeight, thirdWidth, quarterHeight));
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(6, thirdWidth, bottomY, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, rightX, bottomY, thirdWidth, quarterHeight));
                break;
            }
            // A top row in thirds, cells 0 to 2, a right half cell 3 of 150 by 400 at (150, 200),
            // and a two by two grid of 75 by 200 cells in the lower left: 4 and 5 at y 200, 6 and
            // 7 at y 400, for 300 by 600.
            case 118: {
                float thirdWidth = width / 3.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, width - thirdWidth, 0.0f, thirdWidth, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(3, halfWidth, thirdHeight, halfWidth, thirdHeight * 2.0f));
                float quarterWidth = width / 4.0f;
                arrayList.add(new ItemFrame(4, 0.0f, thirdHeight, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, quarterWidth, thirdHeight, quarterWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(6, 0.0f, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, quarterWidth, bottomY, quarterWidth, thirdHeight));
                break;
            }
            case 119: {
                float thirdWidth = width / 3.0f;
                float twoThirdsWidth = thirdWidth * 2.0f;
                // rowHeight uses only the width: width 300 gives 300 / 4 * 3 / 2 = 112.5, so cells
                // 0 and 1 are 200 wide and start at y 0 and 112.5.
                float rowHeight = ((width / 4.0f) * 3.0f) / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, twoThirdsWidth, rowHeight));
                arrayList.add(new ItemFrame(1, 0.0f, rowHeight, twoThirdsWidth, rowHeight));
                // The right column at x 200 holds four quarter-height cells, 4 to 7 at y 0, 150,
                // 300 and 450, and cells 2 and 3 sit at the bottom left at y 450, each 100 by 150,
                // for 300 by 600.
                float quarterHeight = height / 4.0f;
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(2, 0.0f, bottomY, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, thirdWidth, bottomY, thirdWidth, quarterHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(4, rightX, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(5, rightX, quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(6, rightX, height / 2.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, rightX, bottomY, thirdWidth, quarterHeight));
                break;
            }
            // Three quarter-width columns cut at half height, indexed down each column (0 and 1 at
            // x 0, 2 and 3 at x 75, 4 and 5 at x 150), plus a right quarter column in thirds,
            // cells 6 to 8 at x 225, for 300 by 600.
            case 120: {
                float quarterWidth = width / 4.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(1, 0.0f, halfHeight, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(2, quarterWidth, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(3, quarterWidth, halfHeight, quarterWidth, halfHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(4, halfWidth, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(5, halfWidth, halfHeight, quarterWidth, halfHeight));
                float thirdHeight = height / 3.0f;
                float rightX = width - quarterWidth;
                arrayList.add(new ItemFrame(6, rightX, 0.0f, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, rightX, thirdHeight, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(8, rightX, height - thirdHeight, quarterWidth, thirdHeight));
                break;
            }
            // Three quarter-height rows of halves, cells 0 to 5 in reading order, each 150 by 150,
            // over a bottom quarter row of three, 6 to 8 at y 450 with left edges 0, 100 and 200,
            // for 300 by 600.
            case 121: {
                float halfWidth = width / 2.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, halfWidth, 0.0f, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(2, 0.0f, quarterHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, halfWidth, quarterHeight, halfWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(4, 0.0f, halfHeight, halfWidth, quarterHeight));
                arrayList.add(new ItemFrame(5, halfWidth, halfHeight, halfWidth, quarterHeight));
                float thirdWidth = width / 3.0f;
                float bottomY = height - quarterHeight;
                arrayList.add(new ItemFrame(6, 0.0f, bottomY, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, thirdWidth, bottomY, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(8, width - thirdWidth, bottomY, thirdWidth, quarterHeight));
                break;
            }
            // Three quarter-width columns at x 75, 150 and 225 cut at half height, indexed down
            // each column as 0 to 5, and a left quarter column in thirds, cells 6 to 8, added
            // last.
            case 122: {
                float quarterWidth = width / 4.0f;
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(0, quarterWidth, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(1, quarterWidth, halfHeight, quarterWidth, halfHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(2, halfWidth, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(3, halfWidth, halfHeight, quarterWidth, halfHeight));
                float rightX = width - quarterWidth;
                arrayList.add(new ItemFrame(4, rightX, 0.0f, quarterWidth, halfHeight));
                arrayList.add(new ItemFrame(5, rightX, halfHeight, quarterWidth, halfHeight));
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(6, 0.0f, 0.0f, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, 0.0f, thirdHeight, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(8, 0.0f, height - thirdHeight, quarterWidth, thirdHeight));
                break;
            }
            // A two by two grid of 75 by 200 cells in the left half of the top two thirds (0 and
            // 1, then 2 and 3), a bottom row of four quarter cells, 4 to 7 at y 400, and a right
            // half cell 8 of 150 by 400 at (150, 0), added last.
            case 123: {
                float quarterWidth = width / 4.0f;
                float thirdHeight = height / 3.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(1, quarterWidth, 0.0f, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(2, 0.0f, thirdHeight, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(3, quarterWidth, thirdHeight, quarterWidth, thirdHeight));
                float bottomY = height - thirdHeight;
                arrayList.add(new ItemFrame(4, 0.0f, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(5, quarterWidth, bottomY, quarterWidth, thirdHeight));
                float halfWidth = width / 2.0f;
                arrayList.add(new ItemFrame(6, halfWidth, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(7, width - quarterWidth, bottomY, quarterWidth, thirdHeight));
                arrayList.add(new ItemFrame(8, halfWidth, 0.0f, halfWidth, thirdHeight * 2.0f));
                break;
            }
            // Two top rows of three quarter-height cells, 0 to 5, then cells 6 and 7 down the left
            // third at y 300 and 450, and a large cell 8 of 200 by 300 at (100, 300), for 300 by
            // 600.
            case 124: {
                float thirdWidth = width / 3.0f;
                float quarterHeight = height / 4.0f;
                arrayList.add(new ItemFrame(0, 0.0f, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(1, thirdWidth, 0.0f, thirdWidth, quarterHeight));
                float rightX = width - thirdWidth;
                arrayList.add(new ItemFrame(2, rightX, 0.0f, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(3, 0.0f, quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(4, thirdWidth, quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(5, rightX, quarterHeight, thirdWidth, quarterHeight));
                float halfHeight = height / 2.0f;
                arrayList.add(new ItemFrame(6, 0.0f, halfHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(7, 0.0f, height - quarterHeight, thirdWidth, quarterHeight));
                arrayList.add(new ItemFrame(8, thirdWidth, halfHeight, thirdWidth * 2.0f, halfHeight));
                break;
            }
        }
        // The list is returned whether or not a case matched; for an unmatched type it has size 0,
        // and calling get(0) on it would throw IndexOutOfBoundsException.
        return arrayList;
    }
}
