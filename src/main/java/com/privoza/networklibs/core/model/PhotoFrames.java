package com.privoza.networklibs.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A photo-frame category: its name, the server folder of its frames (frame1..frameN.png and
 * Thumb/), cover and icon file names in Category_Icon/, and which collage layout fits each range
 * of frame numbers. photoFramePosition is the frame the user picked.
 */
public class PhotoFrames implements Serializable {
    private String name;
    private String folder;
    private String cover;
    private String icon;
    private int totalImage;
    private int photoFramePosition;
    private List<Define> defines;

    public String getName() {
        return name;
    }

    public String getFolder() {
        return folder;
    }

    public String getCover() {
        return cover;
    }

    public String getIcon() {
        return icon;
    }

    public int getTotalImage() {
        return totalImage;
    }

    public int getPhotoFramePosition() {
        return photoFramePosition;
    }

    public void setPhotoFramePosition(int photoFramePosition) {
        this.photoFramePosition = photoFramePosition;
    }

    public List<Define> getDefines() {
        return defines;
    }
}
