/*
 * Builds a three-way save prompt for PhotoEditorActivity once, in the constructor, and keeps it
 * for reuse. Save dismisses the dialog and calls OnSaveClick(), discard dismisses it and calls
 * gotoMenuScreen(), and the neutral button only dismisses it. show() displays the prebuilt dialog
 * and getDialog() exposes it so callers can adjust it or check its state.
 */
package com.telletra.BlurPhotoEffect.ui.dialog;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.PhotoEditorActivity;

public class DialogConfirm
{
    private PhotoEditorActivity editorActivity;
    private AlertDialog mDialog;
    /**
     * -1 means "no explicit theme", so the builder falls back to the activity's default dialog
     * theme.
     */
    private int styleDialog=-1;

    public DialogConfirm(PhotoEditorActivity activity)
    {
        this.editorActivity = activity;
        styleDialog=-1;
        setUpDialog();
    }

    public DialogConfirm(PhotoEditorActivity activity, int i)
    {
        this.editorActivity = activity;
        styleDialog=i;
        setUpDialog();
    }

    private void setUpDialog()
    {
        AlertDialog.Builder builder;
        // Any value other than -1, as passed to the two-argument constructor, is used as the
        // dialog's theme resource id.
        if(styleDialog!=-1){
            builder = new AlertDialog.Builder(editorActivity, styleDialog);
        }else{
            builder = new AlertDialog.Builder(editorActivity);
        }
        builder.setCancelable(true);
        builder.setMessage(R.string.message_confirm_save);
        builder.setPositiveButton(R.string.text_button_save, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                // Each button dismisses the dialog before calling the activity. The null check
                // skips the call when no activity was given.
                if (editorActivity != null)
                {
                    editorActivity.OnSaveClick();
                }
            }
        });
        builder.setNeutralButton(R.string.text_button_cancel_dialog, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(R.string.text_button_discard_photo, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                if (editorActivity != null)
                {
                    editorActivity.gotoMenuScreen();
                }
            }
        });
        mDialog = builder.create();
        // requestFeature must be called before the window gets its content. AlertDialog installs
        // that content when it is first shown, so this call has to come after create() and before
        // any show().
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    public void show()
    {
        if (mDialog != null)
        {
            mDialog.show();
        }
    }

    public AlertDialog getDialog()
    {
        return mDialog;
    }
}
