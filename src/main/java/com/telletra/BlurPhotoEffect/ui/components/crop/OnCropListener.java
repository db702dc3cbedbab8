/*
 * Callback that receives the resulting Bitmap once cropping completes.
 */
package com.telletra.BlurPhotoEffect.ui.components.crop;

import android.graphics.Bitmap;

public interface OnCropListener {
    void OnCropComplete(Bitmap bitmap);
}
