package com.telletra.BlurPhotoEffect.ui.interfaces;

public interface OnLayoutTools {
    void OnChangePhoto();

    void OnFlipH();

    void OnFlipV();

    void OnRotate360(int rotate);

    void OnRotateL(int rotate);

    void OnRotateR(int rotate);

    void OnShowHideLayoutToolsBottom(int visibility);

    void OnZoomIn(int zoom);

    void OnZoomOut(int zoom);
}
