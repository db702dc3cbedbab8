/*
 * Binds the frame grid and ad container fields of ListFrameFragment by id when constructed with
 * the inflated root view, and sets them back to null in unbind. findRequiredViewAsType uses the
 * quoted field name in its error when a view is missing or of the wrong type.
 */
package com.telletra.BlurPhotoEffect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class ListFrameFragment_ViewBinding implements Unbinder {
  private ListFrameFragment target;

  @UiThread
  public ListFrameFragment_ViewBinding(ListFrameFragment target, View source) {
    this.target = target;

    target.mGridFrames = Utils.findRequiredViewAsType(source, R.id.grid_photo_Frames, "field 'mGridFrames'", GridView.class);
    target.mLayoutAdMob = Utils.findRequiredViewAsType(source, R.id.layout_ads_photo_frames, "field 'mLayoutAdMob'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFrameFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridFrames = null;
    target.mLayoutAdMob = null;
  }
}
