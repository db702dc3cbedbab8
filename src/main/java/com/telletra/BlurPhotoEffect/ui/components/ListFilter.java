/*
 * Runs the photo editor's filter panel. It builds a horizontal strip of thumbnails, one for each
 * entry in the asset folder "filter", passes taps on a thumbnail to the activity by 1-based index,
 * and maps a seek bar to the alpha of the overlay image view. The constructor binds the views and
 * sizes the strip from the screen height. It then starts a background load, whose row is attached
 * to the strip when the work completes. currentPhotoFilter holds the overlay being previewed and
 * lastPhotoFilter the one last committed. Apply copies current to last, Cancel restores last, and
 * removeFilter replaces both with the scaled mask bitmap.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnListFilter;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.IOException;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

@SuppressWarnings("deprecation")
public class ListFilter implements SeekBar.OnSeekBarChangeListener, OnCustomClickListener {

    /**
     * Strip height as a percentage of screen height; read only in findID.
     */
    private float PERCENT_HEIGHT_LIST_FILTER = 12f;
    private ImageView photoFilter;
    @BindView(R.id.filterApply) ImageView filterApply;
    @BindView(R.id.filterCancel) ImageView filterCancel;
    @BindView(R.id.filterOriginal) RelativeLayout filterOriginal;
    @BindView(R.id.bgOriginFilter) ImageView bgOriginFilter;
    @BindView(R.id.seekBarAlphaFilter) SeekBar seekBarAlphaFilter;
    @BindView(R.id.txtAlphaFilter) TextView txtAlphaFilter;
    @BindView(R.id.loadingListFilter) ProgressBar loadingListFilter;
    @BindView(R.id.listFilter) LinearLayout listFilter;
    @BindView(R.id.txtTitleAlphaFilter) TextView txtTitleAlphaFilter;
    /**
     * Strip height in pixels and the size of each thumbnail cell; cells are as tall as the strip
     * and 80 percent of that wide.
     */
    private int heightListFilter, heightLayoutItem, widthLayoutItem;
    @BindView(R.id.layoutListFilter) RelativeLayout layoutListFilter;
    private OnListFilter onListFilter;
    /**
     * Overlay as of the last Apply or removeFilter; Cancel reverts to it, and when it is null
     * Cancel hides the overlay instead.
     */
    private Bitmap lastPhotoFilter;
    private PhotoEditorActivity photoEditorActivity;
    /**
     * maskBitmap is decoded once in the constructor and scaled by removeFilter; currentPhotoFilter
     * is the previewed overlay, stored through setCurrentPhotoFilter and cleared by Original.
     */
    private Bitmap maskBitmap, currentPhotoFilter;

    /**
     * Set by removeFilter and reset by Apply; isShowFilter returns its negation.
     */
    private boolean isClearFilter = false;

    /**
     * The activity is registered as the OnListFilter listener, and maskBitmap is decoded before
     * findID starts the background load.
     */
    public ListFilter(PhotoEditorActivity photoEditorActivity, ImageView photoFilter) {
        this.photoEditorActivity = photoEditorActivity;
        this.photoFilter = photoFilter;
        this.maskBitmap = BitmapFactory.decodeResource(photoEditorActivity.getResources(), R.drawable.mylibsutil_bg_null);
        setOnListFilter(photoEditorActivity);
        findID();
    }

    private void findID() {
        // Binds the annotated fields from the activity's whole decor view, so the panel's views
        // must already be in the activity layout at construction.
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        layoutListFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks on the panel background
            }
        });
        // Touches on Apply, Cancel and Original reach OnCustomClick through the scale-on-touch
        // helper.
        UtilLib.getInstance().setOnCustomTouchViewScale(filterCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(filterApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(filterOriginal, this);

        seekBarAlphaFilter.setOnSeekBarChangeListener(this);
        // Example: a 1920-pixel-tall screen gives 1920 / 100 * 12 = 230.4, truncated to 230.
        heightListFilter = (int) (SCREEN.height / 100f * PERCENT_HEIGHT_LIST_FILTER);

        listFilter.getLayoutParams().height = heightListFilter;
        heightLayoutItem = heightListFilter;
        // With a 230-pixel strip each cell is 230 / 10 * 8 = 184 pixels wide.
        widthLayoutItem = (int) (heightListFilter / 10f * 8f);
        filterOriginal.getLayoutParams().width = widthLayoutItem;
        filterOriginal.getLayoutParams().height = heightLayoutItem;
        // Runs after the sizes above are set, because displayFilter reads heightLayoutItem and
        // widthLayoutItem when each thumbnail arrives.
        loadFilter();
    }

    private void loadFilter() {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {

            // Row built in onDoBackGround and handed to onCompleted, which attaches it to the
            // visible strip.
            LinearLayout mLinearLayout;

            @Override
            public void onDoBackGround(boolean isCancel) {
                // An IOException while listing gives 0, which leaves the row empty.
                int totalFilter = getTotalFilter();
                mLinearLayout = (LinearLayout) View.inflate(photoEditorActivity, R.layout.layout_linearlayout, null);

                // Cells are numbered from 1, so cell i loads filter/filter(i+1).jpg, and the same
                // number is passed to OnItemFilterClick.
                for (int i = 0; i < totalFilter; i++) {
                    RelativeLayout mRelativeLayout = (RelativeLayout) View.inflate(photoEditorActivity, R.layout.item_filter_mainactivity, null);
                    setOnClickFilter(mRelativeLayout, i + 1);
                    mLinearLayout.addView(mRelativeLayout);
                    // The image load is posted through handlerDoWork, so the cell is added to the
                    // row before its bitmap arrives.
                    displayFilter(mRelativeLayout, i + 1);
                }
            }

            @Override
            public void onCompleted() {
                // Hides the spinner and fades in the filled row once the background work ends.
                loadingListFilter.setVisibility(View.GONE);
                Animation animFadeOut = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_out);
                loadingListFilter.startAnimation(animFadeOut);
                listFilter.addView(mLinearLayout);
                Animation animFadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                listFilter.startAnimation(animFadeIn);
            }

        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader _asyncTaskLoader) {
                // Keeps the task so that onDestroy can cancel it.
                asyncTaskLoader = _asyncTaskLoader;
            }
        });
    }

    /**
     * Loads one asset thumbnail through Glide at its original size (Integer.MIN_VALUE). When the
     * bitmap is ready, it fits the bitmap into the cell and sizes the frame, the selection view
     * and the cell itself. An IllegalArgumentException thrown while starting the load is caught
     * and ignored, which leaves that cell without an image.
     */
    private void displayFilter(final RelativeLayout mRelativeLayout, final int index) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                final ImageView image_frame = (ImageView) mRelativeLayout.findViewById(R.id.image_frame);
                final ImageView image_selected = (ImageView) mRelativeLayout.findViewById(R.id.image_selected);
                final ImageView image_icon_check = (ImageView) mRelativeLayout.findViewById(R.id.image_icon_check);
                try {
                    Glide.with(photoEditorActivity)
                            .load(Uri.parse("file:///android_asset/filter/filter" + index + ".jpg"))
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(Bitmap bitmapFilter, GlideAnimation anim) {
                                    // The bitmap is scaled to a square the height of the strip and
                                    // then shown in the narrower frame.
                                    Bitmap mBitmap = UtilLib.getInstance().getResizedBitmap(bitmapFilter, heightLayoutItem, heightLayoutItem);
                                    image_frame.getLayoutParams().width = widthLayoutItem;
                                    image_frame.getLayoutParams().height = heightLayoutItem;
                                    image_frame.setImageBitmap(mBitmap);

                                    image_selected.getLayoutParams().width = widthLayoutItem;
                                    image_selected.getLayoutParams().height = heightLayoutItem;

                                    mRelativeLayout.getLayoutParams().width = widthLayoutItem;
                                    mRelativeLayout.getLayoutParams().height = heightLayoutItem;

                                    // The check icon is a square a quarter of the cell width, e.g.
                                    // 184 / 100 * 25 = 46 pixels, and starts hidden.
                                    int newWidthIcon = (int) (widthLayoutItem / 100f * 25f);
                                    image_icon_check.getLayoutParams().width = newWidthIcon;
                                    image_icon_check.getLayoutParams().height = newWidthIcon;

                                    image_icon_check.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                }
                            });
                }catch (IllegalArgumentException i){

                }
            }
        });
    }

    private void setOnClickFilter(RelativeLayout mRelativeLayout, final int index) {
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded through handlerDoWork with the 1-based index; with no
                // listener it is dropped.
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        if (onListFilter != null) onListFilter.OnItemFilterClick(index);
                    }
                });
            }
        });
    }

    /**
     * Returns the number of entries in assets/filter, or 0 when listing fails.
     */
    private int getTotalFilter() {

        int total = 0;

        try {
            total = photoEditorActivity.getAssets().list("filter").length;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return total;
    }

    private void setOnListFilter(OnListFilter onListFilter) {
        this.onListFilter = onListFilter;
    }

    /**
     * Progress is treated as a percent: multiplying by 2.55 gives a 0 to 255 alpha, e.g. 25
     * becomes 63.75, truncated to 63. The label shows the raw percent. This also runs when
     * setAlphaProgress changes the value from code.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (photoFilter != null) {
            int mProgress = (int) (progress * 2.55f);
            L.d("PHOTOFILTER", "ALPHA: " + mProgress);
            photoFilter.setImageAlpha(mProgress);
            txtAlphaFilter.setText(progress + " %");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.filterCancel:
                filterCancel();
                break;
            case R.id.filterOriginal:
                // Original clears the preview and hides the overlay but keeps lastPhotoFilter, so
                // Cancel can still bring it back.
                currentPhotoFilter = null;
                photoEditorActivity.showPhotoFilter(false);
                break;
            case R.id.filterApply:
                // Apply commits the preview: last becomes current, the cleared flag is reset, the
                // panel closes and the top toolbar shows again.
                isClearFilter = false;
                lastPhotoFilter = currentPhotoFilter;
                setVisibleLayout(View.GONE);
                photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
                break;
        }
    }

    /**
     * Restores the last committed overlay, or hides the overlay if none exists, then closes the
     * panel and shows the top toolbar.
     */
    private void filterCancel() {
        if (lastPhotoFilter == null) {
            photoEditorActivity.showPhotoFilter(false);
        } else {
            currentPhotoFilter = lastPhotoFilter;
            photoFilter.setImageBitmap(lastPhotoFilter);
            photoEditorActivity.resizeFilter();
            photoEditorActivity.showPhotoFilter(true);
        }
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Posts to the handler. A bitmap wider than the cell is scaled to the cell width, keeping its
     * aspect ratio: 1080 by 1920 with 184-pixel cells gives 184 * 1920 / 1080 = 327 high. A null
     * bitmap, or one no wider than the cell, is set as it is.
     */
    public void setBackgroundForBgItemOrigin(final Bitmap bitmap) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (bitmap != null && bitmap.getWidth() > widthLayoutItem) {
                    int newHeight = widthLayoutItem * bitmap.getHeight() / bitmap.getWidth();
                    Bitmap mBitmap = UtilLib.getInstance().getResizedBitmap(bitmap, newHeight, widthLayoutItem);
                    bgOriginFilter.setImageBitmap(mBitmap);
                } else
                    bgOriginFilter.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Returns true after cancelling when the panel is visible, so the caller stops its own back
     * handling; otherwise returns false.
     */
    public boolean onBackPressed() {
        if (layoutListFilter.getVisibility() == View.VISIBLE) {
            filterCancel();
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the panel is unbound or already in the requested state. Showing the panel
     * fades it in and syncs the seek bar to the overlay's alpha.
     */
    public void setVisibleLayout(final int visible) {
        if (layoutListFilter != null && layoutListFilter.getVisibility() != visible) {
            UtilLib.getInstance().handlerDoWork(new IHandler() {
                @Override
                public void doWork() {
                    layoutListFilter.setVisibility(visible);
                    if (visible == View.VISIBLE) {
                        Animation animFadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                        layoutListFilter.startAnimation(animFadeIn);
                        if (photoFilter != null) {
                            // With a committed overlay the seek bar follows the view's current
                            // alpha; otherwise it defaults to 255 / 4 = 63.75, which
                            // setAlphaProgress turns into 25 percent.
                            if (lastPhotoFilter != null)
                                setAlphaProgress(photoFilter.getImageAlpha());
                            else
                                setAlphaProgress(255f / 4f);
                        }
                    }
                }
            });
        }
    }

    /**
     * Divides by 2.55 and truncates, so round trips lose precision: alpha 63 gives progress 24,
     * and onProgressChanged maps that back to alpha 61 when the value changes.
     */
    private void setAlphaProgress(float alphaValue) {
        int progress = (int) (alphaValue / 2.55f);
        L.d("PHOTOFILTER", "PROGRESS: " + progress);
        seekBarAlphaFilter.setProgress(progress);
    }

    /**
     * Acts only after a filter was committed: both bitmaps become the mask scaled to the last
     * overlay's size, and isShowFilter returns false until the next Apply.
     */
    public void removeFilter() {
        if (lastPhotoFilter != null) {
            lastPhotoFilter = currentPhotoFilter = Bitmap.createScaledBitmap(maskBitmap, lastPhotoFilter.getWidth(), lastPhotoFilter.getHeight(), true);
            isClearFilter = true;
        }
    }

    /**
     * Set by the loader callback in loadFilter; onDestroy cancels it and drops the reference.
     */
    private AsyncTaskLoader asyncTaskLoader;

    public void onDestroy() {
        if (asyncTaskLoader != null) {
            asyncTaskLoader.cancel(true);
            asyncTaskLoader = null;
        }
    }

    /**
     * Stores the preview overlay; it becomes lastPhotoFilter only on Apply.
     */
    public void setCurrentPhotoFilter(Bitmap currentPhotoFilter) {
        this.currentPhotoFilter = currentPhotoFilter;
    }

    public Bitmap getPhotoFilter() {
        return currentPhotoFilter;
    }

    /**
     * True unless removeFilter has run since the last Apply.
     */
    public boolean isShowFilter() {
        return !isClearFilter;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }
}
