/*
 * Shows a bottom panel of photo frames as a horizontal, scrolling list of thumbnails and reports
 * the chosen frame to the editor activity. The constructor binds the views and sizes the list to a
 * share of the screen height. It then builds the adapter, which loads each thumbnail from a remote
 * path built from the frame folder and a 1-based frame number. Tapping a thumbnail sends the
 * matching full-size frame URL and number through OnListFrame. The cancel button, the apply button
 * and the back key all hide the panel and show the top tool bar again.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnListFrame;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;

import java.util.Locale;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.IOnResourceReady;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ListFrame implements OnCustomClickListener {

    // Each @BindView field is filled by ButterKnife.bind in findID, so these fields are null until
    // the constructor has run.
    @BindView(R.id.layoutListFrame)
    RelativeLayout layoutListFrame;
    @BindView(R.id.layoutBottomListFrame)
    LinearLayout layoutBottomListFrame;
    @BindView(R.id.frameCancel)
    ImageView frameCancel;
    @BindView(R.id.frameApply)
    ImageView frameApply;
    @BindView(R.id.loadingListFrame)
    ProgressBar loadingListFrame;
    @BindView(R.id.horizontal_recycler_view)
    RecyclerView recyclerViewListFrame;
    // Share of the screen height, in percent, given to the thumbnail list.
    private float PERCENT_HEIGHT_LIST_FILTER = 12;
    // heightListFrame is computed in findID and passed to the adapter as the target height of each
    // thumbnail.
    private int heightListFrame, widthFrameItem;
    private PhotoEditorActivity photoEditorActivity;
    private OnListFrame onListFrame;

    public ListFrame(PhotoEditorActivity photoEditorActivity, View view, PhotoFrames photoFrames) {
        this.photoEditorActivity = photoEditorActivity;
        // The activity is stored both as itself and as the OnListFrame listener, so the activity
        // must implement that interface.
        onListFrame = photoEditorActivity;
        // findID must run before the adapter is created, because it sets heightListFrame; if the
        // order were reversed the adapter would get 0.
        findID(view);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewListFrame.setLayoutManager(horizontalLayoutManager);

        // The adapter keeps its own copy of the height and the listener, so later changes to these
        // fields do not reach it.
        ListFrame.ListFrameAdapter frameAdapter = new ListFrame.ListFrameAdapter(photoEditorActivity, photoFrames, heightListFrame, onListFrame);
        recyclerViewListFrame.setAdapter(frameAdapter);
    }

    private void findID(View view) {
        ButterKnife.bind(this, view);
        // The listener does nothing, but attaching it makes the bottom bar clickable, so taps on
        // empty parts of the bar are consumed instead of reaching views underneath.
        layoutBottomListFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Both buttons report to OnCustomClick on this object through UtilLib's touch-scale
        // helper.
        UtilLib.getInstance().setOnCustomTouchViewScale(frameCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(frameApply, this);

        // Example: a SCREEN.height of 1920 gives 19.2 * 12 = 230.4, which truncates to a 230 px
        // list height.
        heightListFrame = (int) ((SCREEN.height / 100.0f) * PERCENT_HEIGHT_LIST_FILTER);
        recyclerViewListFrame.getLayoutParams().height = heightListFrame;
    }

    public void setVisibleLayout(final int visible) {
        // Returning early when the state is already set avoids replaying the fade-in on a panel
        // that is already visible.
        if (layoutListFrame.getVisibility() == visible) {
            return;
        }

        // The visibility change and animation are handed to UtilLib's handlerDoWork instead of
        // running inline.
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutListFrame.setVisibility(visible);

                // Only showing the panel animates; hiding it takes effect at once.
                if (visible == View.VISIBLE) {
                    Animation animFadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutListFrame.startAnimation(animFadeIn);
                }
            }
        });

    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Both the cancel and apply IDs close the panel the same way, and any other ID is ignored.
        switch (v.getId()) {
            case R.id.frameCancel:
                frameCancel();
                break;
            case R.id.frameApply:
                frameCancel();
                break;
        }
    }

    private void frameCancel() {
        setVisibleLayout(View.GONE);
        // After the panel hides, the activity's top tool bar is shown again so the editor is not
        // left without controls.
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    // Returns true only when the panel was visible and has been closed, so the caller knows the
    // back press was consumed.
    public boolean onBackPressed() {
        if (layoutListFrame.getVisibility() == View.VISIBLE) {
            frameCancel();
            return true;
        }
        return false;
    }

    public OnListFrame getOnListFrame() {
        return onListFrame;
    }

    // Adapter over a PhotoFrames set, with one thumbnail per image. Positions are 0-based, but the
    // file numbers in the URLs are position + 1.
    static class ListFrameAdapter extends RecyclerView.Adapter<ListFrameAdapter.MyViewHolder> {

        private PhotoFrames photoFrames;
        private int heightListFrame;
        private String mCategory;
        private PhotoEditorActivity photoEditorActivity;
        private OnListFrame onListFrame;

        ListFrameAdapter(PhotoEditorActivity photoEditorActivity, PhotoFrames photoFrames, int heightListFrame, OnListFrame onListFrame) {
            this.photoEditorActivity = photoEditorActivity;
            this.photoFrames = photoFrames;
            // The folder name becomes the category segment of every thumbnail and frame URL.
            this.mCategory = photoFrames.getFolder();
            this.heightListFrame = heightListFrame;
            this.onListFrame = onListFrame;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_frame, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Example: category "x" at position 0 gives DOMAIN_IP +
            // "App/PhotoEditor/PhotoFrames/x/Thumb/frame1.png"; Locale.US keeps the %d digits
            // ASCII.
            String urlImageThumbFrame = String.format(Locale.US, AppConst.DOMAIN_IP + "App/PhotoEditor/PhotoFrames/%s/Thumb/frame%d.png", mCategory, position + 1);
            ExtraUtils.displayImage(photoEditorActivity, holder.imageThumbFrame, urlImageThumbFrame, new IOnResourceReady() {
                @Override
                public void OnResourceReady(Bitmap bitmap) {
                    final int height = heightListFrame;
                    // Scales the width to keep the bitmap's aspect ratio at the list height; a
                    // 300x200 bitmap at height 230 gets width 300 * 230 / 200 = 345.
                    int width = bitmap.getWidth() * height / bitmap.getHeight();
                    holder.imageThumbFrame.getLayoutParams().width = width;
                    holder.imageThumbFrame.getLayoutParams().height = height;

                    Animation animFadeIn = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    holder.imageThumbFrame.startAnimation(animFadeIn);
                }

                @Override
                public void onLoadFailed() {

                }
            });

            // The listener is set again on every bind and captures this bind's position, so a
            // recycled holder reports its new frame.
            UtilLib.getInstance().setOnCustomTouchViewScale(holder.imageThumbFrame, new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    // Uses the same folder and number as the thumbnail but without the Thumb
                    // segment, giving the full-size frame file.
                    String urlFrame = String.format(Locale.US, AppConst.DOMAIN_IP + "App/PhotoEditor/PhotoFrames/%s/frame%d.png", mCategory, position + 1);
                    if (onListFrame != null) {
                        onListFrame.OnItemFrameClick(urlFrame, position + 1);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count comes from the PhotoFrames data, so thumbnails are numbered 1 to
            // getTotalImage().
            return photoFrames.getTotalImage();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView imageThumbFrame;

            MyViewHolder(View view) {
                super(view);
                // The image view is looked up by ID here rather than through ButterKnife.
                imageThumbFrame = (ImageView) view.findViewById(R.id.image_thumb_frame);
            }
        }
    }

}
