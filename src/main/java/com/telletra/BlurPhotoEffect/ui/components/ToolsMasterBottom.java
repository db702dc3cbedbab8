/*
 * Builds and drives the bottom tool bar of the photo editor screen. The constructor binds the
 * bar's views from the activity. It then shows or hides buttons by the editor mode the activity
 * reports, sizes every button from the screen width, starts the looping ad-trigger icon and
 * registers the activity as the click callback. Taps come back through OnCustomClick, which
 * forwards each button to one OnToolsMasterBottom method. The bar's height is captured once after
 * its first layout and is read through getHeightLayoutBottom.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnToolsMasterBottom;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.welvavik.enums.SortTabIcon;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class ToolsMasterBottom implements OnCustomClickListener {

    /**
     * Row that holds the tool buttons. findID casts each direct child to LinearLayout, so a child
     * of any other type makes that cast throw.
     */
    @BindView(R.id.layoutToolsMaster)
    LinearLayout layoutToolsMaster;
    // compound object
    @BindView(R.id.btnFrame)
    LinearLayout btnFrame;
    @BindView(R.id.btnSticker)
    LinearLayout btnSticker;
    @BindView(R.id.btnFilter)
    LinearLayout btnFilter;
    @BindView(R.id.btnEffect)
    LinearLayout btnEffect;
    @BindView(R.id.btnText)
    LinearLayout btnText;
    /**
     * The field is named btnColor but bound to the btnBackground id, and its tap is forwarded as
     * OnColorClick.
     */
    @BindView(R.id.btnBackground)
    LinearLayout btnColor;
    @BindView(R.id.btnShare)
    LinearLayout btnShare;
    @BindView(R.id.btnBlur)
    LinearLayout btnBlur;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.btnBorder)
    LinearLayout btnBorder;
    @BindView(R.id.btnCrop)
    LinearLayout btnCrop;
    /**
     * A tap shows an interstitial ad instead of calling the listener, and its icon runs the fading
     * frame animation started in findID.
     */
    @BindView(R.id.btnTriggerAds)
    LinearLayout btnTriggerAds;
    // icon
    @BindView(R.id.iconFrame)
    ImageView iconFrame;
    @BindView(R.id.iconSticker)
    ImageView iconSticker;
    @BindView(R.id.iconFilter)
    ImageView iconFilter;
    @BindView(R.id.iconEffect)
    ImageView iconEffect;
    @BindView(R.id.iconText)
    ImageView iconText;
    @BindView(R.id.iconBackground)
    ImageView iconColor;
    @BindView(R.id.iconShare)
    ImageView iconShare;
    @BindView(R.id.iconBlur)
    ImageView iconBlur;
    @BindView(R.id.iconLayout)
    ImageView iconLayout;
    @BindView(R.id.iconCrop)
    ImageView iconCrop;
    @BindView(R.id.iconTriggerAds)
    ImageView iconTriggerAds;

    /**
     * Label under the sticker button, rewritten together with its icon by
     * changeIconAndTextStickerToTattoo.
     */
    @BindView(R.id.txtSticker)
    TextView txtSticker;

    /**
     * Stays 0 until the first global layout pass of layoutToolsMaster records its measured height,
     * so a read before that returns 0.
     */
    private int heightLayoutBottom = 0;
    private PhotoEditorActivity photoEditorActivity;
    /**
     * Set to the activity at the end of findID, and every button except btnTriggerAds calls into
     * it.
     */
    private OnToolsMasterBottom onToolsMasterBottom;
    /**
     * Read once in the constructor before findID runs, because findID uses it to choose which
     * buttons to hide.
     */
    private TypePhotoEditor type_photo_editor;

    /**
     * The activity's content must already be set, since binding looks up every view by id and
     * fails when one is missing.
     */
    public ToolsMasterBottom(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;
        type_photo_editor = this.photoEditorActivity.getTypePhotoEditor();
        findID();
    }

    private void findID() {
        // Fills all bound fields from the activity's window, so it has to come before every other
        // step here.
        ButterKnife.bind(this, photoEditorActivity);

        // A view's height is 0 before layout, so the height is read in a listener that fires after
        // the bar has been laid out.
        layoutToolsMaster.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                heightLayoutBottom = layoutToolsMaster.getHeight();
                // Hands this listener to the removal helper right after recording the height, so
                // later layout passes do not overwrite the first value.
                ExtraUtils.removeGlobalOnLayoutListener(layoutToolsMaster, this);
            }
        });
        // Every button is made visible first, and the mode checks below then hide some of them;
        // running these steps in the other order would undo the hiding.
        for (int i = 0; i < layoutToolsMaster.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) layoutToolsMaster.getChildAt(i);
            child.setVisibility(View.VISIBLE);
        }
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnFrame, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnSticker, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnFilter, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnEffect, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnText, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnColor, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShare, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBlur, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnLayout, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBorder, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnCrop, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnTriggerAds, this);

        // Any other mode keeps all buttons visible. Editor mode keeps sticker, filter, effect,
        // text, share, blur, crop and the ad trigger. Collage mode keeps sticker, filter, text,
        // color, share, layout, border and the ad trigger. Frame mode keeps frame, sticker,
        // filter, text, share and the ad trigger.
        if (type_photo_editor == TypePhotoEditor.PHOTO_EDITOR) { // photo editor
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
        } else if (type_photo_editor == TypePhotoEditor.PHOTO_COLLAGE) { // photo collage
            btnBlur.setVisibility(View.GONE);
            btnCrop.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
        } else if (type_photo_editor == TypePhotoEditor.PHOTO_FRAME) { // photo frame
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnBlur.setVisibility(View.GONE);
            btnCrop.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
        }

        // Each button gets the screen width divided by 5.5, truncated, so five whole buttons and
        // half of a sixth fit across. For example, on a 1080 px screen 1080 / 5.5 = 196.36, which
        // gives 196 px per button. Hidden buttons are sized as well.
        int width = (int) (SCREEN.width / 5.5f);

        // set width for button
        btnFrame.getLayoutParams().width = width;
        btnSticker.getLayoutParams().width = width;
        btnFilter.getLayoutParams().width = width;
        btnEffect.getLayoutParams().width = width;
        btnText.getLayoutParams().width = width;
        btnColor.getLayoutParams().width = width;
        btnShare.getLayoutParams().width = width;
        btnBlur.getLayoutParams().width = width;
        btnLayout.getLayoutParams().width = width;
        btnBorder.getLayoutParams().width = width;
        btnCrop.getLayoutParams().width = width;
        btnTriggerAds.getLayoutParams().width = width;

        // create animation for iconTriggerAds
        iconTriggerAds.setImageResource(R.drawable.trigger_ads_fade_animator);
        // The cast holds only while trigger_ads_fade_animator is an animation-list drawable. The
        // 900 ms enter and exit fades blend each frame into the next.
        AnimationDrawable frameAnimation = (AnimationDrawable) iconTriggerAds.getDrawable();
        frameAnimation.setEnterFadeDuration(900);
        frameAnimation.setExitFadeDuration(900);
        frameAnimation.start();

        // The parameter type means the activity must implement OnToolsMasterBottom to receive the
        // button callbacks.
        setOnToolsMasterBottom(photoEditorActivity);
    }

    /**
     * Sets an icon's layout size in pixels, and the new size is used on the icon's next layout
     * pass.
     */
    void setWHButton(ImageView icon, int width, int height) {
        icon.getLayoutParams().height = height;
        icon.getLayoutParams().width = width;
    }

    /**
     * Square form that gives the icon the same width and height.
     */
    void setWHButton(ImageView icon, int wh) {
        icon.getLayoutParams().height = wh;
        icon.getLayoutParams().width = wh;
    }

    /**
     * Returns at once when the bar already has the requested visibility, so repeated calls do not
     * replay the slide. With animation on, VISIBLE slides the bar in from the bottom and GONE
     * slides it out. INVISIBLE, or isAnimation false, only switches the visibility.
     */
    public void setVisibleLayoutBottom(final int visible, final boolean isAnimation) {
        if (visible == layoutToolsMaster.getVisibility()) return;

        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutToolsMaster.setVisibility(visible);
                if (isAnimation) {
                    if (visible == View.VISIBLE) {
                        Animation anim = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.slide_in_bottom);
                        layoutToolsMaster.startAnimation(anim);
                    } else if (visible == View.GONE) {
                        Animation anim = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.slide_out_bottom);
                        layoutToolsMaster.startAnimation(anim);
                    }

                }
            }
        });
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        // Dispatches on the tapped view's id, so only the views registered in findID reach this
        // method, and any other id is ignored.
        switch (v.getId()) {
            case R.id.btnBackground:
                onToolsMasterBottom.OnColorClick();
                break;
            case R.id.btnFrame:
                onToolsMasterBottom.OnFrameClick();
                break;
            case R.id.btnText:
                onToolsMasterBottom.OnTextClick();
                break;
            case R.id.btnCrop:
                onToolsMasterBottom.OnCropClick();
                break;
            case R.id.btnEffect:
                onToolsMasterBottom.OnEffectClick();
                break;
            case R.id.btnFilter:
                onToolsMasterBottom.OnFilterClick();
                break;
            case R.id.btnSticker:
                onToolsMasterBottom.OnStickerClick();
                break;
            case R.id.btnShare:
                onToolsMasterBottom.OnShareClick();
                break;
            case R.id.btnLayout:
                onToolsMasterBottom.OnLayoutClick();
                break;
            case R.id.btnBorder:
                onToolsMasterBottom.OnBorderClick();
                break;
            case R.id.btnBlur:
                onToolsMasterBottom.OnBlurClick();
                break;
            case R.id.btnTriggerAds:
                // Handled here rather than by the listener, and passes null to showInterstitialAd.
                AdManager.getInstance().showInterstitialAd(null);
                break;
            default:
                break;
        }
    }

    /**
     * Maps the chosen tab to an icon and a label for the sticker button. For example, GHOSTY gives
     * icon_ghost with text_tool_ghosty, and any value not listed falls back to icon_cat with the
     * plain sticker label.
     */
    public void changeIconAndTextStickerToTattoo(SortTabIcon sortTabIcon) {

        int resId;
        int idText;
        switch (sortTabIcon) {
            case TATTOO:
                resId = R.drawable.icon_tattoo;
                idText = R.string.text_tool_tattoo;
                break;
            case ANIME:
                resId = R.drawable.icon_anime;
                idText = R.string.text_tool_anime;
                break;
            case CROWN:
                resId = R.drawable.icon_crown;
                idText = R.string.text_tool_crown;
                break;
            case SIX_PACK:
                resId = R.drawable.icon_six_pack;
                idText = R.string.text_tool_six_pack;
                break;
            case GHOSTY:
                resId = R.drawable.icon_ghost;
                idText = R.string.text_tool_ghosty;
                break;
            default:
                resId = R.drawable.icon_cat;
                idText = R.string.text_tool_sticker;
                break;
        }
        // The icon is set as the view's background, not its image source, so it is drawn behind
        // any image the view already shows.
        iconSticker.setBackgroundResource(resId);
        txtSticker.setText(photoEditorActivity.getString(idText));

    }

    /**
     * Returns 0 until the bar's first layout has been measured.
     */
    public int getHeightLayoutBottom() {
        return heightLayoutBottom;
    }

    public OnToolsMasterBottom getOnToolsMasterBottom() {
        return onToolsMasterBottom;
    }

    private void setOnToolsMasterBottom(OnToolsMasterBottom onToolsMasterBottom) {
        this.onToolsMasterBottom = onToolsMasterBottom;
    }
}
