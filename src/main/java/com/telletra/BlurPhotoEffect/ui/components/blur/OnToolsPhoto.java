/*
 * Callbacks that ManagerToolsBlur fires for cancel, apply, seek bar progress, blur level choice
 * and border or color taps.
 */
package com.telletra.BlurPhotoEffect.ui.components.blur;

import com.telletra.BlurPhotoEffect.ui.custom.ParallelogramView;
import com.telletra.BlurPhotoEffect.ui.enums.BlurLevel;

public interface OnToolsPhoto {
    void onBlurCancel();
    void onBlurApply();
    void OnSeekBarChange(int progress);
    void OnBlur(BlurLevel level);
    void OnBorderClick(ParallelogramView.BorderType borderType);
}
