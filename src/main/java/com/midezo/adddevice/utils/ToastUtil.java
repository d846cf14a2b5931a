package com.midezo.adddevice.utils;

/**
 * Short toasts from any thread.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        com.lk.baselibrary.utils.ToastUtil.toastShort(msg);
    }

    public static void showShortToast(int resId) {
        com.lk.baselibrary.utils.ToastUtil.toastShort(resId);
    }
}
