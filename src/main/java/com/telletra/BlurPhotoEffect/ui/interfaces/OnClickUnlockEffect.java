package com.telletra.BlurPhotoEffect.ui.interfaces;

import com.telletra.BlurPhotoEffect.ui.components.effect.LayoutEffects;

public interface OnClickUnlockEffect {
    void onUnlockClick(LayoutEffects layoutEffects);

    void onCloseAds();
}
