package com.dorrelix.mine.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 描述：对话框工具类
 */
public class DialogUtils {

    /**
     * A question with OK and cancel; either button closes it, then its callback (if any) runs.
     */
    public static void showNormalDialog(Context context, String title, String content,
                                        MaterialDialog.SingleButtonCallback positive,
                                        MaterialDialog.SingleButtonCallback negative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消");
        if (positive != null) {
            builder.onPositive(positive);
        }
        if (negative != null) {
            builder.onNegative(negative);
        }
        builder.show();
    }
}
