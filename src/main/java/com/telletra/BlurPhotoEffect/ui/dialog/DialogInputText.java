/*
 * Presents a full-screen dialog where the user types text, picks a font from a list, and sets
 * colour, size, style and alignment; applying renders the EditText into a Bitmap that is handed to
 * the IBitmap callback. The font list is loaded from the app assets or from a folder of extracted
 * font packs, and while not all four packs are recorded as downloaded, a list footer offers the
 * next one. Tapping the footer picks the first pack whose FONT_PACK_* flag is false. If that
 * pack's PACK*_UNLOCK flag is already set, the download starts at once; otherwise a popup offers a
 * rewarded video whose reward sets that flag. The download runs in an AsyncTask, writes a zip,
 * checks its MD5, extracts it, sets the pack flag and reloads the list. The fields
 * currentFileName, currentUrl and currentPack hold the pack in flight and are read by the retry
 * and extract paths.
 */
package com.telletra.BlurPhotoEffect.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lansatix.util.DialogUtils;
import lansatix.util.Lo;
import lansatix.util.To;

import com.privoza.networklibs.utils.DownloadProgress;
import com.telletra.BlurPhotoEffect.AppConst;
import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;
import com.telletra.BlurPhotoEffect.ui.adapter.ListFontAdapter;
import com.telletra.BlurPhotoEffect.ui.interfaces.IBitmap;
import com.telletra.BlurPhotoEffect.ui.interfaces.IFont;
import com.telletra.BlurPhotoEffect.ui.statics.SCREEN;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lib.bazookastudio.admanager.ManagerRewardedVideoAd;
import lib.bazookastudio.admanager.MyRewardedVideoAdListenerShorted;

import mylibsutil.myinterface.IHandler;
import lansatix.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import lansatix.util.MD5;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.margaritov.preference.colorpicker.ColorPickerDialog;

import okhttp3.ResponseBody;

/**
 * Serves as its own click handler for every tool button, and is passed to the font adapter as its
 * IFont; OnFont here only records that a font was chosen.
 */
public class DialogInputText extends Dialog implements View.OnClickListener,
        OnCustomClickListener, IFont {
    private static final String TAG = "DialogInputText";

    /**
     * Host activity, used as the context for views and dialogs, for runOnUiThread, for asset
     * listing and for string lookup.
     */
    private PhotoEditorActivity photoEditorActivity;
    /**
     * Receives the rendered text bitmap from onApply; it is never called when the trimmed text is
     * empty.
     */
    private IBitmap mIBitmap;
    /**
     * Side length in pixels of the square style and alignment buttons, and the height of the
     * colour frame; on a 1080-pixel-wide screen, 1080 / 14 gives 77.
     */
    private int pW = SCREEN.width / 14;
    private ListFontAdapter mFontAdapter;
    /**
     * Text size passed to setTextSize, which treats it as scaled pixels; it starts at 24, the plus
     * button has no upper bound, and the minus button never lets it drop below 1.
     */
    private int size = 24;
    /**
     * Inflated once by showFooterDownload and then reused, so removeFooterDownload and the extract
     * path remove the same instance that was added.
     */
    private View mFooterDownload;
    /**
     * Replaced by a new instance at the start of each download; the download listener dismisses
     * whichever instance is current.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the unlock popup so that closePopupUnlock can dismiss it from either popup button.
     */
    private AlertDialog alertDialog;
    /**
     * Describes the pack in flight; downloadFontPack sets it, and the retry prompt and
     * extractZipFile read it instead of their own arguments.
     */
    private FontPack currentPack;
    private String currentFileName;
    private String currentUrl;
    /**
     * Created on first use and then reused for every later colour pick.
     */
    private ColorPickerDialog mColorPickerDialog;
    /**
     * Current text colour, white at start; it is mirrored in the viewColor swatch and updated by
     * the colour picker listener.
     */
    private int color = Color.WHITE;

    @BindView(R.id.edit_txt_dialog_text)
    EditText edtInput;
    @BindView(R.id.list_font)
    ListView listFont;
    @BindView(R.id.viewColor)
    View viewColor;

    /**
     * Captured once in the constructor, before onApply can null the background, so that showDialog
     * can restore the editable look when the dialog is shown again.
     */
    private Drawable backgroundDefaultEditText;

    /**
     * Set only by OnFont and never cleared here; clearTypeFace uses it to decide whether to keep
     * the chosen family or fall back to the default typeface.
     */
    private boolean isFontChanged = false;

    /**
     * Callbacks from the unlock popup: onUnlockClick follows the watch-video button and onClose
     * follows the close icon, and the popup is already dismissed before either runs.
     */
    private interface OnClickUnlock {
        void onUnlockClick();

        void onClose();
    }

    /**
     * Order matters here: the content view must exist before ButterKnife binds the fields, and
     * init must store the activity before checkFontAndDownloadFont reads its assets.
     */
    public DialogInputText(PhotoEditorActivity photoEditorActivity, IBitmap mIBitmap) {
        super(photoEditorActivity);
        // The window feature has to be requested before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_dialog_input_text);

        ButterKnife.bind(this);

        init(photoEditorActivity, mIBitmap);
        // The original EditText background is saved here because onApply later replaces it with
        // null.
        backgroundDefaultEditText = edtInput.getBackground();

        viewColor.setBackgroundColor(color);

        // Each tool view is registered through UtilLib with this dialog as the listener;
        // OnCustomClick forwards the view to onClick, which dispatches on the view id.
        ImageView inputTextCancel = (ImageView) this.findViewById(R.id.inputTextCancel);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(inputTextCancel, this);

        ImageView inputTextApply = (ImageView) this.findViewById(R.id.inputTextApply);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(inputTextApply, this);

        ImageView imageTextSizeMinus = (ImageView) this.findViewById(R.id.image_text_size_minus);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextSizeMinus, this);


        ImageView imageTextSizePlus = (ImageView) this.findViewById(R.id.image_text_size_plus);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextSizePlus, this);

        FrameLayout frameChooseColor = (FrameLayout) this.findViewById(R.id.frame_choose_color);
        // The colour frame width is screen width divided by 4.5, so 1080 pixels gives 240.
        frameChooseColor.getLayoutParams().width = (int) (SCREEN.width / 4.5f);
        frameChooseColor.getLayoutParams().height = pW;
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(frameChooseColor, this);

        ImageView imageTextBold = (ImageView) this.findViewById(R.id.image_text_bold);
        imageTextBold.getLayoutParams().width = pW;
        imageTextBold.getLayoutParams().height = pW;
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextBold, this);


        ImageView imageTextItalic = (ImageView) this.findViewById(R.id.image_text_italic);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextItalic, this);
        imageTextItalic.getLayoutParams().width = pW;
        imageTextItalic.getLayoutParams().height = pW;

        ImageView imageTextUnderline = (ImageView) this.findViewById(R.id.image_text_underline);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextUnderline, this);
        imageTextUnderline.getLayoutParams().width = pW;
        imageTextUnderline.getLayoutParams().height = pW;

        ImageView imageTextStrike = (ImageView) this.findViewById(R.id.image_text_strike);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextStrike, this);
        imageTextStrike.getLayoutParams().width = pW;
        imageTextStrike.getLayoutParams().height = pW;

        ImageView imageTextRegular = (ImageView) this.findViewById(R.id.image_text_regular);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextRegular, this);
        imageTextRegular.getLayoutParams().width = pW;
        imageTextRegular.getLayoutParams().height = pW;

        ImageView imageTextAlignLeft = (ImageView) this.findViewById(R.id.image_text_align_left);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextAlignLeft, this);
        imageTextAlignLeft.getLayoutParams().width = pW;
        imageTextAlignLeft.getLayoutParams().height = pW;

        ImageView imageTextAlignCenter = (ImageView) this.findViewById(R.id.image_text_align_center);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextAlignCenter, this);
        imageTextAlignCenter.getLayoutParams().width = pW;
        imageTextAlignCenter.getLayoutParams().height = pW;

        ImageView imageTextAlignRight = (ImageView) this.findViewById(R.id.image_text_align_right);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(imageTextAlignRight, this);
        imageTextAlignRight.getLayoutParams().width = pW;
        imageTextAlignRight.getLayoutParams().height = pW;

        LinearLayout layoutFunction = (LinearLayout) findViewById(R.id.layoutFunction);
        // The tool panel takes half the screen height, so 1920 pixels gives 960.
        layoutFunction.getLayoutParams().height = (int) (SCREEN.height / 100f * 50);

        mFontAdapter = new ListFontAdapter(photoEditorActivity, edtInput, this);
        listFont.setAdapter(mFontAdapter);

        // This first load fills the list; checkFontAndDownloadFont then reloads it again only if
        // the adapter count disagrees with the font files on disk, and it decides whether the
        // footer is shown.
        refreshListFont();

        checkFontAndDownloadFont();
    }

    /**
     * The footer is removed only when the extract folder holds files and all four FONT_PACK flags
     * are true. When the folder is missing or empty, the flags are cleared so the pack chain
     * restarts at pack one, even if the flags claimed success.
     */
    private void checkFontAndDownloadFont() {
        // Reloads the list when the adapter count differs from the asset fonts plus the extracted
        // files.
        if (isCountingFontChanged()) {
            refreshListFont();
        }
        boolean isDownload = isAllFontDownloadCompleted();
        boolean folderContainFont = isFolderContainFont();

        L.d(TAG, "FOLDER CONTAIN FONT: " + folderContainFont);
        L.d(TAG, "IS DOWNLOAD COMPLETED: " + isDownload);

        if (folderContainFont && isDownload) {
            removeFooterDownload();
        } else {
            if (!folderContainFont) {
                removeAllFlagsCached();
            }
            showFooterDownload();
        }
    }

    /**
     * The footer view is built once, and it is added only when the list has no footer, so repeated
     * calls never stack duplicates. A tap on it starts the unlock chain.
     */
    private void showFooterDownload() {
        if (mFooterDownload == null) {
            mFooterDownload = LayoutInflater.from(photoEditorActivity).inflate(R.layout.footer_download_font, null);
            mFooterDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unlockFontWithAds();
                }
            });
        }
        if (listFont.getFooterViewsCount() == 0)
            listFont.addFooterView(mFooterDownload);
    }

    /**
     * Shown after a reward, and it cannot be cancelled. Download starts the pack download on the
     * UI thread, while Later only closes the dialog. Because the unlock flag is already stored,
     * the next footer tap goes straight to the download through checkFontIsRewarded.
     */
    private void showUnlockDialogSuccess(final String outFileName, final String fileUrl,
                                         final FontPack finalFontPack) {
        AlertDialog.Builder alert = new AlertDialog.Builder(photoEditorActivity);
        alert.setCancelable(false);
        alert.setTitle(R.string.title_unlock_font_success);
        alert.setMessage(R.string.message_unlock_font_success);
        alert.setPositiveButton(R.string.text_button_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                photoEditorActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadFont(outFileName, fileUrl, finalFontPack);
                    }
                });
            }
        });
        alert.setNegativeButton(R.string.text_button_later, null);
        alert.create().show();
    }

    /**
     * Maps the pack number to its PACK*_UNLOCK flag; numbers other than 1 to 3 fall to the
     * pack-four flag. When the flag is set, this starts the download and returns true so the
     * caller skips the popup; otherwise it returns false and does nothing else.
     */
    private boolean checkFontIsRewarded(int numberPack, String outFileName, String fileUrl, FontPack pack) {
        switch (numberPack) {
            case 1:
                if (SharePrefUtils.getBoolean("PACK1_UNLOCK", false)) {
                    downloadFont(outFileName, fileUrl, pack);
                    return true;
                }
                break;

            case 2:
                if (SharePrefUtils.getBoolean("PACK2_UNLOCK", false)) {
                    downloadFont(outFileName, fileUrl, pack);
                    return true;
                }
                break;

            case 3:
                if (SharePrefUtils.getBoolean("PACK3_UNLOCK", false)) {
                    downloadFont(outFileName, fileUrl, pack);
                    return true;
                }
                break;

            default:
                if (SharePrefUtils.getBoolean("PACK4_UNLOCK", false)) {
                    downloadFont(outFileName, fileUrl, pack);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Chooses the first pack, from one to four, whose FONT_PACK flag is false. For example, with
     * ONE and TWO true and THREE false, it yields Pack3.zip and number 3. When all four flags are
     * true, the pack-one values set before the chain remain.
     */
    private void unlockFontWithAds() {
        // Creates the extract folder up front so that later extraction has a target.
        ExtraUtils.createFolder(AppConst.FOLDER_SAVE_FONT_EXTRACT);

        String fileUrl;
        String outFileName;
        FontPack pack;
        int numberPack;

        // Every pack zip is fetched from this base, built from AppConst.DOMAIN_IP, with the zip
        // name appended.
        String url = AppConst.DOMAIN_IP + "App/PhotoEditor/Fonts/CatFace/";

        outFileName = "Pack1.zip";
        fileUrl = url + "Pack1.zip";

        pack = FontPack.ONE;
        numberPack = 1;

        boolean isPack1Unlock = SharePrefUtils.getBoolean("FONT_PACK_ONE", false);
        if (!isPack1Unlock) {
            pack = FontPack.ONE;
            numberPack = 1;

            outFileName = "Pack1.zip";
            fileUrl = url + "Pack1.zip";

        } else {
            boolean isPack2Unlock = SharePrefUtils.getBoolean("FONT_PACK_TWO", false);
            if (!isPack2Unlock) {
                pack = FontPack.TWO;
                numberPack = 2;

                outFileName = "Pack2.zip";
                fileUrl = url + "Pack2.zip";
            } else {

                boolean isPack3Unlock = SharePrefUtils.getBoolean("FONT_PACK_THREE", false);
                if (!isPack3Unlock) {
                    pack = FontPack.THREE;
                    numberPack = 3;

                    outFileName = "Pack3.zip";
                    fileUrl = url + "Pack3.zip";
                } else {

                    boolean isPack4Unlock = SharePrefUtils.getBoolean("FONT_PACK_FOUR", false);
                    if (!isPack4Unlock) {
                        pack = FontPack.FOUR;
                        numberPack = 4;

                        outFileName = "Pack4.zip";
                        fileUrl = url + "Pack4.zip";
                    }
                }
            }
        }

        // A pack already unlocked by an earlier reward downloads at once, with no popup.
        if (checkFontIsRewarded(numberPack, outFileName, fileUrl, pack)) return;

        // Copied into final locals so that the anonymous listener below can capture them.
        final String finalOutFileName = outFileName;
        final String finalFileUrl = fileUrl;
        final FontPack finalFontPack = pack;
        showPopupUnLock(numberPack, new OnClickUnlock() {
            @Override
            public void onUnlockClick() {
                // When an ad is already loaded, it is shown directly. Without a loaded ad, a
                // missing network connection only shows a message; with a connection,
                // showRewardVideo is still tried and its listener reports the result.
                if (ManagerRewardedVideoAd.getInstance().isAdLoaded()) {
                    showRewardVideo(finalFontPack, finalOutFileName, finalFileUrl);
                    L.e("VIDEO", "unlockByWatchAds 1");
                } else {
                    if (!UtilLib.getInstance().haveNetworkConnection(photoEditorActivity)) {
                        T.show(R.string.message_not_connect_network);
                        L.e("VIDEO", "unlockByWatchAds 2");
                    } else {
                        showRewardVideo(finalFontPack, finalOutFileName, finalFileUrl);
                    }
                }
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * Shows a loading message, which is hidden when the ad loads, when it shows, or when it fails.
     * On reward, the pack's PACK*_UNLOCK flag is stored through the UtilLib handler, and then the
     * success dialog offers the download.
     */
    private void showRewardVideo(final FontPack finalFontPack, final String finalOutFileName, final String finalFileUrl) {
        DialogUtils.getInstance().showLoadingWithMessage(photoEditorActivity, photoEditorActivity.getString(R.string.message_loading_ads));
        ManagerRewardedVideoAd.getInstance().showRewardedVideo(new MyRewardedVideoAdListenerShorted() {
            @Override
            public void onRewarded() {
                Lo.d(TAG, "UNLOCKED. DOWNLOAD STICKER");

                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        // The flag is written before the dialog appears, so choosing Later keeps
                        // the unlock for the next footer tap.
                        if (finalFontPack == FontPack.ONE)
                            SharePrefUtils.putBoolean("PACK1_UNLOCK", true);
                        else if (finalFontPack == FontPack.TWO)
                            SharePrefUtils.putBoolean("PACK2_UNLOCK", true);
                        else if (finalFontPack == FontPack.THREE)
                            SharePrefUtils.putBoolean("PACK3_UNLOCK", true);
                        else
                            SharePrefUtils.putBoolean("PACK4_UNLOCK", true);
                        showUnlockDialogSuccess(finalOutFileName, finalFileUrl, finalFontPack);
                    }
                });
            }

            @Override
            public void onFailed() {
                DialogUtils.getInstance().hideLoading(photoEditorActivity);

                // Reloads the ad after a failure so that a later attempt may find one loaded.
                ManagerRewardedVideoAd.getInstance().reload();
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        To.show(R.string.text_video_system_busy);
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                DialogUtils.getInstance().hideLoading(photoEditorActivity);
            }

            @Override
            public void onAdShowed() {
                DialogUtils.getInstance().hideLoading(photoEditorActivity);
            }
        });
    }

    /**
     * Guarded by the footer count, because ListView.removeFooterView is only meaningful once the
     * footer was added; this list only ever receives mFooterDownload.
     */
    private void removeFooterDownload() {
        if (listFont.getFooterViewsCount() != 0) {
            listFont.removeFooterView(mFooterDownload);
        }
    }

    /**
     * Loads the extracted files when the extract folder exists and reports a nonzero length;
     * otherwise it falls back to the fonts bundled in assets.
     */
    private void refreshListFont() {
        File folderFontExtract = new File(AppConst.FOLDER_SAVE_FONT_EXTRACT);
        if (folderFontExtract.exists() && folderFontExtract.length() > 0) {
            L.d(TAG, "Re-load cached font folder. Folder >Fonts< is EXIST!");
            File[] listFile = folderFontExtract.listFiles();
            mFontAdapter.addMoreFonts(listFile);
        } else {
            mFontAdapter.addFontFromAssets();
        }
    }

    /**
     * Compares the adapter count against the number of entries in assets/fonts plus the files in
     * the extract folder. For example, 8 asset fonts and 12 extracted files give 20; an adapter
     * holding 8 returns true. The starting value of 10 is kept only if listing the assets throws,
     * and a null adapter counts as changed.
     */
    private boolean isCountingFontChanged() {
        if (mFontAdapter != null) {
            int fontAdapterCount = mFontAdapter.getCount();
            File folderFontExtract = new File(AppConst.FOLDER_SAVE_FONT_EXTRACT);
            int fontExtractCount = 10;
            int fontResult;
            try {
                fontExtractCount = photoEditorActivity.getAssets().list("fonts").length;
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (folderFontExtract.exists()) {
                fontExtractCount += folderFontExtract.listFiles().length;
            }
            fontResult = fontExtractCount;
            return fontAdapterCount != fontResult;
        } else {
            return true;
        }
    }

    /**
     * Clears only the FONT_PACK download flags; the PACK*_UNLOCK reward flags survive, so packs
     * that were already rewarded download again without an ad.
     */
    private void removeAllFlagsCached() {
        SharePrefUtils.putBoolean("FONT_PACK_ONE", false);
        SharePrefUtils.putBoolean("FONT_PACK_TWO", false);
        SharePrefUtils.putBoolean("FONT_PACK_THREE", false);
        SharePrefUtils.putBoolean("FONT_PACK_FOUR", false);
    }

    /**
     * True only when all four pack flags are set; any missing pack keeps the footer visible.
     */
    private boolean isAllFontDownloadCompleted() {
        boolean isPack1Success = SharePrefUtils.getBoolean("FONT_PACK_ONE", false);
        boolean isPack2Success = SharePrefUtils.getBoolean("FONT_PACK_TWO", false);
        boolean isPack3Success = SharePrefUtils.getBoolean("FONT_PACK_THREE", false);
        boolean isPack4Success = SharePrefUtils.getBoolean("FONT_PACK_FOUR", false);
        return isPack1Success && isPack2Success && isPack3Success && isPack4Success;
    }

    /**
     * listFiles can return null for an unreadable or non-directory path, which is checked before
     * reading its length.
     */
    private boolean isFolderContainFont() {
        File folderFontExtract = new File(AppConst.FOLDER_SAVE_FONT_EXTRACT);
        return folderFontExtract.exists() && folderFontExtract.listFiles() != null && folderFontExtract.listFiles().length > 0;
    }

    /**
     * A horizontal bar with the default maximum of 100, which cannot be cancelled, so it stays up
     * until the download listener dismisses it.
     */
    private void showDownloadDialog() {
        mProgressDialog = new ProgressDialog(photoEditorActivity);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(R.string.title_download_font);
        mProgressDialog.setMessage(photoEditorActivity.getString(R.string.message_download_font));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Yes reruns the download with the given arguments on the UI thread; No leaves the pack
     * unfetched, and the footer remains for another try.
     */
    private void retryDownloadFont(final String outFileName, final String fileUrl, final FontPack pack) {
        AlertDialog.Builder alert = new AlertDialog.Builder(photoEditorActivity);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setTitle(R.string.title_download_font_error);
        alert.setMessage(R.string.message_download_font_error);
        alert.setPositiveButton(R.string.text_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                photoEditorActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadFont(outFileName, fileUrl, pack);
                    }
                });
            }
        });
        alert.setNegativeButton(R.string.text_button_no, null);
        alert.create().show();
    }

    private void downloadFont(String outFileName, String fileUrl, FontPack pack) {
        L.d(TAG, "Start download file: " + fileUrl);

        downloadFontPack(outFileName, fileUrl, pack);
    }

    /**
     * The current pack fields are stored first because the listener and extractZipFile read them.
     * The progress dialog is shown on the calling thread, and DownloadProgress.run is then invoked
     * from doInBackground.
     */
    private void downloadFontPack(final String fileName, final String url, final FontPack pack) {
        currentFileName = fileName;
        currentUrl = url;
        currentPack = pack;

        showDownloadDialog();
        final DownloadProgress.ProgressListener mListener = new DownloadProgress.ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // An unknown or zero content length skips the update, which avoids dividing by
                // zero.
                if (contentLength <= 0) return;
                // The multiplication happens before the division so that integer division does not
                // floor the result to 0; 512000 bytes of 2048000 gives 512000 * 100 / 2048000 =
                // 25.
                int progress = (int) ((bytesRead * 100) / contentLength);
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Dismisses the bar and offers a retry, using the stored pack fields.
                L.e(TAG, "ERROR Status Code: " + errorCode + "; " + errorMessage);
                mProgressDialog.dismiss();
                photoEditorActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        retryDownloadFont(currentFileName, currentUrl, currentPack);
                    }
                });
            }

            @Override
            public void onResponse(final ResponseBody response) {
                // Writes the body to the zip path, then extracts it against the expected digest
                // chosen by file name. A failed write goes through onFailed with code -1, which
                // triggers the retry prompt.
                boolean isSuccess = writeResponseBodyToDisk(currentFileName, response);
                L.d(TAG, "FILE DOWNLOAD SUCCESS > WRITE TO DISK: " + isSuccess);
                if (isSuccess) {
                    // Any file name other than the first three uses the last digest.
                    String newMD5 = "";
                    if (currentFileName.equals("Pack1.zip"))
                        newMD5 = "28079E2992E6C217FEAF8BD72D014C0C";
                    else if (currentFileName.equals("Pack2.zip"))
                        newMD5 = "A65E33C196576405FE797C75F2E613D6";
                    else if (currentFileName.equals("Pack3.zip"))
                        newMD5 = "FBAEF0B70B858F8370C1809AA19B3B40";
                    else newMD5 = "9B24E9283A8A2E3118BB2AB2193845D0";
                    File file = new File(getZipPath(currentFileName));
                    extractZipFile(file, newMD5);
                    mProgressDialog.dismiss();
                } else {
                    mProgressDialog.dismiss();
                    onFailed(-1, "");
                }
            }
        };
        // The network transfer runs off the UI thread; the task produces no result, and all
        // outcomes arrive through mListener.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                DownloadProgress mDownloadProgress = new DownloadProgress();
                mDownloadProgress.run(url, mListener);
                return null;
            }
        }.execute();
    }

    /**
     * Deletes any earlier zip, then copies the body in 4096-byte chunks until read returns -1, and
     * flushes. An IOException during the copy returns false. The streams are closed in finally,
     * and if closing throws, that exception overrides the pending return and the outer catch
     * returns false.
     */
    private boolean writeResponseBodyToDisk(String fileName, ResponseBody body) {
        try {
            String fullPathZip = getZipPath(fileName);
            File futureStudioIconFile = new File(fullPathZip);
            if (futureStudioIconFile.exists()) {
                futureStudioIconFile.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                L.d(TAG, "File saved to: " + fullPathZip);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the zip folder if needed and joins the name, giving FOLDER_SAVE_ZIP + separator +
     * "Pack2.zip" for pack two.
     */
    private String getZipPath(String fileName) {
        final String folderPath = AppConst.FOLDER_SAVE_ZIP;
        ExtraUtils.createFolder(folderPath);
        return folderPath + File.separator + fileName;
    }

    /**
     * On a digest mismatch, it prompts a retry on the UI thread and returns before extraction, so
     * the zip is not deleted on that path. On a match, it extracts everything into the font
     * folder, sets the pack's FONT_PACK flag, and then, on the UI thread, drops the footer once
     * all packs are done and reloads the list. The zip is deleted after both a successful and a
     * failed extraction.
     */
    private void extractZipFile(File path, String newMD5) {
        if (!MD5.checkMD5(newMD5, path)) {
            photoEditorActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    retryDownloadFont(currentFileName, currentUrl, currentPack);
                }
            });
            return;
        }
        L.d(TAG, "ZIP CheckMD5 successful ");
        try {
            ExtraUtils.createFolder(AppConst.FOLDER_SAVE_FONT_EXTRACT);
            ZipFile mZipFile = new ZipFile(path.getPath());
            mZipFile.extractAll(AppConst.FOLDER_SAVE_FONT_EXTRACT);
            L.d(TAG, "ZIP Unzip successful");
            // Switches on currentPack rather than on an argument, so the pack fields must still
            // describe this download.
            switch (currentPack) {
                case ONE:
                    SharePrefUtils.putBoolean("FONT_PACK_ONE", true);
                    break;
                case TWO:
                    SharePrefUtils.putBoolean("FONT_PACK_TWO", true);
                    break;
                case THREE:
                    SharePrefUtils.putBoolean("FONT_PACK_THREE", true);
                    break;
                case FOUR:
                    SharePrefUtils.putBoolean("FONT_PACK_FOUR", true);
                    break;
            }
            photoEditorActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAllFontDownloadCompleted())
                        listFont.removeFooterView(mFooterDownload);
                    refreshListFont();
                }
            });
        } catch (ZipException e) {
            // On a ZipException, no flag is set, so the same pack is offered again on the next
            // footer tap.
            L.d(TAG, "Unzip unSuccessful");
            T.show(R.string.zip_extract_fail);
        }

        L.d(TAG, "Deleted ZIP cache? " + path.delete());
    }

    /**
     * Builds the unlock popup with a title formatted from the pack number, and both buttons close
     * it before notifying the listener. Sizes are applied after show: the width is 516/720 of the
     * screen width, and the thumb height keeps a 506 by 554 ratio. At 1080 by 1920, the width is
     * 774, the thumb height is 774 * 554 / 506 = 847, and the button height is 1920 * 71 / 1280 =
     * 106.
     */
    private void showPopupUnLock(int numberPack, final OnClickUnlock listener) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_unlock_efect, null, false);
        FrameLayout frameEffectThumb = (FrameLayout) view.findViewById(R.id.frame_effect_thumb);
        ImageView imageEffectThumb = (ImageView) view.findViewById(R.id.image_effect_thumb);

        TextView textEffectTitle = (TextView) view.findViewById(R.id.text_effect_title);
        TextView textEffectDesc = (TextView) view.findViewById(R.id.text_effect_desc);

        Button buttonUnlock = (Button) view.findViewById(R.id.button_unlock);
        ImageView imageClose = (ImageView) view.findViewById(R.id.image_close_popup);

        textEffectTitle.setText(getContext().getString(R.string.text_title_unlock_download_font, numberPack));

        textEffectDesc.setText(R.string.text_desc_unlock_download_font);

        imageEffectThumb.setImageResource(R.drawable.img_popup_download_font);

        buttonUnlock.setText(R.string.text_button_watch_video);

        buttonUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupUnlock();
                if (listener != null) {
                    listener.onUnlockClick();
                }
            }
        });

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupUnlock();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setView(view).setCancelable(true);
        alertDialog = builder.create();
        // The no-title feature is requested after create and before show.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.show();

        int previewBgPortraitWidth = 506;
        int previewBgPortraitHeight = 554;

        int w = SCREEN.width;
        int h = SCREEN.height;
        int popupWidth = 0;
        int popupHeight = 0;
        popupWidth = (w * 516) / 720;
        popupHeight = (popupWidth * previewBgPortraitHeight) / previewBgPortraitWidth;

        // Resize thumb frame and unlock button

        ViewGroup.LayoutParams mLayoutParams = frameEffectThumb.getLayoutParams();
        mLayoutParams.height = popupHeight;

        ViewGroup.LayoutParams buttonUnlockLayoutParams = buttonUnlock.getLayoutParams();
        buttonUnlockLayoutParams.height = (h * 71) / 1280;

        // A fresh LayoutParams replaces the window attributes as a whole, so only the width, the
        // wrapping height and a 0.3 dim behind the popup are set explicitly.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.width = popupWidth;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.dimAmount = 0.3f;
        wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        alertDialog.getWindow().setAttributes(wmlp);
        // The transparent window background leaves only the inflated layout visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Null-guarded because either popup button may fire when no popup was ever created.
     */
    private void closePopupUnlock() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * On every start, it sizes the dialog window to the full system display metrics and clears the
     * window background.
     */
    @Override
    public void onStart() {
        super.onStart();
        L.d(TAG, "onStart");

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        getWindow().setAttributes(layoutParams);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void init(PhotoEditorActivity photoEditorActivity, IBitmap mIBitmap) {
        this.mIBitmap = mIBitmap;
        this.photoEditorActivity = photoEditorActivity;
    }

    /**
     * Restores the background and cursor that onApply removed, so reopening after an apply shows
     * an editable field again. View.setBackground needs API 16, hence the version check.
     */
    public void showDialog() {
        show();
        L.d(TAG, "showDialog");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && backgroundDefaultEditText != null) {
            edtInput.setBackground(backgroundDefaultEditText);
        }
        if (edtInput != null)
            edtInput.setCursorVisible(true);
    }

    /**
     * Clears only the strike-through bit by ANDing with its complement, which leaves every other
     * paint flag intact.
     */
    private void clearStrike() {
        edtInput.setPaintFlags((edtInput.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG)));
    }

    private void clearUnderline() {
        edtInput.setPaintFlags((edtInput.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG)));
    }

    /**
     * After a font pick, it recreates that family in NORMAL style, which drops bold or italic but
     * keeps the chosen font; otherwise null restores the default typeface.
     */
    private void clearTypeFace() {
        if (isFontChanged) {
            final Typeface typeface = edtInput.getTypeface();
            edtInput.setTypeface(null, Typeface.NORMAL);
            edtInput.setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL);
        } else {
            edtInput.setTypeface(null);
        }
    }

    /**
     * The styles are exclusive: each style button calls this first, so, for example, choosing
     * italic after underline removes the underline.
     */
    private void clearTextStyle() {
        clearStrike();
        clearUnderline();
        clearTypeFace();
    }

    /**
     * The typeface argument is ignored; only the fact that a font was chosen is recorded.
     */
    @Override
    public void OnFont(Typeface typeface) {
        isFontChanged = true;
    }

    /**
     * Dispatches on the view id. Apply renders the bitmap before the dialog is dismissed, while
     * cancel dismisses without rendering.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inputTextCancel:
                dismiss();
                break;
            case R.id.inputTextApply:
                onApply();
                dismiss();
                break;
            case R.id.frame_choose_color:
                showDialogSelectColor(photoEditorActivity);
                break;
            // Reapplies the current typeface, whose style was just reset, with the bold style.
            case R.id.image_text_bold:
                clearTextStyle();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.BOLD);
                break;
            case R.id.image_text_italic:
                clearTextStyle();
                edtInput.setTypeface(edtInput.getTypeface(), Typeface.ITALIC);
                break;
            case R.id.image_text_regular:
                clearTextStyle();
                break;
            case R.id.image_text_underline:
                clearTextStyle();
                edtInput.setPaintFlags(edtInput.getPaintFlags()
                        | Paint.UNDERLINE_TEXT_FLAG);
                break;
            case R.id.image_text_strike:
                clearTextStyle();
                edtInput.setPaintFlags(edtInput.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case R.id.image_text_size_plus:
                size++;

                edtInput.setTextSize(size);
                break;
            case R.id.image_text_size_minus:

                // Stops at 1: when size is 1, the minus button does nothing.
                if (size - 1 > 0) {
                    size--;
                    edtInput.setTextSize(size);
                }
                break;
            // Alignment changes gravity only and leaves the text styles untouched.
            case R.id.image_text_align_left:
                edtInput.setGravity(Gravity.LEFT);
                break;
            case R.id.image_text_align_center:
                edtInput.setGravity(Gravity.CENTER);
                break;
            case R.id.image_text_align_right:
                edtInput.setGravity(Gravity.RIGHT);
                break;

            default:
                break;
        }
    }

    /**
     * Resets only the typeface after an apply; colour, size, gravity and paint flags carry over to
     * the next use.
     */
    private void loadDefaultFont() {
        edtInput.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Trims the text, and for empty text it renders nothing and skips the callback. Otherwise it
     * writes the trimmed text back and strips the background, cursor, selection and composing
     * state so that the bitmap shows only the text. The default font is restored in both cases.
     */
    public void onApply() {

        String text = edtInput.getText().toString().trim();
        if (text.length() != 0) {
            edtInput.setText(text);
            edtInput.setBackground(null);
            edtInput.setCursorVisible(false);
            edtInput.setSelectAllOnFocus(false);
            edtInput.setSelected(false);
            edtInput.clearComposingText();
            Bitmap bm = AppUtils.saveViewToBitmap(edtInput);
            mIBitmap.onCompleted(bm);
        }
        loadDefaultFont();
    }

    /**
     * Created once with the current colour and an alpha slider. Each colour change updates the
     * stored colour, the text colour and the swatch at the same time.
     */
    public void showDialogSelectColor(Context context) {
        if (mColorPickerDialog == null) {
            mColorPickerDialog = new ColorPickerDialog(context, color);

            mColorPickerDialog.setAlphaSliderVisible(true);

            mColorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    DialogInputText.this.color = color;
                    edtInput.setTextColor(color);

                    viewColor.setBackgroundColor(color);
                }
            });
        }
        mColorPickerDialog.show();
    }

    /**
     * The motion event is ignored; touches registered through UtilLib end up in the same id switch
     * as ordinary clicks.
     */
    @Override
    public void OnCustomClick(View view, MotionEvent motionEvent) {
        onClick(view);
    }

    /**
     * The four downloadable packs. unlockFontWithAds, showRewardVideo and extractZipFile map each
     * one to its zip name, its unlock flag and its download flag.
     */
    private enum FontPack {
        ONE, TWO, THREE, FOUR
    }
}
