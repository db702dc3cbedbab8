package com.telletra.BlurPhotoEffect.ui;

/** The screens whose native ad views SetupAdManagerForCustomAdvanced gives AdManager. */
public enum CustomAdsFor {
    PICK_IMAGE_DETAIL,
    PICK_IMAGE_CATEGORY,
    PICK_IMAGE_STICKER
}
