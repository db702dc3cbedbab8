/*
 * Attaches the editor top bar's layout and its back and save TextViews to a ToolsTop's fields by
 * id, and clears them again on unbind.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class ToolsTop_ViewBinding implements Unbinder {
  private ToolsTop target;

  @UiThread
  public ToolsTop_ViewBinding(ToolsTop target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or belongs to a view
    // of another type.
    target.layoutToolsTop = Utils.findRequiredViewAsType(source, R.id.layoutToolsTop, "field 'layoutToolsTop'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBackTop, "field 'btnBack'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSaveTop, "field 'btnSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    ToolsTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutToolsTop = null;
    target.btnBack = null;
    target.btnSave = null;
  }
}
