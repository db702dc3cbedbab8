/*
 * Static helpers that each build an AlertDialog and show it straight away. Each dialog can be
 * cancelled with the back key. Nothing is returned, so a caller cannot dismiss one of these
 * dialogs from code.
 */
package com.telletra.BlurPhotoEffect.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.telletra.BlurPhotoEffect.R;

public class CommonDialog
{
    public static void netWorkNotConnect(Activity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(R.string.message_not_connect_network);
        // A null listener gives a button that only closes the dialog.
        builder.setPositiveButton(R.string.text_button_yes, null);
        builder.create().show();
    }

    /**
     * Builds a two-button prompt whose message is a string resource id. A tap on the positive
     * button runs listener and a tap on the negative button runs onClickListener; a null listener
     * leaves that button with close-only behaviour.
     */
    public static void showDialogConfirm(Activity activity, int messageId,String txtOk, String txTCancel, DialogInterface.OnClickListener listener,DialogInterface.OnClickListener onClickListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(messageId);
        builder.setPositiveButton(txtOk, listener);
        builder.setNegativeButton(txTCancel, onClickListener);
        builder.create().show();
    }
    /**
     * Works the same as the overload above but takes the message as a literal string and accepts
     * any Context.
     */
    public static void showDialogConfirm(Context context, String message, String txtOk, String txTCancel, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener onClickListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(txtOk, listener);
        builder.setNegativeButton(txTCancel, onClickListener);
        builder.create().show();
    }

    /**
     * Builds a one-button notice; the button runs onClickListener, or only closes the dialog when
     * that is null.
     */
    public static void showInfoDialog(Activity activity, int messageId, String txtButton, DialogInterface.OnClickListener onClickListener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(messageId);
        builder.setPositiveButton(txtButton, onClickListener);
        builder.create().show();
    }
}
