/*
 * Lets the user preview GPU filters on a photo whose path arrives in the launching intent, tune
 * the chosen filter's strength with a seek bar, and hand a saved JPEG of the filtered image back
 * to the caller. onCreate gives the file to the GPUImageView and builds the effect strip on a
 * worker thread, posting one LayoutEffects row per filter back to the UI thread. A row click goes
 * through onFilterClick to switchFilterTo, which replaces mFilter and mFilterAdjuster; the seek
 * bar then drives that adjuster. Apply checks storage permission, renders the filtered bitmap off
 * the UI thread, may show an interstitial, and finishes with RESULT_OK. Locked rows are unlocked
 * by a rewarded video, and lock states are kept in shared preferences as JSON.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lansatix.util.DialogUtils;
import lansatix.util.Lo;
import lansatix.util.To;

import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.KeyAds;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.components.effect.GPUImageFilterTools;
import com.telletra.BlurPhotoEffect.ui.components.effect.LayoutEffects;
import com.telletra.BlurPhotoEffect.ui.components.effect.ListLock;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnClickUnlockEffect;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.admanager.ManagerRewardedVideoAd;
import lib.bazookastudio.admanager.MyRewardedVideoAdListenerShorted;

import lansatix.myinterface.AdNetworks;
import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

/**
 * Acts as the listener for its own button clicks, effect-row clicks, seek bar changes and unlock
 * requests from the rows.
 */
public class FilterEffectsActivity extends BaseActivity implements View.OnClickListener, LayoutEffects.OnClickFilter, SeekBar.OnSeekBarChangeListener, OnClickUnlockEffect {

    /**
     * One key serves both directions: the input photo path in the launching intent and the saved
     * output path in the result intent.
     */
    public static String KEY_PHOTO_APPLY_FILTER_PATH = "PHOTO_APPLY_FILTER_PATH";
    private static final String TAG = "FilterEffectsActivity";
    @BindView(R.id.linear_loading)
    LinearLayout layoutLoading;

    @BindView(R.id.avi_loading)
    AVLoadingIndicatorView aviLoading;

    @BindView(R.id.gpu_image_photo)
    GPUImageView gpuImage;

    /**
     * Null until the first filter is chosen, which is what lets switchFilterTo accept the first
     * selection unconditionally.
     */
    private GPUImageFilter mFilter;
    private String mPhotoFilePath;
    private String mFilterName;
    /**
     * Null until a filter has been switched in; onProgressChanged skips adjusting while it is
     * null.
     */
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;

    @BindView(R.id.effectCancel)
    ImageView imageCancel;
    @BindView(R.id.effectApply)
    ImageView imageApply;

    @BindView(R.id.layoutSeekBar)
    LinearLayout layoutSeerBar;

    @BindView(R.id.seekBarAdjusterEffect)
    SeekBar seekBarAdjuster;
    @BindView(R.id.txtPercentageAdjuster)
    TextView textPercent;

    @BindView(R.id.relative_original)
    RelativeLayout relativeOriginal;
    @BindView(R.id.imageOriginEffect)
    ImageView imageOrigin;

    @BindView(R.id.loadingListEffect)
    ProgressBar loadingEffect;
    @BindView(R.id.listEffect)
    LinearLayout linearListEffects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_effects);
        ButterKnife.bind(this);

        // Starts with the save overlay hidden, because onBackPressed ignores Back whenever
        // aviLoading is shown.
        hideLoading();
        seekBarAdjuster.setOnSeekBarChangeListener(this);
        // INVISIBLE rather than GONE keeps the layout space; switchFilterTo shows the bar again
        // only for adjustable filters.
        layoutSeerBar.setVisibility(View.INVISIBLE);
        // The extra must be present: a null path makes the new File call below throw
        // NullPointerException.
        mPhotoFilePath = getIntent().getStringExtra(KEY_PHOTO_APPLY_FILTER_PATH);
        loadOriginal();
        handleImage(new File(mPhotoFilePath));

        loadFilterEffects();

        // In test-ad mode the rewarded-video manager is initialised with fixed test identifiers
        // and a true flag; otherwise it gets the keys from KeyAds and false.
        if (AdManager.getInstance().isTestAd()) {
            ManagerRewardedVideoAd.getInstance().init(this, "ca-app-pub-3940256099942544/5224354917", "YOUR_PLACEMENT_ID", true);
        } else {
            ManagerRewardedVideoAd.getInstance().init(this, KeyAds.KEY_ADMOB_REWARDED, KeyAds.KEY_FACEBOOK_REWARDED, false);
        }
    }

    /**
     * Only wires the click listeners for the Original, Apply and Cancel controls to onClick.
     */
    private void loadOriginal() {
        relativeOriginal.setOnClickListener(this);
        imageApply.setOnClickListener(this);
        imageCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Original swaps in a plain GPUImageFilter and zeroes and hides the seek bar; because
            // its class differs from any effect filter's class, the next row click still passes
            // switchFilterTo's class check.
            case R.id.relative_original:
                deselectAllSelectedEffect();
                mFilter = new GPUImageFilter();
                gpuImage.setFilter(mFilter);
                seekBarAdjuster.setProgress(0);
                layoutSeerBar.setVisibility(View.INVISIBLE);
                break;
            case R.id.effectApply:
                apply();
                break;
            case R.id.effectCancel:
                finish();
                break;
        }
    }

    /**
     * Stores the unlock flags together with the filter names as JSON under "EFFECTS_LOCK"; it is
     * only called when no cached value exists yet.
     */
    private void cacheData(GPUImageFilterTools.FilterList filterList) {
        ListLock listLock = new ListLock(filterList.unlocks, filterList.names);
        SharePrefUtils.putString("EFFECTS_LOCK", new Gson().toJson(listLock));
    }

    /**
     * Returns null when the preference is missing or empty, which loadFilterEffects treats as a
     * first run.
     */
    private List<LayoutEffects.UnLock> getLockEffect() {
        String effectLock = SharePrefUtils.getString("EFFECTS_LOCK", "");
        if (!TextUtils.isEmpty(effectLock)) {
            return new Gson().fromJson(effectLock, ListLock.class).getLocks();
        }
        return null;
    }

    private void loadFilterEffects() {
        loadingEffect.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Building the filter list and reading preferences happen on this background
                // thread; views are only touched inside the runOnUiThread block.
                final GPUImageFilterTools.FilterList filterList = GPUImageFilterTools.initFilterType();
                List<LayoutEffects.UnLock> locks = getLockEffect();
                // On the first run the default lock states are used and cached; later runs reuse
                // the cached ones, so unlocks survive restarts.
                if (locks == null) {
                    locks = filterList.unlocks;
                    cacheData(filterList);
                }
                final List<LayoutEffects.UnLock> finalLocks = locks;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FilterEffectsActivity mContext = FilterEffectsActivity.this;
                        // Cached locks are read by the same index as filters, so the cached list
                        // must be at least as long as the current filter list.
                        for (int i = 0; i < filterList.filters.size(); ++i) {
                            LayoutEffects effects = new LayoutEffects(mContext);
                            effects.setListenerForUnlockAds(FilterEffectsActivity.this);
                            // The index is what deselectLastSelectedEffect compares to tell the
                            // clicked row from the others.
                            effects.setIndex(i);
                            effects.setTitle(filterList.names.get(i));
                            effects.setImageAndFilter(filterList.filters.get(i), filterList.defaultAdjusters.get(i));
                            effects.lockEffect(finalLocks.get(i));
                            effects.showSelected(false);
                            effects.setClickListener(mContext);
                            linearListEffects.addView(effects);
                        }
                        loadingEffect.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }).start();
    }

    /**
     * Uri.fromFile yields a file-scheme URI, so the File overload of setImage is the branch taken
     * for paths passed here.
     */
    private void handleImage(final File file) {
        final Uri uri = Uri.fromFile(file);
        if ("file".equals(uri.getScheme()))
            gpuImage.setImage(new File(uri.getPath()));
        else
            gpuImage.setImage(uri);
        gpuImage.getGPUImage().requestRender();
        // CENTER_INSIDE scales the photo to fit the view without cropping.
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
    }

    /**
     * Replaces the filter only when none is set yet or the new one has a different class; clicking
     * the same kind again keeps the current instance and its adjusted strength, and a null filter
     * is ignored once one is set. Example: after Original (plain GPUImageFilter), clicking any
     * effect row of another class switches.
     */
    private void switchFilterTo(final GPUImageFilter filter) {
        if (mFilter == null
                || (filter != null && !mFilter.getClass().equals(
                filter.getClass()))) {
            mFilter = filter;
            gpuImage.setFilter(mFilter);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
            // A new adjuster is built for each new filter, and the seek bar is visible only if
            // that filter has something to adjust.
            layoutSeerBar.setVisibility(mFilterAdjuster.canAdjust() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onFilterClick(String name, GPUImageFilter effect, int percent, final int index) {
        L.e("onFIlterClicked: " + index);
        mFilterName = name;
        deselectLastSelectedEffect(index);
        switchFilterTo(effect);
        gpuImage.requestRender();
        seekBarAdjuster.setProgress(percent == -1 ? 0 : percent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Label and strength change only once an adjuster exists, but a render is requested on
        // every change.
        if (mFilterAdjuster != null) {
            textPercent.setText(progress + "%");
            mFilterAdjuster.adjust(progress);
        }
        gpuImage.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Callers launch the screen through this helper and receive the saved path in onActivityResult
     * under their requestCode.
     */
    public static void startEffectActivityForResult(Activity activity, String pathPhoto, int requestCode) {
        Intent intent = new Intent(activity, FilterEffectsActivity.class);
        intent.putExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH, pathPhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    private void returnActivity(String pathPhoto) {
        final Intent intent = new Intent();
        intent.putExtra(KEY_PHOTO_APPLY_FILTER_PATH, pathPhoto);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true at once if granted; otherwise it issues the request and returns false, and the
     * outcome arrives in onRequestPermissionsResult.
     */
    private boolean isPermissionAllow(int requestCode, String permission) {
        if (AppUtils.isPermissionAllow(this, permission)) {
            return true;
        } else {
            AppUtils.requestPermission(this, permission, requestCode);
        }
        return false;
    }

    private static final int STORAGE_REQUEST_CODE = 101;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startSavePhoto();
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openAppSettings();
                    return;
                }
                showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_REQUEST_CODE);
            }
        }
    }

    /**
     * The positive button re-requests with the same code, so its answer comes back through
     * onRequestPermissionsResult; the negative button does nothing.
     */
    private void showDenyDialog(final String permission, final int requestCode) {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(FilterEffectsActivity.this, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * The positive button opens this app's system settings page, found by package name.
     */
    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(FilterEffectsActivity.this, getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the save overlay is visible, so the activity stays open while the
        // save thread runs.
        if (!aviLoading.isShown())
            super.onBackPressed();
    }

    private void apply() {
        if (isPermissionAllow(STORAGE_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            startSavePhoto();
    }

    private void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
        aviLoading.setIndicator("BallSpinFadeLoaderIndicator");
        aviLoading.smoothToShow();
    }

    private void hideLoading() {
        aviLoading.smoothToHide();
        layoutLoading.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay, then renders and writes the filtered bitmap on a worker thread; the
     * result is handled on the UI thread, where the overlay is hidden in both outcomes.
     */
    private void startSavePhoto() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String dirPath = AppConst.TEMP_PHOTO;
                ExtraUtils.createFolder(dirPath);
                // The file name is appended directly to TEMP_PHOTO, and every save uses this same
                // path.
                final String pathFile = dirPath + ".ImageEffect.jpg";
                final boolean isSave = ExtraUtils.saveBitmapToJPG(gpuImage.getGPUImage().getBitmapWithFilterApplied(), pathFile);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSave) {
                            showSaveWithAdsDialog(pathFile);
                        } else {
                            // A failed save is reported as a network problem when there is no
                            // connection, otherwise as a generic save error.
                            if (!UtilLib.getInstance().haveNetworkConnection(getBaseContext())) {
                                T.show(R.string.message_not_connect_network);
                            } else {
                                T.show(R.string.error_save_image);
                            }
                        }
                        hideLoading();
                    }
                });
            }
        }).start();
    }

    private void showSaveWithAdsDialog(final String pathFile) {
        // A result of 0 shows an interstitial and returns the path only from OnCloseAds; any other
        // result returns it immediately.
        int ranResult = UtilLib.getInstance().getRandomIndex(0, 3);
        if (ranResult == 0) {
            AdManager.getInstance().showInterstitialAd(new OnAdsListener() {
                @Override
                public void OnLoaded(AdNetworks adNetwork) {

                }

                @Override
                public void OnCloseAds() {
                    returnActivity(pathFile);
                }

                @Override
                public void OnLoadFail() {
                }
            });
        } else {
            returnActivity(pathFile);
        }
    }

    /**
     * Clears selection on every row whose index differs from selectedIndex and leaves the matching
     * row untouched.
     */
    private void deselectLastSelectedEffect(int selectedIndex) {
        int countChild = linearListEffects.getChildCount();
        for (int i = 0; i < countChild; i++) {
            LayoutEffects effects = (LayoutEffects) linearListEffects.getChildAt(i);
            if (effects.getIndex() != selectedIndex) {
                effects.showSelected(false);
            }
        }
    }

    private void deselectAllSelectedEffect() {
        // Passing -1 matches no row, because the rows are indexed from 0, so every row is
        // deselected.
        deselectLastSelectedEffect(-1);
    }

    /**
     * The rewarded-video manager gets the resume, pause and destroy events of this activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ManagerRewardedVideoAd.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ManagerRewardedVideoAd.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ManagerRewardedVideoAd.getInstance().onDestroy(this);
    }

    @Override
    public void onUnlockClick(LayoutEffects effect){
        unlockByWatchAds(effect);
    }

    /**
     * A loaded ad is shown at once. With no loaded ad, an offline device only gets a toast. An
     * online one still calls showRewardVideo, whose loading dialog covers the wait.
     */
    private void unlockByWatchAds(final LayoutEffects layoutEffects) {
        if (ManagerRewardedVideoAd.getInstance().isAdLoaded()) {
            showRewardVideo(layoutEffects);
            L.e("VIDEO", "unlockByWatchAds 1");
        } else {
            if (!UtilLib.getInstance().haveNetworkConnection(this)) {
                T.show(R.string.message_not_connect_network);
                L.e("VIDEO", "unlockByWatchAds 2");
                return;
            } else {
                showRewardVideo(layoutEffects);
            }
        }
    }
    /**
     * The loading dialog is closed when the ad loads, shows or fails. A failure also reloads the
     * ad and shows a busy message. The unlock itself runs through handlerDoWork after the reward.
     */
    private void showRewardVideo(final LayoutEffects layoutEffects) {
        DialogUtils.getInstance().showLoadingWithMessage(this, getString(R.string.message_loading_ads));
        ManagerRewardedVideoAd.getInstance().showRewardedVideo(new MyRewardedVideoAdListenerShorted() {
            @Override
            public void onRewarded() {
                Lo.d(TAG, "UNLOCKED. DOWNLOAD STICKER");
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        layoutEffects.unlockEffectWithAds();
                    }
                });
            }

            @Override
            public void onFailed() {
                DialogUtils.getInstance().hideLoading(FilterEffectsActivity.this);
                ManagerRewardedVideoAd.getInstance().reload();
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        To.show(R.string.text_video_system_busy);
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                DialogUtils.getInstance().hideLoading(FilterEffectsActivity.this);
            }

            @Override
            public void onAdShowed() {
                DialogUtils.getInstance().hideLoading(FilterEffectsActivity.this);
            }
        });
    }

    /**
     * Required by OnClickUnlockEffect; closing an ad needs no action on this screen.
     */
    @Override
    public void onCloseAds() {

    }
}
