/*
 * Binds the swatch view of a color-list row to its holder and later releases it. The constructor
 * finds R.id.view_color as a plain View, with no cast, and unbind clears it. A repeated unbind
 * throws because the target was already dropped.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListBackground.ListColorAdapter.ViewHolder target;

  @UiThread
  public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(ListBackground.ListColorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBackground.ListColorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
  }
}
