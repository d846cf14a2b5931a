package com.dorrelix.mine.utils;

import android.support.annotation.StringRes;

import com.lk.baselibrary.MyApplication;

/**
 * 描述：UI工具类
 */
public class UiUtils {

    public static String getString(@StringRes int resId) {
        return MyApplication.getContext().getString(resId);
    }
}
