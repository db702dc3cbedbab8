package com.privoza.networklibs.core.model;

import java.util.List;

/** The photo-frame catalogue: one entry per frame category. */
public class Data {
    private List<PhotoFrames> listPhotoFrames;

    public List<PhotoFrames> getListPhotoFrames() {
        return listPhotoFrames;
    }
}
