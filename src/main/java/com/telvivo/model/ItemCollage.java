/*
 * Holds one collage cell's data: a rectangle fixed by the constructor, four paddings and a
 * clip-path kind that callers set afterwards, and a flag saying whether padding is still to be
 * worked out. Nothing here computes anything. Each getter returns the stored value and each setter
 * overwrites it, so any rule linking the fields is kept by the callers.
 */
package com.telvivo.model;

import com.telvivo.enums.TYPE_PATH;

/**
 * One cell of a collage layout: its rectangle inside the collage, the shape that clips it and the
 * share of the space (0.5 on an inner edge, 1 on an outer edge) each side gives up as a gap.
 */
public class ItemCollage {
    private int order;
    private float startX, startY, width, height;
    private float paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * Starts true, so a new cell counts as needing its padding calculated until a caller turns
     * this off.
     */
    private boolean calculatePadding = true;
    /**
     * Starts as NONE rather than null, so a reader gets an enum constant unless a caller sets null
     * explicitly.
     */
    private TYPE_PATH typePath = TYPE_PATH.NONE;

    public ItemCollage(int order, float startX, float startY, float width, float height) {
        this.order = order;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public boolean isCalculatePadding() {
        return calculatePadding;
    }

    public void setCalculatePadding(boolean calculatePadding) {
        this.calculatePadding = calculatePadding;
    }

    public TYPE_PATH getTypePath() {
        return typePath;
    }

    public void setTypePath(TYPE_PATH typePath) {
        this.typePath = typePath;
    }
}
