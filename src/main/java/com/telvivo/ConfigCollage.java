package com.telvivo;

import com.telvivo.collageinterface.InsideListenerManagerCollage;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;

/**
 * State shared by the collage views: the editor mode ManagerCollage was started in, whether a
 * collage photo is kept covering its cell, and the listener through which the cells report to
 * ManagerCollage.
 */
public class ConfigCollage {
    public static TYPE_PHOTO_EDITOR typePhotoEditor = TYPE_PHOTO_EDITOR.PHOTO_COLLAGE;
    public static boolean isLock = true;
    public static InsideListenerManagerCollage insideListenerManagerCollage;
}
