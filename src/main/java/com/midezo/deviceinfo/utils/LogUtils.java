package com.midezo.deviceinfo.utils;

import com.lk.baselibrary.utils.LogUtil;

/**
 * Logging of the device screens' helpers.
 */
public class LogUtils {
    private static final String TAG = "deviceinfo";

    public static void e(String msg) {
        LogUtil.e(TAG, msg);
    }
}
