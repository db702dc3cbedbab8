/*
 * Lets the user pick a photo frame category and then a frame in it, downloads that frame as a PNG
 * to local storage, and returns the file path and the chosen category to the caller. The frame
 * list comes from JSON cached in shared preferences or from the web service, and a remote-config
 * counter compared with a stored counter decides whether to refetch. A fetch-versus-timeout race
 * falls back to the cache. A two-page pager hosts the category fragment and the frame list
 * fragment, which report clicks through onPassDataToActivity and read the chosen category through
 * getDataFromActivity.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.privoza.firebasetrackerlib.RemoteConfigUtils;
import com.privoza.firebasetrackerlib.TimeoutUtils;
import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.PhotoFrames;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.FirebaseConstants;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.custom.NonSwipeableViewPager;
import com.telletra.BlurPhotoEffect.ui.enums.Redirect;
import com.telletra.BlurPhotoEffect.ui.fragment.FrameCategoryFragment;
import com.telletra.BlurPhotoEffect.ui.fragment.ListFrameFragment;
import com.telletra.BlurPhotoEffect.ui.interfaces.ICommunicateActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import lib.bazookastudio.admanager.AdManager;

import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class PhotoFrameActivity extends BaseActivity implements ICommunicateActivity {

    private static final String TAG = "PhotoFrameActivity";

    public static final String MENU_GO_PHOTO_FRAME = "MENU_GO_PHOTO_FRAME";

    private static final int MAX_PAGE = 2;

    /**
     * Built from the current time plus a suffix, so each activity instance gets its own ad keys;
     * both are released in onDestroy. The suffixes "1" and "2" keep the two keys apart even when
     * both read the same millisecond.
     */
    public final String keyManagerAdCategoryFrame = System.currentTimeMillis() + "1";
    public final String keyManagerAdListFrame = System.currentTimeMillis() + "2";

    private String mJsonCached;
    private List<PhotoFrames> arrData;

    private static final int REQUEST_WRITE_STORAGE = 1212;

    @BindView(R.id.text_action_bar_title)
    TextView textTitle;
    @BindView(R.id.btnBack)
    LinearLayout btnBack;
    @BindView(R.id.btnHome)
    TextView btnHome;
    @BindView(R.id.view_shadow_top_common)
    View viewShadow;

    @BindView(R.id.pager_frames)
    NonSwipeableViewPager mViewPager;

    private PhotoFrames mPhotoCategorySelected;
    private PhotoFrames mPhotoFrameSelected;

    /**
     * Defaults to true; when false, leaving from the first page starts MenuActivity as a new task
     * before finishing.
     */
    private boolean isMenuGoPhotoFrame = true;

    private int mPhotoFramePosition;


    private FirebaseUtils firebaseUtils;
    private TimeoutUtils timeoutUtils;
    /**
     * The timeout and isCompleted flags are shared by the remote-config callback and the timeout
     * runnable, so only whichever finishes first loads data. pendingReload holds the remote
     * counter until a network load succeeds.
     */
    private boolean timeout = false;
    private boolean isCompleted = false;
    private Integer pendingReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        ButterKnife.bind(this);

        L.e(TAG, "");
        L.e(TAG, "keyManagerAdCategoryFrame = " + keyManagerAdCategoryFrame);
        L.e(TAG, "keyManagerAdListFrame = " + keyManagerAdListFrame);
        L.e(TAG, "");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra keeps the default of true.
            isMenuGoPhotoFrame = extras.getBoolean(MENU_GO_PHOTO_FRAME, true);
        }
        timeoutUtils = TimeoutUtils.newInstance();
        firebaseUtils = FirebaseUtils.getInstance(this);
        setPageTitle(getString(R.string.text_title_photo_frames));

        btnHome.setVisibility(View.GONE);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBack, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                onBackPressed();
            }
        });

        // Page 0 restores the generic title; page 1 shows the selected category's name, and keeps
        // the old title if no category is set yet.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setPageTitle(getString(R.string.text_title_photo_frames));
                } else {
                    if (mPhotoCategorySelected != null) {
                        setPageTitle(mPhotoCategorySelected.getName());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        loadPhotoFrames();
    } // end onCreate


    /**
     * With no cached JSON, counter 1 is stored and the list is fetched, or the screen closes if
     * there is no network. With a cache, remote config decides between a refetch and the cache.
     */
    private void loadPhotoFrames() {
        mJsonCached = getFrameDataFromCached();
        if (TextUtils.isEmpty(mJsonCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                cachedReloadFrame(1);
                getListCategoryFrames();
            } else {
                T.show(R.string.message_not_connect_network);
                finish();
            }
        } else {
            checkFirebase();
        }
    }

    /**
     * The default of 1 matches the value written before the very first fetch.
     */
    private int getLastCached() {
        return SharePrefUtils.getInt("RELOAD_PHOTO_FRAME", 1);
    }

    private void cachedReloadFrame(int times) {
        SharePrefUtils.putInt("RELOAD_PHOTO_FRAME", times);
    }

    /**
     * Starts a remote-config fetch and a timeout together, after resetting both flags. If the
     * fetch ends first, a counter that differs from the stored one triggers a refetch, and
     * anything else loads the cache. Example: stored 1 and remote 3 sets pendingReload to 3 and
     * refetches; after success the stored counter becomes 3, so the next launch reads the cache.
     */
    private void checkFirebase() {
        timeout = false;
        isCompleted = false;

        final int lastChanged = getLastCached();
        L.d(TAG, "LAST CHANGED: " + lastChanged);
        final FirebaseRemoteConfig frc = firebaseUtils.getRemoteConfig(false, FirebaseConstants.getDefaultValues());
        frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) throws NumberFormatException {
                        // Once the timeout has fired, the late result is ignored, so the data is
                        // not loaded twice.
                        if (!timeout) {
                            isCompleted = true;
                            // Activated even on failure, before the counter is read, so getLong
                            // sees the newest fetched values.
                            frc.activateFetched();
                            if (task.isSuccessful()) {
                                int times = (int) frc.getLong("BLUR_PHOTO_EFFECT_REQUEST_LIST_PHOTO_FRAME");
                                L.d(TAG, "TIMES CHANGED: " + times);
                                if (times != lastChanged) {
                                    L.d(TAG, ">> REQUEST NEW...");
                                    pendingReload = times;
                                    getListCategoryFrames();
                                } else {
                                    loadDataFromCache();
                                }
                            } else {
                                L.d(TAG, "Task UNSUCCESSFUL: ");
                                loadDataFromCache();
                            }
                        }
                    }
                });
        // Runs after TimeoutUtils' delay. If the fetch has not completed, this marks the timeout
        // so the later callback does nothing, then loads from the cache.
        timeoutUtils.run(new Runnable() {
            @Override
            public void run() {
                if (!isCompleted) {
                    timeout = true;
                    L.d(TAG, "TIMES OUT");
                    loadDataFromCache();
                } else {
                    timeout = false;
                }
            }
        });
    }

    /**
     * Re-reads the cache, because a fetch may have written it since loadPhotoFrames. An empty
     * cache falls back to the network, or closes the screen offline. Otherwise the JSON is parsed
     * with Gson into Data and the adapter is built.
     */
    private void loadDataFromCache() {
        mJsonCached = getFrameDataFromCached();
        if (TextUtils.isEmpty(mJsonCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                getListCategoryFrames();
            } else {
                T.show(R.string.message_not_connect_network);
                finish();
            }
        } else {
            L.d(TAG, "LOAD [PHOTO FRAMES] FROM CACHED");
            Data data = new Gson().fromJson(mJsonCached, Data.class);
            arrData = data.getListPhotoFrames();
            setFramesAdapter();
        }
    }

    private void setPageTitle(String title) {
        textTitle.setText(title);
    }

    /**
     * Cancels a pending timeout so its runnable cannot load data after leaving. Back on page 1
     * returns to page 0; on page 0 it cancels the result and exits.
     */
    @Override
    public void onBackPressed() {
        if (timeoutUtils != null) {
            timeoutUtils.removeDelay();
        }
        if (mViewPager.getCurrentItem() == 0) {
            setResult(RESULT_CANCELED);
            gotoHome();
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the menu the only activity in a fresh task.
     */
    private void gotoHome() {
        if (!isMenuGoPhotoFrame) {
            Intent homeIntent = new Intent(this, MenuActivity.class);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeIntent);
        }
        finish();
    }

    private void cacheFramesData(String jsonData) {
        SharePrefUtils.putString("CACHE_FRAMES", jsonData);
    }

    private String getFrameDataFromCached() {
        return SharePrefUtils.getString("CACHE_FRAMES", "");
    }

    /**
     * Shows a loading dialog and requests the frame list for the current locale in lowercase.
     */
    private void getListCategoryFrames() {
        L.d(TAG, "getListCategoryFrames STARTING...");
        UtilLib.getInstance().showLoading(this);
        getWebService().getListPhotoFrames(
                "App/PhotoEditor/PhotoFrames/BlurPhotoEffect_BESTFREE_NATIVE_PhotoFrames.php",
                AppUtils.getCurrentLocale().toLowerCase())
                .enqueue(new NetworkCallback<NetResponse<Data>>() {
                    @Override
                    public void onSuccess(NetResponse<Data> response) {
                        UtilLib.getInstance().hideLoading();
                        // The whole Data object is serialized, so the cache has the same shape
                        // that loadDataFromCache parses back.
                        Data dataResult = response.getData();
                        arrData = dataResult.getListPhotoFrames();
                        String jsonData = new Gson().toJson(dataResult);
                        cacheFramesData(jsonData);
                        // The remote counter is stored only after success, so a failed fetch
                        // leaves the old counter and the refetch is retried on the next launch.
                        if (pendingReload != null) {
                            cachedReloadFrame(pendingReload);
                            pendingReload = null;
                        }
                        setFramesAdapter();
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        L.d(TAG, "getListCategoryFrames failed > " + error.getMessage());
                        UtilLib.getInstance().hideLoading();
                        // On failure, any earlier cache is used; with no cache at all, the screen
                        // closes.
                        mJsonCached = getFrameDataFromCached();
                        if (!TextUtils.isEmpty(mJsonCached)) {
                            L.d(TAG, "LOAD PHOTO FRAMES FROM CACHED");
                            Data dataResult = new Gson().fromJson(mJsonCached, Data.class);
                            arrData = dataResult.getListPhotoFrames();
                            setFramesAdapter();
                        } else {
                            // Cannot load data
                            T.show(R.string.message_not_connect_network);
                            finish();
                        }
                    }
                });
    }

    /**
     * A null or empty list sets no adapter and leaves the pager blank. Each call replaces the
     * adapter with a new one.
     */
    private void setFramesAdapter() {
        if (arrData != null && !arrData.isEmpty()) {
            ListCategoryFrameAdapter adapter = new ListCategoryFrameAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
        }
    }

    private void nextToListFrame() {
        mViewPager.setCurrentItem(1);
    }

    /**
     * Requires mPhotoCategorySelected to be set, which a category click does before page 1 is
     * shown. The frame position is written into the category object so the caller receives both in
     * one extra.
     */
    private void finishActivityAndReturn(String path) {
        Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_FRAME_PATH", path);
        mPhotoCategorySelected.setPhotoFramePosition(mPhotoFramePosition);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", mPhotoCategorySelected);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Creates the save folder, shows a download dialog and builds the URL from the category folder
     * and the frame position. Example: folder "abc" and position 3 give ".../abc/frame3.png".
     * Locale.US keeps %d in ASCII digits. Glide loads the bitmap, which is saved as a PNG and
     * returned on success.
     */
    private void savePhotoFrameToTemp(final PhotoFrames itemToSave, final int position) {
        ExtraUtils.createFolder(AppConst.ROOT_SAVE_FRAMES);
        UtilLib.getInstance().showLoadingWithMessage(
                this,
                getString(R.string.message_download));

        String url = String.format(Locale.US,
                AppConst.DOMAIN_IP + "App/PhotoEditor/PhotoFrames/%s/frame%d.png",
                itemToSave.getFolder(), position);

        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        UtilLib.getInstance().hideLoading();
                        String bitmapPath = String.format(Locale.getDefault(), AppConst.SAVE_PHOTO_FRAMES_PATH, itemToSave.getFolder(), position);
                        boolean success = ExtraUtils.saveBitmapToPNG(resource, bitmapPath);
                        if (success) {
                            finishActivityAndReturn(bitmapPath);
                        } else {
                            // A failed save shows a network message when offline and a save-error
                            // message otherwise, as onLoadFailed does.
                            if (!UtilLib.getInstance().haveNetworkConnection(getBaseContext())) {
                                T.show(R.string.message_not_connect_network);
                            } else {
                                T.show(R.string.error_save_image);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        UtilLib.getInstance().hideLoading();
                        if (!UtilLib.getInstance().haveNetworkConnection(getBaseContext())) {
                            T.show(R.string.message_not_connect_network);
                        } else {
                            T.show(R.string.error_save_image);
                        }
                    }

                    // Hides the loading dialog also when the load is cleared, so it is not left
                    // showing.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        UtilLib.getInstance().hideLoading();
                    }
                });
    }

    /**
     * Data that is not a PhotoFrames is ignored. A category click stores the category and shows
     * page 1. A frame click stores the frame and position first, so onRequestPermissionsResult can
     * resume the save after the permission prompt.
     */
    @Override
    public void onPassDataToActivity(Redirect redirect, Object data, int position) {
        if (data instanceof PhotoFrames) {
            switch (redirect) {
                case FRAME_CATEGORY_CLICK:
                    mPhotoCategorySelected = (PhotoFrames) data;
                    nextToListFrame();
                    break;
                case PHOTO_FRAME_ITEM_CLICK:
                    mPhotoFrameSelected = (PhotoFrames) data;
                    mPhotoFramePosition = position;
                    L.e(TAG, "mPhotoFramePosition = " + mPhotoFramePosition);
                    if (isPermissionAllow(REQUEST_WRITE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        savePhotoFrameToTemp(mPhotoFrameSelected, mPhotoFramePosition);
                    }
                    break;
            }
        }
    }

    /**
     * The frame list fragment reads the selected category through this method.
     */
    @Override
    public Object getDataFromActivity() {
        return mPhotoCategorySelected;
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts the request and
     * returns false, and the answer arrives in onRequestPermissionsResult with REQUEST_CODE.
     */
    boolean isPermissionAllow(int REQUEST_CODE, String permission) {
        if (AppUtils.isPermissionAllow(this, permission))
            return true;
        AppUtils.requestPermission(this, permission, REQUEST_CODE);
        return false;
    }

    /**
     * Re-checks the actual permission state instead of grantResults. If granted, it resumes the
     * save with the stored frame and position.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE:
                if (AppUtils.isPermissionAllow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    savePhotoFrameToTemp(mPhotoFrameSelected, mPhotoFramePosition);
                } else {
                    // No rationale after a denial (for example "don't ask again") leads to the
                    // app-settings dialog; otherwise a dialog offers to ask again.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openAppSettings();
                    } else {
                        showDenyDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_STORAGE);
                    }
                }
                break;
        }
    }

    /**
     * The dialog's positive action re-requests the same permission with the same code, which loops
     * back into onRequestPermissionsResult.
     */
    private void showDenyDialog(final String SHOW_DENY_DIALOG, final int REQUEST_PERMISSION) {
        AppUtils.showDenyDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.requestPermission(PhotoFrameActivity.this, SHOW_DENY_DIALOG, REQUEST_PERMISSION);
            }
        }, null);
    }

    private void openAppSettings() {
        AppUtils.showRememberDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExtraUtils.openAppSettings(PhotoFrameActivity.this, getPackageName());
            }
        }, null);
    }

    /**
     * Cancels any pending timeout and releases both ad slots tied to this instance's keys.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeoutUtils != null) {
            timeoutUtils.removeDelay();
        }
        AdManager.getInstance().destroy(keyManagerAdCategoryFrame);
        AdManager.getInstance().destroy(keyManagerAdListFrame);
    }

    /**
     * The page count is fixed at two. Page 0 receives the frame list directly; page 1 gets the
     * category later through getDataFromActivity, since it can change after the page is built.
     */
    private class ListCategoryFrameAdapter extends FragmentPagerAdapter {
        ListCategoryFrameAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return FrameCategoryFragment.newInstance(PhotoFrameActivity.this, arrData, PhotoFrameActivity.this);
            } else {
                return ListFrameFragment.newInstance(PhotoFrameActivity.this, PhotoFrameActivity.this);
            }
        }

        @Override
        public int getCount() {
            return MAX_PAGE;
        }
    }
}
