package com.telvivo.define;

import com.telvivo.model.ItemCollage;

import java.util.ArrayList;

/**
 * Base of the layouts for a given photo count: getDefine(pos) returns the cells of layout pos
 * (1-based) in widthView x heightView coordinates, or null for an unknown layout. The fields are
 * the scratch values the subclasses fill cell by cell; list is reused by every call.
 */
public abstract class BaseShape {
    protected float widthView, heightView;
    protected int order;
    protected float tmpX, tmpY, tmpWidth, tmpHeight;
    protected float percentWidth, percentHeight;
    protected ItemCollage itemCollage;
    protected ArrayList<ItemCollage> list = new ArrayList<>();

    public BaseShape(float widthView, float heightView) {
        this.widthView = widthView;
        this.heightView = heightView;
    }

    public abstract ArrayList<ItemCollage> getDefine(int pos);
}
