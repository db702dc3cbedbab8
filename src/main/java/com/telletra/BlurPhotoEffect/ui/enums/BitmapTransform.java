/*
 * Three bitmap transforms: a rotation, a vertical flip and a horizontal flip.
 */
package com.telletra.BlurPhotoEffect.ui.enums;

public enum BitmapTransform
{
    ROTATE,
    FLIP_V,
    FLIP_H
}
