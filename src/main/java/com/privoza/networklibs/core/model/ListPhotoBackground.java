package com.privoza.networklibs.core.model;

import java.util.List;

/**
 * The collage-background catalogue: the server folders (ending in "/") of the full images and
 * their thumbnails, and the file names.
 */
public class ListPhotoBackground {
    private String rootFolder;
    private String thumbFolder;
    private List<Background> listBackground;

    public String getRootFolder() {
        return rootFolder;
    }

    public String getThumbFolder() {
        return thumbFolder;
    }

    public List<Background> getListBackground() {
        return listBackground;
    }
}
