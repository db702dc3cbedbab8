package com.telletra.BlurPhotoEffect.ui.interfaces;

public interface OnListFrame {
    void OnItemFrameClick(String path, int position);
}
