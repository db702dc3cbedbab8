/*
 * Runs the start menu: on creation it records first-launch state in shared preferences, makes the
 * hidden marker files, fills the left drawer with an ad and an app list, requests permissions and
 * starts the ad SDK. The picker entry points store tab settings in fields and open the image
 * picker with an action code. onActivityResult reads that code back, stores the returned paths in
 * fields and goes through showFullAd, whose close callback calls nextPhotoEditorActivity to build
 * the editor intent from those fields. Touch is blocked with FLAG_NOT_TOUCHABLE while an
 * interstitial may show, and cleared once the next screen is started.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.CustomLayoutAdvanced;
import com.telletra.BlurPhotoEffect.FirebaseConstants;
import com.telletra.BlurPhotoEffect.KeyAds;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.CustomAdsFor;
import com.telletra.BlurPhotoEffect.ui.SetupAdManagerForCustomAdvanced;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.raltavan.fragment.MoreAppFullBannerDialog;
import com.raltavan.fragment.MoreAppSuggestDialog;
import com.raltavan.menuleft.MenuLeftFull;
import com.welvavik.enums.SortTabIcon;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;

import dg.admob.AdMobAdConfig;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import lib.bazookastudio.admanager.AdManager;

import lansatix.AdSizeAdvanced;
import lansatix.AdSizeBanner;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

/**
 * Implements OnCustomClickListener so the two action-bar buttons registered in onCreate report
 * their taps to OnCustomClick, which tells them apart by view id.
 */
public class MenuActivity extends BaseActivity implements OnCustomClickListener {

    /**
     * Action ids for the quick-action items built in abc; each item carries its id, and the click
     * listener receives it as actionId.
     */
    private static final int ID_UP = 1;
    private static final int ID_DOWN = 2;
    private static final int ID_SEARCH = 3;
    private static final int ID_INFO = 4;
    private static final int ID_ERASE = 5;
    private static final int ID_OK = 6;

    @BindView(R.id.btnBack)
    LinearLayout btnBackMenuLeft;
    @BindView(R.id.text_action_bar_title)
    TextView textTitleMenuLeft;
    @BindView(R.id.btnHome)
    TextView btnStoreMenuLeft;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.layoutMenuLeft)
    LinearLayout layoutMenuLeft;
    @BindView(R.id.layoutAdMenuLeft)
    LinearLayout layoutAdMenuLeft;
    @BindView(R.id.layoutScrollMenuLeft)
    ScrollView layoutScrollMenuLeft;
    @BindView(R.id.txtMessageNetworkNotConnection)
    TextView txtMessageNetworkNotConnection;

    /**
     * Built anew on every back press that reaches showDialogBack; onBackClick dismisses it on
     * cancel.
     */
    private MoreAppSuggestDialog mDialogBack;
    /**
     * Set only when the launching intent asks for the full banner dialog; onBackPressed uses its
     * null state to decide whether back may open the exit dialog.
     */
    private MoreAppFullBannerDialog appFullBannerDialog;

    /**
     * pathFile holds the single picked image and pathFileFrame the frame path from a request 106
     * result; nextPhotoEditorActivity reads both, so they must be set before the ad close callback
     * runs.
     */
    private String pathFile, pathFileFrame;

    /**
     * Forwarded to the editor as IS_SORT_TAB and BUNDLE_KEY_FIRST_TAB_NAME; the collage and frame
     * flows reset mIsSortTab to false, while mTabFirst keeps its last value.
     */
    private boolean mIsSortTab = false;
    private SortTabIcon mTabFirst = SortTabIcon.TATTOO;

    /**
     * Each key is the creation time in milliseconds with a suffix digit appended, so the three
     * keys differ within one instance; a clock reading of 1000 gives "10001" here. onDestroy
     * releases ads by these keys.
     */
    public final String keyManagerAdMenuLeft = System.currentTimeMillis() + "1";
    public final String keyManagerAdMain = System.currentTimeMillis() + "2";
    public final String keyManagerAdMain2 = System.currentTimeMillis() + "3";

    /**
     * Refreshed from shared preferences each time showFullAd runs; until then it keeps false.
     */
    private boolean isShowFullWhenActivityResult = false;
    /**
     * Paths picked for a collage; the list size is passed to the editor as the grid style.
     */
    private ArrayList<String> pathList;
    /**
     * Frame category read from a request 106 result and sent to the editor together with
     * pathFileFrame.
     */
    private PhotoFrames mPhotoCategorySelected;

    /**
     * Exit closes the activity; cancel dismisses the exit dialog and shows banners again.
     */
    private MoreAppSuggestDialog.OnClickDialog onBackClick = new MoreAppSuggestDialog.OnClickDialog() {

        @Override
        public void onExit() {
            finish();
        }

        @Override
        public void onDownload(String key_bundle, String dataJson) {

        }

        @Override

        public void onCancel() {
            // The dialog may be null if cancel arrives before showDialogBack has assigned it.
            if (mDialogBack != null) {
                mDialogBack.dismiss();
                setVisibilityBannerAds(true);
            }
        }
    };

    /**
     * Closing the full banner dialog shows the banners that onCreate hid when it opened the
     * dialog.
     */
    private MoreAppFullBannerDialog.OnClickDialog onCloseFullDialog = new MoreAppFullBannerDialog.OnClickDialog() {

        @Override
        public void onDownload(String key_bundle, String dataJson) {

        }

        @Override
        public void onClose() {
            setVisibilityBannerAds(true);
        }
    };
    private static final String TAG = "MenuActivity";
    /**
     * Action code of the last pickImage call: 0 for collage, 1 for the single-image editor, -1
     * before any pick. onActivityResult branches on this field rather than on anything in the
     * returned intent.
     */
    private int actionPicPhoto = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // butterknife
        ButterKnife.bind(this);

        // The default true makes a missing key count as first launch. On first launch
        // interstitials after a pick are switched off for the session; on later launches they are
        // allowed, so showFullAd may show one.
        if (SharePrefUtils.getBoolean("FIRST_OPEN_APP", true)) {
            SharePrefUtils.putBoolean("FIRST_OPEN_APP", false);
            // first open app
            SharePrefUtils.putBoolean("isShowFullWhenActivityResult", false);
        } else {
            SharePrefUtils.putBoolean("isShowFullWhenActivityResult", true);
        }

        // hide folders
        createHideFolder();

        // Authority built from the package name, e.g. package "a.b" gives "a.b.fileprovider",
        // stored in a shared static.
        AppConst.CAPTURE_IMAGE_FILE_PROVIDER = getPackageName() + ".fileprovider";

        // With no network the message replaces the drawer's scroll content; the empty click
        // listener makes the drawer layout clickable, so it takes taps instead of passing them to
        // views behind it.
        if (!UtilLib.getInstance().haveNetworkConnection(this)) {
            txtMessageNetworkNotConnection.setVisibility(View.VISIBLE);
            layoutScrollMenuLeft.setVisibility(View.GONE);

            layoutMenuLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        }

        addAdAdvancedMenuLeft();

        MenuNative.handlerMenuNative(this);

        // The result arrives in onRequestPermissionsResult, which makes the hidden folders again
        // once write storage is allowed.
        UtilLib.getInstance().requestAllPermission(this, AppConst.LIST_PERMISSION_REQUEST);

        // ads admob
        if (AdManager.getInstance().isTestAd()) {
            AdMobAdConfig.initAdMob(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        } else {
            AdMobAdConfig.initAdMob(this, KeyAds.ID_ADMOB);
        }
        AdManager.getInstance().initInterstitialAd(this);

        // The full-dialog flag is checked before the collage flag, so at most one of the two
        // actions runs. Showing the dialog also writes false to the preference, switching off
        // interstitials after picks.
        Bundle bundleInput = getIntent().getExtras();
        if (bundleInput != null) {

            if (bundleInput.getBoolean("IS_SHOW_FULL_DIALOG_MY_ADS", false)) {
                // show my ads
                Bundle bundle = new Bundle();
                bundle.putString("KEY_RELOAD", "BLUR_PHOTO_EFFECT_REQUEST_MORE_APP_FULL");
                bundle.putSerializable("DEFAULT_ID", FirebaseConstants.getDefaultValues());
                appFullBannerDialog = MoreAppFullBannerDialog
                        .newInstance(0, bundle);

                if (appFullBannerDialog != null) {
                    appFullBannerDialog.setListener(onCloseFullDialog);
                    showDialog(appFullBannerDialog);
                    setVisibilityBannerAds(false);
                    SharePrefUtils.putBoolean("isShowFullWhenActivityResult", false);
                }

            } else if (bundleInput.getBoolean("BUNDLE_KEY_GOTO_PHOTO_COLLAGE", false)) {
                nextPicListImageForPhotoCollage();
            }
        }

        // mActionBar
        textTitleMenuLeft.setText(getString(R.string.text_title_menu_left));
        btnStoreMenuLeft.setText(getString(R.string.text_button_store));
        // Both buttons scale when touched and send their taps to OnCustomClick.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBackMenuLeft,
                this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnStoreMenuLeft,
                this);
        // menu left
        layoutMenuLeft.getLayoutParams().width = SCREEN.width;
        MenuLeftFull menuLeftFull = new MenuLeftFull(this, layoutMenuLeft,
                R.layout.item_recommended_menu_left, R.layout.item_amazing_menu_left,
                R.layout.item_you_like_menu_left);
        // The version code and the keys are set before loadDataFromAPI runs.
        menuLeftFull.setCurrentVersionCode(6);
        menuLeftFull.setFirebaseKeys("BLUR_PHOTO_EFFECT_REQUEST_LIST_APP_MENU_LEFT",
                "BLUR_PHOTO_EFFECT_REQUEST_CHECK_UPDATE_APP", FirebaseConstants.getDefaultValues());
        menuLeftFull.loadDataFromAPI();
        L.e(TAG, "isShowFullWhenActivityResult = " + isShowFullWhenActivityResult);
    }

    /**
     * Makes sure the temp-photo and share folders exist, each with its hide marker file. It runs
     * in onCreate and again once storage permission is granted.
     */
    private void createHideFolder() {
        createHideFile(AppConst.TEMP_PHOTO, AppConst.HIDE_FOLDER_TEMP_PHOTO);
        createHideFile(AppConst.PATH_FILE_SAVE_SHARE_PHOTO, AppConst.HIDE_FOLDER_SHARE);
    }

    /**
     * Uses a 300dp native ad when the manager reports advanced mode, else a 250dp banner. The
     * container height is set only in OnLoaded, so a failed load leaves the layout height
     * unchanged.
     */
    private void addAdAdvancedMenuLeft() {

        if (AdManager.getInstance().isAdvanced()) {

            AdManager.getInstance().createAdvancedAndAddView(this, layoutAdMenuLeft,
                    CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this),
                    CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this),
                    AdSizeAdvanced.HEIGHT_300DP, new OnAdsListener() {

                        @Override
                        public void OnLoadFail() {

                        }

                        @Override
                        public void OnLoaded(AdNetworks adNetwork) {
                            // Converts the ad height from dp to pixels; at a density of 2.0, 300dp
                            // gives 600px.
                            int height = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_300DP.getValue(), MenuActivity.this);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutAdMenuLeft.getLayoutParams();
                            params.height = height;
                            layoutAdMenuLeft.setLayoutParams(params);
                        }

                        @Override
                        public void OnCloseAds() {

                        }
                    }, keyManagerAdMenuLeft);

        } else {

            final AdSizeBanner adSizeBanner = AdSizeBanner.HEIGHT_250DP;

            AdManager.getInstance().createBanner(this, layoutAdMenuLeft, adSizeBanner, new OnAdsListener() {

                @Override
                public void OnLoadFail() {

                }

                @Override
                public void OnLoaded(AdNetworks adNetwork) {
                    // Same conversion for the banner; 250dp at density 2.0 gives 500px.
                    int height = (int) ExtraUtils.convertDpToPixel(adSizeBanner.getValue(), MenuActivity.this);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutAdMenuLeft.getLayoutParams();
                    params.height = height;
                    layoutAdMenuLeft.setLayoutParams(params);
                }

                @Override
                public void OnCloseAds() {

                }
            }, keyManagerAdMenuLeft);
        }
    }

    /**
     * Creates the folder, then an empty file if none exists; an existing file is left as it is. An
     * IOException is only printed, so setup goes on. The parameter hides the field of the same
     * name.
     */
    private void createHideFile(String pathFolder, String pathFile) {
        ExtraUtils.createFolder(pathFolder);
        File hideFile = new File(pathFile);
        if (!hideFile.exists()) {
            try {
                hideFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the left drawer if it is closed and closes it if it is open.
     */
    public void toggleSlideMenu() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Runs on every editor launch so the editor starts from sticker page 0.
     */
    private void resetIndexStickerPage() {
        SharePrefUtils.putInt("STICKER_INDEX_PAGE", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds the editor intent from fields set earlier. For a collage, three paths give grid style
     * 3 with image index 0. The frame branch sets mIsSortTab to false before it is written below,
     * so frames never sort tabs. After starting the editor it clears the touch block set by
     * showFullAd.
     */
    public void nextPhotoEditorActivity(TypePhotoEditor type) {
        Intent intent = new Intent(this, PhotoEditorActivity.class);

        if (type == TypePhotoEditor.PHOTO_EDITOR) {
            intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile);

        } else if (type == TypePhotoEditor.PHOTO_COLLAGE) {
            intent.putExtra("BUNDLE_KEY_GRID_STYLE", pathList.size());
            intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0);
            intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", pathList);

        } else if (type == TypePhotoEditor.PHOTO_FRAME) {
            this.mIsSortTab = false;
            intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", pathFileFrame);
            intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", mPhotoCategorySelected);
        }

        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", type);
        intent.putExtra("IS_SORT_TAB", mIsSortTab);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", mTabFirst);
        startActivity(intent);

        resetIndexStickerPage();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Stores the tab settings that nextPhotoEditorActivity later forwards, then opens the picker
     * in single-image mode.
     */
    public void nextPicImageForPhotoEditor(boolean isSortTab, SortTabIcon tabFirst) {
        this.mTabFirst = tabFirst;
        this.mIsSortTab = isSortTab;

        pickImage(1);
    }

    /**
     * Collages never sort tabs; the picker opens in mode 0.
     */
    public void nextPicListImageForPhotoCollage() {
        mIsSortTab = false;

        pickImage(0);
    }

    /**
     * Opens the gallery only when the saved-photo folder holds matching images, else shows a
     * toast. The gallery opens only inside OnCloseAds, so it depends on the ad manager calling
     * that method; the touch block is lifted there as well.
     */
    public void openMyPhoto() {

        File[] arImg = getListImageFromSDCard();

        if (arImg != null && arImg.length > 0) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            AdManager.getInstance().showInterstitialAd(new OnAdsListener() {

                @Override
                public void OnLoadFail() {

                }

                @Override
                public void OnLoaded(AdNetworks adNetwork) {

                }

                @Override
                public void OnCloseAds() {

                    Intent intent1 = new Intent(MenuActivity.this,
                            PhotoGalleryActivity.class);
                    startActivity(intent1);

                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });

        } else {
            T.show(R.string.message_no_photo);
        }
    }

    /**
     * Returns null when the folder is missing or the listing fails, and an empty array when no
     * name matches. The filter is a case-sensitive suffix test: with ".jpg" accepted, "a.jpg"
     * passes and "a.JPG" does not. Arrays.asList is a view over the array, so reversing it
     * reverses arImg in place, flipping whatever order listFiles returned.
     */
    private File[] getListImageFromSDCard() {
        File file = new File(AppConst.PATH_FILE_SAVE_PHOTO);
        File[] arImg = null;
        if (file.exists()) {
            arImg = file.listFiles(new FilenameFilter() {

                @Override
                public boolean accept(File dir, String name) {

                    for (String ext : AppConst.IMAGE_ACCEPT_EXTENSIONS) {
                        if (name.endsWith(ext)) {

                            return true;
                        }
                    }
                    return false;
                }
            });

            if (arImg != null) {
                Collections.reverse(Arrays.asList(arImg));
            }
        }
        return arImg;
    }

    /**
     * Sets up the picker's custom ad layouts and colours their main containers, records the action
     * and starts the picker with request code 110, allowing 1 to 9 images. The casts expect a
     * LinearLayout in the AdMob views and a RelativeLayout in the Facebook views; any other type
     * throws ClassCastException.
     */
    private void pickImage(int action) {

        SetupAdManagerForCustomAdvanced.setCustomAdsFor(this, CustomAdsFor.PICK_IMAGE_DETAIL,
                CustomAdsFor.PICK_IMAGE_CATEGORY);

        int color = ExtraUtils.getColor(this, R.color.bg_bar_top_extends);
        int color2 = ExtraUtils.getColor(this, R.color.color_background_ads_facebook);

        ((LinearLayout) AdManager.getInstance()
                .getAdViewAdMob100dpForLibPicImage_Category()
                .findViewById(R.id.mainView)).setBackgroundColor(color);
        ((LinearLayout) AdManager.getInstance()
                .getAdViewAdMob100dpForLibPicImage_Detail()
                .findViewById(R.id.mainView)).setBackgroundColor(color);

        ((RelativeLayout) AdManager.getInstance()
                .getAdViewFacebook100dpForLibPicImage_Category()
                .findViewById(R.id.mainView)).setBackgroundColor(color2);
        ((RelativeLayout) AdManager.getInstance()
                .getAdViewFacebook100dpForLibPicImage_Detail()
                .findViewById(R.id.mainView)).setBackgroundColor(color2);

        // Must be stored before the picker starts because onActivityResult reads it to pick the
        // flow.
        actionPicPhoto = action;

        Intent intent = new Intent(this, PickImageExtendsActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        intent.putExtra("KEY_ACTION", action);
        startActivityForResult(intent, 110);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick does nothing. Each successful branch stores
     * its data in fields, then goes through showFullAd, and the editor opens in OnCloseAds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 110) {

                // 0: collage, 1: single photo editor
                if (actionPicPhoto == 0) {

                    // A null or empty list ends the flow here, and no editor opens.
                    pathList = data.getExtras().getStringArrayList("KEY_DATA_RESULT");
                    L.d(TAG, "LIST IMG: " + (pathList != null ? pathList.toString() : "ARR NULL"));

                    if (pathList != null && !pathList.isEmpty()) {

                        showFullAd(new OnAdsListener() {

                            @Override
                            public void OnLoadFail() {

                            }

                            @Override
                            public void OnLoaded(AdNetworks adNetwork) {

                            }

                            @Override
                            public void OnCloseAds() {
                                nextPhotoEditorActivity(TypePhotoEditor.PHOTO_COLLAGE);
                            }
                        });
                    }

                } else if (actionPicPhoto == 1) {

                    // Stored in the field before showFullAd because the close callback reads it
                    // from there.
                    pathFile = data.getExtras().getString(
                            "KEY_PATH_IMAGE_RESULT");

                    showFullAd(new OnAdsListener() {

                        @Override
                        public void OnLoadFail() {

                        }

                        @Override
                        public void OnLoaded(AdNetworks adNetwork) {

                        }

                        @Override
                        public void OnCloseAds() {
                            nextPhotoEditorActivity(TypePhotoEditor.PHOTO_EDITOR);
                        }
                    });
                }

            } else if (requestCode == 106) {
                // get path file frame
                pathFileFrame = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
                mPhotoCategorySelected = (PhotoFrames) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");

                // The frame path and category are already stored in fields when this callback
                // runs.
                showFullAd(new OnAdsListener() {

                    @Override
                    public void OnLoadFail() {

                    }

                    @Override
                    public void OnLoaded(AdNetworks adNetwork) {

                    }

                    @Override
                    public void OnCloseAds() {
                        nextPhotoEditorActivity(TypePhotoEditor.PHOTO_FRAME);
                    }
                });
            }
        }
    }

    /**
     * Shows an interstitial only when the random index is 1 and the preference allows it; the
     * preference defaults to true. Otherwise it calls OnCloseAds at once, so the flow goes on
     * without an ad. The touch block set here is cleared by nextPhotoEditorActivity after the
     * editor starts.
     */
    private void showFullAd(final OnAdsListener onAdsListener) {

        isShowFullWhenActivityResult = SharePrefUtils.getBoolean("isShowFullWhenActivityResult",
                true);

        // With the range 0 to 1, this is about an even chance whenever the preference is true.
        if (UtilLib.getInstance().getRandomIndex(0, 1) == 1
                && isShowFullWhenActivityResult) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            AdManager.getInstance().showInterstitialAd(onAdsListener);

        } else {
            onAdsListener.OnCloseAds();
        }
    }

    /**
     * events back pressed
     */
    @Override
    public void onBackPressed() {
        // An open drawer is closed first. If the full banner dialog exists, the exit dialog opens
        // only when isBack() is true; otherwise the press does nothing. With no such dialog, the
        // exit dialog opens.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            toggleSlideMenu();

        } else if (appFullBannerDialog != null && appFullBannerDialog.isBack()) {
            // show dialog back
            showDialogBack();

        } else if (appFullBannerDialog == null) {
            showDialogBack();
        }
    }

    /**
     * Builds a new suggestion dialog on every call. It is not cancelable, so the user must choose
     * exit or cancel through onBackClick; banners are hidden while it is shown.
     */
    private void showDialogBack() {

        Bundle bundle = new Bundle();
        bundle.putString("KEY_RELOAD", "BLUR_PHOTO_EFFECT_REQUEST_MORE_APP_SUGGEST");
        bundle.putSerializable("DEFAULT_ID", FirebaseConstants.getDefaultValues());

        mDialogBack = MoreAppSuggestDialog.newInstance(bundle);
        mDialogBack.setListener(onBackClick);
        mDialogBack.setCancelable(false);
        showDialog(mDialogBack);
        setVisibilityBannerAds(false);
    }

    /**
     * Builds a six-item quick-action popup. Prev and Next are sticky, so tapping them leaves the
     * popup open. A click looks the item up by position and shows its title in a toast, e.g. "Find
     * selected".
     */
    public void abc() {
        ActionItem nextItem = new ActionItem(ID_DOWN, "Next", getResources().getDrawable(R.drawable.menu_down_arrow));
        ActionItem prevItem = new ActionItem(ID_UP, "Prev", getResources().getDrawable(R.drawable.menu_up_arrow));
        ActionItem searchItem = new ActionItem(ID_SEARCH, "Find", getResources().getDrawable(R.drawable.menu_search));
        ActionItem infoItem = new ActionItem(ID_INFO, "Info", getResources().getDrawable(R.drawable.menu_info));
        ActionItem eraseItem = new ActionItem(ID_ERASE, "Clear", getResources().getDrawable(R.drawable.menu_eraser));
        ActionItem okItem = new ActionItem(ID_OK, "OK", getResources().getDrawable(R.drawable.menu_ok));

        //use setSticky(true) to disable QuickAction dialog being dismissed after an item is clicked
        prevItem.setSticky(true);
        nextItem.setSticky(true);

        //create QuickAction; the second param defines the layout orientation
        final QuickAction quickAction = new QuickAction(this, 1);

        //add action items into QuickAction
        quickAction.addActionItem(nextItem);
        quickAction.addActionItem(prevItem);
        quickAction.addActionItem(searchItem);
        quickAction.addActionItem(infoItem);
        quickAction.addActionItem(eraseItem);
        quickAction.addActionItem(okItem);

        //Set listener for action item clicked
        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                ActionItem actionItem = quickAction.getActionItem(pos);

                //here we can filter which action item was clicked with pos or actionId parameter
                Toast.makeText(getApplicationContext(), actionItem.getTitle() + " selected", Toast.LENGTH_SHORT).show();
            }
        });

        //set listener for the dismiss event
        quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
                Toast.makeText(getApplicationContext(), "Dismissed", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * btnBack toggles the drawer; btnHome opens the store's app list named by AppConst.NAME_STORE.
     */
    @Override
    public void OnCustomClick(View v, MotionEvent event) {

        if (v.getId() == R.id.btnBack) {

            toggleSlideMenu();

        } else if (v.getId() == R.id.btnHome) {

            UtilLib.getInstance().nextMyListAppOnGooglePlay(this, AppConst.NAME_STORE);
        }
    }

    /**
     * Releases the ads registered under this instance's three keys.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        AdManager.getInstance().destroy(keyManagerAdMain);
        AdManager.getInstance().destroy(keyManagerAdMain2);
        AdManager.getInstance().destroy(keyManagerAdMenuLeft);
    }

    /**
     * Makes the hidden folders again once write-storage permission is granted, whatever the
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (UtilLib.getInstance().isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            createHideFolder();
        }
    }

    /**
     * Called with false when a dialog opens and with true when it closes.
     */
    private void setVisibilityBannerAds(boolean visible) {
    }
}
