/*
 * Two plain constants; the enum has no fields or methods.
 */
package com.telvivo.enums;

public enum TYPE_ZOOM {
    ZOOM_IN, ZOOM_OUT
}
