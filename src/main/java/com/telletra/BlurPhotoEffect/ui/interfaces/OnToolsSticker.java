package com.telletra.BlurPhotoEffect.ui.interfaces;

public interface OnToolsSticker {
    void OnShowToolsSticker();

    void OnHideToolsSticker();

    void OnApplyToolsSticker();

    void OnCancelToolsSticker();
}
