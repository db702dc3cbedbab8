package com.telletra.BlurPhotoEffect.ui.components.crop;

import android.util.Pair;

import com.libs.crop.CropImageView;

/** The crop window settings CropActivity and CropFragment hand to the crop view. */
public class CropImageViewOptions {

    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

    public boolean fixAspectRatio;

    public Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
}
