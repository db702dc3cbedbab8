/*
 * Callbacks a collage item uses to report touches, selection and photo-change requests from inside
 * the collage views.
 */
package com.telvivo.collageinterface;

import android.view.MotionEvent;
import android.view.View;

import com.telvivo.customview.CollageItemContainer;

public interface InsideListenerManagerCollage {
    void OnChangePhotoForImageViewCollage();

    void OnTouchImageViewCollage(View view, MotionEvent event);

    void OnViewItemCollageIsSelected(CollageItemContainer viewItemCollage);

    void OnTouchDownWithIconAdd(boolean isForce);
}
