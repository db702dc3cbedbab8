package com.welvavik.enums;

/**
 * The sticker tab the sticker screen opens first (NONE: the default order).
 */
public enum SortTabIcon {
    NONE, TATTOO, ANIME, CROWN, GHOSTY, SIX_PACK
}
