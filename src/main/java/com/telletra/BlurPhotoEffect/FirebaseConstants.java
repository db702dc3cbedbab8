/*
 * Holds the key names for eight remote settings, each spelled out in full with the same
 * BLUR_PHOTO_EFFECT_ prefix, plus a map that gives every key a default value.
 */
package com.telletra.BlurPhotoEffect;

import java.util.HashMap;

public class FirebaseConstants {
  //*******************************************
  // Root for save Firebase.
  //*******************************************
  public static final String FBASE_ROOT = "BLUR_PHOTO_EFFECT_";
  public static final String FBASE_PHOTO_FRAME = "BLUR_PHOTO_EFFECT_REQUEST_LIST_PHOTO_FRAME";
  public static final String FBASE_LIST_BACKGROUND = "BLUR_PHOTO_EFFECT_REQUEST_LIST_BACKGROUND";
  public static final String FBASE_MENU_LEFT = "BLUR_PHOTO_EFFECT_REQUEST_LIST_APP_MENU_LEFT";
  public static final String FBASE_CHECK_UPDATE = "BLUR_PHOTO_EFFECT_REQUEST_CHECK_UPDATE_APP";
  public static final String FBASE_MORE_APP_SUGGEST = "BLUR_PHOTO_EFFECT_REQUEST_MORE_APP_SUGGEST";
  public static final String FBASE_MORE_APP_FULL = "BLUR_PHOTO_EFFECT_REQUEST_MORE_APP_FULL";
  public static final String FBASE_LIST_STICKER = "BLUR_PHOTO_EFFECT_REQUEST_LIST_STICKER";
  public static final String FBASE_NAVIGATE_AD = "BLUR_PHOTO_EFFECT_REQUEST_NAVIGATE_AD";

  /**
   * Builds a new mutable HashMap on each call, mapping all eight keys to the Integer 1. Callers
   * can therefore change the returned map without affecting later calls. A key added above needs
   * its own put here, or it has no default.
   */
  public static HashMap<String, Object> getDefaultValues() {
    HashMap<String, Object> defaultValues = new HashMap<>();
    defaultValues.put(FirebaseConstants.FBASE_PHOTO_FRAME, 1);
    defaultValues.put(FirebaseConstants.FBASE_LIST_BACKGROUND, 1);
    defaultValues.put(FirebaseConstants.FBASE_MENU_LEFT, 1);
    defaultValues.put(FirebaseConstants.FBASE_CHECK_UPDATE, 1);
    defaultValues.put(FirebaseConstants.FBASE_MORE_APP_SUGGEST, 1);
    defaultValues.put(FirebaseConstants.FBASE_MORE_APP_FULL, 1);
    defaultValues.put(FirebaseConstants.FBASE_LIST_STICKER, 1);
    defaultValues.put(FirebaseConstants.FBASE_NAVIGATE_AD, 1);

    return defaultValues;
  }
}
