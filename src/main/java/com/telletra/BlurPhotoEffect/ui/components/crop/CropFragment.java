/*
 * Hosts the crop view inside CropActivity. The preset and the photo Uri travel in the fragment's
 * arguments, and onCreate reads them back. onViewCreated builds the crop options, registers the
 * fragment and the options with the activity, applies them, and starts loading the photo. The
 * cropped bitmap goes to the activity's OnCropComplete.
 */
package com.telletra.BlurPhotoEffect.ui.components.crop;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.libs.crop.CropImageView;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.CropActivity;

/**
 * The crop screen's work area: shows the photo of the given Uri in a CropImageView set up for the preset
 * (RECT: free rectangle, CIRCULAR: oval starting at 1 : 1) and hands the cropped bitmap to CropActivity.
 */
public class CropFragment extends Fragment {

    @BindView(R.id.cropImageView)
    CropImageView mCropImageView;

    private static final String ARG_PRESET = "preset";
    private static final String ARG_URI = "uri";

    private CropActivity cropActivity;
    private CropPreset preset;
    private Uri uri;
    private Unbinder unbinder;

    /** For the system, which recreates the fragment from its arguments. */
    public CropFragment() {
    }

    /**
     * Only the preset and the Uri are stored, in the arguments, so they survive recreation; the
     * host activity is fetched again in onCreate.
     */
    public CropFragment(CropActivity cropActivity, CropPreset preset, Uri uri) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PRESET, preset);
        args.putParcelable(ARG_URI, uri);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CropActivity, or this cast throws ClassCastException.
        cropActivity = (CropActivity) getActivity();
        preset = (CropPreset) getArguments().getSerializable(ARG_PRESET);
        uri = getArguments().getParcelable(ARG_URI);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults are a rectangle with a 1:1 ratio that is not fixed; CIRCULAR switches to the
        // oval shape and fixes that 1:1 ratio.
        CropImageViewOptions options = new CropImageViewOptions();
        if (preset == CropPreset.CIRCULAR) {
            options.cropShape = CropImageView.CropShape.OVAL;
            options.fixAspectRatio = true;
        }
        // The activity is handed this fragment and the same options object that is applied to the
        // view next.
        cropActivity.setCurrentFragment(this);
        cropActivity.setCurrentOptions(options);
        setCropImageViewOptions(options);
        mCropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, Bitmap cropped) {
                cropActivity.OnCropComplete(cropped);
            }
        });
        // Loading starts last, after the listener is set; the view reads the Uri asynchronously.
        mCropImageView.setImageUriAsync(uri);
    }

    public CropImageView getCropView() {
        return mCropImageView;
    }

    public void setCropImageViewOptions(CropImageViewOptions options) {
        mCropImageView.setCropShape(options.cropShape);
        // The ratio is passed on even when fixAspectRatio is false.
        mCropImageView.setAspectRatio(options.aspectRatio.first, options.aspectRatio.second);
        mCropImageView.setFixedAspectRatio(options.fixAspectRatio);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; the null check covers a view that was never created.
        if (unbinder != null) unbinder.unbind();
    }
}
