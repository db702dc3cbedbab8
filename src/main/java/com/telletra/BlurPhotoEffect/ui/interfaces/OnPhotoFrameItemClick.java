package com.telletra.BlurPhotoEffect.ui.interfaces;

import com.privoza.networklibs.core.model.PhotoFrames;

public interface OnPhotoFrameItemClick {
    void onItemClick(PhotoFrames item, int position);
}
