/*
 * Connects the bound fields of LayoutEffects to views in its inflated layout by resource id, and
 * nulls them again on unbind.
 */
package com.telletra.BlurPhotoEffect.ui.components.effect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

public class LayoutEffects_ViewBinding implements Unbinder {
  private LayoutEffects target;

  @UiThread
  public LayoutEffects_ViewBinding(LayoutEffects target) {
    // Uses the tile itself as the root view searched for the bound ids.
    this(target, target);
  }

  @UiThread
  public LayoutEffects_ViewBinding(LayoutEffects target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for typed lookups, the view has another class;
    // viewSelected is looked up untyped as a plain View.
    target.relativeRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_effects, "field 'relativeRoot'", RelativeLayout.class);
    target.gpuImage = Utils.findRequiredViewAsType(source, R.id.gpu_image_filter, "field 'gpuImage'", ImageView.class);
    target.textTitleFilter = Utils.findRequiredViewAsType(source, R.id.text_item_effects, "field 'textTitleFilter'", TextView.class);
    target.imageLock = Utils.findRequiredViewAsType(source, R.id.image_lock_effect, "field 'imageLock'", ImageView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewEffectSelected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutEffects target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeRoot = null;
    target.gpuImage = null;
    target.textTitleFilter = null;
    target.imageLock = null;
    target.viewSelected = null;
  }
}
