/*
 * Two values, BLUR and EFFECT, used with the SaveFirst type.
 */
package com.telletra.BlurPhotoEffect.ui.enums;

public enum SaveFirst
{
    BLUR, EFFECT
}
