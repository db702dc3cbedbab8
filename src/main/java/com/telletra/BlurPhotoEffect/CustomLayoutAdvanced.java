/*
 * Inflates native-ad container layouts, with one static factory per ad network and size, each
 * returning a detached root view. The AdMob factories cast the root to UnifiedNativeAdView and the
 * Facebook ones to RelativeLayout, so each layout's root element must be of that type or the cast
 * throws ClassCastException. Views are inflated with a null parent, so the root's layout
 * attributes take effect only once the caller adds the view to a container.
 */
package com.telletra.BlurPhotoEffect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class CustomLayoutAdvanced {

  public static UnifiedNativeAdView getAdMobView300dp(Activity activity) {
    return (UnifiedNativeAdView) LayoutInflater.from(activity)
        .inflate(R.layout.admob_custom_ad_app_install_300dp, null);
  }

  /**
   * Same cast as getAdMobView300dp, using the layout variant named for the left menu or save
   * screen.
   */
  public static UnifiedNativeAdView getAdMobView300dpForMenuLeftOrSave(Activity activity) {
    return (UnifiedNativeAdView) LayoutInflater.from(activity)
            .inflate(R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save, null);
  }

  public static UnifiedNativeAdView getAdMobView100dp(Activity activity) {
    return
        (UnifiedNativeAdView) LayoutInflater.from(activity)
            .inflate(R.layout.admob_custom_ad_app_install_100dp, null);
  }

  //Facebook
  @SuppressLint("InflateParams")
  public static RelativeLayout getFacebookView300dp(Activity activity) {
    return
            (RelativeLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.facebook_custom_advanced_layout_300dp, null);
  }

  @SuppressLint("InflateParams")
  public static RelativeLayout getFacebookView300dpForMenuLeftOrSave(Activity activity) {
    return
            (RelativeLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.facebook_custom_advanced_layout_300dp_for_menuleft_or_save, null);
  }

  @SuppressLint("InflateParams")
  public static RelativeLayout getFacebookView100dp(Activity activity) {
    // Inflates facebook_custom_advanced_layout_native, not a layout named for 100dp.
    return
            (RelativeLayout) LayoutInflater.from(activity)
                    .inflate(R.layout.facebook_custom_advanced_layout_native, null);
  }
}
