package com.lk.baselibrary.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with one OK button; OK closes it and tells the listener, if any.
 */
public class DialogUtils {

    public static void showTextDialog(Activity activity, String text) {
        showTextDialog(activity, text, null);
    }

    public static void showTextDialog(Activity activity, String text, final OnDialogOkListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(text).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onClick(dialog);
                        }
                    }
                });
        dialog.show();
    }

    public interface OnDialogOkListener {
        void onClick(AlertDialog dialog);
    }
}
