package com.telletra.BlurPhotoEffect.ui.interfaces;

import android.graphics.Bitmap;

public interface OnLoadImageFromURL {
    void onStart(String url);

    void onDownloadProgress(int progress);

    void onCompleted(Bitmap bitmap);

    void onFail();
}
