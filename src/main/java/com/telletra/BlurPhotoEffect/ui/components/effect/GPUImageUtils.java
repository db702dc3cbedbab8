/*
 * Runs one filter, chosen by type, over a bitmap through GPUImage and returns the filtered result.
 */
package com.telletra.BlurPhotoEffect.ui.components.effect;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageUtils {
    public static Bitmap applyFilterForBitmap(Context context, Bitmap bitmap, GPUImageFilterTools.FilterType filterType){
        GPUImageFilter filter = GPUImageFilterTools.createFilterForType(context,filterType);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(filter);
        // A fresh GPUImage and filter are built for each call, so nothing is shared between calls.
        return gpuImage.getBitmapWithFilterApplied();
    }
}
