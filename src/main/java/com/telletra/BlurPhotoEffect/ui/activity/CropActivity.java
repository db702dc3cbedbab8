/*
 * Hosts a crop screen for the image whose Uri arrives in the launching intent, and returns the
 * saved crop to the caller. A CropFragment in frameCrop does the cropping. The preset buttons swap
 * in a new fragment, and the ratio row and custom button push the shared mCropImageViewOptions
 * into the current one. Apply starts an asynchronous crop, and OnCropComplete then checks the
 * storage permission before startSavePhoto writes a PNG. returnActivity sends back its path with
 * RESULT_OK. The ad banner and the ratio loader are torn down by removeAds, which runs both on
 * return and in onDestroy.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.components.crop.CropFragment;
import com.telletra.BlurPhotoEffect.ui.components.crop.CropImageViewOptions;
import com.telletra.BlurPhotoEffect.ui.components.crop.CropPreset;
import com.telletra.BlurPhotoEffect.ui.components.crop.OnCropListener;

import lib.bazookastudio.admanager.AdManager;

import lansatix.myinterface.AdNetworks;
import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnAdsListener;
import lansatix.myinterface.OnCustomClickListener;
import lansatix.myinterface.OnCustomTouchListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class CropActivity extends BaseActivity implements
                                               View.OnClickListener,
                                               OnCustomClickListener,
                                               OnCropListener {

    /**
     * Intent extra key holding the Uri of the image to crop; read with getParcelableExtra in
     * onCreate and handed to every CropFragment.
     */
    public static final String BUNDLE_KEY_URI_CROP = "BUNDLE_KEY_URI_CROP";

    @BindView(R.id.frameCrop)
    FrameLayout frameCrop;

    @BindView(R.id.cropCancel)
    ImageView cropCancel;

    @BindView(R.id.cropApply)
    ImageView cropApply;

    @BindView(R.id.cropRec)
    ImageView cropRec;

    @BindView(R.id.cropOval)
    ImageView cropOval;

    @BindView(R.id.imageRotateCrop)
    ImageView imageRotateCrop;

    @BindView(R.id.btnCustomCrop)
    LinearLayout btnCustomCrop;

    @BindView(R.id.cropRotate)
    LinearLayout cropRotate;

    @BindView(R.id.textRotateCrop)
    TextView textRotateCrop;

    @BindView(R.id.hRatio)
    HorizontalScrollView hRatio;

    @BindView(R.id.listRatio)
    LinearLayout listRatio;

    @BindView(R.id.layoutAds)
    LinearLayout layoutAds;

    private AsyncTaskLoader asyncTaskLoader;

    /**
     * Ratio icons, kept parallel to defineRatio: entry i of both describes the same ratio, and
     * loadRatio walks idRatio.length while indexing defineRatio, so both arrays must stay the same
     * length and order.
     */
    private final int[] idRatio = new int[]{
        R.drawable.r_1_1,
        R.drawable.r_2_3,
        R.drawable.r_3_2,
        R.drawable.r_3_4,
        R.drawable.r_3_5,
        R.drawable.r_4_3,
        R.drawable.r_4_5,
        R.drawable.r_5_3,
        R.drawable.r_5_4,
        R.drawable.r_9_16,
        R.drawable.r_10_16,
        R.drawable.r_16_9,
        R.drawable.r_16_10
    };

    /**
     * Aspect ratios as (x, y). For example, index 9 pairs icon r_9_16 with Point(9, 16), which is
     * labelled "9 : 16" and later becomes aspectRatio (9, 16).
     */
    private final Point defineRatio[] = new Point[]{
        new Point(1, 1),
        new Point(2, 3),
        new Point(3, 2),
        new Point(3, 4),
        new Point(3, 5),
        new Point(4, 3),
        new Point(4, 5),
        new Point(5, 3),
        new Point(5, 4),
        new Point(9, 16),
        new Point(10, 16),
        new Point(16, 9),
        new Point(16, 10)
    };

    /**
     * Set in onCreate; used both as the PNG destination and as the path returned to the caller.
     */
    private String pathFileSaveForOtherApp = "";
    private String folderTemp = "";

    /**
     * Stays null if the extra is absent, and is passed as-is to each new fragment.
     */
    private Uri mCropImageUri;

    /**
     * Last bitmap from OnCropComplete, kept so onRequestPermissionsResult can still save it after
     * the permission dialog.
     */
    private Bitmap bitmap;
    private CropFragment mCurrentFragment;
    /**
     * One options object mutated in place by the ratio items and the custom button, then pushed to
     * the current fragment; setCurrentOptions can replace it.
     */
    private CropImageViewOptions mCropImageViewOptions = new CropImageViewOptions();

    /**
     * Per-instance key from the creation time in milliseconds; the same key registers the banner
     * and later destroys it in removeAds.
     */
    private String keyManagerAd = "" + System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);

        // finish() only schedules closing, so the setup below still runs even without extras.
        if (getIntent().getExtras() != null) {
            mCropImageUri = getIntent().getParcelableExtra(BUNDLE_KEY_URI_CROP);
        }
        else {
            finish();
        }

        // A fragment is created only on a fresh start; after recreation, the banner callback below
        // creates one if mCurrentFragment is still null.
        if (savedInstanceState == null) {
            setMainFragmentByPreset(CropPreset.RECT);
        }

        loadRatio();

        // These views report taps through OnCustomClick, which forwards to onClick's switch on the
        // view id.
        UtilLib.getInstance().setOnCustomTouchViewScale(cropCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(cropApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(cropRec, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(cropOval, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(btnCustomCrop, this);

        // Press highlights the rotate button; release restores it and rotates; moving out restores
        // it without rotating.
        UtilLib.getInstance().setOnCustomTouchView(cropRotate, new OnCustomTouchListener() {
            @Override
            public void OnCustomTouchDown(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.rotate_select));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop_select);
            }

            @Override
            public void OnCustomTouchUp(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.rotate_un_select));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);

                // Each release rotates the current fragment's crop view by a further 90 degrees.
                mCurrentFragment.getCropView().rotateImage(90);
            }

            @Override
            public void OnCustomTouchMoveOut(View view, MotionEvent event) {
                textRotateCrop.setTextColor(ContextCompat.getColor(CropActivity.this, R.color.rotate_un_select));
                imageRotateCrop.setBackgroundResource(R.drawable.icon_rotate_crop);
            }

            @Override
            public void OnCustomTouchOther(View view, MotionEvent event) {

            }
        });

        // Fixed file name, so every crop is written to the same path.
        pathFileSaveForOtherApp = AppConst.TEMP_PHOTO + ".cropTmp.png";
        folderTemp = AppConst.PATH_FILE_SAVE_PHOTO + AppConst.PATH_FILE_SAVE_TEMP;

        AdManager.getInstance().createBanner(this, layoutAds, new OnAdsListener() {
            @Override
            public void OnLoaded(AdNetworks whichAds) {
                if (mCurrentFragment == null) {
                    setMainFragmentByPreset(CropPreset.RECT);
                }
            }

            @Override
            public void OnCloseAds() {

            }

            @Override
            public void OnLoadFail() {

            }
        }, keyManagerAd);
    }

    /**
     * Builds one item per ratio inside onDoBackGround and attaches the finished container to
     * listRatio only in onCompleted. The loader handed back is stored so removeAds can cancel it.
     */
    private void loadRatio() {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {

            LinearLayout mLinearLayout;

            @Override
            public void onDoBackGround(boolean isCancel) {
                final int countRatio = idRatio.length;
                mLinearLayout = (LinearLayout) View.inflate(CropActivity.this, R.layout.layout_linearlayout_crop, null);

                for (int i = 0; i < countRatio; i++) {
                    RelativeLayout rlRatio = (RelativeLayout) View.inflate(CropActivity.this, R.layout.item_ratio, null);

                    ImageView iconRatio = (ImageView) rlRatio.findViewById(R.id.iconRatio);
                    iconRatio.setBackgroundResource(idRatio[i]);

                    TextView ratioName = (TextView) rlRatio.findViewById(R.id.nameRatio);
                    Point point = defineRatio[i];

                    ratioName.setText(point.x + " : " + point.y);

                    // Final copy of the loop index, so each item's listener reads its own ratio.
                    final int index = i;

                    UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(rlRatio, new OnCustomClickListener() {
                        @Override
                        public void OnCustomClick(View view, MotionEvent event) {
                            // Tapping an item fixes the ratio to that pair. For example, the "3 :
                            // 4" item sets fixAspectRatio true and aspectRatio (3, 4), then
                            // applies the options to the current fragment.
                            UtilLib.getInstance().handlerDoWork(new IHandler() {
                                @Override
                                public void doWork() {
                                    Point point = defineRatio[index];

                                    mCropImageViewOptions.fixAspectRatio = true;
                                    mCropImageViewOptions.aspectRatio = new Pair<>(point.x, point.y);

                                    mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions);
                                }
                            });
                        }
                    });

                    mLinearLayout.addView(rlRatio);
                }
            }

            @Override
            public void onCompleted() {
                listRatio.addView(mLinearLayout);
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader async) {
                asyncTaskLoader = async;
            }
        });
    }

    /**
     * Each call builds a new fragment for the preset and the same Uri and replaces whatever is in
     * frameCrop. mCurrentFragment points to it at once, although the commit runs later.
     */
    private void setMainFragmentByPreset(CropPreset preset) {
        FragmentManager fragmentManager = getFragmentManager();
        mCurrentFragment = new CropFragment(this, preset, mCropImageUri);
        fragmentManager.beginTransaction().replace(R.id.frameCrop, mCurrentFragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cropOval: {
                setMainFragmentByPreset(CropPreset.CIRCULAR);
                break;
            }
            case R.id.cropRec: {
                setMainFragmentByPreset(CropPreset.RECT);
                break;
            }
            case R.id.cropCancel: {
                onBackPressed();
                break;
            }
            case R.id.cropApply: {
                // Apply only starts cropping; saving continues in OnCropComplete once it receives
                // a non-null bitmap.
                mCurrentFragment.getCropView().getCroppedImageAsync();
                break;
            }

            case R.id.btnCustomCrop: {
                // Only the fix flag is cleared; the aspectRatio from any earlier ratio tap stays
                // in the options object.
                mCropImageViewOptions.fixAspectRatio = false;
                mCurrentFragment.setCropImageViewOptions(mCropImageViewOptions);
                break;
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 101 is the one used by OnCropComplete and by the deny dialog's retry. If the
        // permission was granted, the photo is saved. If it was refused and no rationale should be
        // shown, the settings dialog appears. Otherwise the deny dialog offers to ask again.
        switch (requestCode) {
            case 101: {
                if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startSavePhoto();
                }
                else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openAppSettings();
                    }
                    else {
                        showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
                    }
                }
                break;
            }
        }
    }

    /**
     * The positive button re-requests with the same permission and code, so the answer comes back
     * to onRequestPermissionsResult. The negative button does nothing.
     */
    private void showDenyDialog(final String permission, final int requestCode) {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(CropActivity.this, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * The positive button opens this package's system settings page; no result comes back here
     * afterwards.
     */
    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(CropActivity.this, getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * Creates the temp folder, then writes bitmap as PNG to pathFileSaveForOtherApp. On success it
     * returns at once, or, when getRandomIndex(0, 3) gives 0, after an interstitial closes. On
     * failure it shows an error and stays open.
     */
    public void startSavePhoto() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                ExtraUtils.createFolder(folderTemp);
                boolean isSaved = ExtraUtils.saveBitmapToPNG(bitmap, pathFileSaveForOtherApp);

                if (isSaved) {
                    // Occasionally show an interstitial; touches are blocked until it closes
                    if (UtilLib.getInstance().getRandomIndex(0, 3) == 0) {
                        // Touches stay blocked until OnCloseAds clears this flag.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        AdManager.getInstance().showInterstitialAd(new OnAdsListener() {
                            @Override
                            public void OnLoaded(AdNetworks whichAds) {

                            }

                            @Override
                            public void OnCloseAds() {
                                returnActivity();
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            }

                            @Override
                            public void OnLoadFail() {

                            }
                        });
                    }
                    else {
                        returnActivity();
                    }

                    // Logged right after the save, before any interstitial closes.
                    L.e("TAG", "save crop = " + pathFileSaveForOtherApp);
                }
                else {
                    T.show(R.string.error_save_image);
                }
            }
        });
    }

    /**
     * Tears down ads, then returns RESULT_OK with the saved path under the extra key
     * "BUNDLE_KEY_PATH_FILE_CROP", which the caller must read.
     */
    private void returnActivity() {
        removeAds();

        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_PATH_FILE_CROP", pathFileSaveForOtherApp);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        onClick(view);
    }

    @Override
    public void OnCropComplete(Bitmap bitmap) {
        // Stored even when null; a null bitmap leads to no save and no permission request.
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            if (AppUtils.isPermissionAllow(CropActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startSavePhoto();
            }
            else {
                AppUtils.requestPermission(CropActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 101);
            }
        }
    }

    /**
     * Replaces the fragment that rotate, apply, custom and ratio taps act on.
     */
    public void setCurrentFragment(CropFragment mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
    }

    public void setCurrentOptions(CropImageViewOptions mCropImageViewOptions) {
        this.mCropImageViewOptions = mCropImageViewOptions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeAds();
    }

    /**
     * Destroys the banner registered under keyManagerAd and cancels the ratio loader. Nulling the
     * loader makes the second call, from onDestroy after returnActivity, skip the cancel.
     */
    private void removeAds() {
        AdManager.getInstance().destroy(keyManagerAd);

        if (asyncTaskLoader != null) {
            asyncTaskLoader.cancel(true);
            asyncTaskLoader = null;
        }
    }
}
