/*
 * Wires the editor's top bar to the PhotoEditorActivity, which is both the host of the views and
 * the OnToolsTop listener. Back and save touches arrive in OnCustomClick and are forwarded by view
 * id. Visibility changes go through a UtilLib handler.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnToolsTop;

import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

/** Top bar of the editor: back and save. */
public class ToolsTop implements OnCustomClickListener {

    @BindView(R.id.layoutToolsTop)
    LinearLayout layoutToolsTop;
    @BindView(R.id.btnBackTop)
    TextView btnBack;
    @BindView(R.id.btnSaveTop)
    TextView btnSave;

    private PhotoEditorActivity photoEditorActivity;
    private OnToolsTop onToolsTop;

    /**
     * Binding happens at construction, so build this only after the activity's content view,
     * holding the bar's three views, is set.
     */
    public ToolsTop(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        this.onToolsTop = photoEditorActivity;
        findID();
    }

    private void findID() {
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        UtilLib.getInstance().setOnCustomTouchViewScale(btnBack, this);
        UtilLib.getInstance().setOnCustomTouchViewScale(btnSave, this);
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Ids other than back and save are ignored.
        switch (v.getId()) {
            case R.id.btnBackTop:
                onToolsTop.OnBackClick();
                break;
            case R.id.btnSaveTop:
                onToolsTop.OnSaveClick();
                break;
        }
    }

    public void setVisibleLayoutTopPhotoEditor(final int visible) {
        // visible is final so that the anonymous IHandler can read it when doWork runs.
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutToolsTop.setVisibility(visible);
            }
        });
    }

    /**
     * isShown is true only when the bar and every ancestor are visible and attached, not merely
     * when the bar's own visibility is VISIBLE.
     */
    public boolean isShow() {
        return layoutToolsTop.isShown();
    }
}
