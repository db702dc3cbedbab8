/*
 * Feeds the gallery grid with one thumbnail per saved photo File. Each cell is inflated once,
 * sized to a quarter of the display width and then recycled, with its ViewHolder kept in the
 * view's tag. Glide loads the photo into the cell's ImageView.
 */
package com.telletra.BlurPhotoEffect.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoGalleryActivity;

import java.io.File;
import java.util.List;

import mylibsutil.util.ExtraUtils;

/**
 * Square thumbnails of the saved photos for the gallery's 4-column grid; an item is its File.
 */
public class GalleryAdapter extends BaseAdapter {
    /**
     * Cell height is the display width divided by this, e.g. 1080 px / 4 = 270 px.
     */
    private static final int NUM_COLUMNS = 4;

    private PhotoGalleryActivity photoGalleryActivity;
    private List<File> mPhotoFiles;
    private LayoutInflater inflater;

    public GalleryAdapter(PhotoGalleryActivity activity, List<File> photoFiles) {
        this.photoGalleryActivity = activity;
        this.mPhotoFiles = photoFiles;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return mPhotoFiles.size();
    }

    @Override
    public File getItem(int position) {
        return mPhotoFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not tied to a particular file.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gallery_photo, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            // Set only when a view is first inflated; recycled views keep this height.
            holder.imagePhoto.getLayoutParams().height = ExtraUtils.getDisplayInfo().widthPixels / NUM_COLUMNS;
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // centerCrop fills the cell by trimming the photo's longer side, and no_image shows until
        // the file is decoded.
        Glide.with(photoGalleryActivity)
                .load(getItem(position))
                .centerCrop()
                .placeholder(R.drawable.no_image)
                .into(holder.imagePhoto);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_gallery_photo)
        ImageView imagePhoto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
