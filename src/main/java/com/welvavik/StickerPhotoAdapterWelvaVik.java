/*
 * Supplies an adapter view with one sticker image per sticker in a single category, building each
 * image's remote URL from the category folder and the 1-based position. The constructor reads the
 * total count and folder from the given ListSticker once. getView inflates and sizes a view only
 * when none is recycled, keeps its ImageView in a ViewHolder tag, then optionally sets alternating
 * background colors and has ExtraUtils load the image, fading it in once ready.
 */
package com.welvavik;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privoza.networklibs.core.model.ListSticker;
import com.telletra.BlurPhotoEffect.AppConst;

import java.util.Locale;

import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.util.ExtraUtils;

public class StickerPhotoAdapterWelvaVik extends BaseAdapter {
    private static final String TAG = StickerPhotoAdapterWelvaVik.class.getSimpleName();
    private ListSticker mData = null;
    private int mSizeData = 0;
    private Activity context;
    private String[] COLOR_ITEMS;
    private LayoutInflater inflater;
    private String mCategory;

    public StickerPhotoAdapterWelvaVik(Activity context, ListSticker mData, String[] COLOR_ITEMS) {
        this.context = context;
        this.mData = mData;
        this.COLOR_ITEMS = COLOR_ITEMS;
        inflater = LayoutInflater.from(context);
        // Count and folder are copied once here, so getCount and the URLs use these stored values
        // from then on.
        mSizeData = this.mData.getTotalImage();
        mCategory = this.mData.getFolder();
    }

    @Override
    public int getCount() {
        return mSizeData;
    }

    @Override
    public ListSticker getItem(int position) {
        return mData;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        if (convertView == null) {
            vi = inflater.inflate(R.layout.lib_sticker_item_photo, parent, false);
            ViewHolder newHolder = new ViewHolder();
            newHolder.imgSticker = (ImageView) vi.findViewById(R.id.image_sticker);

            // resize imageview
            resizeImage(newHolder.imgSticker);

            vi.setTag(newHolder);
        }

        // Positions are 0-based but file names start at 1, so position 0 loads image_1.png from
        // the mCategory folder.
        String url = String.format(Locale.US, AppConst.DOMAIN_IP + "App/PhotoEditor/Stickers/%s/image_%d.png", mCategory, position + 1);
        // Works for recycled views too, since every view inflated above is given a ViewHolder tag.
        final ViewHolder holder = (ViewHolder) vi.getTag();


        if (COLOR_ITEMS != null) {
            // alternate background colors between neighbouring items
            String colorCode;
            // COLOR_ITEMS needs at least two entries; even positions such as 0 and 2 take the
            // first, odd ones the second.
            if (position % 2 == 0) {
                colorCode = COLOR_ITEMS[0];
            } else {
                colorCode = COLOR_ITEMS[1];
            }

            holder.imgSticker.setBackgroundColor(Color.parseColor(colorCode));
        }

        ExtraUtils.displayImage(context, holder.imgSticker, url, new IOnResourceReady() {
            @Override
            public void OnResourceReady(Bitmap resource) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_lib_sticker);
                // Runs only when the load delivers a bitmap; a failed load plays no fade.
                holder.imgSticker.startAnimation(animation);
            }

            @Override
            public void onLoadFailed() {

            }
        });

        return vi;
    }

    /**
     * Called only for freshly inflated views, so recycled views keep the padding and height set
     * here.
     */
    private void resizeImage(ImageView imgSticker) {
        int padding = (int) ExtraUtils.convertDpToPixel(4, context);
        imgSticker.setPadding(padding, padding, padding, padding);

        // For example, a 1080 px wide screen with 12 px padding gives 1080 / 3 - 48 = 312 px.
        int heightR = ExtraUtils.getDisplayInfo().widthPixels / 3 - 4 * padding;

        imgSticker.getLayoutParams().height = heightR;
    }

    /**
     * Caches the ImageView found once per inflated view, so recycled views skip findViewById.
     */
    private static class ViewHolder {
        private ImageView imgSticker;
    }
}
