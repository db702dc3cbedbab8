/*
 * Drives the photo editor's blur tool panel. It binds the panel's views, turns seek bar moves and
 * button taps into calls on an OnToolsPhoto listener, and keeps the on-screen highlight of the
 * chosen blur level and border in step. Taps on the blur levels, cancel, apply and color go
 * through UtilLib's scaling touch handler, then into onClick. The border buttons use plain click
 * listeners into the same method. Both routes share one 300 ms debounce timer, and the listener
 * must be set with setOnToolsPhoto before the first tap reaches onClick.
 */
package com.telletra.BlurPhotoEffect.ui.components.blur;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.custom.ParallelogramView;
import com.telletra.BlurPhotoEffect.ui.enums.BlurLevel;

import java.util.List;

import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

public class ManagerToolsBlur implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    @BindView(R.id.layoutToolsPhoto)
    LinearLayout layoutToolsPhoto;
    @BindView(R.id.seekBarToolsPhoto)
    SeekBar seekBarToolsPhoto;

    @BindView(R.id.btn_chose_color_blur) LinearLayout btnColor;
    @BindView(R.id.btnBorder_none) LinearLayout btnBorder_none;
    @BindView(R.id.btnBorder_1) LinearLayout btnBorder_1;
    @BindView(R.id.btnBorder_2) LinearLayout btnBorder_2;
    @BindView(R.id.btnBorder_3) LinearLayout btnBorder_3;
    @BindView(R.id.btnBorder_4) LinearLayout btnBorder_4;

    @BindView(R.id.image_border_1) ImageView imgBorder_1;
    @BindView(R.id.image_border_2) ImageView imgBorder_2;
    @BindView(R.id.image_border_3) ImageView imgBorder_3;
    @BindView(R.id.image_border_4) ImageView imgBorder_4;


    @BindView(R.id.blurCancel) ImageView btnCancel;
    @BindView(R.id.blurApply) ImageView btnApply;
    @BindView(R.id.layoutBlur) LinearLayout layoutBlur;

    @BindViews({R.id.blurLevel1, R.id.blurLevel2, R.id.blurLevel3, R.id.blurLevel4, R.id.blurLevel5})
    List<ImageView> blurLevel;

    /**
     * The blur level view whose background currently shows the select drawable; it stays null
     * until the first changeSateButtonBlurLevel call.
     */
    private ImageView blurLevelSelect;
    private PhotoEditorActivity blurActivity;
    private OnToolsPhoto onToolsPhoto;

    /**
     * Time in milliseconds of the last accepted tap; 0 means no tap has been accepted yet, so the
     * first tap always passes.
     */
    private double firstTimeClick = 0;

    /**
     * Binding happens right away, so the activity's window must already hold the panel's views
     * when this object is built.
     */
    public ManagerToolsBlur(PhotoEditorActivity blurActivity) {
        this.blurActivity = blurActivity;
        findID();
    }

    private void findID() {
        // ButterKnife fills the annotated fields from the whole window's view tree, and every
        // listener set below depends on those fields being non-null.
        ButterKnife.bind(this, blurActivity.getWindow().getDecorView());
        // The id of layoutToolsPhoto matches no case in onClick, so a tap on it only goes through
        // the debounce timing.
        layoutToolsPhoto.setOnClickListener(this);
        seekBarToolsPhoto.setOnSeekBarChangeListener(this);

        for (ImageView img : blurLevel) {
            handlerButtonTools(img);
        }
        // Level 1 is highlighted at start without calling OnBlur, so the listener is not told
        // about this initial choice.
        changeSateButtonBlurLevel(blurLevel.get(0));

        handlerButtonTools(btnCancel);
        handlerButtonTools(btnApply);

        handlerButtonTools(btnColor);
        btnBorder_none.setOnClickListener(this);
        btnBorder_1.setOnClickListener(this);
        btnBorder_2.setOnClickListener(this);
        btnBorder_3.setOnClickListener(this);
        btnBorder_4.setOnClickListener(this);


    }

    /**
     * Routes taps from UtilLib's scale-on-touch listener into onClick, so these views share its
     * debounce and its id switch.
     */
    private void handlerButtonTools(View view){
        UtilLib.getInstance().setOnCustomTouchViewScale(view, new OnCustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                onClick(v);
            }
        });

    }
    /**
     * Shows or hides the blur panel and its tool row together, fading the tool row in or out.
     */
    public void setVisibleManagerToolsPhoto(final int visible) {

        // An empty listener still makes layoutBlur clickable, so taps on the panel are consumed
        // instead of falling through to views behind it; it is set again on every call.
        layoutBlur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Skips the work and the animation when layoutBlur already has the requested visibility,
        // so repeated calls do not restart the fade.
        if (layoutBlur.getVisibility() == visible) {
            return;
        }

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // Both layouts get the same value, but only layoutToolsPhoto is animated; any
                // value other than VISIBLE, such as GONE or INVISIBLE, picks the fade-out.
                layoutBlur.setVisibility(visible);
                layoutToolsPhoto.setVisibility(visible);

                Animation animation = null;
                if (visible == View.VISIBLE) {
                    animation = AnimationUtils.loadAnimation(blurActivity, R.anim.fade_in);
                    layoutToolsPhoto.startAnimation(animation);
                } else {
                    animation = AnimationUtils.loadAnimation(blurActivity, R.anim.fade_out);
                    layoutToolsPhoto.startAnimation(animation);
                }

            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Forwards every change, whether made by the user or not, so progress set through
        // updateProgress is also reported; nothing is sent until a listener is set.
        if (seekBarToolsPhoto != null && onToolsPhoto != null) {
            onToolsPhoto.OnSeekBarChange(progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Moves the seek bar to the given value through UtilLib's handlerDoWork; through
     * onProgressChanged this also reaches OnSeekBarChange when the value actually changes.
     */
    public void updateProgress(final int progress) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (seekBarToolsPhoto != null)
                    seekBarToolsPhoto.setProgress(progress);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Example: with taps at 1000 ms and 1200 ms, the second is 200 ms after the first and is
        // dropped. A tap at 1350 ms is 350 ms after the last accepted one, so it goes through and
        // becomes the new reference. Dropped taps never move the reference.
        if (firstTimeClick == 0) {
            firstTimeClick = System.currentTimeMillis();
        } else {
            double time = System.currentTimeMillis();
            if (time - firstTimeClick < 300) {
                return;
            }
            firstTimeClick = System.currentTimeMillis();
        }

        switch (v.getId()) {
            case R.id.blurCancel:
                onToolsPhoto.onBlurCancel();
                break;
            case R.id.blurApply:
                onToolsPhoto.onBlurApply();
                break;
            // Each level case sends its enum value and highlights the list entry at the matching
            // index, which relies on blurLevel holding blurLevel1 to blurLevel5 in that order.
            case R.id.blurLevel1:
                onToolsPhoto.OnBlur(BlurLevel.LEVEL_1);
                changeSateButtonBlurLevel(blurLevel.get(0));
                break;
            case R.id.blurLevel2:
                onToolsPhoto.OnBlur(BlurLevel.LEVEL_2);
                changeSateButtonBlurLevel(blurLevel.get(1));
                break;
            case R.id.blurLevel3:
                onToolsPhoto.OnBlur(BlurLevel.LEVEL_3);
                changeSateButtonBlurLevel(blurLevel.get(2));
                break;
            case R.id.blurLevel4:
                onToolsPhoto.OnBlur(BlurLevel.LEVEL_4);
                changeSateButtonBlurLevel(blurLevel.get(3));
                break;
            case R.id.blurLevel5:
                onToolsPhoto.OnBlur(BlurLevel.LEVEL_5);
                changeSateButtonBlurLevel(blurLevel.get(4));
                break;
            // The border icons are updated before the listener hears of the choice.
            case R.id.btnBorder_none:
                setBorderSelector(ParallelogramView.BorderType.NONE);
                onToolsPhoto.OnBorderClick(ParallelogramView.BorderType.NONE);
                break;
            case R.id.btnBorder_1:
                setBorderSelector(ParallelogramView.BorderType.BORDER_1);
                onToolsPhoto.OnBorderClick(ParallelogramView.BorderType.BORDER_1);
                break;
            case R.id.btnBorder_2:
                setBorderSelector(ParallelogramView.BorderType.BORDER_2);
                onToolsPhoto.OnBorderClick(ParallelogramView.BorderType.BORDER_2);
                break;
            case R.id.btnBorder_3:
                setBorderSelector(ParallelogramView.BorderType.BORDER_3);
                onToolsPhoto.OnBorderClick(ParallelogramView.BorderType.BORDER_3);
                break;
            case R.id.btnBorder_4:
                setBorderSelector(ParallelogramView.BorderType.BORDER_4);
                onToolsPhoto.OnBorderClick(ParallelogramView.BorderType.BORDER_4);
                break;
            // The color button reports COLOR as a border type but leaves the border icons as they
            // are.
            case R.id.btn_chose_color_blur:
                onToolsPhoto.OnBorderClick(ParallelogramView.BorderType.COLOR);
                break;
        }
    }

    /**
     * Shows the pressed drawable on at most one of the four border icons and the normal drawable
     * on the rest. NONE resets all four, and a type with no case here, such as COLOR, changes
     * nothing.
     */
    public void setBorderSelector(ParallelogramView.BorderType borderType) {
        switch (borderType) {
            case BORDER_1:
                imgBorder_1.setImageResource(R.drawable.border_1_press);
                imgBorder_2.setImageResource(R.drawable.border_2);
                imgBorder_3.setImageResource(R.drawable.border_3);
                imgBorder_4.setImageResource(R.drawable.border_4);
                break;
            case BORDER_2:
                imgBorder_1.setImageResource(R.drawable.border_1);
                imgBorder_2.setImageResource(R.drawable.border_2_press);
                imgBorder_3.setImageResource(R.drawable.border_3);
                imgBorder_4.setImageResource(R.drawable.border_4);
                break;
            case BORDER_3:
                imgBorder_1.setImageResource(R.drawable.border_1);
                imgBorder_2.setImageResource(R.drawable.border_2);
                imgBorder_3.setImageResource(R.drawable.border_3_press);
                imgBorder_4.setImageResource(R.drawable.border_4);
                break;
            case BORDER_4:
                imgBorder_1.setImageResource(R.drawable.border_1);
                imgBorder_2.setImageResource(R.drawable.border_2);
                imgBorder_3.setImageResource(R.drawable.border_3);
                imgBorder_4.setImageResource(R.drawable.border_4_press);
                break;
            case NONE:
                imgBorder_1.setImageResource(R.drawable.border_1);
                imgBorder_2.setImageResource(R.drawable.border_2);
                imgBorder_3.setImageResource(R.drawable.border_3);
                imgBorder_4.setImageResource(R.drawable.border_4);
                break;
        }

    }

    /**
     * Moves the select background from the old level to img. Example: with level 1 selected, a
     * call with level 3 gives level 3 the select drawable, puts blur_level_1 back on level 1, and
     * then stores level 3. A call with the view that is already selected returns without change.
     */
    private void changeSateButtonBlurLevel(ImageView img) {
        if (blurLevelSelect == null) {
            blurLevelSelect = img;
            blurLevelSelect.setBackgroundResource(R.drawable.blur_level_select);
        } else {
            if (blurLevelSelect == img) {
                return;
            } else {
                img.setBackgroundResource(R.drawable.blur_level_select);
            }
            // The old view is matched by identity against the list so that it gets back its own
            // numbered normal drawable.
            if (blurLevelSelect == blurLevel.get(0)) {
                blurLevel.get(0).setBackgroundResource(R.drawable.blur_level_1);
            } else if (blurLevelSelect == blurLevel.get(1)) {
                blurLevel.get(1).setBackgroundResource(R.drawable.blur_level_2);
            } else if (blurLevelSelect == blurLevel.get(2)) {
                blurLevel.get(2).setBackgroundResource(R.drawable.blur_level_3);
            } else if (blurLevelSelect == blurLevel.get(3)) {
                blurLevel.get(3).setBackgroundResource(R.drawable.blur_level_4);
            } else if (blurLevelSelect == blurLevel.get(4)) {
                blurLevel.get(4).setBackgroundResource(R.drawable.blur_level_5);
            }
            blurLevelSelect = img;
        }
    }


    public OnToolsPhoto getOnToolsPhoto() {
        return onToolsPhoto;
    }

    public void setOnToolsPhoto(OnToolsPhoto onToolsPhoto) {
        this.onToolsPhoto = onToolsPhoto;
    }

    /**
     * Returns the seek bar's raw progress, in whatever range the bar's max from the layout sets.
     */
    public int getPercent(){
        return seekBarToolsPhoto.getProgress();
    }
}
