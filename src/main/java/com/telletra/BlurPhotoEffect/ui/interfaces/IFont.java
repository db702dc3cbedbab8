package com.telletra.BlurPhotoEffect.ui.interfaces;

import android.graphics.Typeface;

public interface IFont {
    void OnFont(Typeface typeface);
}
