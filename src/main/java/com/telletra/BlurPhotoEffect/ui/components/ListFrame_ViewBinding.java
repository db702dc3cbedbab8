/*
 * Binds the layout views of a ListFrame by resource ID and can clear them again. The constructor
 * looks up each required view in the source view, casts it to the field's type and assigns it to
 * the matching field. unbind detaches the target and sets every bound field back to null.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

@SuppressWarnings("NullableProblems")
public class ListFrame_ViewBinding implements Unbinder {
  /**
   * Holds the ListFrame until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private ListFrame target;

  @UiThread
  public ListFrame_ViewBinding(ListFrame target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the source or the view has the wrong
    // type; the quoted field name appears in that error.
    target.layoutListFrame = Utils.findRequiredViewAsType(source, R.id.layoutListFrame, "field 'layoutListFrame'", RelativeLayout.class);
    target.layoutBottomListFrame = Utils.findRequiredViewAsType(source, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
    target.frameCancel = Utils.findRequiredViewAsType(source, R.id.frameCancel, "field 'frameCancel'", ImageView.class);
    target.frameApply = Utils.findRequiredViewAsType(source, R.id.frameApply, "field 'frameApply'", ImageView.class);
    target.loadingListFrame = Utils.findRequiredViewAsType(source, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
    // The horizontal_recycler_view ID is bound to the field recyclerViewListFrame, so the ID and
    // the field name differ here.
    target.recyclerViewListFrame = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFrame target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutListFrame = null;
    target.layoutBottomListFrame = null;
    target.frameCancel = null;
    target.frameApply = null;
    target.loadingListFrame = null;
    target.recyclerViewListFrame = null;
  }
}
