/*
 * Shows the photo the editor just saved, with a thumbnail, its storage path and buttons to share
 * it, set it as wallpaper, rate the app or move on to the frame, collage or home screens. onCreate
 * reads the saved path from the intent, sizes every view from the screen width, loads the
 * thumbnail and registers click handling, then loads two native ads keyed per instance. Every tap,
 * whether it comes from a standard click listener or from UtilLib's touch wrapper, goes through
 * onClick. A frame picked in PhotoFrameActivity comes back through onActivityResult and, sometimes
 * after an interstitial, opens the photo editor and closes this screen.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.CustomLayoutAdvanced;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.components.Share;
import com.telletra.BlurPhotoEffect.ui.dialog.DialogRateApp;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvavik.enums.SortTabIcon;

import java.io.File;
import java.lang.reflect.Method;

import lib.bazookastudio.admanager.AdManager;

import lansatix.AdSizeAdvanced;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

public class SavedPhotoActivity extends BaseActivity implements View.OnClickListener, OnCustomClickListener {

    /**
     * Log tag used by the layout-measurement messages in resizeAll.
     */
    private static final String TAG = "SavedPhotoActivity";
    private static final int ICON_ORIGIN_WIDTH = 139;
    private static final int ICON_ORIGIN_HEIGHT = 117;
    private static final int FOOTER_ORIGIN_HEIGHT = 133;
    @BindView(R.id.text_action_bar_title)
    TextView textTitle;
    @BindView(R.id.btnBack)
    LinearLayout btnBack;
    @BindView(R.id.linear_root_rate_us)
    LinearLayout layoutRate;
    @BindView(R.id.layoutPhotoRateUs)
    LinearLayout photoRate;
    @BindView(R.id.btnShareFacebook)
    FrameLayout btnShareFacebook;
    @BindView(R.id.btnShareTwitter)
    FrameLayout btnShareTwitter;
    @BindView(R.id.btnShareInstagram)
    FrameLayout btnShareInstagram;
    @BindView(R.id.btnShareMessageDefault)
    FrameLayout btnShareMessageDefault;
    @BindView(R.id.btnShareGooglePlus)
    FrameLayout btnShareGooglePlus;
    @BindView(R.id.btnShareMessageFacebook)
    FrameLayout btnShareMessageFacebook;
    @BindView(R.id.btnShareMessageMore)
    FrameLayout btnShareMessageMore;
    @BindView(R.id.image_photo_saved)
    ImageView imagePhotoSaved;
    /**
     * Raw filesystem path from the launching intent, used for the thumbnail, wallpaper, viewer and
     * generic share; fullPathSave holds the same path as a file URL string for the Share helpers.
     */
    private String mPhotoSavedPath;
    @BindView(R.id.text_save_path)
    TextView textPhotoPath;
    @BindView(R.id.layoutHorizontalButtonShare)
    HorizontalScrollView layoutHorizontalButtonShare;
    @BindView(R.id.iconShareFacebook)
    ImageView iconShareFacebook;
    @BindView(R.id.iconShareTwitter)
    ImageView iconShareTwitter;
    @BindView(R.id.iconShareInstagram)
    ImageView iconShareInstagram;
    @BindView(R.id.iconShareMessageDefault)
    ImageView iconShareMessageDefault;
    @BindView(R.id.iconShareGooglePlus)
    ImageView iconShareGooglePlus;
    @BindView(R.id.iconShareMessageFacebook)
    ImageView iconShareMessageFacebook;
    @BindView(R.id.iconShareMessageMore)
    ImageView iconShareMessageMore;
    @BindView(R.id.view_shadow_top_common)
    View viewShadowTop;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_1)
    View line_1;
    @BindView(R.id.line_2)
    View line_2;
    @BindView(R.id.line_3)
    View line_3;
    @BindView(R.id.line_4)
    View line_4;
    @BindView(R.id.line_5)
    View line_5;
    @BindView(R.id.line_6)
    View line_6;
    @BindView(R.id.iconWallpaper)
    ImageView iconWallpaper;
    @BindView(R.id.iconPhotoFrameSave)
    ImageView iconPhotoFrameSave;
    @BindView(R.id.iconPhotoCollageSave)
    ImageView iconPhotoCollageSave;
    private Share share;
    @BindView(R.id.btnSetLiveWallpaper)
    TextView btnSetLiveWallpaper;
    @BindView(R.id.btnHome)
    TextView btnHome;
    @BindView(R.id.btnTryItOutPhotoFrame)
    TextView btnTryItOutPhotoFrame;
    @BindView(R.id.btnTryItOutPhotoCollage)
    TextView btnTryItOutPhotoCollage;
    @BindView(R.id.mainViewSavePhoto)
    LinearLayout mainViewSavePhoto;
    @BindView(R.id.layoutAd)
    LinearLayout mLayoutAd;
    @BindView(R.id.layoutAdRecommendedSave)
    LinearLayout layoutAdRecommendedSave;
    @BindView(R.id.layoutPhotoRecommended)
    LinearLayout layoutPhotoRecommended;
    private String fullPathSave = "";
    /**
     * Each ad slot gets its own key so AdManager can tell them apart and onDestroy can release
     * both. Both keys are built during construction and may share the same millisecond, so only
     * the suffix keeps them distinct.
     */
    public final String keyManagerAd1 = System.currentTimeMillis() + "1";
    public final String keyManagerAd2 = System.currentTimeMillis() + "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_photo);
        // Binding must come before any use of the annotated fields, including init and resizeAll.
        ButterKnife.bind(this);
        textTitle.setText(R.string.text_title_save_share);
        init();
        // There is no null check on this extra: the replace call below throws if the launching
        // activity did not pass a path.
        mPhotoSavedPath = getIntent().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        fullPathSave = "file:///" + mPhotoSavedPath;
        share = new Share();
        // Every literal occurrence of "mnt/" is removed, but only in the displayed text; the
        // stored path is left unchanged.
        String displayPath = mPhotoSavedPath.replace("mnt/", "");
        String text = String.format(getString(R.string.title_path), displayPath);
        textPhotoPath.setText(text);
        showPhoto();
        // Views registered with UtilLib come back through OnCustomClick, which forwards to
        // onClick; the three text buttons below use the plain click listener instead.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBack, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnHome, this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(layoutPhotoRecommended, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareFacebook, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareInstagram, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareMessageDefault, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareGooglePlus, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareMessageFacebook, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareMessageMore, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareTwitter, this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(imagePhotoSaved, this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(layoutRate, this);
        btnSetLiveWallpaper.setOnClickListener(this);
        btnTryItOutPhotoCollage.setOnClickListener(this);
        btnTryItOutPhotoFrame.setOnClickListener(this);
        loadAdvanced();
    }

    /**
     * Both ad containers start at their layout heights and grow only when an ad actually loads. A
     * failed or closed ad leaves the layout untouched.
     */
    private void loadAdvanced() {
        AdSizeAdvanced hight = AdSizeAdvanced.HEIGHT_300DP;
        AdManager.getInstance().createAdvancedAndAddView(this, mLayoutAd, CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this),
                CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this), hight, new OnAdsListener() {
                    @Override
                    public void OnLoaded(AdNetworks adNetworks) {
                        // The ad size value is converted from dp to pixels for the current
                        // display, so the container matches the 300dp ad view built by
                        // CustomLayoutAdvanced.
                        int heightDp = (int) ExtraUtils.convertDpToPixel(hight.getValue(), SavedPhotoActivity.this);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutAd.getLayoutParams();
                        layoutParams.height = heightDp;
                        mLayoutAd.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void OnLoadFail() {

                    }

                    @Override
                    public void OnCloseAds() {

                    }
                }, keyManagerAd1);

        AdManager.getInstance().createAdvancedAndAddView(this, layoutAdRecommendedSave, CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this),
                CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this), hight, new OnAdsListener() {
                    @Override
                    public void OnLoaded(AdNetworks adNetworks) {
                        // Once an ad fills the recommended-app area, its touch wrapper is removed,
                        // so taps no longer open the store page set up in onClick.
                        layoutPhotoRecommended.setOnTouchListener(null);
                        int heightDp = (int) ExtraUtils.convertDpToPixel(hight.getValue(), SavedPhotoActivity.this);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPhotoRecommended.getLayoutParams();
                        layoutParams.height = heightDp;
                        layoutPhotoRecommended.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void OnLoadFail() {

                    }

                    @Override
                    public void OnCloseAds() {

                    }
                }, keyManagerAd2);
    }

    /**
     * The rate dialog always appears on the first visit. Clearing FIRST_SHOW_RATE afterwards stops
     * that from repeating. On later visits it appears only when the random draw gives 0 and the
     * user has not yet pressed the dialog's rate action. How often 0 comes up depends on
     * getRandomIndex's range for (0, 2).
     */
    private void init() {
        if (getFirstShowCached()) {
            showRateAppDialog();
            setFirstShowRateCached();
        } else {
            int min = 0;
            int max = 2;
            int random = UtilLib.getInstance().getRandomIndex(min, max);
            if (random == 0) {
                if (!getRateCached()) {
                    showRateAppDialog();
                }
            }
        }

        resizeAll();

        imagePhotoSaved.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    }

    /**
     * Sizes are scaled from the screen width, mostly against a 720-pixel-wide design. For example,
     * at 1080 pixels wide the thumbnail becomes 1080 / 100 * 30 = 324 pixels square.
     */
    private void resizeAll() {
        float w = SCREEN.width;
        w = w / 100 * 30;
        imagePhotoSaved.getLayoutParams().width = (int) w;
        imagePhotoSaved.getLayoutParams().height = (int) w;
        // The share row's width is known only after layout, so button sizing is deferred to the
        // first global layout pass.
        layoutHorizontalButtonShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float width = layoutHorizontalButtonShare.getWidth();
                L.e(TAG, "width = " + width);
                // Buttons are sized so four and a half fit across the visible row, which hints
                // that more can be scrolled into view. A 900-pixel row gives 200-pixel buttons and
                // 160-pixel icons.
                float widthButton = width / 4.5f;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnShareFacebook.getLayoutParams();
                layoutParams.width = (int) widthButton;
                layoutParams.height = (int) widthButton;
                // One LayoutParams instance is shared by all seven buttons, and another by all
                // seven icons below. Changing either later resizes every button or icon at once.
                btnShareTwitter.setLayoutParams(layoutParams);
                btnShareFacebook.setLayoutParams(layoutParams);
                btnShareInstagram.setLayoutParams(layoutParams);
                btnShareMessageDefault.setLayoutParams(layoutParams);
                btnShareGooglePlus.setLayoutParams(layoutParams);
                btnShareMessageFacebook.setLayoutParams(layoutParams);
                btnShareMessageMore.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams layoutParamsIcon = (FrameLayout.LayoutParams) iconShareFacebook.getLayoutParams();


                widthButton = widthButton / 100 * 80;
                layoutParamsIcon.width = (int) widthButton;
                layoutParamsIcon.height = (int) widthButton;


                iconShareTwitter.setLayoutParams(layoutParamsIcon);
                iconShareFacebook.setLayoutParams(layoutParamsIcon);
                iconShareInstagram.setLayoutParams(layoutParamsIcon);
                iconShareMessageDefault.setLayoutParams(layoutParamsIcon);
                iconShareGooglePlus.setLayoutParams(layoutParamsIcon);
                iconShareMessageFacebook.setLayoutParams(layoutParamsIcon);
                iconShareMessageMore.setLayoutParams(layoutParamsIcon);
                L.e(TAG, "widthButton = " + widthButton);
                // The listener removes itself after the first pass, so later layouts, including
                // those caused by the size changes above, do not run it again.
                ExtraUtils.removeGlobalOnLayoutListener(layoutHorizontalButtonShare, this);
            }
        });

        resizeLine();
        // At 1080 pixels wide the recommended-app block is 1080 * 496 / 720 = 744 pixels tall, and
        // the rate block below is 1080 * 378 / 720 = 567.
        float w1 = (float) SCREEN.width * 496 / 720;
        layoutPhotoRecommended.getLayoutParams().height = (int) w1;

        float w2 = (float) SCREEN.width * 378 / 720;
        photoRate.getLayoutParams().height = (int) w2;

        w2 = (float) SCREEN.width / 100 * 20;
        // Height keeps the drawable's own aspect ratio. For a 100x80 drawable on a 1080-pixel
        // screen, the width is 216 and the height is 216 * 80 / 100 = 172.8, truncated to 172.
        // This depends on the ImageView having a drawable set in the layout.
        float newHeight = w2 * iconWallpaper.getDrawable().getIntrinsicHeight() / iconWallpaper.getDrawable().getIntrinsicWidth();
        iconWallpaper.getLayoutParams().width = (int) w2;
        iconWallpaper.getLayoutParams().height = (int) newHeight;

        // The frame icon reuses the wallpaper icon's size, not its own drawable's ratio, so the
        // two icons always match.
        iconPhotoFrameSave.getLayoutParams().width = (int) w2;
        iconPhotoFrameSave.getLayoutParams().height = (int) newHeight;

        // The collage icon is wider, at a third of the screen, with its height taken from its own
        // drawable's ratio.
        w1 = (float) SCREEN.width / 100 * 33;
        newHeight = w1 * iconPhotoCollageSave.getDrawable().getIntrinsicHeight() / iconPhotoCollageSave.getDrawable().getIntrinsicWidth();
        iconPhotoCollageSave.getLayoutParams().width = (int) w1;
        iconPhotoCollageSave.getLayoutParams().height = (int) newHeight;
    }

    /**
     * The divider is 20 pixels on a 720-pixel design, so on a 1080-pixel screen each of the seven
     * dividers is 30 pixels tall.
     */
    private void resizeLine() {
        int heightLineOrigin = 20;
        float w = (float) SCREEN.width * heightLineOrigin / 720;
        line.getLayoutParams().height = (int) w;

        line_1.getLayoutParams().height = (int) w;
        line_2.getLayoutParams().height = (int) w;
        line_3.getLayoutParams().height = (int) w;
        line_4.getLayoutParams().height = (int) w;
        line_5.getLayoutParams().height = (int) w;
        line_6.getLayoutParams().height = (int) w;

    }

    private void showPhoto() {
        // Loads straight from the file path, with a placeholder shown until decoding finishes and
        // a fade-in animation once it does.
        Glide.with(this)
                .load(mPhotoSavedPath)
                .placeholder(R.drawable.mylibsutil_bg_null)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .animate(R.anim.fade_in)
                .into(imagePhotoSaved);
    }

    /**
     * Picks a Vietnamese or English caption by device locale and appends the store page for this
     * package, then hands the raw file path to UtilLib's image-and-text share.
     */
    private void shareImage() {
        String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String shareContent = AppUtils.isLocaleVn() ? ("Ảnh được tạo bởi: " + url) : ("Photo create by: " + url);
        UtilLib.getInstance().shareImageAndText(this, mPhotoSavedPath, getString(R.string.app_name), shareContent);
    }

    private void setPhotoWallpaper() {

        // From Android N onward, StrictMode rejects a file URI sent to another app. The reflective
        // call switches that check off before the intent is built, and any failure is only
        // printed.
        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent myWallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        myWallpaperIntent.setDataAndType(Uri.fromFile(new File(mPhotoSavedPath)), "image/*");
        // The chooser lists every app that accepts ATTACH_DATA for images. The result under
        // request code 1 is ignored, because onActivityResult acts only on 106.
        myWallpaperIntent.putExtra("jpg", "image/*");

        startActivityForResult(Intent.createChooser(myWallpaperIntent, getString(R.string.text_set_wallpaper)), 1);
    }


    @Override
    public void onClick(View view) {
        // Every tap on this screen ends up here, whether from a plain click listener or forwarded
        // by OnCustomClick. The Share helpers get the file URL form of the path, while the other
        // actions use the raw path.
        switch (view.getId()) {
            // The thumbnail is registered through UtilLib in onCreate, so this case is reached
            // through OnCustomClick.
            case R.id.image_photo_saved:
                showImage(mPhotoSavedPath);
                break;
            case R.id.btnShareFacebook:
                share.shareFacebook(this, fullPathSave);
                break;
            case R.id.btnShareTwitter:
                share.shareTwitter(this, fullPathSave);
                break;
            case R.id.btnShareInstagram:
                share.shareInstagram(this, fullPathSave);
                break;
            case R.id.btnShareMessageDefault:
                share.shareSMS(this, fullPathSave);
                break;
            case R.id.btnShareGooglePlus:
                share.shareGooglePlus(this, fullPathSave);
                break;
            case R.id.btnShareMessageFacebook:
                share.shareMessages(this, fullPathSave);
                break;
            case R.id.btnShareMessageMore:
                shareImage();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.linear_root_rate_us:
                UtilLib.getInstance().showDetailApp(this, getPackageName());
                break;
            case R.id.layoutPhotoRecommended:
                // This store page belongs to a different app, named by AppConst, not to this one.
                UtilLib.getInstance().showDetailApp(this, AppConst.NAME_STORE_VIDEO_MAKER_SAVE);
                break;
            case R.id.btnSetLiveWallpaper:
                setPhotoWallpaper();
                break;
            case R.id.btnHome:
                gotoHome();
                break;
            // Request code 106 makes the picked frame come back to onActivityResult; the extra
            // tells PhotoFrameActivity it was not opened from the menu.
            case R.id.btnTryItOutPhotoFrame:
                Intent intent = new Intent(this, PhotoFrameActivity.class);
                intent.putExtra("MENU_GO_PHOTO_FRAME", false);
                startActivityForResult(intent, 106);
                break;
            case R.id.btnTryItOutPhotoCollage:
                // Clearing the task and starting the menu fresh with the collage flag means back
                // cannot return to this screen; finish is called as well.
                intent = new Intent(this, MenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("BUNDLE_KEY_GOTO_PHOTO_COLLAGE", true);
                startActivity(intent);
                finish();
                break;

        }
    }

    /**
     * Back never leaves directly. It always goes through the confirmation dialog, where only Yes
     * or Home actually leave.
     */
    @Override
    public void onBackPressed() {
        showDialogConfirmBack();
    }

    private void showDialogConfirmBack() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(R.string.message_confirm_back_to_editor);
        builder.setPositiveButton(R.string.text_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Finishing returns to whatever activity sits below this one in the task, without
                // clearing it.
                finish();
            }
        });
        builder.setNeutralButton(R.string.text_button_home, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                gotoHome();
            }
        });
        builder.setNegativeButton(R.string.text_button_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // A window feature can only be requested before the dialog is shown, so this call has to
        // stay between create and show.
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();
    }

    /**
     * Opens the file in an external image viewer through a file URI. The Share helper's
     * disableExposure is called first so that handing a file URI to another app does not throw.
     */
    private void showImage(String path) {
        share.disableExposure();
        File file = new File(path);
        Uri returnUri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW, returnUri);
        intent.setDataAndType(returnUri, "image/jpeg");
        startActivity(intent);
    }

    /**
     * Restarts the menu as the only activity in a new task, so every earlier screen, the editor
     * included, is dropped.
     */
    private void gotoHome() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * The dialog's click callback is the only place that records the rating; dismissing the dialog
     * in any other way leaves the rate flag false.
     */
    private void showRateAppDialog() {
        DialogRateApp dialogRateApp = new DialogRateApp(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRateCached();
            }
        });
        dialogRateApp.show();
    }

    /**
     * Converts a UtilLib touch event into the same handling as a normal click; the motion event
     * itself is not used.
     */
    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        onClick(view);
    }

    private void setRateCached() {
        SharePrefUtils.putBoolean("RATE_APP_CACHED", true);
    }

    private boolean getRateCached() {
        return SharePrefUtils.getBoolean("RATE_APP_CACHED", false);
    }

    private void setFirstShowRateCached() {
        SharePrefUtils.putBoolean("FIRST_SHOW_RATE", false);
    }

    /**
     * The default of true makes a fresh install count as the first visit, until
     * setFirstShowRateCached stores false.
     */
    private boolean getFirstShowCached() {
        return SharePrefUtils.getBoolean("FIRST_SHOW_RATE", true);
    }

    /**
     * Stores page 0 under STICKER_INDEX_PAGE; it is called only in goToPhotoEditor, before this
     * screen finishes.
     */
    private void resetIndexStickerPage() {
        SharePrefUtils.putInt("STICKER_INDEX_PAGE", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 106: a frame was picked in PhotoFrameActivity, open it in the editor
        if (requestCode == 106 && data != null) {
            // The frame path and the serialized PhotoFrames object are passed on unchanged to
            // goToPhotoEditor, even if either extra is missing.
            String pathFileFrame = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            PhotoFrames listIMG;
            listIMG = (PhotoFrames) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            int random = UtilLib.getInstance().getRandomIndex(0, 1);
            if (random == 0) {
                // While the interstitial is up, the window ignores touches, so the user cannot
                // trigger another action underneath it. Touches are restored only in OnCloseAds.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                AdManager.getInstance().showInterstitialAd(new OnAdsListener() {
                    @Override
                    public void OnLoaded(AdNetworks adNetworks) {

                    }

                    @Override
                    public void OnLoadFail() {

                    }

                    @Override
                    public void OnCloseAds() {
                        // On the ad path, the editor opens only after the interstitial closes; the
                        // other branch opens it at once.
                        goToPhotoEditor(pathFileFrame, listIMG);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                });
            } else {
                goToPhotoEditor(pathFileFrame, listIMG);
            }
        }
    }

    /**
     * Starts the photo editor in frame mode with no tab sorting and no first tab, then closes this
     * screen, so back from the editor skips the save page.
     */
    private void goToPhotoEditor(String pathFileFrame, PhotoFrames listIMG) {
        Intent intent = new Intent(SavedPhotoActivity.this, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", pathFileFrame);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", listIMG);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_FRAME);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.NONE);
        startActivity(intent);

        resetIndexStickerPage();

        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases both native ads by the keys they were created with in loadAdvanced.
        super.onDestroy();
        AdManager.getInstance().destroy(keyManagerAd1);
        AdManager.getInstance().destroy(keyManagerAd2);
    }
}
