package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lk.baselibrary.MyApplication;

/**
 * Numbers kept in the app's settings file ("sp", the file of com.lk.baselibrary.utils.SpHelper).
 */
public class SpUtils {

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
