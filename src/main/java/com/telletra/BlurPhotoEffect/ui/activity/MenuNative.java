/*
 * Sets up the main menu screen of MenuActivity: it finds the menu views, sizes them as fractions
 * of the screen width, and routes taps to the activity's actions. It then loads an ad into
 * layoutAds and resizes the photo area when the ad arrives. All of this runs in the constructor
 * reached through handlerMenuNative, so the activity's layout must already be set. Only the photo
 * area's height changes after setup, in the ad callbacks.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.CustomLayoutAdvanced;
import com.telletra.BlurPhotoEffect.R;
import com.welvavik.enums.SortTabIcon;

import lib.bazookastudio.admanager.AdManager;

import lansatix.AdSizeAdvanced;
import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;
import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnAdsListener;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class MenuNative implements View.OnClickListener {
    /**
     * Owning activity: it supplies every view, the navigation methods and the ad key used below.
     */
    private MenuActivity menuActivity;

    private ImageView imageAppHot;
    private ImageView imageMoreApp;

    private ImageView imageTop;
    private ImageView imageTitle;
    private LinearLayout root_app_hot;
    private FrameLayout layoutPhoto;
    private LinearLayout rootButton;
    private ImageView btnStartBlur;
    private ImageView btnMyPhoto;
    private ImageView btnFrame;
    private ImageView btnRate;
    private ImageView btnExtraApp;

    private LinearLayout linearStartBlur;
    private LinearLayout linearMyPhoto;
    private LinearLayout linearFrame;
    private LinearLayout linearRate;
    private LinearLayout linearExtraApp;

    private LinearLayout layoutAds;

    public static MenuNative handlerMenuNative(MenuActivity menuActivity) {
        return new MenuNative(menuActivity);
    }

    /**
     * findViewById returns null for an id absent from the current layout, and the listener and
     * layout-param calls below would then throw.
     */
    private MenuNative(final MenuActivity menuActivity) {
        this.menuActivity = menuActivity;

        imageAppHot = (ImageView) menuActivity.findViewById(R.id.image_app_hot);
        imageMoreApp = (ImageView) menuActivity.findViewById(R.id.image_more_app);
        imageTitle = (ImageView) menuActivity.findViewById(R.id.image_title);
        // Both touch listeners switch on the view id, so the same body serves either image: the
        // hot-app image toggles the slide menu and the more-app image opens the app list.
        UtilLib.getInstance().setOnCustomTouchViewScale(imageAppHot, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                switch (view.getId()) {
                    case R.id.image_app_hot:
                        menuActivity.toggleSlideMenu();
                        break;
                    case R.id.image_more_app:
                        getMore();
                        break;
                }
            }
        });
        UtilLib.getInstance().setOnCustomTouchViewScale(imageMoreApp, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                switch (view.getId()) {
                    case R.id.image_app_hot:
                        menuActivity.toggleSlideMenu();
                        break;
                    case R.id.image_more_app:
                        getMore();
                        break;
                }
            }
        });


        layoutAds = (LinearLayout) menuActivity.findViewById(R.id.layout_menu_ads);

        imageTop = (ImageView) menuActivity.findViewById(R.id.image_top);
        root_app_hot = (LinearLayout) menuActivity.findViewById(R.id.root_app_hot);
        layoutPhoto = (FrameLayout) menuActivity.findViewById(R.id.layoutPhoto);
        rootButton = (LinearLayout) menuActivity.findViewById(R.id.root_button);
        btnStartBlur = (ImageView) menuActivity.findViewById(R.id.image_start_blur);
        btnMyPhoto = (ImageView) menuActivity.findViewById(R.id.image_my_photo);
        btnFrame = (ImageView) menuActivity.findViewById(R.id.image_photo_frame);
        btnRate = (ImageView) menuActivity.findViewById(R.id.btn_rate);
        btnExtraApp = (ImageView) menuActivity.findViewById(R.id.btn_cat_face);

        linearStartBlur = (LinearLayout) menuActivity.findViewById(R.id.linear_start_blur);
        linearMyPhoto = (LinearLayout) menuActivity.findViewById(R.id.linear_my_photo);
        linearFrame = (LinearLayout) menuActivity.findViewById(R.id.linear_photo_frames);
        linearRate = (LinearLayout) menuActivity.findViewById(R.id.linear_rate_app);
        linearExtraApp = (LinearLayout) menuActivity.findViewById(R.id.linear_extra_app);

        // The clickable rows, not the images inside them, get the listener, which is why onClick
        // switches on the row ids.
        linearStartBlur.setOnClickListener(this);
        linearMyPhoto.setOnClickListener(this);
        linearFrame.setOnClickListener(this);
        linearRate.setOnClickListener(this);
        linearExtraApp.setOnClickListener(this);

        // All sizes are scaled from a 720px-wide design
        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(menuActivity);
        int width = displayMetrics.widthPixels;
        // Multiplying before dividing keeps integer precision. On a 1080px-wide screen the top
        // image is 1080*540/720 = 810px tall.
        int heightImage = width * 540 / 720;
        imageTop.getLayoutParams().width = width;
        imageTop.getLayoutParams().height = heightImage;

        int buttonHeight = width *71 / 720;
        root_app_hot.getLayoutParams().width = width;
        root_app_hot.getLayoutParams().height = buttonHeight;

        int imageAppHotWidth = width*44/720;
        // The height comes from the width so the 44:53 shape holds. At 1080px the width is 66 and
        // the height is 66*53/44 = 79 after truncation.
        int imageAppHotHeight = imageAppHotWidth * 53 / 44;
        imageAppHot.getLayoutParams().width = imageAppHotWidth;
        imageAppHot.getLayoutParams().height = imageAppHotHeight;

        int imageMoreAppWidth = width*56/720;
        // At 1080px: 1080*56/720 = 84 wide and 84*54/56 = 81 tall.
        int imageMoreAppHeight = imageMoreAppWidth * 54 / 56;
        imageMoreApp.getLayoutParams().width = imageMoreAppWidth;
        imageMoreApp.getLayoutParams().height = imageMoreAppHeight;

        int imageTitleWidth = width * 355 / 720;
        // At 1080px: 1080*355/720 = 532 wide and 532*30/355 = 44 tall, both truncated.
        int imageTitleHeight = imageTitleWidth * 30 / 355;

        imageTitle.getLayoutParams().width = imageTitleWidth;
        imageTitle.getLayoutParams().height = imageTitleHeight;

        // At 1080px each menu button is a 184px square (184.5 truncated).
        int buttonWidth = width * 123 / 720;
        setSquare(btnStartBlur, buttonWidth);
        setSquare(btnMyPhoto, buttonWidth);
        setSquare(btnRate, buttonWidth);
        setSquare(btnFrame, buttonWidth);
        setSquare(btnExtraApp, buttonWidth);

        // The photo frame starts with the same size as the top image. Only its height is replaced
        // later, when an ad loads.
        layoutPhoto.getLayoutParams().width = imageTop.getLayoutParams().width;
        layoutPhoto.getLayoutParams().height = imageTop.getLayoutParams().height;

        // Ads load last because their load callbacks resize layoutPhoto, whose layout params are
        // set just above.
        loadAds();
    }

    /**
     * Chooses a 300dp advanced ad when AdManager reports advanced mode, otherwise a 250dp banner.
     * Either one goes into layoutAds under the activity's keyManagerAdMain. On load, layoutPhoto's
     * height becomes the ad height converted from dp to pixels. On failure or close nothing
     * changes, so the width-based size stays.
     */
    private void loadAds() {
        if (AdManager.getInstance().isAdvanced()) {
            AdManager.getInstance().createAdvancedAndAddView(menuActivity, layoutAds,
                    CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(menuActivity),
                    CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(menuActivity),
                    AdSizeAdvanced.HEIGHT_300DP, new OnAdsListener() {
                        @Override
                        public void OnCloseAds() {

                        }

                        @Override
                        public void OnLoaded(AdNetworks adNetworks) {
                            // The ad height is given in dp, so it is converted to pixels before
                            // being used as a layout height.
                            int height = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_300DP.getValue(), menuActivity);
                            ViewGroup.LayoutParams paramsTexture = layoutPhoto.getLayoutParams();
                            paramsTexture.height = height;
                            // setLayoutParams is called here, unlike the direct edits in the
                            // constructor, because it triggers a new layout pass after the screen
                            // is already shown.
                            layoutPhoto.setLayoutParams(paramsTexture);
                        }

                        @Override
                        public void OnLoadFail() {

                        }
                    }, menuActivity.keyManagerAdMain);
        } else {
            // Declared final so the anonymous listener can read the same size it requested.
            final AdSizeBanner adSizeBanner = AdSizeBanner.HEIGHT_250DP;

            AdManager.getInstance().createBanner(menuActivity, layoutAds, adSizeBanner, new OnAdsListener() {
                @Override
                public void OnCloseAds() {

                }

                @Override
                public void OnLoaded(AdNetworks adNetworks) {
                    int height = (int) ExtraUtils.convertDpToPixel(adSizeBanner.getValue(), menuActivity);
                    ViewGroup.LayoutParams paramsTexture = layoutPhoto.getLayoutParams();
                    paramsTexture.height = height;
                    layoutPhoto.setLayoutParams(paramsTexture);
                }

                @Override
                public void OnLoadFail() {

                }
            }, menuActivity.keyManagerAdMain);
        }
    }

    /**
     * Writes one value to both width and height, making the view square.
     */
    private void setSquare(View imageView, int width) {
        imageView.getLayoutParams().width = imageView.getLayoutParams().height = width;
    }

    /**
     * Keeps the left, top and right margins and replaces only the bottom one. The cast requires
     * the view's parent to be a LinearLayout.
     */
    private void setMargin(ImageView imageView, int marginBottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, marginBottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_start_blur:
                // Starts picking an image for the editor with no tab preselected.
                menuActivity.nextPicImageForPhotoEditor(false, SortTabIcon.NONE);
                break;
            case R.id.linear_my_photo:
                // The permission check runs inside handlerDoWork. My Photo opens only if
                // READ_EXTERNAL_STORAGE is reported as allowed; otherwise this tap does nothing
                // further here.
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        boolean isAllow = UtilLib.getInstance().isPermissionAllow(menuActivity,
                                107,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (isAllow) {
                            menuActivity.openMyPhoto();
                        }
                    }
                });
                break;
            case R.id.linear_photo_frames:
                gotoFrames();
                break;
            case R.id.linear_rate_app:
                rateUs();
                break;
            case R.id.linear_extra_app:
                // Opens the store page for the package named by this constant.
                ExtraUtils.openMarket(menuActivity, AppConst.NAME_STORE_VIDEO_MAKER_MENU);
                break;
        }
    }

    private void gotoFrames() {
        Intent intent = new Intent(menuActivity, PhotoFrameActivity.class);
        // Started for a result, so the frame screen's outcome returns to the activity's result
        // handling under this request code.
        menuActivity.startActivityForResult(intent, 106);
    }

    private void rateUs() {
        // Opens the store page for this app's own package.
        ExtraUtils.openMarket(menuActivity, menuActivity.getPackageName());
    }


    private void getMore() {
        // Lists the apps published under the store name constant.
        UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity, AppConst.NAME_STORE);
    }
}
