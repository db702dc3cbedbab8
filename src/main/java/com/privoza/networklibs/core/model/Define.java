package com.privoza.networklibs.core.model;

import java.io.Serializable;

/**
 * The collage layout of the frames numbered start..end of a category: how many photo cells and
 * which collage definition.
 */
public class Define implements Serializable {
    private int start;
    private int end;
    private int totalCollageItemContainer;
    private int indexDefineCollage;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }

    @Override
    public String toString() {
        return "Define{" + start + ".." + end + ", items=" + totalCollageItemContainer
                + ", index=" + indexDefineCollage + "}";
    }
}
