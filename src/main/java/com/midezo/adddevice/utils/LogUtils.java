package com.midezo.adddevice.utils;

import com.lk.baselibrary.utils.LogUtil;

/**
 * Logging of the add-device screens.
 */
public class LogUtils {
    private static final String TAG = "adddevice";

    public static void e(String msg) {
        LogUtil.e(TAG, msg);
    }
}
