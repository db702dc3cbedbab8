/*
 * Shows a bottom strip of layout templates for one grid style, lets the user pick one and reports
 * the 1-based pick through OnListLayout. Construction binds the views and sizes the strip, then
 * starts a background step that builds one item per file in the style's asset folder. When that
 * step completes, the row is attached and the spinner hidden. Each item's picture is loaded
 * separately with Glide from the same asset folder. The selected item is tinted red and others
 * white, and cancel, apply and back all hide the strip and restore the top tool bar.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnListLayout;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ListLayout implements OnCustomClickListener {

    @BindView(R.id.layoutListLayout)
    RelativeLayout layoutListLayout;
    @BindView(R.id.layoutCancel)
    ImageView layoutCancel;
    @BindView(R.id.layoutApply)
    ImageView layoutApply;
    @BindView(R.id.loadingListLayout)
    ProgressBar loadingListLayout;
    @BindView(R.id.listLayout)
    LinearLayout listLayout;
    @BindView(R.id.layoutBottomLayout)
    LinearLayout layoutBottomLayout;
    // The currently highlighted item. Loading assigns it the first item built, so the first
    // template counts as selected before any tap.
    private RelativeLayout itemLayoutSelected = null;
    private float PERCENT_HEIGHT_LIST_FILTER = 12;
    // Picks the asset subfolder layout/<indexGridStyle> that supplies both the item count and the
    // images.
    private int indexGridStyle = -1;
    private int heightListFilter;
    private int heightLayoutItem;
    private int widthLayoutItem;
    // The background loader, delivered through OnAsyncCallBackReady and kept only so onDestroy can
    // cancel it.
    private AsyncTaskLoader asyncTaskLoader;
    private PhotoEditorActivity photoEditorActivity;
    private OnListLayout onListLayout;

    public ListLayout(PhotoEditorActivity photoEditorActivity, FrameLayout mainFrameLayout, int indexGridStyle) {
        this.photoEditorActivity = photoEditorActivity;
        this.indexGridStyle = indexGridStyle;
        // The activity is registered as listener, so it must implement OnListLayout.
        setOnListLayout(photoEditorActivity);
        findID(mainFrameLayout);
    }

    private void findID(View view) {
        ButterKnife.bind(this, view);

        layoutBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        UtilLib.getInstance().setOnCustomTouchViewScale(layoutCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(layoutApply, this);

        // Example: a SCREEN.height of 1920 gives (1920 / 100) * 12 = 230.4, truncated to a 230 px
        // strip.
        heightListFilter = (int) ((SCREEN.height / 100.0f) * PERCENT_HEIGHT_LIST_FILTER);
        listLayout.getLayoutParams().height = heightListFilter;
        // Items take 70% of the strip height and are square; a 230 px strip gives 161 px items.
        heightLayoutItem = (int) ((heightListFilter / 100.0f) * 70);
        widthLayoutItem = heightLayoutItem;

        // Loading starts only after the sizes are set, because displayLayouts resizes every image
        // to heightLayoutItem.
        loadLayout();
    }

    private void loadLayout() {
        // onDoBackGround builds the row and onCompleted attaches it; the second callback only
        // stores the loader for cancelling.
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            // Carries the built row from the background step to onCompleted, where it is added to
            // listLayout.
            LinearLayout mLinearLayout;
            @Override
            public void onDoBackGround(boolean isCancel) {
                int totalLayouts = getTotalLayouts();
                LayoutInflater inflater = LayoutInflater.from(photoEditorActivity);
                mLinearLayout = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);

                for (int i = 0; i < totalLayouts; i++) {
                    final RelativeLayout mRelativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_list_layout, null);
                    // True only on the first iteration, because itemLayoutSelected is then set and
                    // later items keep it.
                    if (itemLayoutSelected == null) {
                        itemLayoutSelected = mRelativeLayout;
                    }
                    // Items are numbered from 1, the same number used for the asset file name and
                    // for OnItemLayoutClick.
                    setOnClickFilter(mRelativeLayout, i + 1);
                    mLinearLayout.addView(mRelativeLayout);
                    // Only queues the image load; the item is added to the row empty and its
                    // picture arrives later.
                    displayLayouts(mRelativeLayout, (i + 1));
                }
            }

            @Override
            public void onCompleted() {
                // The spinner is set to GONE and then given a fade-out animation.
                loadingListLayout.setVisibility(View.GONE);
                Animation animFadeOut = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_out);
                loadingListLayout.startAnimation(animFadeOut);

                // The row becomes part of the screen only here, after every item has been created.
                listLayout.addView(mLinearLayout);
                Animation animFadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                listLayout.startAnimation(animFadeIn);
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                ListLayout.this.asyncTaskLoader = asyncTaskLoader;
            }
        });
    }

    private void displayLayouts(final RelativeLayout mRelativeLayout, final int index) {

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                final ImageView imageLayout = (ImageView) mRelativeLayout.findViewById(R.id.imageLayout);
                String urlLayout = "file:///android_asset/layout/" +
                        indexGridStyle + "/" + index + ".png";

                L.e("TAG", "displayLayouts path = " + urlLayout);
                    Glide.with(photoEditorActivity).load(Uri.parse(urlLayout)).asBitmap().
                            diskCacheStrategy(DiskCacheStrategy.ALL).
                            into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                                    // Scales to a heightLayoutItem square; the view is given the
                                    // same size, since the width equals the height.
                                    bitmap = UtilLib.getInstance().getResizedBitmap(bitmap, heightLayoutItem, heightLayoutItem);
                                    imageLayout.getLayoutParams().width = widthLayoutItem;
                                    imageLayout.getLayoutParams().height = heightLayoutItem;
                                    imageLayout.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    // Only the base behaviour runs on failure, leaving that item
                                    // without a picture.
                                    super.onLoadFailed(e, errorDrawable);
                                }
                            });

            }
        });
    }

    private void setOnClickFilter(final RelativeLayout mRelativeLayout, final int index) {
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        // Tapping the item that is already selected neither re-tints nor notifies
                        // the listener.
                        if (itemLayoutSelected == mRelativeLayout) {
                            return;
                        }
                        // This path applies only when no item is selected; it tints the tapped
                        // item red without any previous item to reset.
                        if (itemLayoutSelected == null) {
                            itemLayoutSelected = mRelativeLayout;
                            ImageView imageSelected = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageSelected, Color.RED);
                            if (onListLayout != null) {
                                onListLayout.OnItemLayoutClick(index);
                            }
                        } else {
                            // The old item is reset to white before the selection moves, so at
                            // most one item shows red.
                            ImageView imagePrevious = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imagePrevious, Color.WHITE);

                            itemLayoutSelected = mRelativeLayout;
                            ImageView imageNew = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                            setColorForItemSelect(imageNew, Color.RED);
                            if (onListLayout != null) {
                                onListLayout.OnItemLayoutClick(index);
                            }
                        }
                    }
                });
            }
        });
    }

    // SRC_ATOP tints only the drawable's non-transparent pixels with the colour. Null views or
    // drawables are skipped, as happens before Glide has set an image.
    private void setColorForItemSelect(ImageView imageSelected, int color) {
        if (imageSelected != null) {
            Drawable drawable = imageSelected.getDrawable();
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                imageSelected.setImageDrawable(drawable);
            }
        }
    }

    // Counts the entries in the style's asset folder, returning 0 if listing fails, which leaves
    // the strip empty.
    private int getTotalLayouts() {
        final String LAYOUT_FOLDER = "layout/" + indexGridStyle;
        try {
            String[] layouts = photoEditorActivity.getAssets().list(LAYOUT_FOLDER);
            return layouts.length;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setVisibleLayout(final int visible) {
        // When the requested state is already set, nothing is done, so the fade-in is not
        // replayed.
        if (layoutListLayout.getVisibility() == visible) {
            return;
        }

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // The selected item is re-tinted red whenever the visibility changes, so the first
                // item, which never went through a click, also shows red once its picture has
                // loaded.
                if (itemLayoutSelected != null) {
                    ImageView view = (ImageView) itemLayoutSelected.findViewById(R.id.imageLayout);
                    setColorForItemSelect(view, Color.RED);
                }
                layoutListLayout.setVisibility(visible);

                if (visible == View.VISIBLE) {
                    Animation animFadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutListLayout.startAnimation(animFadeIn);
                }
            }
        });
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Apply and cancel close the strip the same way, and other IDs are ignored.
        switch (v.getId()) {
            case R.id.layoutApply:
                layoutCancel();
                break;
            case R.id.layoutCancel:
                layoutCancel();
                break;
        }
    }

    private void layoutCancel() {
        setVisibleLayout(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    // Returns true only when the strip was visible and has been closed, telling the caller the
    // back press was handled.
    public boolean onBackPressed() {
        if (layoutListLayout.getVisibility() == View.VISIBLE) {
            layoutCancel();
            return true;
        }
        return false;
    }

    // Stops the background build if it is still running; before the loader has been delivered
    // there is nothing to cancel.
    public void onDestroy() {
        if (asyncTaskLoader != null) {
            asyncTaskLoader.cancel(true);

        }
    }

    public OnListLayout getOnListLayout() {
        return onListLayout;
    }

    public void setOnListLayout(OnListLayout onListLayout) {
        this.onListLayout = onListLayout;
    }
}
