/*
 * Six plain constants; the enum has no fields or methods.
 */
package com.telvivo.enums;

public enum BITMAP_TRANSFORM {
    FLIP_H, FLIP_V, ROTATE_L, ROTATE_R, ZOOM_IN, ZOOM_OUT
}
