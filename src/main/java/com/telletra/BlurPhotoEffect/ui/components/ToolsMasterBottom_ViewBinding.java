/*
 * Connects a ToolsMasterBottom instance to its views and later releases them. The constructor
 * looks up each bound view by id in the source view, checks its type and stores it in the matching
 * package-private field. unbind clears those fields again. ButterKnife.bind finds this class by
 * its name, which is the target class name followed by _ViewBinding.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class ToolsMasterBottom_ViewBinding implements Unbinder {
  private ToolsMasterBottom target;

  /**
   * Every lookup is required. findRequiredViewAsType throws when the id is missing from source or
   * the view has another type, and the description string names the field in that error.
   */
  @UiThread
  public ToolsMasterBottom_ViewBinding(ToolsMasterBottom target, View source) {
    this.target = target;

    target.layoutToolsMaster = Utils.findRequiredViewAsType(source, R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
    target.btnFrame = Utils.findRequiredViewAsType(source, R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
    target.btnSticker = Utils.findRequiredViewAsType(source, R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
    target.btnEffect = Utils.findRequiredViewAsType(source, R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.btnText, "field 'btnText'", LinearLayout.class);
    // These field names differ from their ids: btnColor and iconColor are bound to btnBackground
    // and iconBackground, matching the annotations in ToolsMasterBottom.
    target.btnColor = Utils.findRequiredViewAsType(source, R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    target.btnBlur = Utils.findRequiredViewAsType(source, R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.btnBorder = Utils.findRequiredViewAsType(source, R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
    target.btnCrop = Utils.findRequiredViewAsType(source, R.id.btnCrop, "field 'btnCrop'", LinearLayout.class);
    target.btnTriggerAds = Utils.findRequiredViewAsType(source, R.id.btnTriggerAds, "field 'btnTriggerAds'", LinearLayout.class);
    target.iconFrame = Utils.findRequiredViewAsType(source, R.id.iconFrame, "field 'iconFrame'", ImageView.class);
    target.iconSticker = Utils.findRequiredViewAsType(source, R.id.iconSticker, "field 'iconSticker'", ImageView.class);
    target.iconFilter = Utils.findRequiredViewAsType(source, R.id.iconFilter, "field 'iconFilter'", ImageView.class);
    target.iconEffect = Utils.findRequiredViewAsType(source, R.id.iconEffect, "field 'iconEffect'", ImageView.class);
    target.iconText = Utils.findRequiredViewAsType(source, R.id.iconText, "field 'iconText'", ImageView.class);
    target.iconColor = Utils.findRequiredViewAsType(source, R.id.iconBackground, "field 'iconColor'", ImageView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.iconShare, "field 'iconShare'", ImageView.class);
    target.iconBlur = Utils.findRequiredViewAsType(source, R.id.iconBlur, "field 'iconBlur'", ImageView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", ImageView.class);
    target.iconCrop = Utils.findRequiredViewAsType(source, R.id.iconCrop, "field 'iconCrop'", ImageView.class);
    target.iconTriggerAds = Utils.findRequiredViewAsType(source, R.id.iconTriggerAds, "field 'iconTriggerAds'", ImageView.class);
    target.txtSticker = Utils.findRequiredViewAsType(source, R.id.txtSticker, "field 'txtSticker'", TextView.class);
  }

  /**
   * Works only once per binding. The target is dropped before the fields are cleared, so a second
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToolsMasterBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the target no longer holds its views. After this, any target
    // method that touches a view throws NullPointerException.
    target.layoutToolsMaster = null;
    target.btnFrame = null;
    target.btnSticker = null;
    target.btnFilter = null;
    target.btnEffect = null;
    target.btnText = null;
    target.btnColor = null;
    target.btnShare = null;
    target.btnBlur = null;
    target.btnLayout = null;
    target.btnBorder = null;
    target.btnCrop = null;
    target.btnTriggerAds = null;
    target.iconFrame = null;
    target.iconSticker = null;
    target.iconFilter = null;
    target.iconEffect = null;
    target.iconText = null;
    target.iconColor = null;
    target.iconShare = null;
    target.iconBlur = null;
    target.iconLayout = null;
    target.iconCrop = null;
    target.iconTriggerAds = null;
    target.txtSticker = null;
  }
}
