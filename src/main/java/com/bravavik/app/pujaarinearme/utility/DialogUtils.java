package com.bravavik.app.pujaarinearme.utility;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;

/**
 * Message dialogs with one OK button.
 */
public class DialogUtils {

    /**
     * Shows the message and returns the dialog. Calling show() again on it keeps the one dialog.
     */
    public static Dialog showDialog(Activity activity, String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
