/*
 * ButterKnife binding for one grid cell's holder: it fills the holder's image field from the
 * inflated cell view, and `unbind` clears it again.
 */
package com.telletra.BlurPhotoEffect.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class ListPhotoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListPhotoFramesAdapter.ViewHolder target;

  @UiThread
  public ListPhotoFramesAdapter$ViewHolder_ViewBinding(ListPhotoFramesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the cell layout lacks this id or the view is not an
    // `ImageView`, so a layout change shows up as soon as a cell is bound.
    target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPhotoFramesAdapter.ViewHolder target = this.target;
    // A second `unbind` fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoFrame = null;
  }
}
