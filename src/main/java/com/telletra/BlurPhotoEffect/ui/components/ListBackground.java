/*
 * Drives the photo editor's background panel, which holds a row of color swatches and a row of
 * downloadable background images, each a horizontal RecyclerView. The constructor binds views,
 * sizes both rows from the screen height, fills the color row from a fixed array and then loads
 * the image list. That list comes from JSON kept in shared preferences or from the web service. A
 * remote-config counter compared with a stored counter decides when cached JSON must be refetched,
 * and it races a timeout that falls back to the cache. Taps in both rows reach onItemClicked,
 * which hands colors and image URLs to the editor activity.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.firebasetrackerlib.FirebaseUtils;
import com.privoza.firebasetrackerlib.RemoteConfigUtils;
import com.privoza.firebasetrackerlib.TimeoutUtils;
import com.privoza.networklibs.core.model.Background;
import com.privoza.networklibs.core.model.ListPhotoBackground;
import com.privoza.networklibs.core.network.NetResponse;
import com.privoza.networklibs.core.network.NetworkCallback;
import com.privoza.networklibs.core.network.NetworkError;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.FirebaseConstants;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import lansatix.myinterface.OnRecyclerClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Receives row taps as an OnRecyclerClickListener, from both adapters, and button taps as an
 * OnCustomClickListener.
 */
public class ListBackground implements OnRecyclerClickListener, OnCustomClickListener {

    private static final String TAG = "ListBackground";

    @BindView(R.id.image_bkg_cancel)
    ImageView backgroundCancel;

    @BindView(R.id.image_bkg_apply)
    ImageView backgroundApply;

    @BindView(R.id.layout_background)
    RelativeLayout layoutBackground;

    @BindView(R.id.linear_container_bkg)
    LinearLayout linearContainer;

    @BindView(R.id.recycle_list_bkg)
    RecyclerView mListBkg;

    @BindView(R.id.recycle_list_color)
    RecyclerView mListColor;

    @BindView(R.id.text_reload_bkg)
    TextView textReload;

    @BindView(R.id.progress_loading_bkg)
    ProgressBar progressLoading;

    /**
     * Percentage of the screen height given to the container that holds both rows.
     */
    private static final float PERCENT_HEIGHT_LIST_BACKGROUND = 16f;

    /**
     * Side length in pixels of every square item in both rows: half the container height. It is
     * set in init, before either adapter is built.
     */
    private int listViewHeight = 0;

    /**
     * Joins server address, folder and file name with nothing in between, so any slashes must
     * already be part of those values.
     */
    private static final String FORMAT_URL = "%s%s%s";

    /**
     * Starting color of the picker dialog; it is updated each time a color is picked there.
     */
    private int colorBackgroundCollage = Color.BLACK;
    /**
     * Parsed background list. fillListBackground inserts a header entry at index 0 before the
     * adapter shows it.
     */
    private ListPhotoBackground mDataBkg;

    private ColorPickerDialog mColorPickerDialog;
    /**
     * Set by a preset swatch tap and consumed by the next background image tap, which passes it to
     * downloadBackground and resets it.
     */
    private boolean isClickColor = false;

    private PhotoEditorActivity photoEditorActivity;

    private TimeoutUtils timeoutUtils;
    /**
     * Reset by each checkFireBase call. Together with isCompleted it decides whether the
     * remote-config callback or the timeout runnable acts, and only the first of the two to run
     * does.
     */
    private boolean timeout = false;
    private boolean isCompleted = false;
    /**
     * Remote counter value waiting to be stored. It is written only after a request succeeds.
     */
    private Integer pendingReload;

    private FirebaseUtils firebaseUtils;

    /**
     * The order of calls matters: views must be bound before init touches them, and init must set
     * listViewHeight before loadColor and fillListBackground pass it to the adapters.
     */
    public ListBackground(PhotoEditorActivity photoEditorActivity) {
        this.photoEditorActivity = photoEditorActivity;

        timeoutUtils = TimeoutUtils.newInstance();
        firebaseUtils = FirebaseUtils.getInstance(this.photoEditorActivity);

        // Binds against the activity, so every panel view must be part of the activity's own
        // layout.
        ButterKnife.bind(this, this.photoEditorActivity);
        init();
        loadColor();
        loadListBackground();
    }

    private void init() {
        showReload(false);

        // An empty listener makes the panel clickable, so taps on its blank areas stop there and
        // do not reach views beneath it.
        layoutBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing!
            }
        });

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(backgroundCancel, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(backgroundApply, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(textReload, this);

        // Example: on a 2000-pixel-tall screen the container gets 2000 / 100 * 16 = 320 pixels,
        // and each square item gets 160.
        int listHeight = (int) ((SCREEN.height / 100f) * PERCENT_HEIGHT_LIST_BACKGROUND);
        linearContainer.getLayoutParams().height = listHeight;
        listViewHeight = listHeight / 2;

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false);
        // Item sizes come from listViewHeight, not from adapter contents, so neither RecyclerView
        // changes size when its data changes.
        mListColor.setHasFixedSize(true);
        mListColor.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(photoEditorActivity, LinearLayoutManager.HORIZONTAL, false);
        mListBkg.setHasFixedSize(true);
        mListBkg.setLayoutManager(layoutManager2);
    }

    private void loadColor() {
        ListColorAdapter mAdapterColor = new ListColorAdapter(photoEditorActivity);
        mAdapterColor.setListener(ListBackground.this);
        mAdapterColor.setColumnWith(listViewHeight);
        mListColor.setAdapter(mAdapterColor);
    }

    /**
     * With no cached JSON and a connection, it seeds the counter and requests the list. Offline,
     * it defers to loadDataFromCache, which then shows the reload text. With cached JSON,
     * checkFireBase decides whether to refetch or reuse it. Tapping the reload text runs this
     * again.
     */
    private void loadListBackground() {
        String dataCached = getBackgroundDataCached();
        if (ExtraUtils.isBlank(dataCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(photoEditorActivity)) {
                // Stores 1, the same default getLastCached returns, so a later remote value of 1
                // counts as unchanged.
                cachedReloadBackground(1);
                requestListBackground();
            } else {
                loadDataFromCache();
            }
        } else {
            checkFireBase();
        }
    }

    /**
     * Fetches remote config, reads the list-background counter and compares it with the stored one
     * to decide whether cached JSON is stale. A timeout runs alongside the fetch. Whichever
     * finishes first loads data, and the other then does nothing.
     */
    private void checkFireBase() {
        timeout = false;
        isCompleted = false;
        final int lastCached = getLastCached();
        L.d(TAG, "LAST CHANGED: " + lastCached);
        final FirebaseRemoteConfig frc = firebaseUtils.getRemoteConfig(false, FirebaseConstants.getDefaultValues());
        frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED).addOnCompleteListener(photoEditorActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // If the timeout already fired and showed cached data, this late result is
                // ignored.
                if (!timeout) {
                    isCompleted = true;
                    frc.activateFetched();
                    if (task.isSuccessful()) {
                        int times = (int) frc.getLong("BLUR_PHOTO_EFFECT_REQUEST_LIST_BACKGROUND");
                        L.d(TAG, "TIMES CHANGED: " + times);
                        // Example: a stored counter of 1 and a remote value of 2 trigger a
                        // request. The 2 is kept in pendingReload and stored only on success, so a
                        // failed request is retried on the next load.
                        if (times != lastCached) {
                            L.d(TAG, ">> REQUEST NEW...");
                            pendingReload = times;
                            requestListBackground();
                        } else {
                            loadDataFromCache();
                        }
                    } else {
                        L.d(TAG, "Task UNSUCCESSFUL: ");
                        loadDataFromCache();
                    }
                }
            }
        });

        // The delay comes from TimeoutUtils. If the fetch has not completed by then, setting
        // timeout makes the later callback skip its work, and the cache is shown instead.
        timeoutUtils.run(new Runnable() {
            @Override
            public void run() {
                if (!isCompleted) {
                    timeout = true;
                    L.d(TAG, "TIMES OUT");
                    loadDataFromCache();
                } else {
                    timeout = false;
                }
            }
        });
    }

    /**
     * Shows the cached list when there is one. Otherwise it requests the list when online, or,
     * when offline, shows the reload text plus a toast that appears only while the panel is on
     * screen.
     */
    private void loadDataFromCache() {
        String dataCached = getBackgroundDataCached();
        if (ExtraUtils.isBlank(dataCached)) {
            if (UtilLib.getInstance().haveNetworkConnection(photoEditorActivity)) {
                requestListBackground();
            } else {
                if (layoutBackground.isShown()) {
                    mylibsutil.util.T.show(R.string.message_not_connect_network);
                }
                showReload(true);
            }
        } else {
            L.d(TAG, "LOAD [PHOTO FRAMES] FROM CACHED");
            showLoading();
            mDataBkg = new Gson().fromJson(dataCached, ListPhotoBackground.class);
            fillListBackground();
            hideLoading();
        }
    }

    /**
     * Keeps the JSON of the last successful response. It is read back by loadDataFromCache and by
     * the failure path of requestListBackground.
     */
    private void cacheBackgroundData(String jsonData) {
        SharePrefUtils.putString("CACHE_LIST_BACKGROUND", jsonData);
    }

    private String getBackgroundDataCached() {
        return SharePrefUtils.getString("CACHE_LIST_BACKGROUND", "");
    }

    /**
     * Returns 1 when nothing has been stored yet.
     */
    private int getLastCached() {
        return SharePrefUtils.getInt("RELOAD_LIST_BACKGROUND", 1);
    }

    private void cachedReloadBackground(int times) {
        SharePrefUtils.putInt("RELOAD_LIST_BACKGROUND", times);
    }

    private void showLoading() {
        progressLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        progressLoading.setVisibility(View.GONE);
    }

    /**
     * Sends the list path and the current locale in lower case. On success it replaces mDataBkg,
     * stores its JSON, commits any pending counter and rebuilds the image row. On failure it falls
     * back to the stored JSON, or shows the reload text when there is none.
     */
    private void requestListBackground() {
        L.d(TAG, "loadListBackground STARTING...");
        showLoading();
        photoEditorActivity.getWebService().getListBackground(
                "App/PhotoEditor/Background/ListPhotoBackground.php",
                AppUtils.getCurrentLocale().toLowerCase()
        ).enqueue(new NetworkCallback<NetResponse<ListPhotoBackground>>() {
            @Override
            public void onSuccess(NetResponse<ListPhotoBackground> response) {
                // Clears UtilLib's shared loading indicator, which is separate from this panel's
                // progress bar, hidden at the end.
                UtilLib.getInstance().hideLoading();
                mDataBkg = response.getData();

                String dataCache = new Gson().toJson(mDataBkg);
                cacheBackgroundData(dataCache);
                // Only checkFireBase sets pendingReload, so requests started from other paths
                // leave the stored counter as it is.
                if (pendingReload != null) {
                    cachedReloadBackground(pendingReload);
                    pendingReload = null;
                }
                fillListBackground();
                hideLoading();
            }

            @Override
            public void onFailed(NetworkError error) {
                L.d(TAG, "loadListBackground failed > " + error.getMessage());
                String dataCached = getBackgroundDataCached();
                if (!TextUtils.isEmpty(dataCached)) {
                    L.d(TAG, "LOAD PHOTO BACKGROUND FROM CACHED");
                    mDataBkg = new Gson().fromJson(dataCached, ListPhotoBackground.class);
                    fillListBackground();
                } else {
                    showReload(true);
                    if (layoutBackground.isShown()) {
                        mylibsutil.util.T.show(R.string.message_not_connect_network);
                    }
                }
                hideLoading();
            }
        });
    }

    /**
     * Does nothing while mDataBkg is null. Otherwise it puts a header entry at index 0 of the
     * parsed list and builds a fresh adapter over that same list, so the header shows as the first
     * item and its tap calls nextPicListImageForListBackground.
     */
    private void fillListBackground() {
        if (mDataBkg != null) {
            Background itemNextImage = new Background();
            itemNextImage.setHeader(true);
            mDataBkg.getListBackground().add(0, itemNextImage);
            showReload(false);

            ListBackgroundAdapter mAdapterBkg = new ListBackgroundAdapter(photoEditorActivity, mDataBkg);
            mAdapterBkg.setListener(ListBackground.this);
            mAdapterBkg.setColumnWith(listViewHeight);
            mListBkg.setAdapter(mAdapterBkg);
        }
    }

    private void showReload(boolean canShow) {
        // INVISIBLE keeps the text's space in the layout, so the rows do not shift when it
        // appears.
        textReload.setVisibility(canShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Cancel and apply both hide the panel and bring back the editor's top toolbar. The reload
     * text restarts the whole load sequence.
     */
    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.image_bkg_cancel:
                borderCancel();
                break;
            case R.id.image_bkg_apply:
                borderCancel();
                break;
            case R.id.text_reload_bkg:
                loadListBackground();
                break;
        }
    }

    /**
     * The type of obj tells the rows apart: the color adapter passes strings and the background
     * adapter passes Background items. The string "header" opens the picker. Any other string
     * already starts with '#'.
     */
    @Override
    public void onItemClicked(int position, View view, Object obj) {
        if (obj instanceof String) {
            String color = (String) obj;
            if (color.equals("header")) {
                showDialogSelectColor();
            } else {
                isClickColor = true;
                photoEditorActivity.setCollageBackgroundColor(color);
                L.d(TAG, "COLOR: " + color);
            }
        } else {
            Background itemBackground = (Background) obj;
            if (itemBackground.isHeader()) {
                photoEditorActivity.nextPicListImageForListBackground();
            } else {
                // The flag is read and cleared here, so only the first image tap after a swatch
                // tap passes true.
                boolean isClick = isClickColor;
                isClickColor = false;
                // Full-size images come from the root folder, while the adapter's thumbnails use
                // the thumb folder with the same file name.
                String pathServer = String.format(Locale.getDefault(), FORMAT_URL,
                        AppConst.DOMAIN_IP, mDataBkg.getRootFolder(), itemBackground.getFileName());
                photoEditorActivity.downloadBackground(pathServer, isClick);
                L.d(TAG, "Full path: " + pathServer);
            }
        }
    }

    private void borderCancel() {
        setVisibleBorder(View.GONE);
        photoEditorActivity.getToolsTop().setVisibleLayoutTopPhotoEditor(View.VISIBLE);
    }

    /**
     * The dialog is created once with the current color and reused afterwards. Colors picked in it
     * are applied at once as ints, whereas swatch taps pass strings.
     */
    private void showDialogSelectColor() {
        if (mColorPickerDialog == null) {
            mColorPickerDialog = new ColorPickerDialog(photoEditorActivity, colorBackgroundCollage);
            mColorPickerDialog.setAlphaSliderVisible(true);
            mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    colorBackgroundCollage = color;
                    photoEditorActivity.setCollageBackgroundColor(colorBackgroundCollage);
                }
            });
        }
        if (mColorPickerDialog != null) {
            mColorPickerDialog.show();
        }
    }

    /**
     * Returns true when the back press was used to close the visible panel, so the caller can stop
     * handling it.
     */
    public boolean onBackPressed() {
        if (layoutBackground.isShown()) {
            borderCancel();
            return true;
        }
        return false;
    }

    /**
     * Returns early when the visibility is already the requested one, so the fade is not replayed.
     * Otherwise the change runs as work handed to UtilLib.handlerDoWork, and the fade-in plays
     * only when the panel is shown.
     */
    public void setVisibleBorder(final int visibility) {
        if (layoutBackground.getVisibility() == visibility) {
            return;
        }
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                layoutBackground.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    Animation anim = AnimationUtils.loadAnimation(photoEditorActivity, R.anim.fade_in);
                    layoutBackground.startAnimation(anim);
                }
            }
        });
    }

    /**
     * Item count and contents come from the static AppConst.COLLAGE_COLOR_BKG array. Each entry is
     * either "header", the picker button, or a hex color without '#'.
     */
    static class ListColorAdapter extends RecyclerView.Adapter<ListColorAdapter.ViewHolder> {

        private Context mContext;
        private OnRecyclerClickListener mListener;

        /**
         * Stays 0 until setColumnWith is called, so it must be set before the first row is
         * created.
         */
        private int mColumnWith = 0;

        ListColorAdapter(Context mContext) {
            this.mContext = mContext;
        }

        void setListener(OnRecyclerClickListener mListener) {
            this.mListener = mListener;
        }

        void setColumnWith(int mColumnWith) {
            this.mColumnWith = mColumnWith;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_background_color, parent, false);
            // Forces square items whose side is the value passed to setColumnWith.
            rowView.getLayoutParams().width = this.mColumnWith;
            rowView.getLayoutParams().height = this.mColumnWith;
            return new ViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // This index selects the array entry and is also the position reported by the click
            // listener.
            final int index = holder.getAdapterPosition();
            final String color = AppConst.COLLAGE_COLOR_BKG[index];
            if (color.equals("header")) {
                holder.viewColor.setBackgroundResource(R.drawable.btn_choose_color_background);
                UtilLib.getInstance().setOnCustomTouchViewScale(holder.viewColor, getClick(index, color));
            } else {
                // Example: an entry "FF0000" becomes "#FF0000", which goes both to
                // Color.parseColor and into the click payload.
                String color_ = "#" + AppConst.COLLAGE_COLOR_BKG[index];
                holder.viewColor.setBackgroundColor(Color.parseColor(color_));
                UtilLib.getInstance().setOnCustomTouchViewScale(holder.viewColor, getClick(index, color_));
            }
        }

        /**
         * mListener is read at tap time, not when the listener is built, so a listener set later
         * still receives taps.
         */
        private OnCustomClickListener getClick(final int position, final Object obj) {
            return new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, v, obj);
                    }
                }
            };
        }

        @Override
        public int getItemCount() {
            return AppConst.COLLAGE_COLOR_BKG.length;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @BindView(R.id.view_color)
            View viewColor;
        }
    }

    /**
     * Shows arrData, the list held inside listBkg, so the header that fillListBackground inserts
     * appears as item 0. The other items load thumbnails built from the thumb folder.
     */
    static class ListBackgroundAdapter extends RecyclerView.Adapter<ListBackgroundAdapter.Holder> {
        private Context mContext;
        private OnRecyclerClickListener mListener;

        private ListPhotoBackground listBkg;
        private List<Background> arrData;

        private Animation anim;
        private int mColumnWith = 0;

        ListBackgroundAdapter(Context mContext, ListPhotoBackground listBkg) {
            this.mContext = mContext;
            this.listBkg = listBkg;
            this.arrData = this.listBkg.getListBackground();
            anim = AnimationUtils.loadAnimation(this.mContext, R.anim.fade_in_lib_sticker);
        }

        void setColumnWith(int mColumnWith) {
            this.mColumnWith = mColumnWith;
        }

        void setListener(OnRecyclerClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_list_background, parent, false);
            ViewGroup.LayoutParams layoutParams = rowView.getLayoutParams();
            layoutParams.width = this.mColumnWith;
            layoutParams.height = this.mColumnWith;
            // Sets the params back on the row so the square width and height take effect.
            rowView.setLayoutParams(layoutParams);
            return new Holder(rowView);
        }

        private OnCustomClickListener getClick(final int position, final Object obj) {
            return new OnCustomClickListener() {
                @Override
                public void OnCustomClick(View v, MotionEvent event) {
                    if (mListener != null) {
                        mListener.onItemClicked(position, v, obj);
                    }
                }
            };
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            int index = holder.getAdapterPosition();
            Background itemBkd = arrData.get(index);
            // The header shows a local drawable through Glide, fitted and faded in, instead of a
            // server thumbnail. Its tap payload is the header item itself.
            if (itemBkd.isHeader()) {
                holder.imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                UtilLib.getInstance().setOnCustomTouchViewScale(holder.imgBackground, getClick(index, itemBkd));
                Glide.with(mContext).load(R.drawable.btn_blur_background).asBitmap().
                        diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().
                        animate(R.anim.anim_fade_in).into(holder.imgBackground);
            } else {
                String pathServer = String.format(Locale.getDefault(), FORMAT_URL,
                        AppConst.DOMAIN_IP, listBkg.getThumbFolder(), itemBkd.getFileName());
                UtilLib.getInstance().setOnCustomTouchViewScale(holder.imgBackground, getClick(index, itemBkd));
                // The same drawable serves as both the loading placeholder and the error image.
                ExtraUtils.displayImage(mContext, holder.imgBackground, pathServer, R.drawable.no_image_list_background, R.drawable.no_image_list_background);
            }
        }

        @Override
        public int getItemCount() {
            return arrData.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_background)
            ImageView imgBackground;

            Holder(View rowView) {
                super(rowView);
                ButterKnife.bind(this, rowView);
            }
        }
    }
}
