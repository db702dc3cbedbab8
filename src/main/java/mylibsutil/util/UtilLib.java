/*
 * A lazily created singleton that gathers helpers over AsyncTask, a main-looper Handler, and the
 * lansatix dialog, permission and sharing utilities. It keeps state between calls: the activity
 * last passed to each kind of loading dialog, which the matching hide then uses, and the one view
 * currently pressed by a touch effect, shared by every view set up through it. Background work
 * goes through AsyncTaskLoader, whose task is handed to the optional IGetAsyncTaskLoader before it
 * starts, so the caller can keep it for cancelling.
 */
package mylibsutil.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;
import java.util.Random;

import lansatix.myinterface.OnCustomClickListener;
import lansatix.myinterface.OnCustomTouchListener;
import lansatix.util.DialogUtils;
import lansatix.util.PermissionUtils;
import lansatix.util.ShareAppUtils;
import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IGetAsyncTaskLoader;
import mylibsutil.myinterface.IHandler;

/**
 * The app's shared helpers: background work with its completion on the UI thread, UI-thread posting
 * and delays, loading dialogs, pressed-state touch effects, permissions, network state, bitmap
 * resizing, random draws, store links and sharing.
 */
public class UtilLib {

    /**
     * Scale of a view while pressed: a 100 px button draws at 90 px, about its pivot, which is the
     * centre by default.
     */
    private static final float SCALE_PRESSED = 0.9f;
    /**
     * Alpha of a view while pressed under the fade effect; on release it goes back to 1.
     */
    private static final float ALPHA_PRESSED = 0.5f;

    /**
     * Created on the first getInstance call; getInstance does not synchronise.
     */
    private static UtilLib mSelf;

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One Random, created once, serves every getRandomIndex draw.
     */
    private final Random mRandom = new Random();
    /**
     * Set by showLoading and showLoadingWithMessage and read by hideLoading; a second show
     * replaces it, so hideLoading targets only the latest activity.
     */
    private Activity mLoadingActivity;
    /**
     * The same pairing for the progress dialog: showLoadingProgress sets it, hideLoadingDownload
     * reads it.
     */
    private Activity mDownloadActivity;
    /** The view a "NotOther" touch effect is pressing; while set, other such views ignore touches. */
    private View mPressedView;

    public static UtilLib getInstance() {
        if (mSelf == null) {
            mSelf = new UtilLib();
        }
        return mSelf;
    }

    // ---- threads

    public void doBackGround(IDoBackGround doBackGround) {
        // With no listener the task is started but never handed back, so the caller cannot cancel
        // it.
        doBackGround(doBackGround, null);
    }

    /** Runs onDoBackGround on a worker thread, then onCompleted on the UI thread unless cancelled. */
    public void doBackGround(IDoBackGround doBackGround, IGetAsyncTaskLoader getAsyncTaskLoader) {
        // A new task on every call, since an AsyncTask can be executed only once.
        AsyncTaskLoader task = new AsyncTaskLoader(doBackGround);
        if (getAsyncTaskLoader != null) {
            // Handed over before execute, so the caller holds the task before any background work
            // starts.
            getAsyncTaskLoader.OnAsyncCallBackReady(task);
        }
        // execute with no executor uses AsyncTask's default one, which runs tasks one after
        // another.
        task.execute();
    }

    /** Runs the work on the UI thread, after what is already queued there. */
    public void handlerDoWork(final IHandler handler) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.doWork();
            }
        });
    }

    public void handlerDelay(final IHandler handler, int delayMillis) {
        // Runs on the UI thread no sooner than delayMillis; nothing here removes the Runnable, so
        // it runs even if the screen that posted it has gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.doWork();
            }
        }, delayMillis);
    }

    // ---- loading dialogs (lansatix.util.DialogUtils)

    public void showLoading(Activity activity) {
        mLoadingActivity = activity;
        DialogUtils.getInstance().showLoading(activity);
    }

    public void showLoadingWithMessage(Activity activity, String message) {
        mLoadingActivity = activity;
        DialogUtils.getInstance().showLoadingWithMessage(activity, message);
    }

    public void hideLoading() {
        // The remembered activity is null if no show came before.
        DialogUtils.getInstance().hideLoading(mLoadingActivity);
    }

    public void showLoadingProgress(Activity activity) {
        mDownloadActivity = activity;
        DialogUtils.getInstance().showLoadingProgress(activity);
    }

    public void updateDialogProgress(int progress) {
        DialogUtils.getInstance().updateDialogProgress(progress);
    }

    public void hideLoadingDownload() {
        DialogUtils.getInstance().hideLoadingDownload(mDownloadActivity);
    }

    // ---- touch effects: the view shrinks (or fades) while pressed; a release inside it clicks it

    public void setOnCustomTouchViewScale(View view, OnCustomClickListener listener) {
        // Scale effect; this view's presses are never blocked by another pressed view.
        setPressEffect(view, listener, false, false);
    }

    public void setOnCustomTouchViewScaleNotOther(View view, OnCustomClickListener listener) {
        // Scale effect that ignores a new press while another view holds the press and is still
        // attached.
        setPressEffect(view, listener, false, true);
    }

    public void setOnCustomTouchViewAlphaNotOther(View view, OnCustomClickListener listener) {
        // Fade instead of scale, with the same one-press-at-a-time rule.
        setPressEffect(view, listener, true, true);
    }

    /**
     * The click listener fires only through performClick, which the touch listener calls on a
     * release inside the view; accessibility and keyboard clicks also reach it that way.
     */
    private void setPressEffect(View view, final OnCustomClickListener listener, final boolean alpha,
                                final boolean notOther) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the view and a null event, since a click carries no
                // MotionEvent.
                listener.OnCustomClick(v, null);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Blocks only while another view holds the press and is still attached; a
                        // holder from a closed screen is taken over, so a lost release cannot lock
                        // every view. The blocked gesture is still consumed, and its UP only
                        // restores this view, since mPressedView is not this view.
                        if (notOther && mPressedView != null && mPressedView != v
                                && ViewCompat.isAttachedToWindow(mPressedView)) return true;
                        // Set by every effect, including the plain scale one, so a plain press
                        // also blocks NotOther views while it lasts.
                        mPressedView = v;
                        setPressed(v, true, alpha);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The view is restored first, whichever view holds the press.
                        setPressed(v, false, alpha);
                        if (mPressedView == v) {
                            mPressedView = null;
                            // Cleared before clicking so the click's own work can start a new
                            // press; a release outside the bounds restores the view without a
                            // click.
                            if (isInside(v, event)) v.performClick();
                        }
                        return true;
                    // A cancel, such as a parent scroll taking over the gesture, restores and
                    // releases the view but never clicks.
                    case MotionEvent.ACTION_CANCEL:
                        setPressed(v, false, alpha);
                        if (mPressedView == v) mPressedView = null;
                        return true;
                    default:
                        // Moves and other actions are consumed so the rest of the gesture stays
                        // with this view.
                        return true;
                }
            }
        });
    }

    /**
     * Only one property changes per effect: alpha for the fade, both scales for the shrink.
     */
    private static void setPressed(View view, boolean pressed, boolean alpha) {
        if (alpha) {
            view.setAlpha(pressed ? ALPHA_PRESSED : 1f);
        } else {
            view.setScaleX(pressed ? SCALE_PRESSED : 1f);
            view.setScaleY(pressed ? SCALE_PRESSED : 1f);
        }
    }

    private static boolean isInside(View view, MotionEvent event) {
        // Bounds in the view's own coordinates, the same space as event.getX and getY in onTouch.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Rect.contains leaves out the right and bottom edges: on a 100 px wide view x 99 is
        // inside and x 100 is not.
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    /** Down, up inside (the view's action), move out of the view (once per press), anything else. */
    public void setOnCustomTouchView(View view, final OnCustomTouchListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // One flag per listener: reset on DOWN and set on the first MOVE outside, so
            // OnCustomTouchMoveOut fires once per press.
            private boolean mMovedOut;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mMovedOut = false;
                        listener.OnCustomTouchDown(v, event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!mMovedOut && !isInside(v, event)) {
                            mMovedOut = true;
                            listener.OnCustomTouchMoveOut(v, event);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Each press ends in one of two ways: up inside with no earlier move-out
                        // gives OnCustomTouchUp; up outside with no earlier move-out reports
                        // move-out instead; after a move-out the UP reports nothing.
                        if (!mMovedOut && isInside(v, event)) {
                            listener.OnCustomTouchUp(v, event);
                        } else if (!mMovedOut) {
                            listener.OnCustomTouchMoveOut(v, event);
                        }
                        break;
                    default:
                        // CANCEL and pointer actions end up here; they leave mMovedOut as it is.
                        listener.OnCustomTouchOther(v, event);
                        break;
                }
                // Always consumed, so the view's own click and long-click handling never see these
                // events.
                return true;
            }
        });
    }

    // ---- permissions (lansatix.util.PermissionUtils)

    public boolean isPermissionAllow(Activity activity, String permission) {
        return PermissionUtils.isPermissionAllow(activity, permission);
    }

    /** True when granted; otherwise asks for it under requestCode and returns false. */
    public boolean isPermissionAllow(Activity activity, int requestCode, String permission) {
        return PermissionUtils.isPermissionAllow(activity, requestCode, permission);
    }

    public void requestAllPermission(Activity activity, List<String> permissions) {
        PermissionUtils.requestAllPermission(activity, permissions);
    }

    public void requestPermission(Activity activity, String permission, int requestCode) {
        PermissionUtils.requestPermission(activity, permission, requestCode);
    }

    // ---- misc

    public boolean haveNetworkConnection(Context context) {
        // getSystemService may return null, and that case counts as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // With no active network the info is null, which also counts as offline.
        return info != null && info.isConnected();
    }

    /** The bitmap scaled to exactly newWidth x newHeight; the height comes first, as every caller passes it. */
    public Bitmap getResizedBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        // The aspect ratio is not kept; filter true smooths the scaling.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /** A random number from min to max, both included. */
    public int getRandomIndex(int min, int max) {
        // The bound is max - min + 1: for min 2 and max 5 it is 4, nextInt gives 0 to 3, and the
        // result is 2 to 5. With max below min the bound is zero or less and nextInt throws
        // IllegalArgumentException.
        return min + mRandom.nextInt(max - min + 1);
    }

    public boolean appInstalledOrNot(String packageName, Context context) {
        try {
            // GET_ACTIVITIES only shapes the returned info; any installed package gives true, and
            // a missing one throws and gives false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showDetailApp(Context context, String packageName) {
        // The same market-then-web fallback as ExtraUtils.openMarket.
        ExtraUtils.openMarket(context, packageName);
    }

    /** The developer's list of apps on the store. */
    public void nextMyListAppOnGooglePlay(Context context, String developerName) {
        try {
            // Without a market handler the web developer page opens instead; if that fails too, it
            // is only logged.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + developerName)));
        } catch (ActivityNotFoundException e) {
            ExtraUtils.openBrowser(context, "https://play.google.com/store/apps/developer?id=" + developerName);
        }
    }

    /** Offers the image file with a subject and a text to the apps that take a shared image. */
    public void shareImageAndText(Activity activity, String pathFile, String title, String text) {
        // Comes before sending the intent: from API 24, a file URI like the one below throws
        // FileUriExposedException when the VM policy detects it.
        ShareAppUtils.getInstance().disableExposure();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pathFile)));
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser takes the same title that is sent as the subject.
        activity.startActivity(Intent.createChooser(share, title));
    }
}
