/*
 * Two plain constants; the enum has no fields or methods.
 */
package com.telvivo.enums;

public enum TYPE_PHOTO_EDITOR {
    PHOTO_COLLAGE, PHOTO_FRAME
}
