/*
 * Supplies the rows of a photo-frame category list for PhotoFrameActivity. Each row shows a cover,
 * an icon and a name, with both images loaded from a server path built from the item's fields.
 * Clicking a row passes the item and its position to the OnPhotoFrameItemClick listener. The
 * constructor inflates one ad view that the whole list shares. The first time row 1 is drawn with
 * a network connection, the ad load starts; later redraws of row 1 move that same view into
 * whichever holder now shows it. Other rows, and every row when the list began with two items or
 * fewer, hide their ad area.
 */
package com.telletra.BlurPhotoEffect.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.CustomLayoutAdvanced;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoFrameActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnPhotoFrameItemClick;

import java.util.List;

import lib.bazookastudio.admanager.AdManager;

import lansatix.AdSizeAdvanced;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class FrameCategoryAdapter extends BaseAdapter {
    private static final String TAG = "FrameCategoryAdapter";

    private List<PhotoFrames> arrData;
    private PhotoFrameActivity photoFrameActivity;
    private OnPhotoFrameItemClick mListener;
    /**
     * The item count is taken once in the constructor, so later changes to arrData leave it as it
     * was, although getCount reads the live size.
     */
    private int sizeData =0;

    /**
     * A single ad container is reused across rows; a View can have only one parent, so it must be
     * detached before it is added to another holder.
     */
    private LinearLayout layout_ad_advanced;
    /**
     * Set right after the first load request, so the ad is requested only once per adapter
     * whatever the result.
     */
    private boolean isStartLoadAdvanced = false;


    public FrameCategoryAdapter(PhotoFrameActivity photoFrameActivity, List<PhotoFrames> arrData
            , OnPhotoFrameItemClick listener) {

        this.photoFrameActivity = photoFrameActivity;
        this.mListener = listener;
        this.arrData= arrData;
        sizeData = this.arrData.size();
        layout_ad_advanced = (LinearLayout) View.inflate(photoFrameActivity,R.layout.layout_ad_advanced,null);
    }

    @Override
    public int getCount() {
        return arrData.size();
    }

    @Override
    public PhotoFrames getItem(int position) {
        return arrData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View viewParent, ViewGroup parent) {
      if(viewParent==null) {
          viewParent = LayoutInflater.from(photoFrameActivity).inflate(R.layout.item_frame_category,parent,false);

          final ViewHolder holder = new ViewHolder(viewParent);
          // Cover height is scaled from screen height and set once when the row is created; for
          // example, a screen 1920 pixels tall gives 1920 * 181 / 1280 = 271 in integer division.
          holder.imageCover.getLayoutParams().height = (ExtraUtils.getDisplayInfo().heightPixels * 181)/1280;

          viewParent.setTag(holder);
      }

        final PhotoFrames item = arrData.get(position);
        // The holder is read back from the tag, so recycled rows reuse the lookups done when the
        // row was inflated.
        final ViewHolder holder = (ViewHolder) viewParent.getTag();

        displayFrame(AppConst.DOMAIN_IP + "App/PhotoEditor/PhotoFrames/Category_Icon/"+item.getCover(),holder.imageCover);
        displayFrame(AppConst.DOMAIN_IP + "App/PhotoEditor/PhotoFrames/Category_Icon/"+item.getIcon(),holder.imageIcon);
        holder.tvCateName.setText(item.getName());

        // A new listener is set on every call so a recycled row reports its current item and
        // position, not the ones it was first made for.
        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onItemClick(item,position);
                    }
                }
            });


        if(sizeData > 2){
            if(position ==1){
                // Load ad
                if(UtilLib.getInstance().haveNetworkConnection(photoFrameActivity)){
                    if(!isStartLoadAdvanced){
                        // Create advanced ad
                        AdManager.getInstance().createAdvancedAndAddView(photoFrameActivity, layout_ad_advanced,
                                CustomLayoutAdvanced.getAdMobView100dp(photoFrameActivity),
                                CustomLayoutAdvanced.getFacebookView100dp(photoFrameActivity),
                                AdSizeAdvanced.HEIGHT_100DP, new OnAdsListener() {
                            @Override
                            public void OnLoaded(AdNetworks adType) {
                                L.d(TAG, "Load ad advanced done");
                                // The view is attached only if no row holds it yet, since adding a
                                // view that already has a parent throws.
                                if(layout_ad_advanced.getParent() == null) holder.layoutAds.addView(layout_ad_advanced);
                                if(adType == AdNetworks.ADMOB){
                                    int i = (int) ExtraUtils.convertDpToPixel(
                                            AdSizeAdvanced.HEIGHT_100DP.getValue(),photoFrameActivity);
                                    // After addView into the LinearLayout ad area, the view
                                    // carries LinearLayout.LayoutParams, which this cast relies
                                    // on; for AdMob the height is fixed to 100dp converted to
                                    // pixels.
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout_ad_advanced.getLayoutParams();
                                    lp.height = i;
                                    layout_ad_advanced.setLayoutParams(lp);
                                }
                            }

                            @Override
                            public void OnLoadFail() {
                                L.d(TAG, "Load ad advanced fail");
                            }

                            @Override
                            public void OnCloseAds() {

                            }
                        },photoFrameActivity.keyManagerAdCategoryFrame);
                        isStartLoadAdvanced = true;
                    }else {
                        // On later redraws of position 1, the shared ad view is detached from its
                        // previous row first and then added to the current one.
                        ViewGroup groupParent = (ViewGroup) layout_ad_advanced.getParent(); // get parent ad
                        if(groupParent!=null) groupParent.removeView(layout_ad_advanced); // remove view ad frome parent
                        holder.layoutAds.addView(layout_ad_advanced); // add view ad to view holder
                    }

                    // Hiển thị quãng cáo
                    holder.layoutAds.setVisibility(View.VISIBLE);
                }
            }else {
                // Ẩn quãng cáo
                holder.layoutAds.setVisibility(View.GONE);
            }
        }else {
            holder.layoutAds.setVisibility(View.GONE);
        }

        return viewParent;
    }

    private void displayFrame(String url,ImageView img){
        ExtraUtils.displayImage(photoFrameActivity, img, url);
    }


    // View holder
    static class ViewHolder {
        @BindView(R.id.image_frame_cover)
        ImageView imageCover;
        @BindView(R.id.image_frame_icon)
        ImageView imageIcon;
        @BindView(R.id.text_category_name)
        TextView tvCateName;
        @BindView(R.id.relative_root_item_photo_frame)
        RelativeLayout layoutRoot;

        @BindView(R.id.layout_ads_category)
        LinearLayout layoutAds;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
