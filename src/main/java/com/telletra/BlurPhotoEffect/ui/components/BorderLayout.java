/*
 * Controller for the border-editing panel inside the photo editor. It binds the panel's views from
 * the parent frame. It forwards the size, corner and spacing slider values to an `OnBorder`
 * listener, which is the editor activity itself. It also shows or hides the panel with a fade-in.
 * Closing the panel, whether by cancel, apply or back, always restores the editor's top toolbar.
 * The editor should call `setMaxProgress` before `setProgress` so that the slider values are not
 * clamped to old maxima.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnBorder;

import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class BorderLayout implements OnCustomClickListener, SeekBar.OnSeekBarChangeListener {
    private final String TAG = "BorderLayout";
    @BindView(R.id.layoutBorder)
    RelativeLayout layoutBorder;
    @BindView(R.id.borderCancel)
    ImageView borderCancel;
    @BindView(R.id.borderApply)
    ImageView borderApply;
    @BindView(R.id.seekBarSizeBorder)
    SeekBar seekBarSizeBorder;
    @BindView(R.id.seekBarCornerBorder)
    SeekBar seekBarCornerBorder;
    @BindView(R.id.seekBarSpaceBorder)
    SeekBar seekBarSpaceBorder;
    @BindView(R.id.layoutBorderCorner)
    LinearLayout layoutBorderCorner;

    private PhotoEditorActivity photoEditorActivity;
    private OnBorder onBorder;

    public BorderLayout(PhotoEditorActivity photoEditorActivity, FrameLayout layoutParent) {
        this.photoEditorActivity = photoEditorActivity;
        // The activity is passed as the `OnBorder` listener, so slider changes go straight back
        // into the editor.
        setOnBorder(photoEditorActivity);
        findID(layoutParent);
    }

    private void findID(View view) {
        ButterKnife.bind(this, view);
        // An empty click listener makes the panel clickable, so taps on its background are
        // consumed instead of reaching views behind it.
        layoutBorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        UtilLib.getInstance().setOnCustomTouchViewScale(borderCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(borderApply, this);

        seekBarSpaceBorder.setOnSeekBarChangeListener(this);
        seekBarCornerBorder.setOnSeekBarChangeListener(this);
        seekBarSizeBorder.setOnSeekBarChangeListener(this);
    }

    public void goneLayoutBorderCorner(){
        layoutBorderCorner.setVisibility(View.GONE);
    }

    public void setVisibleBorder(final int visible) {
        // Skips the work and the animation when the panel is already in the requested state, so
        // repeated calls do not restart the fade.
        if (layoutBorder.getVisibility() == visible) {
            return;
        }

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutBorder.setVisibility(visible);
                // Only showing the panel is animated; hiding it is immediate.
                if (visible == View.VISIBLE) {
                    Animation blur = AnimationUtils.loadAnimation(photoEditorActivity,
                            R.anim.fade_in);
                    layoutBorder.startAnimation(blur);
                }
            }
        });
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Cancel and apply both go through the same close path: they hide the panel and bring back
        // the top toolbar.
        switch (v.getId()) {

            case R.id.borderCancel:
                borderCancel();
                break;
            case R.id.borderApply:
                borderCancel();
                break;
        }
    }

    private void borderCancel() {
        setVisibleBorder(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * Returns true only when the panel was open and has now been closed, so the caller knows the
     * back press was handled here.
     */
    public boolean onBackPressed() {
        boolean isClose = false;
        if (layoutBorder.getVisibility() == View.VISIBLE) {
            isClose = true;
            borderCancel();
        }
        return isClose;
    }

    public OnBorder getOnBorder() {
        return onBorder;
    }

    private void setOnBorder(OnBorder onBorder) {
        this.onBorder = onBorder;
    }

    // seekbar
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The `fromUser` flag is ignored, so programmatic `setProgress` calls also notify the
        // listener, just like user drags.
        switch (seekBar.getId()) {
            case R.id.seekBarSpaceBorder:
                if (onBorder != null) {
                    onBorder.OnSpaceChange(progress);
                }
                break;
            case R.id.seekBarCornerBorder:
                if (onBorder != null) {
                    onBorder.OnCornerChange(progress);
                }
                break;
            case R.id.seekBarSizeBorder:
                if (onBorder != null) {
                    onBorder.OnSizeChange(progress);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Setting the maxima first lets a later `setProgress` accept values above the previous maxima
     * instead of clamping them.
     */
    public void setMaxProgress(int maxProgressCorner, int maxProgressSpace, int maxProgressSize) {
        seekBarCornerBorder.setMax(maxProgressCorner);
        seekBarSpaceBorder.setMax(maxProgressSpace);
        seekBarSizeBorder.setMax(maxProgressSize);

        L.e(TAG, "maxProgressSpace = " + maxProgressSpace);
        L.e(TAG, "maxProgressCorner = " + maxProgressCorner);
        L.e(TAG, "maxProgressSize = " + maxProgressSize);
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");
    }

    /**
     * Each call can fire `onProgressChanged`, which pushes the values to the `OnBorder` listener.
     */
    public void setProgress(int corner, int space, int size) {
        seekBarCornerBorder.setProgress(corner);
        seekBarSpaceBorder.setProgress(space);
        seekBarSizeBorder.setProgress(size);

        L.e(TAG, "corner = " + corner);
        L.e(TAG, "space = " + space);
        L.e(TAG, "size = " + size);
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");
    }
}
