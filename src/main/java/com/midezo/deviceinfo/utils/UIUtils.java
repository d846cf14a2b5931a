package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Input helpers of the device screens: the add-device phone check (isPhoneNum), length limits,
 * resources and the soft keyboard.
 */
public class UIUtils extends com.midezo.adddevice.utils.UIUtils {

    /**
     * Limits the text to maxLength characters; extra, when given, filters the input as well.
     */
    public static void etInputLimited(EditText editText, int maxLength, InputFilter extra) {
        InputFilter length = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(extra == null ? new InputFilter[]{length} : new InputFilter[]{length, extra});
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }
}
