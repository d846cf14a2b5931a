package com.dorrelix.mine.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 描述：输入校验工具类
 */
public class InputUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text).matches();
    }
}
