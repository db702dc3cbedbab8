/*
 * Shows the app's saved photos in a four-column grid, opens one photo on the detail screen when
 * tapped, and shows a native ad above the grid. Loading starts in onCreate once read-storage
 * permission is held, or after the permission result arrives. A background thread scans the save
 * folder and posts the file list back to the UI thread. The list is kept in mPhotoFiles and passed
 * whole to the detail screen. The static FILE_CHANGED flag makes onResume rescan, and the
 * per-instance keyManagerAd ties the ad created here to its release in onDestroy.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.CustomLayoutAdvanced;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.adapter.GalleryAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.bazookastudio.admanager.AdManager;

import lansatix.AdSizeAdvanced;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class PhotoGalleryActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = "PhotoGalleryActivity";
    /**
     * Static, so it is shared by every instance of this screen; onResume reads it, rescans if it
     * is true, and then clears it.
     */
    public static boolean FILE_CHANGED;
    /**
     * Timestamp string taken when the instance is created; the same key is passed when the ad is
     * created and when it is destroyed, so each screen releases only its own ad.
     */
    public final String keyManagerAd = System.currentTimeMillis() + "";
    @BindView(R.id.layoutAdMob)
    LinearLayout mLayoutAds;
    @BindView(R.id.text_action_bar_title)
    TextView textTitle;
    @BindView(R.id.btnBack)
    LinearLayout btnBack;
    @BindView(R.id.btnHome)
    TextView btnHome;
    @BindView(R.id.view_shadow_top_common)
    View viewShadow;
    @BindView(R.id.grid_gallery_photo)
    GridView gridPhoto;
    /**
     * Null until the first scan finds files; it then holds a mutable copy of the scanned array,
     * newest order first as produced by the scan.
     */
    private List<File> mPhotoFiles;
    private static final int REQUEST_CODE_SHOW_PHOTO = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, because the binding looks the views up in this
        // content view.
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);
        textTitle.setText(R.string.text_title_gallery);
        gridPhoto.setOnItemClickListener(this);
        gridPhoto.setNumColumns(4);
        btnHome.setVisibility(View.GONE);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBack, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                onBackPressed();
            }
        });
        // With permission the grid loads at once; without it, loading waits for
        // onRequestPermissionsResult.
        if (AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            reloadPhoto();
        } else {
            requestPermission();
        }

        showNativeAd(this, mLayoutAds, keyManagerAd);

    }

    /** The 100 dp native ad in the layout, which takes the AdMob view's height once it loads; the photo page shows the same. */
    static void showNativeAd(final Activity activity, final LinearLayout mLayoutAds, String keyManagerAd) {
        AdManager.getInstance().createAdvancedAndAddView(activity, mLayoutAds, CustomLayoutAdvanced.getAdMobView100dp(activity),
                CustomLayoutAdvanced.getFacebookView100dp(activity), AdSizeAdvanced.HEIGHT_100DP, new OnAdsListener() {
                    @Override
                    public void OnLoaded(AdNetworks adNetworks) {
                        // Only an AdMob ad resizes the container; Facebook ads and failures leave
                        // the height as the layout sets it.
                        if (adNetworks == AdNetworks.ADMOB) {
                            int height = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_100DP.getValue(),
                                    activity);
                            // The cast holds only while the ad container sits inside a
                            // LinearLayout; any other parent makes it throw ClassCastException.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutAds.getLayoutParams();
                            layoutParams.height = height;
                            mLayoutAds.setLayoutParams(layoutParams);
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

    private void requestPermission() {
        AppUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_SHOW_PHOTO);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_SHOW_PHOTO) {
            // Reads the permission state again instead of reading grantResults.
            if (AppUtils.isPermissionAllow(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                reloadPhoto();
            } else {
                // A false rationale after a denial means the user chose not to be asked again, so
                // only the settings reminder is left; a true one shows the deny dialog, whose
                // button asks again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    L.e(TAG, "Click button REMEMBER DENIED");
                    AppUtils.showRememberDialog(this);
                } else {
                    showDenyDialog();
                    L.e(TAG, "DENIED");
                }
            }
        }
    }

    private void showDenyDialog() {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission();
            }
        });
    }

    /**
     * Only exceptions raised while starting the scan reach this handler; errors thrown later
     * inside the worker thread or the posted runnable do not.
     */
    private void reloadPhoto() {
        try {
            showListPhoto();
        } catch (Exception e) {
            e.printStackTrace();
            T.show(e.getMessage() + "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.d(TAG, "FILE CHANGED: " + FILE_CHANGED);
        if (FILE_CHANGED) {
            reloadPhoto();
            // Cleared after the reload starts, so one change triggers exactly one rescan.
            FILE_CHANGED = false;
        }
    }

    private void showListPhoto() {

        // The folder scan runs off the UI thread; the grid and adapter are then touched only
        // inside runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final File[] files = getListImageFromSDCard();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing folder gives null and a folder with no matching files gives an
                        // empty array; both end the screen with a message rather than showing an
                        // empty grid.
                        if (files != null && files.length > 0) {
                            mPhotoFiles = new ArrayList<>(Arrays.asList(files));
                            GalleryAdapter adapter = new GalleryAdapter(PhotoGalleryActivity.this, mPhotoFiles);
                            gridPhoto.setAdapter(adapter);
                            L.d(TAG, "showListPhoto: DONE " + mPhotoFiles.size());
                        } else {
                            T.show(R.string.message_no_photo);
                            finish();
                        }
                    }
                });
            }
        });
        thread.start();
    }

    private File[] getListImageFromSDCard() {
        String pathFolder = AppConst.PATH_FILE_SAVE_PHOTO;
        File directory = new File(pathFolder);
        if (directory.exists()) {
            File[] fList = directory.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String name) {
                    // The suffix test is case-sensitive, so a name only matches when its case
                    // equals one of the accepted extensions exactly.
                    for (String i : AppConst.IMAGE_ACCEPT_EXTENSIONS) {
                        if (name.endsWith(i)) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            // listFiles returns null when the folder can't be read
            if (fList != null) {
                // Arrays.asList is backed by fList, so reversing the list reverses the array
                // itself. For example, a listing of a, b, c is returned as c, b, a.
                Collections.reverse(Arrays.asList(fList));
            }
            return fList;
        } else {
            return null;
        }
    }

    @OnClick(R.id.image_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Opens the photo detail screen for the selected image.
     */
    private void gotoPhotoDetail(String imagePath) {

        Bundle bundle = new Bundle();
        // The detail screen receives the chosen path and the whole list under these two keys; both
        // names must match what it reads.
        bundle.putString("IMAGE_SELECTED", imagePath);
        // The cast is valid because mPhotoFiles is always an ArrayList, which is Serializable. It
        // is non-null here because items can only be tapped after showListPhoto has set it.
        bundle.putSerializable("LIST_PHOTO", (Serializable) mPhotoFiles);
        Intent i = new Intent(this, PhotoDetailActivity.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // The cast needs the adapter's getItem to return the File at that grid position.
        File file = (File) parent.getAdapter().getItem(position);
        String pathPhoto = file.getAbsolutePath();
        gotoPhotoDetail(pathPhoto);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key as showNativeAd, so the ad created for this instance is released.
        AdManager.getInstance().destroy(keyManagerAd);
    }
}
