/*
 * Drives the bottom tool panel of the photo editor screen. The constructor binds the panel's views
 * from the activity's window with Butter Knife and registers the activity as the OnLayoutTools
 * receiver. Each tool button gets a touch listener that shrinks it while pressed and reports one
 * press and one release to onClick, which forwards them to the receiver. Zoom and left/right
 * rotate get both events so they can act while held; most other buttons act on release only.
 * showLayoutTools picks the visible buttons and their width, and Apply, Cancel, hideLayoutTools
 * and onBackPressed close the panel.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.telletra.BlurPhotoEffect.ui.enums.TypeTool;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnLayoutTools;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class ToolsBottom implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "ToolsBottom";
    /**
     * This activity owns the bound views, supplies the editor type checked in onClick, and is the
     * OnLayoutTools receiver.
     */
    private PhotoEditorActivity photoEditorActivity;
    /**
     * Width in pixels given to each tool button. It is recomputed only by setTypeShow.
     */
    private int widthButtonToolsBottom = 0;
    private boolean isSortTab = false;

    /**
     * Fields marked BindView stay null until ButterKnife.bind in findID fills them through
     * ToolsBottom_ViewBinding.
     */
    @BindView(R.id.layoutToolsClick)
    LinearLayout layoutToolsClick;


    @BindView(R.id.btnChangePhoto)
    LinearLayout btnChangePhoto;
    @BindView(R.id.btnFlipV)
    LinearLayout btnFlipV;
    @BindView(R.id.btnFlipH)
    LinearLayout btnFlipH;
    @BindView(R.id.btnZoomIn)
    LinearLayout btnZoomIn;
    @BindView(R.id.btnZoomOut)
    LinearLayout btnZoomOut;
    @BindView(R.id.btnRotateL)
    LinearLayout btnRotateL;
    @BindView(R.id.btnRotateR)
    LinearLayout btnRotateR;
    @BindView(R.id.btnRotate360)
    LinearLayout btnRotate360;


    @BindView(R.id.layoutTools)
    RelativeLayout layoutTools;

    @BindView(R.id.iconChangePhoto)
    ImageView iconChangePhoto;
    @BindView(R.id.iconFlipV)
    ImageView iconFlipV;
    @BindView(R.id.iconFlipH)
    ImageView iconFlipH;

    @BindView(R.id.iconZoomIn)
    ImageView iconZoomIn;
    @BindView(R.id.iconZoomOut)
    ImageView iconZoomOut;

    @BindView(R.id.iconRotateL)
    ImageView iconRotateL;
    @BindView(R.id.iconRotateR)
    ImageView iconRotateR;
    @BindView(R.id.toolsCancel)
    ImageView toolsCancel;
    @BindView(R.id.toolsApply)
    ImageView toolsApply;

    /**
     * photoEditorActivity must be assigned before findID, because findID binds against that
     * activity's decor view and registers it as the receiver.
     */
    public ToolsBottom(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        isSortTab = photoEditorActivity.isSortTab();
        findID();
    }


    /**
     * onClick and the show/hide methods call this without a null check, so it must not be set to
     * null.
     */
    private OnLayoutTools onLayoutTools;

    private void findID() {
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());

        // An empty click listener still makes the view clickable, so taps on it are consumed and
        // do not reach views beneath it.
        layoutToolsClick.setOnClickListener(v -> {

        });

        setOnClickListenerForButton();
        // Passing the activity here only compiles because PhotoEditorActivity is an OnLayoutTools.
        setOnLayoutTools(photoEditorActivity);
    }


    private void setOnClickListenerForButton() {
        handlerButtonTools(btnChangePhoto);
        handlerButtonTools(btnFlipV);
        handlerButtonTools(btnZoomIn);
        handlerButtonTools(btnZoomOut);
        handlerButtonTools(btnRotateL);
        handlerButtonTools(btnFlipH);
        handlerButtonTools(btnRotateL);
        handlerButtonTools(btnRotateR);
        handlerButtonTools(btnRotate360);
        handlerButtonTools(toolsCancel);
        handlerButtonTools(toolsApply);
    }

    /**
     * Each registered view gets its own listener instance, so the pressed state and rect below are
     * kept per button.
     */
    private void handlerButtonTools(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // The scale is 0.9 while the button is held and returns to 1.0 on release.
            float touchDown = 0.9f;
            float touchUp = 1.0f;
            Rect rect;
            // Together these flags allow exactly one release per press, whether it comes from the
            // finger sliding off or from ACTION_UP.
            boolean isUp = false;
            boolean isDown = false;

            private void setScale(float scale) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int id = v.getId();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    L.d(TAG, "ACTION_DOWN");
                    isDown = true;
                    isUp = false;
                    setScale(touchDown);
                    // The bounds are in parent coordinates and taken at press time. The move check
                    // adds the view's left and top to the touch point, which is relative to the
                    // view, so both are compared in the same space.
                    rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    ToolsBottom.this.onClick(id, MotionEvent.ACTION_DOWN);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && rect != null && !rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                    // finger left the button: treat it as a release
                    setScale(touchUp);
                    // Example: a button with left 100 and right 280, touched at x = 200, gives 100
                    // + 200 = 300. That is outside the rect, so one release is sent here. Later
                    // moves and the real ACTION_UP find isUp already set and send nothing.
                    if (!isUp && isDown) {
                        isDown = false;
                        isUp = true;
                        ToolsBottom.this.onClick(id, MotionEvent.ACTION_UP);
                        L.d(TAG, "ACTION_UP 0");
                    }
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    setScale(touchUp);
                    if (!isUp && isDown) {
                        isDown = false;
                        isUp = true;
                        ToolsBottom.this.onClick(id, MotionEvent.ACTION_UP);
                        L.d(TAG, "ACTION_UP 1");
                    }
                }
                // Returning true, above all for ACTION_DOWN, is what keeps the view receiving the
                // moves and the up of the same gesture.
                return true;
            }
        });
    }

    /**
     * Dispatches by view id, where event is ACTION_DOWN or ACTION_UP as sent by the touch
     * listener. Ids not listed here are ignored.
     */
    public void onClick(int id, final int event) {
        switch (id) {
            case R.id.btnChangePhoto: {
                if (event == MotionEvent.ACTION_UP) {
                    onLayoutTools.OnChangePhoto();
                }
                break;
            }
            case R.id.btnFlipV: {
                if (event == MotionEvent.ACTION_UP) {
                    onLayoutTools.OnFlipV();
                }
                break;
            }
            case R.id.btnFlipH: {
                if (event == MotionEvent.ACTION_UP) {
                    onLayoutTools.OnFlipH();
                }
                break;
            }
            // Zoom and left/right rotate get both press and release, so the receiver can start an
            // action on press and stop it on release.
            case R.id.btnZoomIn: {
                onLayoutTools.OnZoomIn(event);
                break;
            }
            case R.id.btnZoomOut: {
                onLayoutTools.OnZoomOut(event);
                break;
            }
            case R.id.btnRotateL: {
                onLayoutTools.OnRotateL(event);
                break;
            }
            case R.id.btnRotateR: {
                onLayoutTools.OnRotateR(event);
                break;
            }
            case R.id.btnRotate360: {
                // In the photo editor, 360 rotation acts once on release. In a collage it gets
                // both events, like the other rotations. Any other editor type does nothing.
                if (photoEditorActivity.getTypePhotoEditor() == TypePhotoEditor.PHOTO_EDITOR) {
                    if (event == MotionEvent.ACTION_UP) {
                        onLayoutTools.OnRotate360(event);
                    }
                } else if (photoEditorActivity.getTypePhotoEditor() == TypePhotoEditor.PHOTO_COLLAGE) {
                    onLayoutTools.OnRotate360(event);
                }
                break;
            }
            // Apply and Cancel do the same thing here: they hide the panel. The receiver is told
            // only about the visibility change.
            case R.id.toolsApply:
                if (event == MotionEvent.ACTION_UP) {
                    hideLayoutTools();
                }
                break;
            case R.id.toolsCancel:
                if (event == MotionEvent.ACTION_UP) {
                    hideLayoutTools();
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Both show and hide do their view work inside UtilLib.getInstance().handlerDoWork.
     * setTypeShow runs before the panel becomes visible, so it appears already sized for the tool
     * type.
     */
    public void showLayoutTools(TypeTool typeTool) {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                setTypeShow(typeTool);
                layoutTools.setVisibility(View.VISIBLE);
                onLayoutTools.OnShowHideLayoutToolsBottom(View.VISIBLE);
            }
        });

    }

    public void hideLayoutTools() {
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutTools.setVisibility(View.GONE);
                onLayoutTools.OnShowHideLayoutToolsBottom(View.GONE);
            }
        });

    }

    /**
     * Shows six buttons for the photo editor and seven for a collage, and splits the screen width
     * evenly among them. With SCREEN.width 1080 that gives 1080 / 6 = 180 px or 1080 / 7 = 154 px,
     * by integer division. Any other type leaves visibility as it was and reuses the last width.
     */
    private void setTypeShow(TypeTool typeTool) {
        if (typeTool == TypeTool.FOR_PHOTO_EDITOR) {
            widthButtonToolsBottom = SCREEN.width / 6;
            btnChangePhoto.setVisibility(View.VISIBLE);
            btnRotate360.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.GONE);
            btnRotateR.setVisibility(View.GONE);
        } else if (typeTool == TypeTool.FOR_PHOTO_COLLAGE) {
            widthButtonToolsBottom = SCREEN.width / 7;
            btnChangePhoto.setVisibility(View.VISIBLE);
            btnFlipH.setVisibility(View.VISIBLE);
            btnFlipV.setVisibility(View.VISIBLE);
            btnZoomIn.setVisibility(View.VISIBLE);
            btnZoomOut.setVisibility(View.VISIBLE);
            btnRotateL.setVisibility(View.VISIBLE);
            btnRotateR.setVisibility(View.VISIBLE);
            btnRotate360.setVisibility(View.GONE);
        }

        // The width is applied to all eight buttons, hidden ones included.
        btnChangePhoto.getLayoutParams().width = widthButtonToolsBottom;
        btnRotate360.getLayoutParams().width = widthButtonToolsBottom;
        btnFlipH.getLayoutParams().width = widthButtonToolsBottom;
        btnFlipV.getLayoutParams().width = widthButtonToolsBottom;
        btnZoomIn.getLayoutParams().width = widthButtonToolsBottom;
        btnZoomOut.getLayoutParams().width = widthButtonToolsBottom;
        btnRotateL.getLayoutParams().width = widthButtonToolsBottom;
        btnRotateR.getLayoutParams().width = widthButtonToolsBottom;
    }

    /**
     * Fades seven buttons in one after another, starting 20 ms apart from 100 ms to 220 ms. Each
     * fade lasts 500 ms, so the last one ends at 720 ms. btnRotate360 is not animated.
     */
    public void animationRefresh() {
        startAnimationAlpha(btnChangePhoto, 100);
        startAnimationAlpha(btnFlipH, 120);
        startAnimationAlpha(btnFlipV, 140);
        startAnimationAlpha(btnZoomIn, 160);
        startAnimationAlpha(btnZoomOut, 180);
        startAnimationAlpha(btnRotateL, 200);
        startAnimationAlpha(btnRotateR, 220);
    }

    private void startAnimationAlpha(LinearLayout view, int startDelay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        objectAnimator.setStartDelay(startDelay);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public void iniSizeLayout() {

    }

    /**
     * Sets width and height on the icon's existing layout params; the one-size overload below
     * makes it square.
     */
    void setWHButton(ImageView imageView, int w, int h) {
        imageView.getLayoutParams().height = h;
        imageView.getLayoutParams().width = w;
    }

    void setWHButton(ImageView imageView, int i) {
        imageView.getLayoutParams().height = i;
        imageView.getLayoutParams().width = i;
    }

    /**
     * Returns true when it took the back press by hiding a visible panel, and false so the caller
     * can handle it. It checks only the panel's own visibility flag.
     */
    public boolean onBackPressed() {
        if (layoutTools.getVisibility() == View.VISIBLE) {
            hideLayoutTools();
            L.e("TAG", "5");
            return true;
        }
        return false;
    }


    public OnLayoutTools getOnLayoutTools() {
        return onLayoutTools;
    }

    public void setOnLayoutTools(OnLayoutTools onLayoutTools) {
        this.onLayoutTools = onLayoutTools;
    }

    /**
     * isShown is true only when this view and all its ancestors are visible and it is attached to
     * a window. It can therefore be false while layoutTools itself is VISIBLE.
     */
    public boolean isToolShow()
    {
        return layoutTools.isShown();
    }
}
