/*
 * Hosts one editing screen in three modes picked from the launch extras: a single photo shown
 * blurred behind a sharp, smaller copy of itself on a touch-handled overlay, a multi-photo
 * collage, and a photo placed inside a downloaded frame. onCreate reads the extras and runs the
 * mode's init on a background task, then builds the shared tool panels in the completion callback;
 * in collage mode a stored ILoading callback then sizes the square canvas and sets its background.
 * Tool panels and the collage manager call back through the implemented interfaces, and most
 * handlers branch on typePhotoEditor. Shared state includes currentPhotoBitmap, pathFileEditor and
 * the isSave flag, which decides whether leaving asks for confirmation. Sticker, crop, effect and
 * photo-pick screens return through onActivityResult by request code, and saving captures views
 * into a JPEG before an interstitial and the saved-photo screen.
 */
package com.telletra.BlurPhotoEffect.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privoza.networklibs.core.model.Define;
import com.privoza.networklibs.core.model.PhotoFrames;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.FirebaseConstants;
import com.telletra.BlurPhotoEffect.KeyAds;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.CustomAdsFor;
import com.telletra.BlurPhotoEffect.ui.SetupAdManagerForCustomAdvanced;
import com.telletra.BlurPhotoEffect.ui.components.BorderLayout;
import com.telletra.BlurPhotoEffect.ui.components.FakeImageSimpleImageLoadingListener;
import com.telletra.BlurPhotoEffect.ui.components.ListBackground;
import com.telletra.BlurPhotoEffect.ui.components.ListFilter;
import com.telletra.BlurPhotoEffect.ui.components.ListFrame;
import com.telletra.BlurPhotoEffect.ui.components.ListLayout;
import com.telletra.BlurPhotoEffect.ui.components.MyImageLoader;
import com.telletra.BlurPhotoEffect.ui.components.ToolsBottom;
import com.telletra.BlurPhotoEffect.ui.components.ToolsMasterBottom;
import com.telletra.BlurPhotoEffect.ui.components.ToolsSticker;
import com.telletra.BlurPhotoEffect.ui.components.ToolsTop;
import com.telletra.BlurPhotoEffect.ui.components.blur.BlurBitmap;
import com.telletra.BlurPhotoEffect.ui.components.blur.ManagerToolsBlur;
import com.telletra.BlurPhotoEffect.ui.components.blur.OnToolsPhoto;
import com.telletra.BlurPhotoEffect.ui.custom.FrameView;
import com.telletra.BlurPhotoEffect.ui.custom.ParallelogramView;
import com.telletra.BlurPhotoEffect.ui.custom.TutPinchZoomOverlay;
import com.telletra.BlurPhotoEffect.ui.dialog.CommonDialog;
import com.telletra.BlurPhotoEffect.ui.dialog.DialogConfirm;
import com.telletra.BlurPhotoEffect.ui.dialog.DialogInputText;
import com.telletra.BlurPhotoEffect.ui.enums.BitmapTransform;
import com.telletra.BlurPhotoEffect.ui.enums.BlurLevel;
import com.telletra.BlurPhotoEffect.ui.enums.Download;
import com.telletra.BlurPhotoEffect.ui.enums.SaveFirst;
import com.telletra.BlurPhotoEffect.ui.enums.TypePhotoEditor;
import com.telletra.BlurPhotoEffect.ui.enums.TypeTool;
import com.telletra.BlurPhotoEffect.ui.interfaces.IBitmap;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnBorder;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnLayoutTools;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnListFilter;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnListFrame;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnListLayout;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnLoadImageFromURL;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnToolsMasterBottom;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnToolsSticker;
import com.telletra.BlurPhotoEffect.ui.interfaces.OnToolsTop;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;
import com.telvivo.ManagerCollage;
import com.telvivo.collageinterface.ListenerManagerCollageForActivity;
import com.telvivo.enums.TYPE_PHOTO_EDITOR;
import com.telvivo.enums.TYPE_ROTATE;
import com.telvivo.enums.TYPE_ZOOM;
import com.welvavik.StickerActivityWelvaVik;
import com.welvavik.enums.SortTabIcon;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.piclistphotofromgallery.activity.PickImageExtendsActivity;
import com.xiaopo.flying.photo.OnZoomLayoutListener;
import com.xiaopo.flying.photo.ScaleImageView;
import com.xiaopo.flying.photo.ZoomLayout;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.admanager.ManagerRewardedVideoAd;

import mylibsutil.multitouch.MultiTouchListener;
import lansatix.myinterface.AdNetworks;
import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Receives callbacks from the tool panels (master bottom bar, top bar, sticker bar, filter, layout
 * and frame lists, border controls, blur tools) and from ManagerCollage; zoom, rotate and flip
 * handlers branch on typePhotoEditor because the same buttons drive either the single-photo views
 * or the collage manager.
 */
public class PhotoEditorActivity extends BaseActivity implements OnToolsMasterBottom, OnLayoutTools, OnToolsSticker,
                                                                 OnToolsTop, OnListFilter, OnListLayout, OnBorder, ListenerManagerCollageForActivity, OnListFrame, OnToolsPhoto
{

    private static final String TAG = "PhotoEditorActivity";
    /**
     * Stays -1 until a mode init runs; the editor mode sets it to 0, collage mode reads it from
     * the extras, and frame mode derives it from the Define that covers the selected frame
     * position.
     */
    private int indexDefineCollage = -1;
    /**
     * Number of photo cells in the collage or frame; -1 until a mode init sets it, and 1 in
     * single-photo mode.
     */
    private int totalCollageItemContainer = -1;
    /**
     * Scale of the collage border view, saved on the UI thread before capture and reused on the
     * background thread to rebuild the border bitmap at that scale.
     */
    private float saveScaleX, saveScaleY;
    /**
     * Both bitmaps are captured on the UI thread in saveForPhotoCollageAndPhotoFrames and then
     * composited on the background thread of the same save.
     */
    private Bitmap bitmapRootCollage, bitmapViewBorder;
    private SortTabIcon firstTabIcon = SortTabIcon.TATTOO;
    /**
     * When true, the master bottom bar and the sticker screen open with firstTabIcon as their
     * first tab.
     */
    private boolean isSortTab;
    /**
     * Set by rotate and flip so the effect screen receives a freshly written copy of
     * currentPhotoBitmap; cleared whenever a new file is loaded into pathFileEditor, so the effect
     * screen can reuse that file as is.
     */
    private boolean isBitmapPhotoMainChanged = false;
    private TypePhotoEditor typePhotoEditor;
    /**
     * Set in frame mode from the extras and replaced when the user picks a new photo for the
     * frame.
     */
    private String pathFileFrame; //Lưu paht frame khi vào màn hình photoEditor

    private PhotoFrames mPhotoCategorySelected;
    /**
     * Every background task started with a loader callback is added here so onDestroy can cancel
     * it.
     */
    private ArrayList<AsyncTaskLoader> taskLoaderArrayList;
    private ArrayList<String> pathList;
    /**
     * Path of the file behind the main photo; loadPhotoFromFile redirects it to the reduced temp
     * copy, and the crop and effect screens are handed this path.
     */
    private String pathFileEditor;
    /**
     * Action code stored by pickPhotoMain and handed back to handlerPickPhotos; pickPhotoMain is
     * only called with 1 here.
     */
    private int ACTION_PICK_PHOTO = 0;
    private ToolsSticker toolsSticker;
    private ToolsTop toolsTop;
    private ToolsBottom toolsBottom;

    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.mainView)
    FrameLayout mainView;
    @BindView(R.id.seekBarAlphaStickerView)
    SeekBar seekBarAlphaForStickerView;
    @BindView(R.id.managerCollage)
    ManagerCollage managerCollage;
    @BindView(R.id.frameView)
    FrameView frameView;
    /**
     * Set only by initPhotoCollage, so the post-load step in onCreate's completion callback runs
     * only in collage mode.
     */
    private ILoading ILoadingComplete;
    @BindView(R.id.view_border_overlay)
    ParallelogramView overlayBorder;
    @BindView(R.id.viewBackgroundCollage)
    RelativeLayout viewBackgroundCollage;
    @BindView(R.id.photo_filter_overlay)
    ImageView photoFilter;
    private ToolsMasterBottom toolsMasterBottom;
    @BindView(R.id.image_photo_overlay)
    ImageView overlayPhoto;
    @BindView(R.id.root_layout_sticker_view)
    RelativeLayout layoutRootSticker;
    @BindView(R.id.layout_zoom_photo)
    ZoomLayout layoutZoom;
    @BindView(R.id.photo_main)
    ScaleImageView photoMain;
    @BindView(R.id.photo_zoom_tutorial)
    TutPinchZoomOverlay photoTutZoom;
    @BindView(R.id.root_collage)
    FrameLayout rootCollage;

    // list tools bottom master
    private ListLayout listLayout;
    private ListFrame listFrame;
    private ListBackground listBackground;
    private BorderLayout borderLayout;
    private ColorPickerDialog mColorPickerDialog;

    //string

    private String urlItemFrameClick = "";
    /**
     * Last background and frame URLs requested; a repeated click on the same URL is ignored unless
     * downloadBackground is forced.
     */
    private String urlItemBackgroundClick = "";

    // list
    private ListFilter listFilter;
    /**
     * False while one download is in flight; the filter, frame and background click handlers
     * return early until the download completes or fails.
     */
    private boolean isDownloadResourceDone = true;

    /**
     * Frame-mode target size for the filter overlay, set by changePhotoFrame and read by
     * resizeFilter.
     */
    private int withFilterTarget = 0, heightFilterTarget = 0;
    /**
     * Unblurred main photo; blur, the sharp overlay, filter sizing, rotate/flip and the effect
     * save all start from this bitmap.
     */
    private Bitmap currentPhotoBitmap;
    private ParallelogramView.BorderType currentBorder = ParallelogramView.BorderType.BORDER_1;
    private BlurLevel currentBlurLevel = BlurLevel.LEVEL_1;
    /**
     * True means nothing is unsaved, so back leaves without a confirm dialog; nearly every edit
     * clears it and goSaveScreen sets it again.
     */
    private boolean isSave = true;
    private ManagerToolsBlur managerToolsBlur;
    /**
     * Blurred background built from a single collage photo; handed to setCollageBackgroundPhoto
     * and then dropped.
     */
    private Bitmap bitmapBlurForBackground = null;

    @BindView(R.id.root_overlay)
    FrameLayout rootOverlay;


    /**
     * Extras are parsed and the chosen mode is initialised inside onDoBackGround; views that the
     * panels depend on are built only in onCompleted, after that work. Without extras the activity
     * finishes, yet the rewarded-video setup below still runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        setContentView(R.layout.activity_photo_editor);
        ButterKnife.bind(this);
        taskLoaderArrayList = new ArrayList<>();

        // Stores a shared-preference flag under this key; nothing else in this class reads it.
        SharePrefUtils.putBoolean("isShowFullWhenActivityResult", true);

        typePhotoEditor = TypePhotoEditor.PHOTO_EDITOR;
        final Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // The loading dialog opened here is closed in onCompleted after initViews, so the user
            // cannot touch tools before they exist.
            UtilLib.getInstance().showLoading(this);
            UtilLib.getInstance().doBackGround(new IDoBackGround() {
                @Override
                public void onDoBackGround(boolean isWorkDone) {
                    //get intent
                    firstTabIcon = (SortTabIcon) bundle.getSerializable("BUNDLE_KEY_FIRST_TAB_NAME");
                    isSortTab = bundle.getBoolean("IS_SORT_TAB", false);
                    typePhotoEditor = (TypePhotoEditor) bundle.getSerializable("BUNDLE_KEY_TYPE_PHOTO_EDITOR");

                    // Only the editor mode shows the pinch-zoom tutorial; an unknown or null type
                    // skips every init and leaves the fields at their defaults.
                    if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR) {
                        // get photo
                        initPhotoEditor(bundle);
                        showTutorial(true);
                    } else if(typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE) {
                        initPhotoCollage(bundle);
                        showTutorial(false);
                    } else if(typePhotoEditor == TypePhotoEditor.PHOTO_FRAME) {
                        initPhotoFrames(bundle);
                        showTutorial(false);
                    }
                    L.e(TAG, "typePhotoEditor = " + typePhotoEditor);
                    L.e(TAG, "totalCollageItemContainer = " + totalCollageItemContainer);
                    L.e(TAG, "indexDefineCollage = " + indexDefineCollage);
                }

                // Runs after the mode init, so initViews can rely on managerCollage, the blur
                // tools or the collage lists already being set up.
                @Override
                public void onCompleted() {
                    L.e(TAG, "typePhotoEditor = " + typePhotoEditor + "; DONE = " + "TRUE");

                    // init view
                    initViews();

                    // Non-null only in collage mode, where it removes the frame view and sizes the
                    // square canvas.
                    if(ILoadingComplete != null) ILoadingComplete.OnLoadingClose();

                    // hide loading
                    UtilLib.getInstance().hideLoading();
                }
            }, new IGetAsyncTaskLoader() {
                // Tracking the loader lets onDestroy cancel this work if the activity closes
                // mid-load.
                @Override
                public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                    taskLoaderArrayList.add(asyncTaskLoader);
                }
            });
        } else
        {
            // Without extras there is no mode to edit, so the activity closes at once.
            finish();
        }

        initRewardedVideoAd();
    }

    /**
     * The test branch passes fixed literal identifiers with a true flag; otherwise the keys come
     * from KeyAds with false. showDialogAddText calls this again when the manager has lost its
     * context.
     */
    private void initRewardedVideoAd() {
        // init ads
        if(AdManager.getInstance().isTestAd())
        {
            ManagerRewardedVideoAd.getInstance().init(PhotoEditorActivity.this, "ca-app-pub-3940256099942544/5224354917",
                    "YOUR_PLACEMENT_ID", true);
        }
        else
        {
            ManagerRewardedVideoAd.getInstance().init(PhotoEditorActivity.this, KeyAds.KEY_ADMOB_REWARDED, KeyAds.KEY_FACEBOOK_REWARDED, false);
        }
    }

    /**
     * Hops to the UI thread because it is called from onCreate's background callback, where the
     * overlay view cannot be touched.
     */
    private void showTutorial(final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isShow)
                {
                    photoTutZoom.show();
                }
                else
                {
                    photoTutZoom.hide();
                }
            }
        });
    }

    /**
     * NONE clears and hides both the border overlay and its size slider; COLOR only opens the
     * color picker; any other type is applied at the blur tool's current percent and made visible.
     */
    @Override
    public void OnBorderClick(ParallelogramView.BorderType border) {
        if(border == ParallelogramView.BorderType.NONE){
            overlayBorder.reset();
            overlayBorder.setVisibility(View.INVISIBLE);
            layoutBorderSize.setVisibility(View.INVISIBLE);
        } else if(border == ParallelogramView.BorderType.COLOR){
            showDialogSelectColor();
        } else {
            L.d(TAG, "BLUR PERCENT: " + managerToolsBlur.getPercent());
            setBorder(managerToolsBlur.getPercent(), border);
            overlayBorder.setVisibility(View.VISIBLE);
            layoutBorderSize.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.linear_border_blur)
    LinearLayout layoutBorderSize;
    /**
     * The slider only redraws a border that is visible, using the last border type chosen in
     * setBorder.
     */
    @Override
    public void OnSeekBarChange(int progress) {
        if(overlayBorder.isShown()){
            setBorder(progress, currentBorder);
        }
    }

    /**
     * Each new level re-blurs currentPhotoBitmap from scratch rather than blurring the displayed
     * image again.
     */
    @Override
    public void OnBlur(BlurLevel blurLevel) {
        loadBlurPhoto(blurLevel);
    }

    /**
     * Apply and cancel do the same thing here: close the blur tools and hide sticker handles,
     * since the blur is already on screen.
     */
    @Override
    public void onBlurApply() {
        managerToolsBlur.setVisibleManagerToolsPhoto(View.GONE);
        showAlphaForSticker(false);
    }

    @Override
    public void onBlurCancel() {
        managerToolsBlur.setVisibleManagerToolsPhoto(View.GONE);
        showAlphaForSticker(false);
    }

    /**
     * Maps each level to BlurBitmap.blurBitmap with 1.0f and a per-level value from 20 (LEVEL_1)
     * to 80 (LEVEL_5); a level not listed returns null.
     */
    public Bitmap addPhotoBlur(Bitmap input, BlurLevel blurLevel){
        Bitmap bitmapBlur = null;
        if (blurLevel == BlurLevel.LEVEL_1) {
            bitmapBlur = BlurBitmap.blurBitmap(input, 1.0f, 20);
        } else if (blurLevel == BlurLevel.LEVEL_2) {
            bitmapBlur = BlurBitmap.blurBitmap(input, 1.0f, 40);
        } else if (blurLevel == BlurLevel.LEVEL_3) {
            bitmapBlur = BlurBitmap.blurBitmap(input, 1.0f, 50);
        } else if (blurLevel == BlurLevel.LEVEL_4) {
            bitmapBlur = BlurBitmap.blurBitmap(input, 1.0f, 60);
        } else if (blurLevel == BlurLevel.LEVEL_5) {
            bitmapBlur = BlurBitmap.blurBitmap(input, 1.0f, 80);
        }
        return bitmapBlur;
    }

    /**
     * Stores the level first, so later reloads of the photo reuse it. The blur runs on a
     * background task, then the result is posted to photoMain, which triggers the overlay and
     * sticker resizing in resizeMainContainer.
     */
    private void loadBlurPhoto(BlurLevel blurLevel) {
        currentBlurLevel = blurLevel;

        final IDoBackGround mIDoBackGround = new IDoBackGround() {

            private Bitmap finalBitmap;

            @Override
            public void onDoBackGround(boolean isWorkDone) {
                // Reads currentPhotoBitmap when the task runs, so a photo loaded in between is the
                // one blurred.
                finalBitmap = addPhotoBlur(currentPhotoBitmap, currentBlurLevel);
            }

            @Override
            public void onCompleted() {
                // Posting to photoMain keeps the view updates on the UI thread; the filter is
                // resized only when its overlay is visible.
                photoMain.post(new Runnable() {
                    @Override
                    public void run() {
                        photoMain.setImageBitmap(finalBitmap);
                        if (listFilter != null) {
                            if (photoFilter.isShown()) {
                                L.d(TAG, "LIST FILTER IS SHOW >>>>>");
                                resizeFilter();
                            }
                        }
                        resizeMainContainer();
                    }
                });
                UtilLib.getInstance().hideLoading();
            }
        };

        // Called from background callbacks as well, so the dialog and the task start are moved to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
                UtilLib.getInstance().doBackGround(mIDoBackGround, new IGetAsyncTaskLoader() {
                    @Override
                    public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                        taskLoaderArrayList.add(asyncTaskLoader);
                    }
                });
            }
        });
    }

    /**
     * Records the type so the size slider can redraw it later via OnSeekBarChange.
     */
    private void setBorder(int percent, ParallelogramView.BorderType borderType){
        currentBorder = borderType;
        overlayBorder.setBorder(percent, currentBorder);
    }

    /**
     * The dialog is created once, seeded with the border's color at that moment; later calls reuse
     * it and keep the last picked color.
     */
    public void showDialogSelectColor(){
        if (mColorPickerDialog == null) {
            int c = overlayBorder.getColor();
            mColorPickerDialog = new ColorPickerDialog(this, c);
            mColorPickerDialog.setAlphaSliderVisible(true);
            mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    overlayBorder.setColor(color);
                    overlayBorder.invalidate();
                }
            });
        }
        mColorPickerDialog.show();
    }

    /**
     * Frame mode: zoom is disabled and isSave starts false. The frame bitmap is decoded on this
     * background thread, while the frame list and frame layout are set up later through
     * handlerDoWork.
     */
    private void initPhotoFrames(Bundle bundle)
    {
        isSave = false;
        setOnZoomEnable(false);
        pathFileFrame = bundle.getString("BUNDLE_KEY_PATH_FILE_FRAME", "");
        mPhotoCategorySelected = (PhotoFrames) getIntent().getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
        // Without a selected frame or without any Define ranges there is nothing to lay out, so
        // the screen closes.
        if(mPhotoCategorySelected == null || mPhotoCategorySelected.getDefines() == null || mPhotoCategorySelected.getDefines().size() <= 0){
            finish();
            return;
        }

        // get total item container and index define collage
        getTotalCollageItemContainerAndIndexDefineCollage();
        // Decoded before managerCollage.init so changePhotoFrame can size every container to the
        // frame's aspect ratio.
        final Bitmap bitmap = BitmapFactory.decodeFile(pathFileFrame);
        // init collage manager
        managerCollage.init(this, SCREEN.width, pathList, totalCollageItemContainer, indexDefineCollage, TYPE_PHOTO_EDITOR.PHOTO_FRAME, this);
        // ListFrame and the frame sizing are queued through handlerDoWork instead of running
        // directly on this background thread.
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                // init list fame
                listFrame = new ListFrame(PhotoEditorActivity.this, mainView, mPhotoCategorySelected);
                // load frame
                changePhotoFrame(bitmap);
            }
        });

        L.e(TAG, "mPhotoCategorySelected = " + mPhotoCategorySelected.getDefines().toString());
        L.e(TAG, "pathFileFrame = " + pathFileFrame);
        L.e(TAG, "bitmap.getWidth() = " + bitmap.getWidth());
        L.e(TAG, "bitmap.getHeight() = " + bitmap.getHeight());
    }

    /**
     * Picks the first Define whose inclusive range [start, end] holds the selected frame position
     * and copies its container count and layout index. Example: ranges 0..4 and 5..9 with position
     * 7 select the second. With no match it calls finish() and leaves both fields unchanged.
     */
    private void getTotalCollageItemContainerAndIndexDefineCollage() {
        int position = mPhotoCategorySelected.getPhotoFramePosition();
        Define define = null;
        for (Define value : mPhotoCategorySelected.getDefines()) {
            if(value.getStart() <= position && position <= value.getEnd()){
                define = value;
                break;
            }
        }
        if(define == null) {
            finish();
            return;
        }
        totalCollageItemContainer = define.getTotalCollageItemContainer();
        indexDefineCollage = define.getIndexDefineCollage();
    }

    /**
     * Collage mode: the grid style and image index come from the extras, zoom is disabled, and the
     * border panel gets a maximum of 200 instead of 100 for a single photo.
     */
    private void initPhotoCollage(Bundle bundle)
    {
        isSave = false;
        setOnZoomEnable(false);
        totalCollageItemContainer = bundle.getInt("BUNDLE_KEY_GRID_STYLE");
        indexDefineCollage = bundle.getInt("BUNDLE_KEY_IMAGE_INDEX");
        pathList = bundle.getStringArrayList("BUNDLE_KEY_LIST_IMG_PICK");
        listLayout = new ListLayout(this, mainView, totalCollageItemContainer);
        // The collage manager is started with literal 0 and 1 here rather than the two values read
        // just above.
        managerCollage.init(this, SCREEN.width, pathList, 0, 1, TYPE_PHOTO_EDITOR.PHOTO_COLLAGE, this);
        borderLayout = new BorderLayout(this, mainView);
        int maxProgress = 100;
        // A single photo becomes its own background: decoded, shrunk to half the screen width
        // square, blurred, and the corner control is hidden.
        if(pathList.size() == 1){
            maxProgress = 200;
            bitmapBlurForBackground = BitmapFactory.decodeFile(pathList.get(0));
            bitmapBlurForBackground = UtilLib.getInstance().getResizedBitmap(bitmapBlurForBackground, SCREEN.width/2, SCREEN.width/2);
            bitmapBlurForBackground = BlurBitmap.blurBitmap(bitmapBlurForBackground, 1.0f, 50);
            borderLayout.goneLayoutBorderCorner();
        }

        borderLayout.setProgress(managerCollage.getCorner(), managerCollage.getSpace(), 100);
        borderLayout.setMaxProgress(managerCollage.getMaxProgressCorner(), managerCollage.getMaxProgressSpace(), maxProgress);
        L.e(TAG, "managerCollage.getCorner() = " + managerCollage.getCorner());
        L.e(TAG, "managerCollage.getSpace() = " + managerCollage.getSpace());
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>");
        // Runs from onCreate's completion callback, once views exist: the frame view is not needed
        // in collage mode, and the zoom layout, background and sticker container all become a
        // screen-width square.
        ILoadingComplete = new ILoading() {
            @Override
            public void OnLoadingClose() {
                // After this frameView is null, which is why OnChangeAlphaLayoutFrame checks it.
                mainView.removeView(frameView);
                frameView = null;
                listBackground = new ListBackground(PhotoEditorActivity.this);
                L.e(TAG, "pathList = " + pathList.toString());
                resizeLayoutZoom(SCREEN.width, SCREEN.width);
                resizeBackgroundCollage(SCREEN.width, SCREEN.width);
                resizeStickerContainer(SCREEN.width, SCREEN.width);
                // The blurred bitmap is handed over and the field cleared; with several photos the
                // background starts white.
                if(pathList.size() == 1)
                {
                    setCollageBackgroundPhoto(bitmapBlurForBackground, true);
                    bitmapBlurForBackground = null;
                }
                else
                {
                    setCollageBackgroundColor(Color.WHITE);
                }
            }
        };
    }

    /**
     * Changing the layout params in place does not trigger a new layout by itself, hence the
     * explicit requestLayout.
     */
    private void resizeLayoutZoom(int w, int h) {
        layoutZoom.getLayoutParams().width = w;
        layoutZoom.getLayoutParams().height = h;
        layoutZoom.requestLayout();
    }

    /**
     * Single-photo mode: creates the blur tools, enables pinch zoom, and loads the photo reduced
     * to screen size. The zoom listener keeps the sticker view's scale in step and records the
     * last scale, which setBitmapTransform uses to reset zoom.
     */
    private void initPhotoEditor(Bundle bundle)
    {
        managerToolsBlur = new ManagerToolsBlur(this);
        managerToolsBlur.setOnToolsPhoto(this);
        managerToolsBlur.setBorderSelector(currentBorder);
        isSave = true;
        setOnZoomEnable(true);
        totalCollageItemContainer = 1;
        indexDefineCollage = 0;
        pathFileEditor = bundle.getString("BUNDLE_KEY_PATH_FILE_EDITOR", "");
        L.e(TAG, "pathFileEditor = " + pathFileEditor);
        // Fires from the zoom layout's touch handling; toolsSticker is null until initViews runs,
        // so early touches do nothing here.
        layoutZoom.setListener(new OnZoomLayoutListener() {
            @Override
            public void onScale(float scaleFactorX) {
                L.d(TAG, "SCALE FACTOR X: " + scaleFactorX);
            }

            // Stores the final scale; setBitmapTransform compares it with 1 to decide whether zoom
            // must be reset first.
            @Override
            public void onScaleFinished(float scale) {
                L.d(TAG, "onScaleFinished: " + scale);
                dx = layoutZoom.getPrevDx();
                dy = layoutZoom.getPrevDy();
                PhotoEditorActivity.this.scale = scale;
            }

            // A touch on the photo hides the sticker handles while the sticker bar is open;
            // otherwise it brings back the photo tools.
            @Override
            public void onTouchDown() {
                L.d(TAG, "onTouchDown");
                if(toolsSticker != null)
                {
                    if(toolsSticker.isShow())
                    {
                        showAlphaForSticker(false);
                    }
                    else
                    {
                        showMainPhotoTools(true);
                    }
                }
            }

            @Override
            public void onTouchUp() {

            }

            // Passing the ratio keeps sticker touch and drawing aligned with the zoomed photo.
            @Override
            public void onZoomLayoutScale(float zoomRatio) {
                stickerView.setZoomLayoutScale(zoomRatio);
            }
        });

        // Touch on the overlay changes rootOverlay; resetCenterOverlayPhoto clears translation,
        // scale and rotation on it after each reload.
        rootOverlay.setOnTouchListener(new MultiTouchListener());

        // tải ảnh từ bundle ra
        loadMainPhoto(true);
    }

    /**
     * Fits the frame to the screen width and falls back to fitting its height when that would
     * overflow a known frame-view height. Example: screen 1080, frame 1000x1500 gives 1080x1620;
     * with a frame view 1400 tall it becomes 933x1400 through integer division. The same size goes
     * to zoom, sticker, background, filter target and collage layout.
     */
    private void changePhotoFrame(final Bitmap bitmap)
    {
        if(bitmap == null) return;
        L.e(TAG, "SET FRAME");
        // Posted because this is reached from handlerDoWork and download callbacks, not only from
        // the UI thread.
        frameView.post(new Runnable() {
            @Override
            public void run() {
                frameView.setImageBitmap(bitmap);
            }
        });
        int width = SCREEN.width;
        int height = width * bitmap.getHeight() / bitmap.getWidth();
        // A height of 0 means the frame view has not been measured, so the width fit is kept.
        if(height > frameView.getHeightFrameView() && frameView.getHeightFrameView() != 0)
        {
            height = frameView.getHeightFrameView();
            width = height * bitmap.getWidth() / bitmap.getHeight();
        }
        resizeLayoutZoom(width, height);
        resizeStickerContainer(width, height);
        resizeBackgroundCollage(width, height);

        withFilterTarget = width;
        heightFilterTarget = height;

        resizeFilter();
        // resize collage image view
        managerCollage.onLayoutChange(width, height);
    }

    /**
     * Builds the panels shared by every mode. initStickerView has to come first, since it creates
     * toolsSticker, which later callbacks dereference.
     */
    private void initViews()
    {

        // init sticker
        initStickerView();

        // tools master
        toolsMasterBottom = new ToolsMasterBottom(this);

        // tools top
        toolsTop = new ToolsTop(this);

        // tools bottom
        toolsBottom = new ToolsBottom(this);
        // init list filter
        listFilter = new ListFilter(this, photoFilter);

        // Sort-tab launches relabel the sticker button with the first tab's icon and text.
        if(isSortTab)
        {
            // change icon and text sticker => tattoo
            toolsMasterBottom.changeIconAndTextStickerToTattoo(firstTabIcon);
        }
    }

    /**
     * Decoding and the EXIF rotation happen on the background task; loadPhotoBitmap then starts
     * the blur. isReduce true writes a screen-sized copy first and switches pathFileEditor to it.
     */
    private void loadMainPhoto(final boolean isReduce) {
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isWorkDone) {
                Bitmap bitmap = loadPhotoFromFile(pathFileEditor, isReduce);
                loadPhotoBitmap(bitmap);
                L.d(TAG, "LOAD MAIN PHOTO: [" + bitmap.getWidth() + "][" + bitmap.getHeight() + "]");
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void setOnZoomEnable(boolean isEnable){
        layoutZoom.setEnableTouch(isEnable);
    }

    /**
     * Resets both the zoom layout and the sticker view's zoom ratio so sticker placement matches
     * the unzoomed photo.
     */
    private void unScalePhotoMain(){
        layoutZoom.reset();
        stickerView.setZoomLayoutScale(1f);
    }


    /**
     * Replaces the source photo and redraws it at the current blur level, which also rebuilds the
     * sharp overlay.
     */
    private void loadPhotoBitmap(Bitmap bitmap)
    {
        L.d(TAG, "loadPhotoBitmap");
        currentPhotoBitmap = bitmap;
        loadBlurPhoto(currentBlurLevel);
    }

    /**
     * Fits currentPhotoBitmap inside width x height keeping its aspect. Example: photo 2000x3000
     * into 810x1620 gives h1 = 810*3000/2000 = 1215, within 1620, so 810x1215.
     */
    private Bitmap scaleOverlay(int width, int height) {
        Bitmap overlay = currentPhotoBitmap;
        float w1 = width;
        float h1 = w1 * overlay.getHeight() / overlay.getWidth();

        if(h1 > height) {
            h1 = height;
            w1 = h1 * overlay.getWidth() / overlay.getHeight();
        }
        // Height is passed before width, the same order this class uses at its other
        // getResizedBitmap calls.
        return UtilLib.getInstance().getResizedBitmap(overlay, (int) h1, (int) w1);
    }

    /**
     * Unlike resizeLayoutZoom this goes through setLayoutParams, which requests a new layout.
     */
    private void setLayoutView(View view, int width, int height){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Waits one pre-draw so photoMain's displayed size is known, then sizes the sticker area to it
     * and rebuilds the sharp overlay at three quarters of that width.
     */
    private void resizeMainContainer() {
        photoMain.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Tells the sticker view to recenter its stickers after the container resizes.
                stickerView.setAutoResetAllStickerToCenter(true);
                int[] size = photoMain.getScaleSize();
                resizeStickerContainer(size[0], size[1]);
                resetCenterOverlayPhoto();
                // layout view overlay

                int width = size[0] - (size[0]/4);
                // Works out to size[1]; with a 1080x1440 displayed image the overlay box is
                // 810x1440 and scaleOverlay fits the photo inside it.
                int height = size[1] * size[0] / size[0];
                Bitmap overlay = scaleOverlay(width, height);
                int w = overlay.getWidth();
                int h = overlay.getHeight();

                // The root and the image view are given the overlay bitmap's exact size so
                // transforms pivot around the picture itself.
                setLayoutView(rootOverlay, w, h);
                setLayoutView(overlayPhoto, w, h);

                overlayPhoto.setImageBitmap(overlay);

                overlayBorder.resetNonValidate(true);

                // Removing the listener makes the resize run once per call; otherwise it would
                // repeat before every draw.
                photoMain.getViewTreeObserver().removeOnPreDrawListener(this);

                // Returning false cancels this draw pass, so the next pass draws with the new
                // sizes.
                return false;
            }
        });
    }

    /**
     * Undoes any move, scale or rotation of the overlay so a reloaded photo starts centered.
     */
    private void resetCenterOverlayPhoto() {
        rootOverlay.setTranslationX(0);
        rootOverlay.setTranslationY(0);
        rootOverlay.setScaleY(1);
        rootOverlay.setScaleX(1);
        rootOverlay.setRotation(0);
    }

    /**
     * Scales the current filter image to cover the target box and crops the centered part, like
     * center-crop. Returns early when no filter list exists or no filter is chosen.
     */
    public void resizeFilter()
    {
        if(listFilter == null) return;
        // Editor mode matches the photo's pixel size; collage uses a screen-width square; frame
        // mode replaces both with the frame target below.
        final int w = typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR ? currentPhotoBitmap.getWidth() : SCREEN.width;
        final int h = typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR ? currentPhotoBitmap.getHeight() : SCREEN.width;

        int wChange = typePhotoEditor == TypePhotoEditor.PHOTO_FRAME ? withFilterTarget : w;
        int hChange = typePhotoEditor == TypePhotoEditor.PHOTO_FRAME ? heightFilterTarget : h;

        Bitmap bitmapFilter = listFilter.getPhotoFilter();
        if(bitmapFilter == null) return;
        L.e(TAG, "bitmapFilter  [" + bitmapFilter.getWidth() + "][" + bitmapFilter.getHeight() + "]");

        // Example: target 1080x1620, filter 1000x1000. Width fit gives 1080x1080, shorter than
        // 1620, so it switches to 1620x1620.
        float newW = wChange;
        float newH = newW * bitmapFilter.getHeight() / bitmapFilter.getWidth();
        if(newH < hChange){
            newH = hChange;
            newW = newH * bitmapFilter.getWidth() / bitmapFilter.getHeight();
        }
        L.e(TAG, "new  [" + newW + "][" + newH + "]");
        final Bitmap bitmapFinal = UtilLib.getInstance().getResizedBitmap(bitmapFilter, (int) newH, (int) newW);
        // Continuing the example, x = (1620-1080)/2 = 270 and y = 0, so the crop keeps the middle
        // 1080x1620.
        float x = (bitmapFinal.getWidth() - wChange) / 2.0f;
        float y = (bitmapFinal.getHeight() - hChange) / 2.0f;
        L.e(TAG, "Position  [" + x + "][" + y + "]");
        final Bitmap finalBitmapFilter = Bitmap.createBitmap(bitmapFinal, (int)x, (int)y, wChange, hChange);
        L.e(TAG, "bitmapFilter final [" + finalBitmapFilter.getWidth() + "][" + finalBitmapFilter.getHeight() + "]");
        L.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");

        // Posted to the view because callers include background work.
        photoFilter.post(new Runnable() {
            @Override
            public void run() {
                photoFilter.setImageBitmap(finalBitmapFilter);
            }
        });
    }

    /**
     * With isReduce, writes a screen-sized JPEG at quality 85 to the temp folder, points
     * pathFileEditor at it and decodes that. Otherwise, or after an OutOfMemoryError while
     * reducing, the original path is decoded at full size.
     */
    private Bitmap loadPhotoFromFile(String path, boolean isReduce)
    {
        Bitmap bitmap = null;
        if(isReduce)
        {
            String pathFolderReduce = AppConst.TEMP_PHOTO;
            ExtraUtils.createFolder(pathFolderReduce);
            // From here on crop, effects and saves work on this reduced copy, not on the file the
            // user picked.
            pathFileEditor = pathFolderReduce + "photo_main.jpg";
            // compress origin size
            try {
                compressImage(path, pathFileEditor, 85);
                bitmap = BitmapFactory.decodeFile(pathFileEditor);
                bitmap = ExtraUtils.autoRotateBitmap(bitmap, pathFileEditor);
                L.d(TAG,"PHOTO IS REDUCE DONE");
                return bitmap;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }


        // full size
        bitmap = BitmapFactory.decodeFile(path);
        bitmap = ExtraUtils.autoRotateBitmap(bitmap, path);
        L.e(TAG, "FIX ORIGIN SIZE: " + bitmap.getByteCount());
        return bitmap;
    }

    /**
     * Reads only the bounds, picks a target size that keeps the aspect ratio relative to the
     * display, decodes a subsampled bitmap, scales it onto an exact-size canvas, rotates it by the
     * EXIF tag and writes a JPEG at the given quality.
     */
    public void compressImage(String imageUri, String pathSaveImage, int quality) throws OutOfMemoryError {
        Bitmap scaledBitmap;

        BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
		// pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageUri, options);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        DisplayMetrics dm = ExtraUtils.getDisplayInfo();
        float maxWidth = dm.widthPixels;
        float maxHeight = dm.heightPixels;

        // An unreadable file gives a height of 0; the method then returns without writing any
        // output.
        if(imageHeight == 0 || maxWidth == 0) return;

        float widthRatio = (float) imageWidth / imageHeight;
        float heightRatio = maxHeight/maxWidth;

        // Example with a 1080x1920 display: a 3000x4000 photo has ratio 0.75, below 1920/1080 of
        // about 1.78, so it becomes 810x1080 (width 3000*1080/4000). A 4000x2000 photo has ratio
        // 2.0 and becomes 1920x960.
        if (imageHeight > maxWidth || imageWidth > maxHeight) {
            if(widthRatio < heightRatio){
                //portrait
                imageWidth = (int) ((maxWidth/imageHeight) * imageWidth);
                imageHeight = (int) maxWidth;
            } else if(widthRatio > heightRatio){
                //landscape
                imageHeight = (int) ((maxHeight/imageWidth) * imageHeight);
                imageWidth = (int) maxHeight;
            } else {
                //square
                imageHeight = (int) maxWidth;
                imageWidth = (int) maxHeight;
            }
        }

        // Computed against the original bounds still held in options; for the 3000x4000 to
        // 810x1080 example the sample size is 4.
        options.inSampleSize = calculateInSampleSize(options, imageWidth, imageHeight);
		options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

		// Decodes pixels this time; afterwards options.outWidth and outHeight hold the subsampled
		// size, 750x1000 in the example.
		Bitmap bmp = BitmapFactory.decodeFile(imageUri, options);

        scaledBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

        // Example: 810/750 = 1.08 on both axes, stretching the subsampled bitmap to fill the exact
        // target.
        float ratioX = imageWidth / (float)options.outWidth;
        float ratioY = imageHeight / (float)options.outHeight;
        float middleX = imageWidth / 2.0f;
        float middleY = imageHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the canvas center, with the bitmap drawn centered below, keeps the image
        // centered after scaling.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth()/2, middleY - bmp.getHeight()/2, new Paint(Paint.FILTER_BITMAP_FLAG));

        // check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(imageUri);

            // 6, 3 and 8 are the EXIF values ExifInterface names ORIENTATION_ROTATE_90, _180 and
            // _270; any other value leaves the matrix as identity.
            int orientation = exif.getAttributeInt( ExifInterface.TAG_ORIENTATION, 0);
            L.d(TAG, "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                L.d(TAG, "Exif: " + orientation);
            }
            else if (orientation == 3) {
                matrix.postRotate(180);
                L.d(TAG, "Exif: " + orientation);
            }
            else if (orientation == 8) {
                matrix.postRotate(270);
                L.d(TAG, "Exif: " + orientation);
            }
			// Runs even with an identity matrix; if the EXIF read throws, the unrotated bitmap is
			// written instead.
			scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating bitmap
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        // Save the resulting bitmap
        FileOutputStream out;
        try {
            // The output file is written only here; failures are printed and the method still
            // returns normally.
            out = new FileOutputStream(pathSaveImage);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the sample size
     * until the decoded pixel count is at most twice the requested area.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int inSampleSize = 1;

        // Example: 3000x4000 to 810x1080 gives round(3.70) = 4 on both axes, so 4.
        if (imageHeight > reqHeight || imageWidth > reqWidth) {
            final int heightRatio = Math.round((float) imageHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) imageWidth / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // Example: 12,000,000 pixels / 16 = 750,000, below the cap 810*1080*2 = 1,749,600, so the
        // loop leaves 4 unchanged.
        float totalPixels = imageWidth * imageHeight;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * The sticker last selected; OnCancelToolsSticker removes it in editor mode, and deletion
     * clears it.
     */
    private Sticker currentSticker;
    /**
     * Any selection, drag end, touch-down or new sticker shows the sticker bar and alpha slider
     * and hides the photo tools and the top bar.
     */
    private StickerView.OnStickerOperationListener onStickerListener = new StickerView.OnStickerOperationListener() {
        @Override
        public void onStickerAdded(@NonNull Sticker sticker) {
            L.d(TAG, "onStickerAdded");
            // Guarded because the listener can fire while the view holds no stickers.
            if (!stickerView.isNoneSticker()) {
                showStickerBar(true);
                currentSticker = stickerView.getCurrentSticker();
                showAlphaForSticker(true);
                showMainPhotoTools(false);
                if(toolsTop.isShow()) showToolOnTop(false);
            }
        }

        @Override
        public void onStickerClicked(@NonNull Sticker sticker) {
            currentSticker = stickerView.getCurrentSticker();
            showAlphaForSticker(true);
            showMainPhotoTools(false);
            if(toolsTop.isShow()) showToolOnTop(false);
        }

        // With the last sticker gone the whole sticker bar closes; otherwise only the handles and
        // alpha slider hide.
        @Override
        public void onStickerDeleted(@NonNull Sticker sticker) {
            currentSticker = null;
            if (stickerView.isNoneSticker()) {
                showStickerBar(false);
                if(toolsTop.isShow()) showToolOnTop(false);
            } else {
                showAlphaForSticker(false);
            }
        }

        @Override
        public void onStickerDragFinished(@NonNull Sticker sticker) {
            L.d(TAG, "onStickerDragFinished: ");
            currentSticker = stickerView.getCurrentSticker();
            showAlphaForSticker(true);
            showMainPhotoTools(false);
            if (toolsTop.isShow()) showToolOnTop(false);
        }

        @Override
        public void onStickerTouchDown(@NonNull Sticker sticker) {
            L.d(TAG, "onStickerTouchDown");
            if (!stickerView.isNoneSticker()) {
                L.d(TAG, "SHOW STICKER TOOLS");
                showStickerBar(true);
                currentSticker = stickerView.getCurrentSticker();
                showAlphaForSticker(true);
                showMainPhotoTools(false);
                if(toolsTop.isShow()) showToolOnTop(false);
            }
        }

        @Override
        public void onStickerZoomFinished(@NonNull Sticker sticker) {

        }

        @Override
        public void onStickerFlipped(@NonNull Sticker sticker) {

        }

        @Override
        public void onStickerDoubleTapped(@NonNull Sticker sticker) {

        }

        @Override
        public void onStickerEditTextClick(@NonNull Sticker sticker) {

        }

    };

    private float dx = 0;
    private float dy = 0;
    /**
     * Last scale reported by zoom gestures or the zoom buttons; 0 and anything up to 1 count as
     * unzoomed in setBitmapTransform.
     */
    private float scale = 0;
    /**
     * 1 means zoom in and 0 zoom out for the repeating zoom runnable.
     */
    private int zoom = 1;

    /**
     * Step added to the scale on each tick of the repeating zoom; its sign is reset on every run
     * from the zoom direction.
     */
    float scaleFactor = 0.05f;
    private Handler mHandler = new Handler();
    // repeats every 30 ms while a zoom button is held
    private Runnable mRunnableZoom = new Runnable() {
        // Each tick nudges the zoom layout's child by 0.05 on both axes and schedules the next
        // tick 30 ms later, until OnZoomIn or OnZoomOut removes the callback.
        public void run() {
            scaleFactor = zoom == 1 ?  0.05f : -0.05f;
            View child = child();
            float x = child.getScaleX();
            float y = child.getScaleY();

            L.i(TAG, "ZOOM X:" + x);
            L.i(TAG, "ZOOM TYPE:" + zoom);

            // Zoom in stops at 8: at 7.97 the next tick gives 8.02, and the tick after that puts x
            // back to 8 while y keeps its value; at exactly 8 neither branch runs and only the
            // next tick is queued.
            if(zoom == 1){
                if(x > 8.0f){
                    scaleView(child, 8f, y);
                } else if(x < 8.0f) {
                    scaleView(child, x + scaleFactor, y + scaleFactor);
                }
            } else {
                // Zoom out stops at 1 the same way, snapping x back to 1 once it reaches or passes
                // it.
                if(x <= 1.0f){
                    scaleView(child, 1f, y);
                } else if(x > 1.0f) {
                    scaleView(child, x + scaleFactor, y + scaleFactor);
                }
            }
            zoom();
        }
    };

    /**
     * Also records the scale in scale and in the zoom layout, so gestures resume from the
     * button-driven scale.
     */
    private void scaleView(View child, float x, float y) {
        scale = x;
        child.setScaleX(x);
        child.setScaleY(y);
        layoutZoom.setLastScale(x);
    }

    /**
     * Each call queues one more tick; the press state in OnZoomIn and OnZoomOut removes all
     * pending ticks on release.
     */
    private void zoom() {
        mHandler.postDelayed(mRunnableZoom, 30);
    }

    private View child() {
        return layoutZoom.child();
    }

    /**
     * Called on button release to let the zoom layout recalculate its position after the button
     * zoom.
     */
    private void centerView() {
        layoutZoom.calculator();
    }
//===========ZOOM===================================================
    @Override
    public void OnZoomIn(int whatStatus) {
        // whatStatus 1 is the release: the repeating tick stops and the view is recentered; any
        // other value starts it. Collage and frame modes hand the same press/release to
        // ManagerCollage.
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            zoom = 1;
            isSave = false;
            // Both modes clear isSave before branching, so even a release counts as an edit.
            if(whatStatus == 1){
                mHandler.removeCallbacks(mRunnableZoom);
                L.d(TAG, "ZOOM IN >> TOUCH UP");
                centerView();
            } else {
                zoom();
            }
        } else {
            isSave = false;
            if(whatStatus == 1){
                managerCollage.zoomStop();
            } else {
                managerCollage.zoomStart(TYPE_ZOOM.ZOOM_IN);
            }
        }
    }

    @Override
    public void OnZoomOut(int whatStatus) {
        // Mirrors OnZoomIn with the direction set to 0, shrinking by 0.05 per tick.
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            zoom = 0;
            isSave = false;
            if(whatStatus == 1){
                mHandler.removeCallbacks(mRunnableZoom);
                L.d(TAG, "ZOOM OUT >> TOUCH UP");
                centerView();
            } else {
                zoom();
            }
        } else {
            isSave = false;
            if(whatStatus == 1){
                managerCollage.zoomStop();
            } else {
                managerCollage.zoomStart(TYPE_ZOOM.ZOOM_OUT);
            }
        }
    }

//==============ROTATE==============================================
    @Override
    public void OnRotateL(int whatStatus){
        // Editor mode ignores rotate buttons but is still marked unsaved. Collage rotates one step
        // on press (status 0); frame mode rotates continuously between press and release (status
        // 1).
        isSave = false;
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            return;
        } else {
            if(whatStatus == 0 && typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE){
                managerCollage.rotateL();
            }
            if(typePhotoEditor == TypePhotoEditor.PHOTO_FRAME){
                if(whatStatus == 1){
                    managerCollage.rotateStop();
                } else {
                    managerCollage.rotateStart(TYPE_ROTATE.ROTATE_L);
                }
            }
        }
    }

    @Override
    public void OnRotateR(int whatStatus){
        // Same dispatch as OnRotateL in the other direction.
        isSave = false;
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            return ;
        } else {
            if(whatStatus == 0 && typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE){
                managerCollage.rotateR();
            }
            if(typePhotoEditor == TypePhotoEditor.PHOTO_FRAME){
                if(whatStatus == 1){
                    managerCollage.rotateStop();
                } else {
                    managerCollage.rotateStart(TYPE_ROTATE.ROTATE_R);
                }
            }
        }
    }
    /**
     * Editor mode flips the bitmap itself; other modes flip the selected collage cell.
     */
    @Override
    public synchronized void OnFlipV() {
        isSave = false;
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            setBitmapTransform(BitmapTransform.FLIP_V);
        } else {
            managerCollage.flipV();
        }
    }

    @Override
    public synchronized void OnFlipH() {
        isSave = false;
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            setBitmapTransform(BitmapTransform.FLIP_H);
        } else {
            managerCollage.flipH();
        }

    }

    /**
     * Editor mode only: each press rotates currentPhotoBitmap by 90 degrees; other modes only
     * become unsaved.
     */
    @Override
    public synchronized void OnRotate360(int whatStatus) {
        isSave = false;
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            setBitmapTransform(BitmapTransform.ROTATE);
        }
    }

    /**
     * The top bar and the bottom tools are kept exclusive: hiding the bottom tools brings back the
     * top bar unless the sticker bar is open.
     */
    @Override
    public synchronized void OnShowHideLayoutToolsBottom(int isShow) {
        L.d(TAG, " ======>> OnShowHideLayoutToolsBottom: " + isShow);
        // In collage mode closing the tools also clears the selected cell and its dark mask.
        if(isShow == View.GONE) {
            if(managerCollage != null && typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE) {
                managerCollage.showHideLayoutMaskBlack(false);
                managerCollage.setCollageItemContainerIsSelected(null);
            }
            if(toolsSticker.isShow())
            {
                showToolOnTop(false);
            }
            else
            {
                showToolOnTop(true);
            }
        }else
        {
            showToolOnTop(false);
        }
    }

    /**
     * Resets zoom first when zoomed, since the transformed bitmap replaces the displayed one.
     * Rotate or flip runs on a copy in the background; the result goes through loadPhotoBitmap,
     * rebuilding blur and overlay.
     */
    private void setBitmapTransform(final BitmapTransform type) {
        isBitmapPhotoMainChanged = true;
        if(scale > 1)
        {
            unScalePhotoMain();
            scale = 0;
        }
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            private Bitmap newBm;
            @Override
            public void onDoBackGround(boolean isWorkDone) {
                // Works on a mutable copy so currentPhotoBitmap is not touched while the UI may
                // still draw it.
                Bitmap original = currentPhotoBitmap.copy(currentPhotoBitmap.getConfig(), true);
                Matrix matrix = new Matrix();
                switch (type)
                {
                    case ROTATE:
                        matrix.setRotate(90);
                        break;
                    case FLIP_H:
                        matrix.postScale(-1, 1);
                        break;
                    case FLIP_V:
                        matrix.postScale(1, -1);
                        break;
                }
                // If the copy comes back null, newBm stays null and that is what onCompleted
                // passes on.
                if(original != null)
                {
                    final int width = original.getWidth();
                    final int height = original.getHeight();
                    newBm = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
                }
            }

            @Override
            public void onCompleted() {
                final Bitmap source = newBm;
                loadPhotoBitmap(source);

            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                taskLoaderArrayList.add(asyncTaskLoader);
            }
        });

    }

    @Override
    public void OnFrameClick() {
        listFrame.setVisibleLayout(View.VISIBLE);
    }

    @Override
    public void OnStickerClick() {
        goStickerScreen();
    }

    @Override
    public void OnLayoutClick() {
        listLayout.setVisibleLayout(View.VISIBLE);
    }

    @Override
    public void OnBorderClick() {
        borderLayout.setVisibleBorder(View.VISIBLE);
    }

    /**
     * Zoom is reset first so the filter overlay, sized to the photo, lines up with it.
     */
    @Override
    public void OnFilterClick() {
        unScalePhotoMain();
        listFilter.setVisibleLayout(View.VISIBLE);
        toolsTop.setVisibleLayoutTopPhotoEditor(View.GONE);
    }

    /**
     * The effect screen needs the photo as a file, so it is saved first; without write permission
     * only the permission request (code 112) is made and the user must tap again.
     */
    @Override
    public void OnEffectClick() {
        // save photo to tmp
        if(UtilLib.getInstance().isPermissionAllow(PhotoEditorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            savePhotoForSomething(SaveFirst.EFFECT, ".tmp_photo.jpg");
        }
        else
        {
            UtilLib.getInstance().requestPermission(PhotoEditorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
        }
    }

    /**
     * Share and save both go through savePhoto, which writes the file and opens the saved-photo
     * screen; sticker handles are hidden first so they are not captured.
     */
    @Override
    public void OnShareClick() {
        showStickerTools(false);
        savePhoto();
    }

    @Override
    public void OnTextClick() {
        showStickerTools(false);
        showDialogAddText();
    }

    @Override
    public void OnColorClick() {
        listBackground.setVisibleBorder(View.VISIBLE);
    }

    /**
     * Sticker handles are hidden while the blur tools are open, like apply and cancel do on close.
     */
    @Override
    public void OnBlurClick() {
        managerToolsBlur.setVisibleManagerToolsPhoto(View.VISIBLE);
        showAlphaForSticker(false);
    }

    @Override
    public void OnCropClick() {
        showStickerTools(false);
        goCropPhotoScreen();
    }

    @Override
    public void OnChangePhoto() {
        pickPhotoMain(1);
    }

    @Override
    public void OnBackClick() {
        onBackPressed();
    }

    /**
     * Closes the sticker bar and handles before capture so they do not end up in the saved image.
     */
    @Override
    public void OnSaveClick() {
        if(toolsSticker.isShow())
        {
            showStickerBar(false);
            showStickerTools(false);
        }
        savePhoto();
    }

    /**
     * Ignored while another download is running.
     */
    @Override
    public void OnItemFilterClick(int position) {

        if(!isDownloadResourceDone) return;

        // Example: position 3 requests AppConst.DOMAIN_IP + "App/Filter/filter3.jpg".
        String url = AppConst.DOMAIN_IP + "App/Filter/filter" + position + ".jpg";
        downloadResource(url, Download.FILTER);
    }

    /**
     * Stores the downloaded filter, shows it, recrops it to the photo via resizeFilter and marks
     * the photo as unsaved.
     */
    private void loadFilter(Bitmap bm)
    {
        listFilter.setCurrentPhotoFilter(bm);
        photoFilter.setImageBitmap(bm);
        resizeFilter();
        showPhotoFilter(true);
    }
    // Lấy hình ảnh lọc giữa current photo
    public void showPhotoFilter(boolean isApply) {
        // false shows the filter's mask stretched to the photo in editor mode or to the zoom
        // layout in other modes; true only makes the current filter visible and clears isSave.
        if(photoFilter != null && !isApply)
        {
            Bitmap resizeBitmapMask = null;
            if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR) {
                resizeBitmapMask = Bitmap.createScaledBitmap(listFilter.getMaskBitmap(), currentPhotoBitmap.getWidth(), currentPhotoBitmap.getHeight(), true);
            } else {
                resizeBitmapMask = Bitmap.createScaledBitmap(listFilter.getMaskBitmap(), layoutZoom.getLayoutParams().width, layoutZoom.getLayoutParams().height, true);
            }
            photoFilter.setImageBitmap(resizeBitmapMask);
            photoFilter.setVisibility(View.VISIBLE);
        }
        else
        {
            isSave = false;
            if(photoFilter != null) photoFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only while a filter list exists and reports a filter as shown; effect save then
     * captures the sticker view instead of the bare bitmap.
     */
    public boolean isFilterShow() {
        if(listFilter != null && listFilter.isShowFilter()) return true;
        return false;
    }

    /**
     * Clears isDownloadResourceDone so other clicks are ignored; onCompleted and onFail set it
     * back and close the progress dialog. The type decides where the bitmap goes: filter, collage
     * background, or frame.
     */
    private void downloadResource(final String link, final Download type) {

        isDownloadResourceDone = false;

        executeDownload(link, new OnLoadImageFromURL() {
            @Override
            public void onStart(String imageUrl) {
                UtilLib.getInstance().showLoadingProgress(PhotoEditorActivity.this);
            }

            // A cancelled load never reaches here; it restarts from downloadResource with the flag
            // still false.
            @Override
            public void onCompleted(Bitmap bitmap) {
                if(type == Download.FILTER)
                {
                    loadFilter(bitmap);
                }
                else if(type == Download.BACKGROUND)
                {
                    setCollageBackgroundPhoto(bitmap, false);
                }
                else if(type == Download.FRAME)
                {
                    changePhotoFrame(bitmap);
                }
                UtilLib.getInstance().hideLoadingDownload();
                isDownloadResourceDone = true;
            }

            // The network dialog is queued through handlerDoWork rather than shown directly from
            // the loader callback.
            @Override
            public void onFail() {
                UtilLib.getInstance().hideLoadingDownload();
                isDownloadResourceDone = true;
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        CommonDialog.netWorkNotConnect(PhotoEditorActivity.this);
                    }
                });
            }

            @Override
            public void onDownloadProgress(int percentChange) {
                UtilLib.getInstance().updateDialogProgress(percentChange);
            }
        }, type);
    }

    /**
     * onStart opens the progress dialog before the loader starts; the image is fetched through a
     * fake image target built for the link.
     */
    private void executeDownload(final String link, final OnLoadImageFromURL onLoad, final Download type) {
        onLoad.onStart(link);
        MyImageLoader.download(PhotoEditorActivity.this, link, new FakeImageSimpleImageLoadingListener(MyImageLoader.getSingleFakeImage(PhotoEditorActivity.this, link)) {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                onLoad.onFail();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                onLoad.onCompleted(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // retry the download
                downloadResource(imageUri, type);
            }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Percent is current/total*100 truncated; 512 of 2048 bytes gives 25.
                onLoad.onDownloadProgress((int) ((((float)current/(float)total)*100)));
            }
        });
    }

    /**
     * Only RESULT_OK results are dispatched, by request code: 103 blur, 109 sticker, 110 photo
     * pick, 111 crop, 112 effect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 103:
                    handlerBlurResult(data);
                    break;
                case 109:
                    handlerStickerResult(data);
                    break;
                case 110:
                    handlerPickPhotos(data, ACTION_PICK_PHOTO);
                    break;
                case 111:
                    handlerCropResult(data);
                    break;
                case 112:
                    handlerEffectResult(data);
                    break;
            }
        }
        // Cleared after the dispatch so handlerPickPhotos still sees it, and cleared on cancel
        // too, so a dropped background pick does not turn the next pick into a background.
        isPickBackground = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The decoded sticker is added at full opacity, or at 125 of 255 when its path contains
     * "Tattoo". isSave is cleared even when decoding fails.
     */
    private void handlerStickerResult(Intent data) {
        if(data != null)
        {
            String path = data.getStringExtra("BUNDLE_KEY_STICKER_PATH");
            L.d(TAG, "STICKER PATH >>" + path);
            int alpha = 255;
            if(path.contains("Tattoo"))
            {
                alpha = 125;
            }
            L.d(TAG, "STICKER ALPHA >>" + alpha);

            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // Only a decodable file becomes a sticker; zoom is reset so it lands on the unzoomed
            // photo.
            if (bitmap != null) {
                toolsSticker.setStickerType(ToolsSticker.StickerType.STICKER);
                loadSticker(bitmap, alpha, false);
                unScalePhotoMain();
            }
            isSave = false;
        }
    }

    /**
     * Reloads from the effect screen's output without reducing it again.
     */
    private void handlerEffectResult(Intent data) {
        isSave = false;
        pathFileEditor = data.getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH);
        loadMainPhoto(false);
        // The file on disk now matches the loaded photo, so the next effect run can reuse
        // pathFileEditor without writing it again.
        isBitmapPhotoMainChanged = false;
        unScalePhotoMain();
        L.d(TAG, "PHOTO APPLIED EFFECTS: " + pathFileEditor);
    }

    /**
     * Drops any filter before loading the blurred file from the result.
     */
    private void handlerBlurResult(Intent data) {
        isSave = false;
        isBitmapPhotoMainChanged = false;
        listFilter.removeFilter();
        pathFileEditor = data.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR");
        loadMainPhoto(false);
        L.d(TAG, "PHOTO APPLIED BLUR: " + pathFileEditor);
        unScalePhotoMain();
    }

    /**
     * Loads the cropped file in full, since it is already derived from the reduced copy.
     */
    private void handlerCropResult(Intent data) {
        isSave = false;
        isBitmapPhotoMainChanged = false;
        pathFileEditor = data.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
        loadMainPhoto(false);
        unScalePhotoMain();
        L.d(TAG, "PHOTO CROP RESULT: " + pathFileEditor);
    }

    /**
     * Only action 1 is handled. Editor mode reloads the new photo reduced and clears filter and
     * stickers; frame mode swaps the framed photo; collage mode either rebuilds the blurred
     * background or swaps the selected cell's photo.
     */
    private void handlerPickPhotos(Intent data, int action) {
        if(action == 1)
        {
            isSave = false;
            final String pathNewPhoto = data.getExtras().getString("KEY_PATH_IMAGE_RESULT");
            // The new photo replaces the old one entirely, so the transform flag, the filter and
            // the zoom all go back to their start.
            if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
            {
                pathFileEditor = pathNewPhoto;
                isBitmapPhotoMainChanged = false;
                listFilter.removeFilter();
                loadMainPhoto(true);
                unScalePhotoMain();
                showStickerBar(false);
                L.d(TAG, "NEW PHOTO LOADED" + pathFileEditor);
            } else if(typePhotoEditor == TypePhotoEditor.PHOTO_FRAME)
            {
                pathFileFrame = pathNewPhoto;
                managerCollage.changePhoto(pathNewPhoto);
            }
            else if(typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE)
            {
                L.d(TAG, "NEW PHOTO LOADED" + pathNewPhoto);
                // Set by nextPicListImageForListBackground; cleared here so a later pick goes to a
                // cell again.
                if(isPickBackground == true){
                    isPickBackground = false;
                    UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
                    // The blur for the background runs on a background task, as in
                    // initPhotoCollage, with the photo rotated by EXIF and shrunk to half the
                    // screen width.
                    UtilLib.getInstance().doBackGround(new IDoBackGround() {
                        @Override
                        public void onDoBackGround(boolean isWorkDone) {
                            bitmapBlurForBackground = BitmapFactory.decodeFile(pathNewPhoto);
                            bitmapBlurForBackground = ExtraUtils.autoRotateBitmap(bitmapBlurForBackground, pathNewPhoto);
                            bitmapBlurForBackground = UtilLib.getInstance().getResizedBitmap(bitmapBlurForBackground, SCREEN.width/2, SCREEN.width/2);
                            bitmapBlurForBackground = BlurBitmap.blurBitmap(bitmapBlurForBackground, 1f, 50);
                        }

                        @Override
                        public void onCompleted() {
                            setCollageBackgroundPhoto(bitmapBlurForBackground, true);
                            UtilLib.getInstance().hideLoading();
                        }
                    }, new IGetAsyncTaskLoader() {
                        @Override
                        public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                            taskLoaderArrayList.add(asyncTaskLoader);
                        }
                    });
                } else {
                    managerCollage.changePhoto(pathNewPhoto);
                }
            }
        }
    }

    /**
     * Captures the sticker view as a bitmap; used as the saved image when a filter is showing.
     */
    private Bitmap saveStickerToMainView() {
        return AppUtils.saveViewToBitmap(stickerView);
    }

    private Bitmap saveImageStickerView()
    {
        Bitmap bitmap = null;
        if (!stickerView.isNoneSticker()) {
            showStickerTools(false);
            bitmap = saveStickerToMainView();
        }
        return bitmap;
    }

    private void saveStickerToPhoto()
    {
        final Bitmap newBitmap = saveImageStickerView();
        if(newBitmap == null) return;
        photoMain.post(new Runnable() {
            @Override
            public void run() {
                loadPhotoBitmap(newBitmap);
                removeAllStickers();
                showToolOnTop(true);
            }
        });
        pathFileEditor = AppConst.TEMP_PHOTO + ".tmp_photo_sticker.jpg";
        if(ExtraUtils.saveBitmapToJPG(newBitmap, pathFileEditor))
        {
            L.d("OnApplyToolsSticker", "pathFileEditor = " + pathFileEditor);
        }
    }

    /**
     * No-op before initViews creates toolsSticker.
     */
    private void showStickerBar(boolean show) {
        if(toolsSticker != null) toolsSticker.setVisibleLayout(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Handle icons are 7 percent of the screen width: on a 1080 px screen, 75 px. Delete sits
     * top-left, zoom bottom-right, flip top-right.
     */
    private void initStickerView() {
        stickerView.setOnStickerOperationListener(onStickerListener);

        int cThumb = (int) ((SCREEN.width/100f) * 7);

        Drawable drawable = resizeDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close), cThumb, cThumb);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(drawable, BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        drawable = resizeDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale), cThumb, cThumb);
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(drawable, BitmapStickerIcon.RIGHT_BOTTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        drawable = resizeDrawable(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip), cThumb, cThumb);
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(drawable, BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // A sticker cannot be scaled narrower than 1.3 times the delete icon, about 97 px with 75
        // px icons.
        stickerView.setMinScaleWidth(deleteIcon.getWidth() * 1.3F);
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

        // init stickerView
        toolsSticker = new ToolsSticker(this, stickerView);
    }

    /**
     * The drawable must be a BitmapDrawable, or the cast throws ClassCastException; scaling is
     * done without bitmap filtering.
     */
    private Drawable resizeDrawable(Drawable image, int width, int height) {

        Bitmap b = ((BitmapDrawable)image).getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, width, height, false);

        return new BitmapDrawable(getResources(), bitmapResized);
    }

    /**
     * The cast requires stickerView to stay inside a RelativeLayout parent.
     */
    private void resizeStickerContainer(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stickerView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        stickerView.setLayoutParams(layoutParams);
    }

    /**
     * Image stickers are drawn centered on a transparent canvas 1.5 times their size; text
     * stickers are added as given. Example: 200x100 becomes 300x150 with the image at (50, 25).
     */
    private void loadSticker(final Bitmap bitmap, int alpha, boolean isEditText)
    {
        Bitmap stickerBitmap = bitmap;
        if(!isEditText)
        {
            int w = (int) (stickerBitmap.getWidth() * 1.5f);
            int h = (int) (stickerBitmap.getHeight() * 1.5f);
            Bitmap background = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            float xBottom = w/2f - stickerBitmap.getWidth()/2f;
            float yBottom = h/2f - stickerBitmap.getHeight()/2f;
            Canvas canvas = new Canvas(background);
            canvas.drawBitmap(stickerBitmap, xBottom, yBottom, null);
            stickerBitmap = background;
        }
        Drawable drawable = ExtraUtils.bitmapToDrawable(getResources(), stickerBitmap);
        DrawableSticker sticker = new DrawableSticker(drawable).setAlpha(alpha);
        stickerView.addSticker(sticker);
        showAlphaForSticker(true);
    }

    /**
     * Only the single-photo editor clears stickers; other modes keep them.
     */
    public void removeAllStickers()
    {
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            stickerView.removeAllStickers();
        }
    }


    /**
     * Posted to the UI thread because zoom-layout and sticker callbacks call it.
     */
    private void showMainPhotoTools(final boolean isShow) {
        L.d(TAG, "showMainPhotoTools: " + isShow);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    toolsBottom.showLayoutTools(TypeTool.FOR_PHOTO_EDITOR);
                } else {
                    toolsBottom.hideLayoutTools();
                }
            }
        });
    }
    /**
     * The dialog is built once; its result becomes a fully opaque text sticker, with zoom reset
     * and the photo marked unsaved.
     */
    public void showDialogAddText()
    {
        if(dialogInputText == null){
            dialogInputText = new DialogInputText(PhotoEditorActivity.this, new IBitmap() {
                @Override
                public void onCompleted(Bitmap bitmap) {
                    if(bitmap != null)
                    {
                        // true skips the 1.5x padding that image stickers get.
                        loadSticker(bitmap, 255, true);
                        unScalePhotoMain();
                        isSave = false;
                    }
                }
            });
        }
        // the effects screen releases the rewarded-video manager as it is destroyed (after the editor has resumed);
        // the font packs unlock through it
        if (ManagerRewardedVideoAd.getInstance().isContextNull()) initRewardedVideoAd();
        dialogInputText.showDialog();
        // set type sticker = text
        toolsSticker.setStickerType(ToolsSticker.StickerType.TEXT);
    }
    private DialogInputText dialogInputText;

    /**
     * Ignored while a download is running, and for the URL already applied unless isForce is set.
     */
    public void downloadBackground(String pathIcon, boolean isForce) {
        if(!isDownloadResourceDone) return;
        if(isForce || !urlItemBackgroundClick.equals(pathIcon))
        {
            urlItemBackgroundClick = pathIcon;
            downloadResource(urlItemBackgroundClick, Download.BACKGROUND);
        }
    }

    public boolean isSortTab() {
        return isSortTab;
    }

    public TypePhotoEditor getTypePhotoEditor() {
        return typePhotoEditor;
    }

    /**
     * Only toggles the editor's top bar between visible and gone.
     */
    public void showToolOnTop(boolean isShow) {
        L.d(TAG, "======>> showToolOnTop: " + isShow);
        toolsTop.setVisibleLayoutTopPhotoEditor(isShow ? View.VISIBLE : View.GONE);
    }

    public ToolsTop getToolsTop()
    {
        return toolsTop;
    }

    /**
     * Hides or shows handles, border and the alpha slider together; postInvalidate redraws the
     * view even when called off the UI thread.
     */
    private void showStickerTools(boolean show) {
        stickerView.setShowIcons(show);
        stickerView.setShowBorder(show);
        stickerView.postInvalidate();
        if(toolsSticker != null) toolsSticker.displayLayoutAlpha(show);
    }

    /**
     * On show, the alpha slider is set to the selected sticker's current alpha, and the top bar is
     * hidden.
     */
    private void showAlphaForSticker(boolean isShow) {
        showStickerTools(isShow);
        if(isShow) {
            Sticker sticker = stickerView.getCurrentSticker();
            if(sticker != null)
            {
                int alpha = 255;
                // Drawable.getAlpha is only available from API 19, so older devices read the alpha
                // through AppUtils.
                if (ExtraUtils.getCurrentSdkVersion() >= 19) {
                    alpha = sticker.getDrawable().getAlpha();
                } else {
                    alpha = AppUtils.getAlphaCompat(sticker.getDrawable());
                }
                seekBarAlphaForStickerView.setProgress(alpha);
            }
        }
        if(isShow) showToolOnTop(false);
    }

    public ToolsSticker getToolsSticker() {
        return toolsSticker;
    }

    /**
     * Marks the next picked photo as the collage background before opening the picker.
     */
    public void nextPicListImageForListBackground()
    {
        isPickBackground = true;
        pickPhotoMain(1);
    }

    /**
     * Back first dismisses the tutorial, then lets each open panel consume it in a fixed order;
     * only when none does is the screen left, directly if saved, else after a confirm dialog.
     */
    @Override
    public void onBackPressed() {
        if(photoTutZoom.isShown())
        {
            photoTutZoom.hideAndCache();
            return;
        }
        // The sticker bar gets back only while it is showing; the other panels decide inside their
        // own onBackPressed.
        if(toolsSticker.isShow() && toolsSticker.onBackPressed()) return;
        else if(listBackground != null && listBackground.onBackPressed()) return;
        else if(borderLayout != null && borderLayout.onBackPressed()) return;
        else if(listFrame != null && listFrame.onBackPressed()) return;
        else if(toolsBottom != null && toolsBottom.onBackPressed()) return;
        else if(listLayout != null && listLayout.onBackPressed()) return;
        else if(listFilter != null && listFilter.onBackPressed()) return;
        else if(isSave){
            gotoMenuScreen();
        } else {
            new DialogConfirm(PhotoEditorActivity.this, R.style.AppCompatAlertDialogStyle).show();
        }
    }
    /**
     * CLEAR_TOP with SINGLE_TOP returns to an existing menu instance instead of stacking a new
     * one, then this screen finishes.
     */
    public void gotoMenuScreen()
    {
        Intent intent = new Intent(PhotoEditorActivity.this, MenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Releases the rewarded-video manager and cancels every tracked background task so none calls
     * back into this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ManagerRewardedVideoAd.getInstance().onDestroy(this);
        for (AsyncTaskLoader asyncTaskLoader : taskLoaderArrayList){
            if(asyncTaskLoader != null) asyncTaskLoader.cancel(true);
        }
        taskLoaderArrayList.clear();
        if(listFilter != null) listFilter.onDestroy();
        if(listLayout != null) listLayout.onDestroy();
    }

    /**
     * Callback run once loading finishes in onCreate; only collage mode sets one.
     */
    interface ILoading {
        void OnLoadingClose();
    }

    /**
     * Opens the crop screen on the current photo file as a file Uri, and does nothing while no
     * path is set.
     */
    private void goCropPhotoScreen() {
        if(!TextUtils.isEmpty(pathFileEditor)){
            L.d(TAG , "PHOTO goCropPhotoScreen: "  + pathFileEditor);
            Intent intent = new Intent(this, CropActivity.class);
            Uri outputFileUri = Uri.fromFile(new File(pathFileEditor));
            intent.putExtra("BUNDLE_KEY_URI_CROP", outputFileUri);
            startActivityForResult(intent, 111);
        }
    }

    private int getLastIndexStickerPage()
    {
        return SharePrefUtils.getInt("STICKER_INDEX_PAGE", 0);
    }

    private Intent intentSticker = null;

    /**
     * The intent is built once, so sort-tab settings are captured on the first call; only the
     * saved page index is refreshed on every call.
     */
    private Intent getStickerIntent()
    {
        if(intentSticker == null)
        {
            intentSticker = new Intent(this, StickerActivityWelvaVik.class);
            intentSticker.putExtra("IS_SORT_TAB", isSortTab);
            intentSticker.putExtra("KEY_RELOAD", "BLUR_PHOTO_EFFECT_REQUEST_LIST_STICKER");
            intentSticker.putExtra("DEFAULT_ID", FirebaseConstants.getDefaultValues());
            intentSticker.putExtra("BUNDLE_KEY_URL_STICKER", "App/PhotoEditor/Stickers/BlurPhotoEffect_BESTFREE_Stickers.php");
            intentSticker.putExtra("BUNDLE_KEY_COLOR_ITEMS", AppConst.STICKER_COLOR);
            if(isSortTab) intentSticker.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTabIcon);
        }
        intentSticker.putExtra("BUNDLE_KEY_STICKER_INDEX_PAGE", getLastIndexStickerPage());
        return intentSticker;
    }

    /**
     * Sets which custom ads the sticker screen uses before launching it with request code 109.
     */
    private void goStickerScreen() {
        SetupAdManagerForCustomAdvanced.setCustomAdsFor(this, CustomAdsFor.PICK_IMAGE_STICKER);
        startActivityForResult(getStickerIntent(), 109);
    }

    /**
     * Recolors the four ad containers the picker shows, then opens the picker for 1 to 9 images
     * with the given action, which comes back to handlerPickPhotos.
     */
    private void pickPhotoMain(int action) {
        SetupAdManagerForCustomAdvanced.setCustomAdsFor(this, CustomAdsFor.PICK_IMAGE_DETAIL, CustomAdsFor.PICK_IMAGE_CATEGORY);
        final int colorTopBar = ExtraUtils.getColor(this, R.color.bg_bar_top_extends);
        final int colorFacebookAd = ExtraUtils.getColor(this, R.color.color_background_ads_facebook);
        ((LinearLayout) AdManager.getInstance().getAdViewAdMob100dpForLibPicImage_Category().findViewById(R.id.mainView)).setBackgroundColor(colorTopBar);
        ((LinearLayout) AdManager.getInstance().getAdViewAdMob100dpForLibPicImage_Detail().findViewById(R.id.mainView)).setBackgroundColor(colorTopBar);
        ((RelativeLayout) AdManager.getInstance().getAdViewFacebook100dpForLibPicImage_Category().findViewById(R.id.mainView)).setBackgroundColor(colorFacebookAd);
        ((RelativeLayout) AdManager.getInstance().getAdViewFacebook100dpForLibPicImage_Detail().findViewById(R.id.mainView)).setBackgroundColor(colorFacebookAd);

        // Stored so onActivityResult can pass the same action to handlerPickPhotos.
        ACTION_PICK_PHOTO = action;

        Intent intent = new Intent(this, PickImageExtendsActivity.class);
        intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
        intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
        intent.putExtra("KEY_ACTION", ACTION_PICK_PHOTO);
        startActivityForResult(intent, 110);
    }

    /**
     * Opening the saved-photo screen marks the work as saved, so back no longer asks for
     * confirmation.
     */
    private void goSaveScreen(String pathFile) {
        isSave = true;
        Intent intent = new Intent(this, SavedPhotoActivity.class);
        intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", pathFile);
        startActivity(intent);
    }

    /**
     * Writes a photo into the temp folder in the background. For EFFECT it writes
     * currentPhotoBitmap only when rotate or flip changed it, otherwise it reuses pathFileEditor,
     * and opens the effect screen with request code 112 when done.
     */
    private void savePhotoForSomething(final SaveFirst type, final String outFileName) {
        UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            private String pathFileSaved;
            private boolean isSaveSuccess = false;
            @Override
            public void onDoBackGround(boolean isWorkDone) {
                String pathTemp = AppConst.TEMP_PHOTO;
                ExtraUtils.createFolder(pathTemp);
                pathFileSaved = pathTemp + outFileName;
                // BLUR saves the sticker view capture when a filter is showing, else the bare
                // photo; onCompleted opens no screen for it.
                if (type == SaveFirst.BLUR) {
                    if (isFilterShow()) {
                        Bitmap bitmap = saveStickerToMainView();
                        isSaveSuccess = savePhotoAndStartBlur(pathFileSaved, bitmap);
                    } else {
                        isSaveSuccess = savePhotoAndStartBlur(pathFileSaved, currentPhotoBitmap);
                    }
                } else if(type == SaveFirst.EFFECT) {
                    // An unchanged photo already exists as a file, so no new write is needed.
                    if(isBitmapPhotoMainChanged)
                    {
                        isSaveSuccess = ExtraUtils.saveBitmapToJPG(currentPhotoBitmap, pathFileSaved);
                    }
                    else
                    {
                        isSaveSuccess = true;
                        pathFileSaved = pathFileEditor;
                    }
                }
            }

            @Override
            public void onCompleted() {
                if(isSaveSuccess)
                {
                    if(type == SaveFirst.EFFECT)
                    {
                        FilterEffectsActivity.startEffectActivityForResult(PhotoEditorActivity.this, pathFileSaved, 112);
                    }
                }

                UtilLib.getInstance().hideLoading();
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                taskLoaderArrayList.add(asyncTaskLoader);
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG and reports whether that worked.
     */
    private boolean savePhotoAndStartBlur(String pathFileSaved, Bitmap bitmap) {
        return ExtraUtils.saveBitmapToJPG(bitmap, pathFileSaved);
    }

    /**
     * The name uses the current epoch milliseconds, so each save gets a new file in
     * AppConst.PATH_FILE_SAVE_PHOTO.
     */
    private void savePhoto(){
        String fileName = "Picture" + System.currentTimeMillis() + ".jpg";
        saveForPhotoCollageAndPhotoFrames(AppConst.PATH_FILE_SAVE_PHOTO + fileName);
    }

    /**
     * Touches are blocked until the interstitial closes; only its close callback opens the
     * saved-photo screen and unblocks the window.
     */
    private void showSaveWithAdsDialog(final String pathFile) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because saves call it from their background task.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                AdManager.getInstance().showInterstitialAd(new OnAdsListener() {
                    @Override
                    public void OnCloseAds() {
                        goSaveScreen(pathFile);
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }

                    @Override
                    public void OnLoaded(AdNetworks adNetworks) {

                    }

                    @Override
                    public void OnLoadFail() {

                    }
                });
            }
        });

    }

    //=======Save Photo Editor
    private void saveForPhotoEditor(final String pathFile) {
        UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isWorkDone) {
                if (isFilterShow()) {
                    if(ExtraUtils.saveBitmapToJPG(saveStickerToMainView(), pathFile)) {
                        showSaveWithAdsDialog(pathFile);
                    }
                } else {
                    if (ExtraUtils.saveBitmapToJPG(currentPhotoBitmap, pathFile)) {
                        showSaveWithAdsDialog(pathFile);
                    }
                }
            }

            @Override
            public void onCompleted() {
                UtilLib.getInstance().hideLoading();
                AppUtils.addPhotoToGallery(PhotoEditorActivity.this, pathFile);
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                taskLoaderArrayList.add(asyncTaskLoader);
            }
        });
    }

    /**
     * Collage mode captures the background with the border view collapsed, then captures the
     * border separately, and composites border and stickers on a background task. Other modes,
     * including the single-photo editor, capture the zoom layout. The JPEG is then written, the ad
     * shown, and the file added to the gallery.
     */
    private void saveForPhotoCollageAndPhotoFrames(final String pathFile) {

        if(typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE) {
            // View captures must happen here on the UI thread; the background task below only
            // works on the resulting bitmaps.
            saveScaleX = managerCollage.getViewBorder().getScaleX();
            saveScaleY = managerCollage.getViewBorder().getScaleY();

            // hide the border view while capturing the background
            managerCollage.getViewBorder().setScaleX(0);

            // With the border view's scaleX at 0 it draws nothing, so this capture holds only the
            // background and whatever else is in rootCollage.
            bitmapRootCollage = AppUtils.saveViewToBitmap(rootCollage);
            // Only scaleX is restored, since only it was changed; the border is then captured on
            // its own.
            managerCollage.getViewBorder().setScaleX(saveScaleX);

            bitmapViewBorder = AppUtils.saveViewToBitmap(managerCollage.getViewBorder());
        }

        UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
                public void onDoBackGround(boolean isWorkDone)
                {

                if(typePhotoEditor == TypePhotoEditor.PHOTO_COLLAGE) {
                    Matrix matrix = new Matrix();
                    // The capture is redrawn at the border view's saved scale, then resized again
                    // below by the collage's own scaleX.
                    matrix.postScale(saveScaleX, saveScaleY);
                    float scale = managerCollage.getScaleX();

                    Bitmap bitmapNew = Bitmap.createBitmap(bitmapViewBorder, 0, 0, bitmapViewBorder.getWidth(), bitmapViewBorder.getHeight(), matrix, true);
                    bitmapViewBorder = bitmapNew;
                    // Height is passed before width, matching the other getResizedBitmap calls
                    // here.
                    bitmapViewBorder = UtilLib.getInstance().getResizedBitmap(bitmapViewBorder, (int)(bitmapViewBorder.getHeight() * scale), (int) (bitmapViewBorder.getWidth() * scale));

                    Bitmap bitmapSticker = AppUtils.saveViewToBitmap(stickerView);

                    Canvas canvas = new Canvas(bitmapRootCollage);
                    Paint paint = new Paint();

                    // Centers the border on the background capture with integer division: a
                    // 1080x1080 capture and a 1000x1000 border give x = y = 40.
                    float x = bitmapRootCollage.getWidth() / 2 - bitmapViewBorder.getWidth() / 2;
                    float y = bitmapRootCollage.getHeight() / 2 - bitmapViewBorder.getHeight() / 2;

                    canvas.drawBitmap(bitmapViewBorder, x, y, paint);
                    // Stickers are drawn last at the origin, on top of photos and border.
                    canvas.drawBitmap(bitmapSticker, 0, 0, paint);
                } else {
                    // Non-collage modes capture the zoom layout from this background thread.
                    bitmapRootCollage = AppUtils.saveViewToBitmap(layoutZoom);
                }
                // The ad and saved screen follow only a successful write; the gallery is told
                // about the path in onCompleted either way.
                if(ExtraUtils.saveBitmapToJPG(bitmapRootCollage, pathFile))
                {
                    showSaveWithAdsDialog(pathFile);
                }
                }

                // Runs after the background work, so the loading dialog closes once the file write
                // has finished.
                @Override
                public void onCompleted() {
                UtilLib.getInstance().hideLoading();
                AppUtils.addPhotoToGallery(PhotoEditorActivity.this, pathFile);
                }
                }, new IGetAsyncTaskLoader() {
                @Override
                public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                    taskLoaderArrayList.add(asyncTaskLoader);
                }
            });
    }

    /**
     * The collage cells are resized for the chosen layout in the background, and layout and redraw
     * are requested once that finishes.
     */
    @Override
    public void OnItemLayoutClick(final int index) {
        L.e(TAG, "OnItemLayoutClick index = " + index);
        UtilLib.getInstance().showLoading(PhotoEditorActivity.this);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isWorkDone) {
                isSave = false;
                managerCollage.resizeAllViewItemCollage(index);
            }

            @Override
            public void onCompleted() {
                UtilLib.getInstance().hideLoading();
                managerCollage.postRequestLayoutAndInvalidateListCollage();
            }
        }, new IGetAsyncTaskLoader() {
            @Override
            public void OnAsyncCallBackReady(AsyncTaskLoader asyncTaskLoader) {
                taskLoaderArrayList.add(asyncTaskLoader);
            }
        });
    }

    /**
     * Any touch on a collage cell hides sticker bar, handles and the top bar; on touch down the
     * collage tools open and the layout and frame lists close.
     */
    @Override
    public void OnItemImageViewCollageTouch(boolean isTouchUp) {
        L.d(TAG, "COLLAGE TOUCHED!");
        // hide show tools sticker
        showStickerBar(false);
        showAlphaForSticker(false);
        showToolOnTop(false);
        if(!isTouchUp)
        {
            toolsBottom.showLayoutTools(TypeTool.FOR_PHOTO_COLLAGE);
            if(listLayout != null) listLayout.setVisibleLayout(View.GONE);
            if(listFrame != null) listFrame.setVisibleLayout(View.GONE);
        }
    }

    @Override
    public void OnChangePhotoForImageViewCollage() {
        showMainPhotoTools(false);
        pickPhotoMain(1);
    }

    /**
     * frameView is null in collage mode after loading, so the alpha change is skipped there.
     */
    @Override
    public void OnChangeAlphaLayoutFrame(float value) {
        if(frameView != null) frameView.setAlpha(value);
    }

    @Override
    public void OnRefreshToolsBottom() {
        toolsBottom.animationRefresh();
    }

    @Override
    public void OnAddPhotoClick() {

    }

    @Override
    public void OnShowToolsSticker() {

    }

    @Override
    public void OnHideToolsSticker() {

    }

    @Override
    public void OnApplyToolsSticker() {
        showStickerTools(false);
    }

    /**
     * Editor mode removes the sticker selected last; other modes only hide the handles.
     */
    @Override
    public void OnCancelToolsSticker() {
        if(typePhotoEditor == TypePhotoEditor.PHOTO_EDITOR)
        {
            if(currentSticker != null) stickerView.remove(currentSticker);
        }
        else
        {
            showStickerTools(false);
        }
    }

    /**
     * Ignored while a download is running or when the same frame URL is clicked again. Otherwise
     * the frame downloads and the new position is mapped to a Define; the collage is told only
     * about what changed, the container count, the layout index, or both.
     */
    @Override
    public void OnItemFrameClick(String url, int size) {

        if(!isDownloadResourceDone) return;

        if(!urlItemFrameClick.equals(url))
        {
            urlItemFrameClick = url;
            downloadResource(urlItemFrameClick, Download.FRAME);

            // Example: moving from a Define with range 0..4 and 2 cells to one with range 5..9 and
            // 3 cells triggers totalCollageItemContainerChange, plus indexDefineCollageChange if
            // the layout index also differs.
            mPhotoCategorySelected.setPhotoFramePosition(size);
            int saveIndexDefineCollage = indexDefineCollage;
            int saveTotalCollageItemContainer = totalCollageItemContainer;
            getTotalCollageItemContainerAndIndexDefineCollage();
            L.e("TAG_FRAME", "");
            L.e("TAG_FRAME", "saveIndexDefineCollage = " + saveIndexDefineCollage);
            L.e("TAG_FRAME", "saveTotalCollageItemContainer = " + saveTotalCollageItemContainer);
            L.e("TAG_FRAME", "indexDefineCollage = " + indexDefineCollage);
            L.e("TAG_FRAME", "totalCollageItemContainer = " + totalCollageItemContainer);
            L.e("TAG_FRAME", "=============================================================");
            if(saveIndexDefineCollage != indexDefineCollage || saveTotalCollageItemContainer != totalCollageItemContainer)
            {
                if(saveTotalCollageItemContainer != totalCollageItemContainer)
                {
                    // change amount collage
                    managerCollage.totalCollageItemContainerChange(totalCollageItemContainer, indexDefineCollage);
                }
                if(saveIndexDefineCollage != indexDefineCollage)
                {
                    managerCollage.indexDefineCollageChange(indexDefineCollage);
                }
            }
        }
    }

    /**
     * Size, corner and space sliders forward to the collage and mark the work unsaved.
     */
    @Override
    public void OnSizeChange(int size) {
        isSave = false;
        managerCollage.sizeChange(size);
    }

    @Override
    public void OnCornerChange(int corner) {
        isSave = false;
        managerCollage.cornerChange(corner);
    }

    @Override
    public void OnSpaceChange(int space) {
        isSave = false;
        managerCollage.spaceChange(space);
    }

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException for
     * anything it cannot parse.
     */
    public void setCollageBackgroundColor(String color)
    {
        isSave = false;
        setCollageBackgroundColor(Color.parseColor(color));
    }

    /**
     * Sets the color on both the on-screen background view and the collage manager; this overload
     * leaves isSave unchanged.
     */
    public void setCollageBackgroundColor(int color)
    {
        viewBackgroundCollage.setBackgroundColor(color);
        managerCollage.setBackgroundColorCollage(color);
    }
    /**
     * A blurred photo is stretched to a screen-width square; any other bitmap is tiled in both
     * directions. The collage manager receives a bitmap of what the background shows in both
     * cases.
     */
    private void setCollageBackgroundPhoto(Bitmap bitmap, boolean isBlur)
    {
        isSave = false;
        if(isBlur){
            Bitmap newBitmap = UtilLib.getInstance().getResizedBitmap(bitmap, SCREEN.width, SCREEN.width);
            managerCollage.setBackgroundBitmapCollage(newBitmap);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),newBitmap);
            viewBackgroundCollage.setBackground(bitmapDrawable);
            L.e(TAG, "Blur for background");
        } else {
            // The tile is also rendered into a bitmap the size of the background view; the view
            // must already be laid out, since createBitmap rejects a width or height of 0.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),bitmap);
            bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
            bitmapDrawable.setTileModeY(Shader.TileMode.REPEAT);
            viewBackgroundCollage.setBackground(bitmapDrawable);

            int w = viewBackgroundCollage.getWidth();
            int h = viewBackgroundCollage.getHeight();

            Bitmap finalBitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            bitmapDrawable.setBounds(0, 0, w, h);
            bitmapDrawable.draw(canvas);

            managerCollage.setBackgroundBitmapCollage(finalBitmap);
        }
    }

    /**
     * Sizes the collage background view and makes it visible.
     */
    private void resizeBackgroundCollage(int w, int h)
    {
        viewBackgroundCollage.getLayoutParams().width = w;
        viewBackgroundCollage.getLayoutParams().height = h;
        viewBackgroundCollage.setVisibility(View.VISIBLE);
    }

    /**
     * Set only by nextPicListImageForListBackground; routes the next collage photo pick to the
     * background and is cleared after every activity result.
     */
    private boolean isPickBackground = false;
}
