/*
 * Shows one selectable effect tile: a title, a thumbnail loaded from a remote URL, a selection
 * marker and a lock badge. setImageAndFilter builds the GPUImage filter and loads the thumbnail,
 * while lockEffect records how the tile is locked. A click on the root either reports the filter
 * to the OnClickFilter listener or, when locked, opens an unlock popup whose button calls
 * UtilLib.showDetailApp for this package (RATE) or hands the tile to OnClickUnlockEffect (ADS).
 * Unlocking clears the badge, fires the filter click and rewrites the lock state saved as JSON in
 * shared preferences.
 */
package com.telletra.BlurPhotoEffect.ui.components.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.FilterEffectsActivity;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnClickUnlockEffect;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import mylibsutil.myinterface.IOnResourceReady;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

public class LayoutEffects extends LinearLayout{
    /**
     * Popup thumbnails read by getThumb; the order must match that switch, e.g. SKETCH maps to
     * index 4.
     */
    private static final int[] POP_UP = {
        R.drawable.img_effect_lookup,
        R.drawable.img_effect_colorbalance,
        R.drawable.img_effect_sharpness,
        R.drawable.img_effect_monochrome,
        R.drawable.img_effect_sketch,
        R.drawable.img_effect_toon,
        R.drawable.img_effect_smoothtoon
    };
    @BindView(R.id.relative_root_item_effects)
    RelativeLayout relativeRoot;
    @BindView(R.id.gpu_image_filter)
    ImageView gpuImage;
    @BindView(R.id.text_item_effects)
    TextView textTitleFilter;
    @BindView(R.id.image_lock_effect)
    ImageView imageLock;
    @BindView(R.id.viewEffectSelected)
    View viewSelected;

    private GPUImageFilter mFilter;
    private OnClickFilter mListener;
    /**
     * Position reported to the listener; stays -1 until setIndex is called.
     */
    private int mIndex = -1;
    private boolean isLock = false;
    /**
     * Current lock kind; NONE lets clicks go straight to the listener, and the popup reads this
     * field to choose its text and button action.
     */
    private UnLock typeForUnlock = UnLock.NONE;
    private int defaultAdjuster;
    private OnClickUnlockEffect onUnLockListener;
    /**
     * Holds the most recently shown popup so closePopupUnlock can dismiss it.
     */
    private AlertDialog alertDialog;
    private GPUImageFilterTools.FilterType mFilterType;
    private String urlThumb = "";
    private FilterEffectsActivity filterEffectsActivity;

    public LayoutEffects(Context context) {
        super(context);
        // In every constructor the context must be a FilterEffectsActivity; any other context
        // makes this cast throw ClassCastException.
        filterEffectsActivity = ((FilterEffectsActivity)context);
        initView();
    }

    public LayoutEffects(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        filterEffectsActivity = ((FilterEffectsActivity)context);
        initView();
    }

    public LayoutEffects(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        filterEffectsActivity = ((FilterEffectsActivity)context);
        initView();
    }

    public void initView(){
        // Inflates the tile layout into this view itself, then ButterKnife fills the bound fields;
        // the lock badge starts hidden.
        inflate(getContext(), R.layout.item_effect_filter, this);
        ButterKnife.bind(this);

        showLockOverlay(false);
    }

    /**
     * Stores the listener and returns the same handler attached to the root, so a caller can reuse
     * it on other views; a null listener makes clicks do nothing.
     */
    public View.OnClickListener setClickListener(OnClickFilter listener){
        mListener = listener;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null)
                    unlockItemEvent(typeForUnlock, mListener);
            }
        };

        relativeRoot.setOnClickListener(onClickListener);

        return onClickListener;
    }

    public void setListenerForUnlockAds(OnClickUnlockEffect listener){
        onUnLockListener = listener;
    }

    public String getTitle(){
        return textTitleFilter.getText().toString();
    }

    public void setTitle(String title){
        textTitleFilter.setText(title);
    }

    public ImageView getImage(){
        return gpuImage;
    }

    public GPUImageFilter getFilter(){
        return mFilter;
    }

    public int getDefaultAdjuster() {
        return defaultAdjuster;
    }

    public void showSelected(boolean isShow){
        // INVISIBLE rather than GONE keeps the tile's layout size unchanged when deselected.
        viewSelected.setVisibility((isShow == true) ? View.VISIBLE : View.INVISIBLE);
    }

    public void setIndex(int index){
        mIndex = index;
    }

    public int getIndex(){
        return mIndex;
    }

    /**
     * Call setTitle first: showThumb builds the thumbnail URL from the current title.
     */
    public void setImageAndFilter(GPUImageFilterTools.FilterType filterType, int defaultAdjuster){

        mFilterType = filterType;
        mFilter = GPUImageFilterTools.createFilterForType(getContext(), mFilterType);
        this.defaultAdjuster = defaultAdjuster;
        showThumb();
    }

    public void lockEffect(UnLock unLock){
        // Any kind other than NONE marks the tile locked; setOverlay runs after typeForUnlock is
        // assigned so the badge icon matches the new kind.
        isLock = (unLock != UnLock.NONE);
        typeForUnlock = unLock;
        setOverlay();
        showLockOverlay(isLock);
    }

    public void unlockEffectWithAds(){
        unlock(true);
    }

    private void randomUnlock(){
        UnLock[] values = {UnLock.RATE, UnLock.ADS};
        int randomOf2Values = new Random().nextInt(values.length);
        unlockItemEvent(values[randomOf2Values], mListener);
    }

    /**
     * ADS and RATE open the same popup, which branches on typeForUnlock rather than on this
     * argument; NONE selects the filter directly.
     */
    private void unlockItemEvent(UnLock unLock, OnClickFilter listener){
        switch (unLock){
            case ADS:
                showPopupUnLock();
                break;
            case RATE:
                showPopupUnLock();
                break;
            default:
                setFilterClick(listener);
                break;
        }
    }

    //-----------UnLock FILTERS--------------
    private void unlock(final boolean isUnlockAds){
        // lockEffect(NONE) also hides the badge and resets typeForUnlock, so later clicks skip the
        // popup.
        showLockOverlay(false);
        lockEffect(UnLock.NONE);

        if(isUnlockAds){
            setFilterClick(mListener);
        } else{
            // The rate path waits 1000 ms before reporting the click; new Handler() binds to the
            // calling thread's Looper, so this must run on a thread that has one, such as the UI
            // thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setFilterClick(mListener);
                }
            }, 1000);
        }

        // Persisting runs right away, even on the rate path whose click fires later.
        cacheUnlockItem();
    }

    private void setFilterClick(OnClickFilter listener){
        if(listener != null){
            // Only this tile's marker is set here; no other tile is deselected by this method.
            showSelected(true);
            listener.onFilterClick(getTitle(), getFilter(), getDefaultAdjuster(), getIndex());
        }
    }

    private void unlockByRateApp(){
        UtilLib.getInstance().showDetailApp(getContext(), getContext().getPackageName());
        // Unlocking follows straight after showDetailApp returns.
        unlock(false);
    }

    private void unlockByWatchAds(){
        // The ADS path only hands this tile to the listener; the tile stays locked until
        // unlockEffectWithAds is called, and with no listener the button just closes the popup.
        if(onUnLockListener != null)
            onUnLockListener.onUnlockClick(this);
    }

    private int getThumb(){
        // mFilterType must be set by setImageAndFilter first, or the switch throws
        // NullPointerException; only these seven types have popup art and any other type throws
        // IllegalArgumentException.
        switch (mFilterType){
            case LOOKUP_AMATORKA:
                return POP_UP[0];
            case COLOR_BALANCE:
                return POP_UP[1];
            case SHARPEN:
                return POP_UP[2];
            case MONOCHROME:
                return POP_UP[3];
            case SKETCH:
                return POP_UP[4];
            case TOON:
                return POP_UP[5];
            case SMOOTH_TOON:
                return POP_UP[6];
            default:
                throw new IllegalArgumentException();
        }
    }

    private void showPopupUnLock(){
        // Each call inflates a fresh view and replaces alertDialog, so closePopupUnlock dismisses
        // only the newest dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_unlock_efect, null, false);
        FrameLayout frameEffectThumb = (FrameLayout) view.findViewById(R.id.frame_effect_thumb);
        ImageView imageEffectThumb = (ImageView) view.findViewById(R.id.image_effect_thumb);
        TextView textEffectTitle = (TextView) view.findViewById(R.id.text_effect_title);
        TextView textEffectDesc = (TextView) view.findViewById(R.id.text_effect_desc);
        Button buttonUnlock = (Button) view.findViewById(R.id.button_unlock);
        ImageView imageCloseAds = (ImageView) view.findViewById(R.id.image_close_popup);

        textEffectTitle.setText( getContext().getString(R.string.text_title_unlock, getTitle()) );
        textEffectDesc.setText(typeForUnlock == UnLock.RATE ? R.string.text_unlock_by_rate_app : R.string.text_unlock_by_show_ads);
        imageEffectThumb.setImageResource(getThumb());

        buttonUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(typeForUnlock == UnLock.RATE)
                    unlockByRateApp();
                else
                    unlockByWatchAds();

                // The popup closes after either unlock action starts.
                closePopupUnlock();
            }
        });
        imageCloseAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupUnlock();
            }
        });

        alertDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setCancelable(true)
                .create();
        alertDialog.show();
        // Sizes are scaled from a 720x1280 reference screen
        DisplayMetrics displayMetrics  = ExtraUtils.getDisplayInfo();
        int widthScreen = displayMetrics.widthPixels, heightScreen = displayMetrics.heightPixels;
        // For example, a 1080x1920 screen gives widthPopUp 1080*516/720 = 774, heightPopUp
        // 774*554/506 = 847 after integer division, and a button height of 1920*71/1280 = 106.
        int widthPopUp = widthScreen * 516 / 720;
        int heightPopUp = widthPopUp * 554 / 506;
        frameEffectThumb.getLayoutParams().height = heightPopUp;
        buttonUnlock.getLayoutParams().height = heightScreen * 71 / 1280;

        // A new LayoutParams replaces the dialog window's attributes after show(); FLAG_DIM_BEHIND
        // with dimAmount 0.3 dims what lies behind, and the transparent drawable removes the
        // default window background.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.width = widthPopUp;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.dimAmount = 0.3f;
        wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        alertDialog.getWindow().setAttributes(wmlp);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void closePopupUnlock(){
        if(alertDialog != null)
            alertDialog.dismiss();
    }

    private void showLockOverlay(boolean isVisible){
        imageLock.setVisibility((isVisible == true) ? View.VISIBLE : View.INVISIBLE);
    }

    private void setOverlay(){
        // RATE gets its own badge icon; ADS and NONE share the generic one.
        int unLockEffect = (typeForUnlock == UnLock.RATE) ? R.drawable.ic_unlock_rate_effect : R.drawable.ic_unlock_effect;
        imageLock.setImageResource(unLockEffect);
    }

    private void showThumb(){
        // Spaces are stripped from the title, so a title of Smooth Toon yields
        // App/Effects/Thumb/SmoothToon.png appended to DOMAIN_IP.
        urlThumb = String.format(Locale.getDefault(), AppConst.DOMAIN_IP + "App/Effects/Thumb/%s.png", getTitle().replace(" ",""));
        L.d("EFFECTS", "URL THUMB: " + urlThumb);
        ExtraUtils.displayImage(
                getContext(),
                gpuImage,
                urlThumb, new IOnResourceReady() {
                    @Override
                    public void OnResourceReady(Bitmap bitmap) {
                        // Fades the thumbnail in once it loads; a failed load leaves the view
                        // unchanged.
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_lib_sticker);
                        gpuImage.startAnimation(animation);
                    }
                    @Override
                    public void onLoadFailed() {

                    }
                });
    }

    private void cacheUnlockItem(){
        // Without a saved list nothing is written, so nothing persists this unlock.
        ListLock listLock = getLockEffect();
        if(listLock == null)
            return;
        List<String> listEffectName = listLock.getListFilterName();
        int length = listEffectName.size();
        for(int i=0; i<length; i++){
            // Titles match case-insensitively; the first match's lock at the same index becomes
            // NONE and the whole list is rewritten, which relies on locks and listFilterName being
            // parallel.
            if(listEffectName.get(i).equalsIgnoreCase(getTitle())){
                listLock.getLocks().set(i, UnLock.NONE);
                cacheData(listLock);
                return;
            }
        }
    }

    private void cacheData(ListLock listLock){
        SharePrefUtils.putString("EFFECTS_LOCK", new Gson().toJson(listLock));
    }

    private ListLock getLockEffect(){
        // A missing or empty value returns null; a stored value is parsed by Gson into a ListLock.
        String listLockSaved = SharePrefUtils.getString("EFFECTS_LOCK", "");
        if(!TextUtils.isEmpty(listLockSaved))
            return new Gson().fromJson(listLockSaved, ListLock.class);

        return null;
    }

    //--------------ENUM-------------------
    public enum UnLock{
        /**
         * NONE means unlocked; ADS and RATE choose the popup text, badge icon and unlock action.
         */
        ADS, RATE, NONE
    }

    //-----------INTERFACE------------------
    public interface OnClickFilter{
        /**
         * Receives the tile's title, filter, default adjuster and index when the tile is chosen.
         */
        void onFilterClick(String title, GPUImageFilter filter, int adjuster, int indexItem);
    }
}
