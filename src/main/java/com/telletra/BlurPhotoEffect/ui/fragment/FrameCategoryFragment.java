/*
 * Shows the frame categories handed in at creation as a list, or, when that list is null or empty,
 * hides the list and fills an ad container instead. newInstance sets the owning activity, the data
 * list and the listener directly on fields rather than through arguments. onCreateView binds the
 * list and the ad container with ButterKnife, and onViewCreated then picks which of the two to
 * show. A tap on a category row comes back through onItemClick and is forwarded to the listener
 * with the frame object and its position.
 */
package com.telletra.BlurPhotoEffect.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.CustomLayoutAdvanced;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoFrameActivity;
import com.telletra.BlurPhotoEffect.ui.adapter.FrameCategoryAdapter;
import com.telletra.BlurPhotoEffect.ui.enums.Redirect;
import com.telletra.BlurPhotoEffect.ui.interfaces.ICommunicateActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnPhotoFrameItemClick;

import java.util.List;

import lib.bazookastudio.admanager.AdManager;

import lansatix.AdSizeAdvanced;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;

public class FrameCategoryFragment extends BaseFragment implements OnPhotoFrameItemClick{
	private final String TAG = "FrameCategoryFragment";
	private ICommunicateActivity mListener;
	private List<PhotoFrames> arrData;
	@BindView(R.id.list_frame_category) ListView mListCate;
	@BindView(R.id.layout_ads_category_empty) LinearLayout layoutAds;
	private PhotoFrameActivity photoFrameActivity;
	/**
	 * The list reference is stored as given, so later changes to mList by the caller are seen by
	 * the adapter built from it.
	 */
	public static FrameCategoryFragment newInstance(PhotoFrameActivity pPhotoFrameActivity,
													List<PhotoFrames> mList,
													ICommunicateActivity pListener){
		FrameCategoryFragment fragment = new FrameCategoryFragment();
		fragment.arrData = mList;
		fragment.mListener = pListener;
		fragment.photoFrameActivity = pPhotoFrameActivity;
		return fragment;
	}

    @Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_frame_category, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Null and empty lists both take the ad branch; a list with 3 categories hides the ad
		// container and shows the list instead.
		if(arrData != null && arrData.size() > 0){
			layoutAds.setVisibility(View.GONE);
			fillListCategory();
		}else{
			mListCate.setVisibility(View.GONE);
			layoutAds.setVisibility(View.VISIBLE);
			// Ad creation needs a live activity, so a missing or finishing one leaves the empty ad
			// container visible with nothing in it.
			if(photoFrameActivity == null || photoFrameActivity.isFinishing()){
				return;
			}
			AdManager.getInstance().createAdvancedAndAddView(photoFrameActivity,
					layoutAds,
					CustomLayoutAdvanced.getAdMobView100dp(photoFrameActivity),CustomLayoutAdvanced.getFacebookView100dp(photoFrameActivity),
					AdSizeAdvanced.HEIGHT_100DP,
					new OnAdsListener() {
						@Override
						public void OnLoaded(AdNetworks networks) {
							// Only an AdMob load resizes the container, to 100dp converted to
							// pixels for the activity's screen density; other networks leave the
							// height as it is.
							if(networks == AdNetworks.ADMOB){
								int pixel = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_100DP.getValue(), photoFrameActivity);
								// The cast requires the ad container's parent to be a
								// LinearLayout, since that decides the type of its layout params.
								LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutAds.getLayoutParams();
								params.height = pixel;
								layoutAds.setLayoutParams(params);
							}
						}

						@Override
						public void OnLoadFail() {

						}

						@Override
						public void OnCloseAds() {

						}
					},photoFrameActivity.keyManagerAdCategoryFrame);



		}
	}

	private void fillListCategory() {
		// Passing this fragment as the callback is what routes row taps from the adapter into
		// onItemClick.
		FrameCategoryAdapter adapter = new FrameCategoryAdapter(photoFrameActivity,arrData,this);
		mListCate.setAdapter(adapter);
		mListCate.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(PhotoFrames ob, int position) {
		// A null item or a missing listener drops the tap without any effect.
		if(ob != null && mListener != null){
			mListener.onPassDataToActivity(Redirect.FRAME_CATEGORY_CLICK, ob, position);
		}
	}
}
