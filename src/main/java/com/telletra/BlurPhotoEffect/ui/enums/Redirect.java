/*
 * Three redirect values: NONE plus two frame-related click cases.
 */
package com.telletra.BlurPhotoEffect.ui.enums;

public enum Redirect
{
    NONE, FRAME_CATEGORY_CLICK, PHOTO_FRAME_ITEM_CLICK
}
