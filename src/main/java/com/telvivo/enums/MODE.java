package com.telvivo.enums;

/** Touch mode of a collage cell. */
public enum MODE {
    NONE, DRAG, ZOOM
}
