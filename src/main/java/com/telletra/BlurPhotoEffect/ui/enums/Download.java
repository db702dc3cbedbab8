/*
 * Three download categories: filters, frames and backgrounds.
 */
package com.telletra.BlurPhotoEffect.ui.enums;

public enum Download
{
    FILTER, FRAME, BACKGROUND
}
