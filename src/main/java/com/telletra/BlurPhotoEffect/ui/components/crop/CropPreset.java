/*
 * Lists six crop preset choices as plain enum constants.
 */
package com.telletra.BlurPhotoEffect.ui.components.crop;

public enum CropPreset {
  RECT,

  CIRCULAR,

  CUSTOMIZED_OVERLAY,

  MIN_MAX_OVERRIDE,

  SCALE_CENTER_INSIDE,

  CUSTOM,
}
