package com.telletra.BlurPhotoEffect.ui.interfaces;

public interface OnToolsTop {
    void OnBackClick();

    void OnSaveClick();

    void OnAddPhotoClick();
}
