/*
 * Controls the panel for editing stickers or text on a StickerView. Its views are bound from the
 * activity's window, and the activity serves both as the OnToolsSticker callback and as the
 * handler for adding items. The add button opens the sticker picker or the add-text dialog,
 * depending on stickerType. Apply and cancel hide the panel, show the top tool again and then
 * notify the activity. The alpha seek bar writes its progress to whichever sticker is current.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnToolsSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

public class ToolsSticker implements OnCustomClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Row holding the alpha seek bar; displayLayoutAlpha shows and hides it.
     */
    @BindView(R.id.layoutAlphaStickerView)
    LinearLayout layoutAlpha;
    @BindView(R.id.layout_tool_sticker)
    LinearLayout layoutToolSticker;
    @BindView(R.id.seekBarAlphaStickerView)
    SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.image_add_sticker)
    ImageView imageAddSticker;
    @BindView(R.id.text_title_sticker)
    TextView tvTitle;
    @BindView(R.id.image_sticker_cancel)
    ImageView layoutCancel;
    @BindView(R.id.image_sticker_apply)
    ImageView layoutApply;
    @BindView(R.id.layoutListener)
    LinearLayout layoutListener;

    /**
     * Defaults to STICKER, so until setStickerType is called the add button opens the sticker
     * picker.
     */
    private StickerType stickerType = StickerType.STICKER;
    private OnToolsSticker onToolsSticker;
    private PhotoEditorActivity photoEditorActivity;
    private StickerView stickerView;

    public ToolsSticker(PhotoEditorActivity photoEditorActivity, StickerView stickerView) {
        this.photoEditorActivity = photoEditorActivity;
        this.stickerView = stickerView;
        setOnToolsSticker(this.photoEditorActivity);
        init();
    }

    private void init() {
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());

        // An empty click listener still makes the view clickable, so taps on it are consumed there
        // instead of passing on to other views.
        layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });
        UtilLib.getInstance().setOnCustomTouchViewScale(layoutCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(layoutApply, this);

        UtilLib.getInstance().setOnCustomTouchViewScale(imageAddSticker, this);
        seekBarAlphaForStickerView.setOnSeekBarChangeListener(this);
    }

    private void setTextTitle(StickerType stickerType) {
        int resId = stickerType == StickerType.STICKER ? R.string.text_tool_sticker : R.string.text_tool_text;
        tvTitle.setText(resId);
    }

    /**
     * Skips the work when the panel already has the requested visibility. Only showing the panel
     * plays the fade-in; hiding it has no animation.
     */
    public void setVisibleLayout(final int visible) {
        if (layoutToolSticker.getVisibility() == visible) return;

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutToolSticker.setVisibility(visible);
                if (visible == View.VISIBLE) {
                    Animation anim = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutToolSticker.startAnimation(anim);
                }
            }
        });
    }

    /**
     * Uses INVISIBLE rather than GONE, so the alpha row keeps its space in the layout while
     * hidden. The change is posted to the row's own message queue from inside handlerDoWork.
     */
    public void displayLayoutAlpha(final boolean isShow) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                final int visible = isShow ? View.VISIBLE : View.INVISIBLE;
                layoutAlpha.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutAlpha.setVisibility(visible);
                    }
                });
            }
        });
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            // Cancel reuses onBackPressed, so it has no effect when the panel is not shown.
            case R.id.image_sticker_cancel:
                onBackPressed();
                break;
            case R.id.image_sticker_apply:
                // Hides the panel and shows the top tool before notifying the activity, the same
                // order that cancel follows.
                layoutCancel();
                onToolsSticker.OnApplyToolsSticker();
                break;
            case R.id.image_add_sticker:
                if (stickerType == StickerType.STICKER) {
                    photoEditorActivity.OnStickerClick();
                } else {
                    photoEditorActivity.showDialogAddText();
                }
                break;
        }
    }

    private void layoutCancel() {
        setVisibleLayout(View.GONE);
        photoEditorActivity.showToolOnTop(true);
    }

    /**
     * Returns true when the panel was on screen and has been closed with a cancel callback.
     * Otherwise it returns false, so the caller can handle back itself.
     */
    public boolean onBackPressed() {
        if (isShow()) {
            layoutCancel();
            onToolsSticker.OnCancelToolsSticker();
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null) {
            sticker.setAlpha(progress);
            stickerView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Also updates the title: STICKER shows the sticker label and TEXT shows the text label.
     */
    public void setStickerType(StickerType stickerType) {
        this.stickerType = stickerType;
        setTextTitle(this.stickerType);
    }

    public void setProgress(int progress) {
        seekBarAlphaForStickerView.setProgress(progress);
    }

    /**
     * isShown is true only when the panel and all its ancestors are visible and the panel is
     * attached to a window.
     */
    public boolean isShow() {
        return layoutToolSticker.isShown();
    }

    public OnToolsSticker getOnToolsSticker() {
        return onToolsSticker;
    }

    private void setOnToolsSticker(OnToolsSticker onToolsSticker) {
        this.onToolsSticker = onToolsSticker;
    }

    public enum StickerType {STICKER, TEXT}
}
