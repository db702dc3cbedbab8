/*
 * Shows a non-cancelable loading dialog with a transparent background and tracks each shown dialog
 * in a static list so they can be dismissed together. showLoadingDialog builds the dialog at once
 * but shows and records it on the UI thread. dismissDialog drops one dialog, and dismissAllDialog
 * dismisses and forgets every tracked dialog.
 */
package lansatix.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class DialogFullAD {


    /**
     * Holds dialogs that have actually been shown; a dialog is added only inside the UI-thread
     * runnable, so it is absent from the list until that runnable runs.
     */
    private static List<android.support.v7.app.AlertDialog> dialogHashMap = new ArrayList<>();

    /**
     * Returns null for a null or finishing activity; otherwise returns the dialog immediately,
     * even though showing it is posted to the UI thread.
     */
    public static AlertDialog showLoadingDialog(final Activity activity) {
        if (activity == null) {
            return null;
        }
        if (activity.isFinishing()) {
            return null;
        }
        if (dialogHashMap == null) {
            dialogHashMap = new ArrayList<>();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeDialog);
        builder.setCancelable(false);
        builder.setView(R.layout.lib_show_ad_dialog);

        final AlertDialog dialog = builder.create();
        // The no-title feature is requested before the dialog is shown, because window features
        // must be set before its content is installed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                    dialog.getWindow().setDimAmount(0.45f);
                    dialogHashMap.add(dialog);
                }
            });
        }
        return dialog;
    }

    public static void dismissAllDialog(final Activity activity) {
        if (activity != null) {
            if (dialogHashMap != null) {
                // Each dismissal is posted to the UI thread while the list is cleared right away;
                // each runnable captures its own dialog reference, so clearing the list does not
                // lose them.
                for (final AlertDialog dialog : dialogHashMap) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    });

                }
                dialogHashMap.clear();
            }
        }
    }

    /**
     * With a live activity, dismissal and removal run on the UI thread; with a null or finishing
     * activity the dialog is only removed from the list, not dismissed.
     */
    public static void dismissDialog(final Activity activity, final AlertDialog dialog) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (dialogHashMap != null) {
                                if (dialogHashMap.size() > 0) {
                                    dialogHashMap.remove(dialog);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (dialogHashMap != null) {
            dialogHashMap.remove(dialog);
        }
    }
}
