/*
 * Two plain constants; the enum has no fields or methods.
 */
package com.telvivo.enums;

public enum TYPE_ROTATE {
    ROTATE_L, ROTATE_R
}
