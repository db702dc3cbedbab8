/*
 * Sets LoadingActivity's two view fields by ID lookup and clears them again on unbind. The
 * one-argument constructor searches under the window's decor view. The lookup throws if either
 * view is missing or has another type. unbind may run only once.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo_bestphoteditor, "field 'imageLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;
    target.imageLogo = null;
  }
}
