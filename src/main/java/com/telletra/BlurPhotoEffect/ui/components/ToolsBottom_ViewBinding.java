/*
 * Connects ToolsBottom's annotated fields to views and later disconnects them, in the form Butter
 * Knife expects. ButterKnife.bind in ToolsBottom finds this class by name and calls its
 * constructor with the ToolsBottom and the activity's decor view. The constructor looks up each
 * field's view by id, and unbind clears the same fields.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class ToolsBottom_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private ToolsBottom target;

  /**
   * Marked for the UI thread because it reads the view hierarchy.
   */
  @UiThread
  public ToolsBottom_ViewBinding(ToolsBottom target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. A missing view,
    // or one of another type, throws IllegalStateException, and the description string names the
    // field in the message. Every field here therefore needs a matching view in the layout.
    target.layoutToolsClick = Utils.findRequiredViewAsType(source, R.id.layoutToolsClick, "field 'layoutToolsClick'", LinearLayout.class);
    target.btnChangePhoto = Utils.findRequiredViewAsType(source, R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
    target.btnFlipV = Utils.findRequiredViewAsType(source, R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
    target.btnFlipH = Utils.findRequiredViewAsType(source, R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
    target.btnZoomIn = Utils.findRequiredViewAsType(source, R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
    target.btnZoomOut = Utils.findRequiredViewAsType(source, R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
    target.btnRotateL = Utils.findRequiredViewAsType(source, R.id.btnRotateL, "field 'btnRotateL'", LinearLayout.class);
    target.btnRotateR = Utils.findRequiredViewAsType(source, R.id.btnRotateR, "field 'btnRotateR'", LinearLayout.class);
    target.btnRotate360 = Utils.findRequiredViewAsType(source, R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
    // layoutTools must be a RelativeLayout, and the icons plus Cancel and Apply must be
    // ImageViews, or the cast fails.
    target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
    target.iconChangePhoto = Utils.findRequiredViewAsType(source, R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
    target.iconFlipV = Utils.findRequiredViewAsType(source, R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
    target.iconFlipH = Utils.findRequiredViewAsType(source, R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
    target.iconZoomIn = Utils.findRequiredViewAsType(source, R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
    target.iconZoomOut = Utils.findRequiredViewAsType(source, R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
    target.iconRotateL = Utils.findRequiredViewAsType(source, R.id.iconRotateL, "field 'iconRotateL'", ImageView.class);
    target.iconRotateR = Utils.findRequiredViewAsType(source, R.id.iconRotateR, "field 'iconRotateR'", ImageView.class);
    target.toolsCancel = Utils.findRequiredViewAsType(source, R.id.toolsCancel, "field 'toolsCancel'", ImageView.class);
    target.toolsApply = Utils.findRequiredViewAsType(source, R.id.toolsApply, "field 'toolsApply'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsBottom target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on a repeated call.
    this.target = null;

    // All 19 bound fields are reset, so ToolsBottom stops holding the views. Any of its methods
    // that touch them after this will meet null fields.
    target.layoutToolsClick = null;
    target.btnChangePhoto = null;
    target.btnFlipV = null;
    target.btnFlipH = null;
    target.btnZoomIn = null;
    target.btnZoomOut = null;
    target.btnRotateL = null;
    target.btnRotateR = null;
    target.btnRotate360 = null;
    target.layoutTools = null;
    target.iconChangePhoto = null;
    target.iconFlipV = null;
    target.iconFlipH = null;
    target.iconZoomIn = null;
    target.iconZoomOut = null;
    target.iconRotateL = null;
    target.iconRotateR = null;
    target.toolsCancel = null;
    target.toolsApply = null;
  }
}
