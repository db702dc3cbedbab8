/*
 * Three editor modes: photo editor, photo collage and photo frame.
 */
package com.telletra.BlurPhotoEffect.ui.enums;

public enum TypePhotoEditor
{
    PHOTO_EDITOR, PHOTO_COLLAGE, PHOTO_FRAME
}
