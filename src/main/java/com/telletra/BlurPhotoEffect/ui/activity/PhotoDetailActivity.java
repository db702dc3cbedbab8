/*
 * Builds a pager over the LIST_PHOTO files, opening at the page whose absolute path equals
 * IMAGE_SELECTED. Back and edit use UtilLib's touch helper, while share, wallpaper and delete are
 * handled by id in OnClick. Every action uses the current pager position as an index into
 * mPhotoFiles. The list and adapter therefore have to stay in step, which deleteCurrentPhoto
 * keeps. A native ad is shown under a per-instance key and destroyed with that key in onDestroy.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.components.Share;
import com.telletra.BlurPhotoEffect.ui.dialog.CommonDialog;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.welvavik.enums.SortTabIcon;

import java.io.File;
import java.util.List;

import lib.bazookastudio.admanager.AdManager;

import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

/**
 * One saved photo at a time, opened from PhotoGalleryActivity at IMAGE_SELECTED among LIST_PHOTO;
 * the footer goes back, edits the photo in the editor, shares it, sets it as wallpaper or deletes it.
 */
public class PhotoDetailActivity extends BaseActivity {

    /**
     * The creation time in milliseconds, as a string, keys this screen's native ad so onDestroy
     * releases only that ad.
     */
    public final String keyManagerAd = System.currentTimeMillis() + "";

    @BindView(R.id.pager_photo)
    ViewPager mPager;
    @BindView(R.id.image_back_gallery)
    ImageView mImageBack;
    @BindView(R.id.image_edit_photo)
    ImageView mImageEdit;
    @BindView(R.id.image_share_photo)
    ImageView mImageShare;
    @BindView(R.id.image_set_wallpaper)
    ImageView mImageSetWallpaper;
    @BindView(R.id.image_delete_photo)
    ImageView mImageDelete;
    @BindView(R.id.linear_root_footer)
    LinearLayout rootFooter;
    @BindView(R.id.view_shadow_bottom_common)
    View viewShadowBottom;
    @BindView(R.id.layoutAdMob)
    LinearLayout mLayoutAds;

    private List<File> mPhotoFiles;
    private PhotoPagerAdapter mAdapter;
    private Share share;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        ButterKnife.bind(this);
        share = new Share();

        Bundle extras = getIntent().getExtras();
        String imageSelected = extras.getString("IMAGE_SELECTED");
        // LIST_PHOTO is expected to be a serialized List<File>; the unchecked cast relies on that.
        mPhotoFiles = (List<File>) extras.getSerializable("LIST_PHOTO");
        mAdapter = new PhotoPagerAdapter();
        mPager.setAdapter(mAdapter);
        // If no path matches, the pager stays on page 0.
        for (int i = 0; i < mPhotoFiles.size(); i++) {
            if (mPhotoFiles.get(i).getAbsolutePath().equals(imageSelected)) {
                // Passing false jumps to the selected page without a scroll animation.
                mPager.setCurrentItem(i, false);
                break;
            }
        }

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(mImageBack, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                onBackPressed();
            }
        });
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(mImageEdit, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View view, MotionEvent event) {
                gotoPhotoEditor();
            }
        });

        // The ad is registered under keyManagerAd; onDestroy releases it with the same key.
        PhotoGalleryActivity.showNativeAd(this, mLayoutAds, keyManagerAd);
    }

    private String getCurrentPath() {
        // The current page index is valid for mPhotoFiles only while the adapter's count matches
        // the list.
        return mPhotoFiles.get(mPager.getCurrentItem()).getAbsolutePath();
    }

    /**
     * Dispatches share, wallpaper and delete by view id; any other id does nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.image_share_photo:
                share.shareMore(this, getCurrentPath());
                break;
            case R.id.image_set_wallpaper:
                setPhotoWallpaper();
                break;
            case R.id.image_delete_photo:
                // The photo is deleted only on Yes; No passes a null listener and deletes nothing.
                CommonDialog.showDialogConfirm(this, R.string.screens_message_confirm_delete,
                        getString(R.string.text_button_yes), getString(R.string.text_button_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteCurrentPhoto();
                            }
                        }, null);
                break;
        }
    }

    private void gotoPhotoEditor() {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", getCurrentPath());
        // The extras open the editor on the current file in photo-editor mode without a sorted tab
        // row.
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", TypePhotoEditor.PHOTO_EDITOR);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", SortTabIcon.NONE);
        startActivity(intent);
    }

    private void setPhotoWallpaper() {
        share.disableExposure();
        Intent myWallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        // The current file is passed as a file Uri with an image type, so the system chooser lists
        // the apps that accept image data.
        myWallpaperIntent.setDataAndType(Uri.fromFile(new File(getCurrentPath())), "image/*");
        myWallpaperIntent.putExtra("jpg", "image/*");
        startActivityForResult(Intent.createChooser(myWallpaperIntent, getString(R.string.text_set_wallpaper)), 1);
    }

    /**
     * Removes the file, marks the gallery for a reload and shows the next photo (the previous one
     * when the last was deleted); closes when no photo is left.
     */
    private void deleteCurrentPhoto() {
        int position = mPager.getCurrentItem();
        // If the file cannot be deleted, the list, the pager and the gallery flag are left as they
        // were.
        if (!mPhotoFiles.get(position).delete()) {
            return;
        }
        // This static flag tells PhotoGalleryActivity that its file list changed.
        PhotoGalleryActivity.FILE_CHANGED = true;
        mPhotoFiles.remove(position);
        if (mPhotoFiles.isEmpty()) {
            finish();
            return;
        }
        // The adapter is notified before the page is set, so the pager already knows the smaller
        // count. For example, with 3 photos, deleting index 2 leaves 2 and shows min(2, 1) = 1,
        // while deleting index 0 stays on 0, which is the former second photo.
        mAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(Math.min(position, mPhotoFiles.size() - 1), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases only the ad registered under this screen's key.
        AdManager.getInstance().destroy(keyManagerAd);
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotoFiles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself.
            return view == object;
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and re-create all
         * pages. After a removal, each position then shows the file now at that index.
         */
        @Override
        public int getItemPosition(Object object) {
            // pages are rebuilt after a delete
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = (ImageView) LayoutInflater.from(PhotoDetailActivity.this)
                    .inflate(R.layout.item_photo_detail, container, false);
            // Glide loads the file asynchronously and shows the placeholder until it finishes.
            Glide.with(PhotoDetailActivity.this)
                    .load(mPhotoFiles.get(position))
                    .placeholder(R.drawable.mylibsutil_bg_null)
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes exactly the view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
