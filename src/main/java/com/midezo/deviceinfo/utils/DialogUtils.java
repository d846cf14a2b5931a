package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Dialogs of the device screens: a question with two buttons, a message with OK (showTextDialog,
 * from the base library), a spinner, and pickers for sex, a number and a date.
 */
public class DialogUtils extends com.lk.baselibrary.utils.dialog.DialogUtils {

    public interface SexDialogListener {
        /** index: 0 girl, 1 boy. */
        void onSex(int index);
    }

    public interface OnDatePickerSetBackListener {
        /** value: the number picked (the year for a date); text: as it is to be shown. */
        void datePickerBack(int value, String text);
    }

    /**
     * A question with OK and Cancel; each button runs its callback, when given, and closes.
     */
    public static void showNormalDialog(Context context, String title, String content,
                                        MaterialDialog.SingleButtonCallback onPositive,
                                        MaterialDialog.SingleButtonCallback onNegative) {
        showNormalDialog(context, title, content, context.getString(R.string.sure), context.getString(R.string.cancel),
                onPositive, onNegative);
    }

    public static void showNormalDialog(Context context, int titleRes, String content,
                                        MaterialDialog.SingleButtonCallback onPositive,
                                        MaterialDialog.SingleButtonCallback onNegative) {
        showNormalDialog(context, context.getString(titleRes), content, onPositive, onNegative);
    }

    public static void showNormalDialog(Context context, int titleRes, int contentRes,
                                        MaterialDialog.SingleButtonCallback onPositive,
                                        MaterialDialog.SingleButtonCallback onNegative) {
        showNormalDialog(context, context.getString(titleRes), context.getString(contentRes), onPositive, onNegative);
    }

    public static void showNormalDialog(Context context, String title, String content, String positiveText,
                                        String negativeText, MaterialDialog.SingleButtonCallback onPositive,
                                        MaterialDialog.SingleButtonCallback onNegative) {
        builder(context, title, content, positiveText, negativeText, onPositive, onNegative).show();
    }

    /**
     * As above, with cancelable (back key and outside taps) and the buttons' text colours.
     */
    public static void showNormalDialog(Context context, int titleRes, String content,
                                        MaterialDialog.SingleButtonCallback onPositive,
                                        MaterialDialog.SingleButtonCallback onNegative, boolean cancelable,
                                        int positiveColor, int negativeColor) {
        builder(context, context.getString(titleRes), content, context.getString(R.string.sure),
                context.getString(R.string.cancel), onPositive, onNegative)
                .cancelable(cancelable)
                .positiveColor(positiveColor)
                .negativeColor(negativeColor)
                .show();
    }

    private static MaterialDialog.Builder builder(Context context, String title, String content, String positiveText,
                                                  String negativeText, MaterialDialog.SingleButtonCallback onPositive,
                                                  MaterialDialog.SingleButtonCallback onNegative) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText);
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        return builder;
    }

    /**
     * A spinner with the given text, shown until the caller dismisses it.
     */
    public static MaterialDialog showCircleProgress(Activity activity, int contentRes) {
        return new MaterialDialog.Builder(activity)
                .content(contentRes)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /**
     * Girl or boy, the current one ("girl" or else boy) checked.
     */
    public static void showSexDialog(Context context, String current, final SexDialogListener listener) {
        new MaterialDialog.Builder(context)
                .items(context.getString(R.string.sex_girl), context.getString(R.string.sex_boy))
                .itemsCallbackSingleChoice("girl".equals(current) ? 0 : 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        listener.onSex(which);
                        return true;
                    }
                })
                .positiveText(R.string.sure)
                .show();
    }

    /**
     * A number from min to max, starting at current (kept within the range); OK hands it back.
     */
    public static void showNumberPickDialog(Context context, String title, int min, int max, int current,
                                            final OnDatePickerSetBackListener listener) {
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, current)));
        picker.setWrapSelectorWheel(false);
        new MaterialDialog.Builder(context)
                .title(title)
                .customView(picker, false)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        listener.datePickerBack(picker.getValue(), String.valueOf(picker.getValue()));
                    }
                })
                .show();
    }

    /**
     * A date up to today (type 0, the only kind asked for), handed back as yyyy-MM-dd.
     */
    public static void showDatePickDialog(Context context, int type, final OnDatePickerSetBackListener listener) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                listener.datePickerBack(year, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        dialog.show();
    }
}
