package com.telletra.BlurPhotoEffect.ui.components;

/** One photo cell of a frame (DefineFrame): its order and its rectangle in the frame. */
public class ItemFrame {
    private final int order;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public ItemFrame(int order, float x, float y, float width, float height) {
        this.order = order;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
