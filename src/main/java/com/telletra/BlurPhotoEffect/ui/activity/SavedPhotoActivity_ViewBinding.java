/*
 * Looks up every view that SavedPhotoActivity needs by its resource id, stores each one in the
 * activity's fields, and clears them all again on unbind. One constructor searches the activity
 * window's decor view and the other searches any root view it is given. Both fill the same fields
 * in the same order. Each lookup is required, so a missing id or a view of the wrong class stops
 * binding with an exception that names the field. The single target reference also records whether
 * the binding is still active, so unbind may run only once per binding.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.BlurPhotoEffect.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object and calls unbind when the
 * activity's view references should be dropped.
 */
public class SavedPhotoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private SavedPhotoActivity target;

  @UiThread
  public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target) {
    // Uses the decor view, the window's top view, as the search root, so any id in the activity's
    // content can be found; the content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedPhotoActivity_ViewBinding(SavedPhotoActivity target, View source) {
    // Kept for unbind; if any lookup below throws, the constructor fails and no binding object
    // exists to unbind.
    this.target = target;

    // findRequiredViewAsType finds the view under source and casts it to the given class; the
    // quoted field text appears only in the exception message when the id is absent or the view
    // has a different type.
    target.mainViewSavePhoto = Utils.findRequiredViewAsType(source, R.id.mainViewSavePhoto, "field 'mainViewSavePhoto'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", TextView.class);
    target.textPhotoPath = Utils.findRequiredViewAsType(source, R.id.text_save_path, "field 'textPhotoPath'", TextView.class);
    // These views are bound with findRequiredView, which checks only that the id exists, so the
    // fields are plain View and any view class at these ids is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.line_3 = Utils.findRequiredView(source, R.id.line_3, "field 'line_3'");
    target.line_4 = Utils.findRequiredView(source, R.id.line_4, "field 'line_4'");
    target.line_5 = Utils.findRequiredView(source, R.id.line_5, "field 'line_5'");
    target.line_6 = Utils.findRequiredView(source, R.id.line_6, "field 'line_6'");
    target.layoutHorizontalButtonShare = Utils.findRequiredViewAsType(source, R.id.layoutHorizontalButtonShare, "field 'layoutHorizontalButtonShare'", HorizontalScrollView.class);
    target.btnShareFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareFacebook, "field 'btnShareFacebook'", FrameLayout.class);
    target.btnShareInstagram = Utils.findRequiredViewAsType(source, R.id.btnShareInstagram, "field 'btnShareInstagram'", FrameLayout.class);
    target.btnShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.btnShareMessageDefault, "field 'btnShareMessageDefault'", FrameLayout.class);
    target.btnShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.btnShareGooglePlus, "field 'btnShareGooglePlus'", FrameLayout.class);
    target.btnShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareMessageFacebook, "field 'btnShareMessageFacebook'", FrameLayout.class);
    target.btnShareMessageMore = Utils.findRequiredViewAsType(source, R.id.btnShareMessageMore, "field 'btnShareMessageMore'", FrameLayout.class);
    target.iconShareFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareFacebook, "field 'iconShareFacebook'", ImageView.class);
    target.iconShareInstagram = Utils.findRequiredViewAsType(source, R.id.iconShareInstagram, "field 'iconShareInstagram'", ImageView.class);
    target.iconShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.iconShareMessageDefault, "field 'iconShareMessageDefault'", ImageView.class);
    target.iconShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.iconShareGooglePlus, "field 'iconShareGooglePlus'", ImageView.class);
    target.iconShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareMessageFacebook, "field 'iconShareMessageFacebook'", ImageView.class);
    target.iconShareMessageMore = Utils.findRequiredViewAsType(source, R.id.iconShareMessageMore, "field 'iconShareMessageMore'", ImageView.class);
    target.btnShareTwitter = Utils.findRequiredViewAsType(source, R.id.btnShareTwitter, "field 'btnShareTwitter'", FrameLayout.class);
    target.iconShareTwitter = Utils.findRequiredViewAsType(source, R.id.iconShareTwitter, "field 'iconShareTwitter'", ImageView.class);
    target.layoutPhotoRecommended = Utils.findRequiredViewAsType(source, R.id.layoutPhotoRecommended, "field 'layoutPhotoRecommended'", LinearLayout.class);
    target.layoutAdRecommendedSave = Utils.findRequiredViewAsType(source, R.id.layoutAdRecommendedSave, "field 'layoutAdRecommendedSave'", LinearLayout.class);
    target.iconWallpaper = Utils.findRequiredViewAsType(source, R.id.iconWallpaper, "field 'iconWallpaper'", ImageView.class);
    target.iconPhotoCollageSave = Utils.findRequiredViewAsType(source, R.id.iconPhotoCollageSave, "field 'iconPhotoCollageSave'", ImageView.class);
    target.iconPhotoFrameSave = Utils.findRequiredViewAsType(source, R.id.iconPhotoFrameSave, "field 'iconPhotoFrameSave'", ImageView.class);
    // Field names and id names differ here, as they also do for textTitle, textPhotoPath,
    // mLayoutAd, layoutRate and photoRate; the layout must contain the id in the R reference, not
    // the field name.
    target.viewShadowTop = Utils.findRequiredView(source, R.id.view_shadow_top_common, "field 'viewShadowTop'");
    target.imagePhotoSaved = Utils.findRequiredViewAsType(source, R.id.image_photo_saved, "field 'imagePhotoSaved'", ImageView.class);
    target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'mLayoutAd'", LinearLayout.class);
    target.btnSetLiveWallpaper = Utils.findRequiredViewAsType(source, R.id.btnSetLiveWallpaper, "field 'btnSetLiveWallpaper'", TextView.class);
    target.btnTryItOutPhotoCollage = Utils.findRequiredViewAsType(source, R.id.btnTryItOutPhotoCollage, "field 'btnTryItOutPhotoCollage'", TextView.class);
    target.btnTryItOutPhotoFrame = Utils.findRequiredViewAsType(source, R.id.btnTryItOutPhotoFrame, "field 'btnTryItOutPhotoFrame'", TextView.class);
    target.layoutRate = Utils.findRequiredViewAsType(source, R.id.linear_root_rate_us, "field 'layoutRate'", LinearLayout.class);
    target.photoRate = Utils.findRequiredViewAsType(source, R.id.layoutPhotoRateUs, "field 'photoRate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedPhotoActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above rejects every later call.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must also be
    // added to the other, or its view stays referenced after unbind.
    target.mainViewSavePhoto = null;
    target.textTitle = null;
    target.btnBack = null;
    target.btnHome = null;
    target.textPhotoPath = null;
    target.line = null;
    target.line_1 = null;
    target.line_2 = null;
    target.line_3 = null;
    target.line_4 = null;
    target.line_5 = null;
    target.line_6 = null;
    target.layoutHorizontalButtonShare = null;
    target.btnShareFacebook = null;
    target.btnShareInstagram = null;
    target.btnShareMessageDefault = null;
    target.btnShareGooglePlus = null;
    target.btnShareMessageFacebook = null;
    target.btnShareMessageMore = null;
    target.iconShareFacebook = null;
    target.iconShareInstagram = null;
    target.iconShareMessageDefault = null;
    target.iconShareGooglePlus = null;
    target.iconShareMessageFacebook = null;
    target.iconShareMessageMore = null;
    target.btnShareTwitter = null;
    target.iconShareTwitter = null;
    target.layoutPhotoRecommended = null;
    target.layoutAdRecommendedSave = null;
    target.iconWallpaper = null;
    target.iconPhotoCollageSave = null;
    target.iconPhotoFrameSave = null;
    target.viewShadowTop = null;
    target.imagePhotoSaved = null;
    target.mLayoutAd = null;
    target.btnSetLiveWallpaper = null;
    target.btnTryItOutPhotoCollage = null;
    target.btnTryItOutPhotoFrame = null;
    target.layoutRate = null;
    target.photoRate = null;
  }
}
