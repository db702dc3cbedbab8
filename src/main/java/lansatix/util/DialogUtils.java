/*
 * Singleton holding two progress dialogs, an indeterminate loading dialog and a horizontal
 * download dialog, plus helpers that build one-off AlertDialogs. Show and hide methods post their
 * work to the activity's UI thread and keep the current dialog in a field, so a later hide call
 * dismisses whichever dialog the field holds, whatever activity is passed. Progress updates go
 * through ThreadUtils and only reach the download dialog while it is showing. Most AlertDialog
 * helpers return early for a null or finishing activity, build from resource ids or strings, and
 * show at once.
 */
package lansatix.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.WindowManager;

import lansatix.myinterface.IOnBackLoading;

public class DialogUtils {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static DialogUtils mSelf;

    /**
     * Current loading dialog; hideLoading clears it, and showLoadingWithMessage only builds one
     * while it is null.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Current download dialog with a horizontal bar; updateDialogProgress writes into it and
     * hideLoadingDownload clears it.
     */
    private ProgressDialog mProgressDialogDownload;

    public static DialogUtils getInstance() {
        if (mSelf == null) {
            mSelf = new DialogUtils();
        }
        return mSelf;
    }

    /**
     * Walks the dialog's context through ContextWrapper base contexts until it reaches the
     * activity or a non-wrapper, so a dialog built on a themed wrapper of the activity still
     * counts as owned by it.
     */
    private static boolean isOwnedBy(ProgressDialog dialog, Activity activity) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    private void showLoading(Activity activity, IOnBackLoading iOnBackLoading) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                // A hidden dialog built on another activity is discarded so the new one attaches
                // to the current activity's window; a showing dialog is kept even when owned
                // elsewhere.
                if (mProgressDialog != null && !mProgressDialog.isShowing() && !isOwnedBy(mProgressDialog, activity)) {
                    mProgressDialog = null;
                }
                if (mProgressDialog == null) {
                    // Back press runs the default handling first, then notifies the optional
                    // callback; because the dialog is not cancelable, the default handling does
                    // not dismiss it.
                    mProgressDialog = new ProgressDialog(activity) {
                        @Override
                        public void onBackPressed() {
                            super.onBackPressed();
                            if (iOnBackLoading != null) {
                                iOnBackLoading.onBack();
                            }
                        }
                    };
                    mProgressDialog.setMessage(activity.getString(R.string.message_loading));
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                } else {
                    // Reuses the held dialog; show can throw BadTokenException when its window
                    // token is no longer valid, and that is logged rather than propagated.
                    if (activity != null && mProgressDialog != null && !activity.isFinishing() && !mProgressDialog.isShowing()) {
                        try {
                            mProgressDialog.show();
                        } catch (WindowManager.BadTokenException e) {
                            Log.e("WindowManagerBad ", e.toString());
                        }
                    }
                }
            });
        }
    }

    public void showLoading(Activity activity) {
        showLoading(activity, null);
    }

    /**
     * Only builds a dialog when none is held; if one exists, even hidden, this call neither shows
     * it nor changes its message.
     */
    public void showLoadingWithMessage(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(activity);
                    mProgressDialog.setMessage(message);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                }
            });
        }
    }

    /**
     * The field is cleared before dismissing, so even if dismiss throws, the next showLoading
     * builds a fresh dialog.
     */
    public void hideLoading(Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (mProgressDialog != null) {
                        ProgressDialog dialog = mProgressDialog;
                        mProgressDialog = null;
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Builds the download dialog once with the download message and reshows it if hidden; both
     * showLoadingProgress overloads share the same held dialog.
     */
    public void showLoadingProgress(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                if (mProgressDialogDownload == null) {
                    mProgressDialogDownload = new ProgressDialog(activity);
                    mProgressDialogDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialogDownload.setMessage(activity.getString(R.string.message_download));
                    mProgressDialogDownload.setCancelable(false);
                    mProgressDialogDownload.show();
                } else {
                    if (mProgressDialogDownload != null) {
                        if (!mProgressDialogDownload.isShowing()) {
                            mProgressDialogDownload.show();
                        }
                    }
                }
            });
        }
    }

    /**
     * This overload runs even when the activity is finishing, and a reused dialog keeps its
     * earlier message rather than taking the new one.
     */
    public void showLoadingProgress(Activity activity, String message) {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (mProgressDialogDownload == null) {
                    mProgressDialogDownload = new ProgressDialog(activity);
                    mProgressDialogDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialogDownload.setMessage(message);
                    mProgressDialogDownload.setCancelable(false);
                    mProgressDialogDownload.show();
                } else {
                    if (mProgressDialogDownload != null) {
                        if (!mProgressDialogDownload.isShowing()) {
                            mProgressDialogDownload.show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Turns off indeterminate mode and sets the bar value as given against the dialog's max, so 40
     * fills 40 of the default max of 100; the update is ignored while no dialog is showing.
     */
    public void updateDialogProgress(int progress) {
        ThreadUtils.getInstance().runOnUI(() -> {
            if (mProgressDialogDownload != null) {
                if (mProgressDialogDownload.isShowing()) {
                    mProgressDialogDownload.setIndeterminate(false);
                    mProgressDialogDownload.setProgress(progress);
                }
            }
        });
    }

    /**
     * Same clear-then-dismiss order as hideLoading, so a later showLoadingProgress always builds a
     * new dialog.
     */
    public void hideLoadingDownload(Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (mProgressDialogDownload != null) {
                        ProgressDialog dialog = mProgressDialogDownload;
                        mProgressDialogDownload = null;
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Cancelable yes/no dialog whose message comes from a resource id and whose button labels are
     * plain strings.
     */
    public void showDialogConfirm(Activity activity, int resisId, String positiveId,
                                       String negativeId, DialogInterface.OnClickListener okListener,
                                       DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(resisId);
        builder.setPositiveButton(positiveId, okListener);
        builder.setNegativeButton(negativeId, cancelListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same as the string-label confirm, but back press and outside taps do not cancel it, so only
     * the two buttons close it.
     */
    public void showDialogConfirmNoCance(Activity activity, int resisId, String positiveId,
                                       String negativeId, DialogInterface.OnClickListener okListener,
                                       DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(resisId);
        builder.setPositiveButton(positiveId, okListener);
        builder.setNegativeButton(negativeId, cancelListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Button labels come from resource ids; cancelling by back or outside tap calls neither
     * listener.
     */
    public void showDialogConfirm(Activity activity, int resisId, int positiveId, int negativeId,
                                       DialogInterface.OnClickListener okListener,
                                       DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(resisId);
        builder.setPositiveButton(positiveId, okListener);
        builder.setNegativeButton(negativeId, cancelListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Themed variant; the theme is a style resource handed to the builder.
     */
    public void showDialogConfirmTheme(Activity activity, int resisId, int positiveId, int negativeId, int theme,
                                       DialogInterface.OnClickListener okListener,
                                       DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
        builder.setCancelable(true);
        builder.setMessage(resisId);
        builder.setPositiveButton(positiveId, okListener);
        builder.setNegativeButton(negativeId, cancelListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same as the themed confirm, with cancelability chosen by the caller.
     */
    public void showDialogConfirmTheme(Activity activity, int resisId, int positiveId, int negativeId, int theme,
                                       boolean cancel,
                                       DialogInterface.OnClickListener okListener,
                                       DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
        builder.setCancelable(cancel);
        builder.setMessage(resisId);
        builder.setPositiveButton(positiveId, okListener);
        builder.setNegativeButton(negativeId, cancelListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Single positive button; cancelability and theme come from the caller.
     */
    public void showDialogOneButtonTheme(Activity activity, int resisId, int positiveId, int theme, boolean cancel, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
        builder.setCancelable(cancel);
        builder.setMessage(resisId);
        builder.setPositiveButton(positiveId, okListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Three-button dialog: neutral, positive and negative labels and listeners pair up by their
     * position in the parameter list.
     */
    public void showDialogBack(Activity activity, int resisId, int neuId, int positiveId, int negativeId,
                               DialogInterface.OnClickListener neuListener,
                               DialogInterface.OnClickListener okListener,
                               DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(resisId);
        builder.setPositiveButton(positiveId, okListener);
        builder.setNegativeButton(negativeId, cancelListener);
        builder.setNeutralButton(neuId, neuListener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns the shown dialog so the caller can dismiss it later, or null when the activity is
     * null or finishing.
     */
    public AlertDialog showDialogBackTheme(Activity activity, int resisId, int neuId, int positiveId, int negativeId, int theme,
                               DialogInterface.OnClickListener neuListener,
                               DialogInterface.OnClickListener okListener,
                               DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
        builder.setCancelable(true);
        builder.setMessage(resisId);
        builder.setPositiveButton(positiveId, okListener);
        builder.setNegativeButton(negativeId, cancelListener);
        builder.setNeutralButton(neuId, neuListener);
        AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    /**
     * One-button cancelable info dialog using the default theme.
     */
    public void showInfoDialog(Activity activity, int resisId, int okId, DialogInterface.OnClickListener okListener) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(resisId);
        builder.setPositiveButton(okId, okListener);
        AlertDialog alertError = builder.create();
        alertError.show();
    }

    /**
     * Info dialog with caller-chosen cancelability and theme; the theme argument comes last here.
     */
    public void showInfoDialog(Activity activity, boolean isCancelable, int resisId, int okId, DialogInterface.OnClickListener okListener, int theme) {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
        builder.setCancelable(isCancelable);
        builder.setMessage(resisId);
        builder.setPositiveButton(okId, okListener);
        AlertDialog alertError = builder.create();
        alertError.show();
    }

}
