package com.dorrelix.location.utils;

import com.lk.baselibrary.MyApplication;

/**
 * Pixel and dp conversions on the app's screen density.
 */
public class UiUtils {

    public static int px2dp(int px) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
