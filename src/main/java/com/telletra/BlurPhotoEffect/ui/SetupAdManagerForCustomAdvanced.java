package com.telletra.BlurPhotoEffect.ui;

import android.app.Activity;

import com.telletra.BlurPhotoEffect.CustomLayoutAdvanced;

import lib.bazookastudio.admanager.AdManager;

/**
 * Gives AdManager the app's own 100dp native ad views (AdMob and Facebook) for the picker's detail
 * and category screens and for the sticker screen, inflated for the activity that opens them.
 */
public class SetupAdManagerForCustomAdvanced {

    public static void setCustomAdsFor(Activity activity, CustomAdsFor... customAdsFor) {
        AdManager adManager = AdManager.getInstance();
        for (CustomAdsFor target : customAdsFor) {
            switch (target) {
                case PICK_IMAGE_DETAIL:
                    adManager.setAdViewAdMob100dpForLibPicImage_Detail(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    adManager.setAdViewFacebook100dpForLibPicImage_Detail(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                case PICK_IMAGE_CATEGORY:
                    adManager.setAdViewAdMob100dpForLibPicImage_Category(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    adManager.setAdViewFacebook100dpForLibPicImage_Category(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                case PICK_IMAGE_STICKER:
                    adManager.setAdViewAdMob100dpForSticker(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    adManager.setAdViewFacebook100dpForSticker(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
            }
        }
    }
}
