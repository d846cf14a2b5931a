package com.lk.chatlibrary.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.chatlibrary.R;

/**
 * Dialogs of the chat screen.
 */
public class DialogUtils {

    /** A question with OK and Cancel; each button runs its callback, when given, then closes. */
    public static void showNormalDialog(Context context, String title, String content,
                                        MaterialDialog.SingleButtonCallback onPositive,
                                        MaterialDialog.SingleButtonCallback onNegative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel);
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        builder.show();
    }
}
