/*
 * Grid adapter that shows the thumbnails of one photo-frame folder. `setData` stores the folder
 * name and image count, and those two values drive everything else: the count becomes the cell
 * count, and `getView` builds each thumbnail URL from the folder and the cell position. Each cell
 * is inflated once, sized relative to screen width and reused through a `ViewHolder` tag. A shared
 * image helper loads each image and fades it in when it is ready.
 */
package com.telletra.BlurPhotoEffect.ui.adapter;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoFrameActivity;

import java.util.Locale;

import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.util.ExtraUtils;

/**
 * Holds a single `PhotoFrames` for the whole grid, not one object per cell.
 */
public class ListPhotoFramesAdapter extends BaseAdapter {
    private static final String TAG = "ListPhotoFramesAdapter";
    private LayoutInflater inflater;
    private PhotoFrameActivity photoFrameActivity;
    private PhotoFrames mData = null;
    private int mSizeData = 0;
    private String mCategory;

    public ListPhotoFramesAdapter(PhotoFrameActivity activity) {
        this.photoFrameActivity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Must run before the grid is shown; a null argument throws at once because `getTotalImage` is
     * called on it.
     */
    public void setData(PhotoFrames data) {
        this.mData = data;
        this.mSizeData = this.mData.getTotalImage();
        this.mCategory = this.mData.getFolder();
    }

    @Override
    public int getCount() {
        return mSizeData;
    }

    @Override
    public PhotoFrames getItem(int position) {
        // Every position returns the same folder object; cells differ only by the index baked into
        // their URL.
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new cells are inflated and resized, so a recycled view keeps its holder and height
        // and skips both steps.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sticker_photo, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            resizeImage(holder.imgPhotoFrame);
            convertView.setTag(holder);
        }
        // Frame files are numbered from 1, so position 0 loads `frame1.png` and position 4 loads
        // `frame5.png`.
        String url = String.format(Locale.US,
                AppConst.DOMAIN_IP + "App/PhotoEditor/PhotoFrames/%s/Thumb/frame%d.png", mCategory, (position + 1));
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        ExtraUtils.displayImage(photoFrameActivity, holder.imgPhotoFrame,
                url, R.drawable.no_image, R.drawable.no_image, new IOnResourceReady() {
                    @Override
                    public void OnResourceReady(Bitmap resource) {
                        Animation animation = AnimationUtils.loadAnimation(photoFrameActivity, R.anim.fade_in);
                        holder.imgPhotoFrame.startAnimation(animation);
                    }

                    @Override
                    public void onLoadFailed() {

                    }
                });
        return convertView;
    }

    /**
     * Sets the cell height to a third of the screen width, minus four paddings. For example, if
     * 4dp converts to 12px on a 1080px-wide screen, the height is 360 - 48 = 312px.
     */
    private void resizeImage(ImageView view) {
        int padding = (int) ExtraUtils.convertDpToPixel(4, photoFrameActivity);
        view.setPadding(padding, padding, padding, padding);
        DisplayMetrics dm = ExtraUtils.getDisplayInfo();
        int pWidth = dm.widthPixels / 3;
        view.getLayoutParams().height = pWidth - padding * 4;
    }

    static class ViewHolder {
        @BindView(R.id.image_sticker)
        ImageView imgPhotoFrame;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
