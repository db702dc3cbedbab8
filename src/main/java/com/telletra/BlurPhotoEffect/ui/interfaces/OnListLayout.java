package com.telletra.BlurPhotoEffect.ui.interfaces;

public interface OnListLayout {
    void OnItemLayoutClick(int position);
}
