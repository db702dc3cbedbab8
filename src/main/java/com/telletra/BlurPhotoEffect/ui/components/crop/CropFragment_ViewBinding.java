/*
 * Populates CropFragment's crop image view from a source view by resource id, and clears that
 * field again on unbind; each binding instance can be unbound only once.
 */
package com.telletra.BlurPhotoEffect.ui.components.crop;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;
import com.libs.crop.CropImageView;

public final class CropFragment_ViewBinding implements Unbinder {
  private CropFragment target;

  @UiThread
  public CropFragment_ViewBinding(CropFragment target, View source) {
    this.target = target;

    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropImageView'", CropImageView.class);
  }

  @Override
  public void unbind() {
    CropFragment target = this.target;
    // A second unbind finds target null and throws, so the fragment's field is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;
  }
}
