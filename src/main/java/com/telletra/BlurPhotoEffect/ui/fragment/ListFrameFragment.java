/*
 * Shows the frames of the currently chosen category in a three-column grid, with an ad container
 * created once in onViewCreated. Each time the fragment becomes visible to the user it asks the
 * listener for the current PhotoFrames object and refills the grid only when that object's folder
 * differs from the one loaded last. The adapter is created on the first load and reused
 * afterwards. A tap on a grid cell is sent back to the listener with the item and a one-based
 * position.
 */
package com.telletra.BlurPhotoEffect.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.CustomLayoutAdvanced;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoFrameActivity;
import com.telletra.BlurPhotoEffect.ui.adapter.ListPhotoFramesAdapter;
import com.telletra.BlurPhotoEffect.ui.enums.Redirect;
import com.telletra.BlurPhotoEffect.ui.interfaces.ICommunicateActivity;

import lib.bazookastudio.admanager.AdManager;

import lansatix.AdSizeAdvanced;
import lansatix.myinterface.AdNetworks;
import lansatix.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class ListFrameFragment extends BaseFragment implements  AdapterView.OnItemClickListener{
	private static final String TAG = "ListFrameFragment";
	/**
	 * Folder of the category last loaded into the grid; the empty string means nothing has been
	 * loaded yet.
	 */
	private String mCurrentCategory = "";
	private ICommunicateActivity mListener;
	@BindView(R.id.grid_photo_Frames) GridView mGridFrames;
	@BindView(R.id.layout_ads_photo_frames) LinearLayout mLayoutAdMob;
	private ListPhotoFramesAdapter mAdapter;
	private PhotoFrameActivity photoFrameActivity;
	public static ListFrameFragment newInstance(PhotoFrameActivity pPhotoFrameActivity,
												ICommunicateActivity pListener){
		ListFrameFragment fragment = new ListFrameFragment();
		fragment.mListener = pListener;
		fragment.photoFrameActivity = pPhotoFrameActivity;
		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		L.d(TAG,"FRAGMENT VISIBLE: " + isVisibleToUser);
		if(isVisibleToUser && mListener != null){
			Object object = mListener.getDataFromActivity();
			// Anything that is not a PhotoFrames, null included, is ignored.
			if(object != null && object instanceof PhotoFrames){
				PhotoFrames obCurrentStatus = (PhotoFrames) object;
				String workGroup = obCurrentStatus.getFolder();
				// With "A" loaded, a visit with folder "A" does nothing and one with "B" reloads;
				// on the first visit the state is empty, so the grid always loads.
				if(!TextUtils.isEmpty(mCurrentCategory)) {
					//reload only when the category has changed
					if(!mCurrentCategory.equals(workGroup)){
						//update state
						mCurrentCategory = workGroup;
						fillGridViewStatus(obCurrentStatus);
					}
				}else{
					mCurrentCategory = workGroup;
					fillGridViewStatus(obCurrentStatus);
				}

			}

		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		//Note: khong the dung getArgument() o day duoc, null
		View rootView = inflater.inflate(R.layout.fragment_list_frames, container, false);
		ButterKnife.bind(this, rootView);
		mGridFrames.setOnItemClickListener(this);
		// Setting three columns in code overrides any column count from the layout XML.
		mGridFrames.setNumColumns(3);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Uses the activity the fragment is actually attached to when it is a PhotoFrameActivity,
		// so the density conversion and adapter creation use the current host.
		if (getActivity() instanceof PhotoFrameActivity) {
			photoFrameActivity = (PhotoFrameActivity) getActivity();
		}
		AdManager.getInstance().createAdvancedAndAddView(getActivity(),
				mLayoutAdMob,
				CustomLayoutAdvanced.getAdMobView100dp(getActivity()), CustomLayoutAdvanced.getFacebookView100dp(getActivity()),
				AdSizeAdvanced.HEIGHT_100DP,
				new OnAdsListener() {
					@Override
					public void OnLoaded(AdNetworks networks) {
						// Only an AdMob load resizes the container to 100dp in pixels; other
						// networks keep the existing height.
						if(networks == AdNetworks.ADMOB){
							int pixel = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_100DP.getValue(), photoFrameActivity);
							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutAdMob.getLayoutParams();
							params.height = pixel;
							mLayoutAdMob.setLayoutParams(params);
						}
					}

					@Override
					public void OnLoadFail() {

					}

					@Override
					public void OnCloseAds() {

					}
				},photoFrameActivity.keyManagerAdListFrame);
	}

	private void fillGridViewStatus(PhotoFrames dataStatus) {
		if(dataStatus != null){
			// The first load builds and attaches the adapter; later loads reuse it, scroll back to
			// the top and refresh it, so the new category is shown from its first cell.
			if(mAdapter == null){
				mAdapter = new ListPhotoFramesAdapter(photoFrameActivity);
				mAdapter.setData(dataStatus);
				mGridFrames.setAdapter(mAdapter);
			}else {
				mGridFrames.smoothScrollToPosition(0);
				mAdapter.setData(dataStatus);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter is read from the AdapterView rather than from mAdapter, so the cast needs
		// the grid to hold a ListPhotoFramesAdapter.
		ListPhotoFramesAdapter adapter = (ListPhotoFramesAdapter) parent.getAdapter();
		if(mListener != null){
			// The position is sent one-based, so the first cell (0) goes out as 1, while the
			// category list passes its position unchanged.
			mListener.onPassDataToActivity(Redirect.PHOTO_FRAME_ITEM_CLICK, adapter.getItem(position), position + 1);
		}
	}
}
