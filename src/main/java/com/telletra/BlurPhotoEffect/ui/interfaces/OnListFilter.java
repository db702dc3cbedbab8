package com.telletra.BlurPhotoEffect.ui.interfaces;

public interface OnListFilter {
    void OnItemFilterClick(int position);
}
