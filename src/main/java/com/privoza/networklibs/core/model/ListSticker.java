package com.privoza.networklibs.core.model;

/** A sticker pack: its server folder (image_1..image_N.png) and how many images it holds. */
public class ListSticker {
    private String folder;
    private int totalImage;

    public String getFolder() {
        return folder;
    }

    public int getTotalImage() {
        return totalImage;
    }
}
