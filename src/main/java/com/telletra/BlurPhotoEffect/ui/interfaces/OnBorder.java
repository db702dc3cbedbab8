package com.telletra.BlurPhotoEffect.ui.interfaces;

public interface OnBorder {
    void OnSpaceChange(int space);

    void OnCornerChange(int corner);

    void OnSizeChange(int size);
}
