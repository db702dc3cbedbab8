package com.telletra.BlurPhotoEffect.ui.interfaces;

public interface OnToolsMasterBottom {
    void OnBlurClick();

    void OnBorderClick();

    void OnColorClick();

    void OnCropClick();

    void OnEffectClick();

    void OnFilterClick();

    void OnFrameClick();

    void OnLayoutClick();

    void OnShareClick();

    void OnStickerClick();

    void OnTextClick();
}
