/*
 * Image-loading listener that only stores an `ImageView` for subclasses; it overrides no
 * callbacks, so events reach the base class's empty handlers.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FakeImageSimpleImageLoadingListener extends SimpleImageLoadingListener {
    protected ImageView fakeImageView;

    public FakeImageSimpleImageLoadingListener(ImageView fakeImageView){
        this.fakeImageView = fakeImageView;
    }
}
