/*
 * Binds a GalleryAdapter.ViewHolder's imagePhoto to the item's image_gallery_photo view and clears
 * it again on unbind.
 */
package com.telletra.BlurPhotoEffect.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ViewHolder target;

  @UiThread
  public GalleryAdapter$ViewHolder_ViewBinding(GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the item view has no image_gallery_photo view or it is not
    // an ImageView.
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_gallery_photo, "field 'imagePhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.ViewHolder target = this.target;
    // A second unbind throws. Clearing target releases the holder, so it can be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePhoto = null;
  }
}
