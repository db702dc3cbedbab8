/*
 * Binds the five views of one frame-category row into a FrameCategoryAdapter.ViewHolder and nulls
 * them again on unbind, searching only under the row view passed in. Each id is required and
 * type-checked, so a row layout that lacks one fails as soon as the holder is created. A second
 * unbind throws, because the cleared target marks the binding as used.
 */
package com.telletra.BlurPhotoEffect.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class FrameCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrameCategoryAdapter.ViewHolder target;

  @UiThread
  public FrameCategoryAdapter$ViewHolder_ViewBinding(FrameCategoryAdapter.ViewHolder target,
      View source) {
    // There is no activity-based constructor here; source is the inflated row, so the lookups stay
    // inside that row.
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_photo_frame, "field 'layoutRoot'", RelativeLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_frame_cover, "field 'imageCover'", ImageView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_frame_icon, "field 'imageIcon'", ImageView.class);
    target.tvCateName = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'tvCateName'", TextView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads_category, "field 'layoutAds'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.imageCover = null;
    target.imageIcon = null;
    target.tvCateName = null;
    target.layoutAds = null;
  }
}
