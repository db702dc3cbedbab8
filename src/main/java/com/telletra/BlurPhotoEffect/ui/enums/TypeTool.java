/*
 * Two tool contexts: one for the photo editor and one for the photo collage.
 */
package com.telletra.BlurPhotoEffect.ui.enums;

public enum TypeTool
{
    FOR_PHOTO_EDITOR, FOR_PHOTO_COLLAGE
}
