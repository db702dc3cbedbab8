/*
 * Five blur levels, with ordinals 0 through 4 in declared order.
 */
package com.telletra.BlurPhotoEffect.ui.enums;

public enum BlurLevel
{
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5
}
