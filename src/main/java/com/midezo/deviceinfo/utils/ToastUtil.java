package com.midezo.deviceinfo.utils;

import android.content.Context;

/**
 * Toasts of the device screens, from any thread.
 */
public class ToastUtil extends com.midezo.adddevice.utils.ToastUtil {

    public static void showLongToast(String msg) {
        com.lk.baselibrary.utils.ToastUtil.toastLong(com.lk.baselibrary.MyApplication.getContext(), msg);
    }

    public static void toastShort(Context context, int resId) {
        com.lk.baselibrary.utils.ToastUtil.toastShort(context, resId);
    }

    public static void toastShort(Context context, String msg) {
        com.lk.baselibrary.utils.ToastUtil.toastShort(context, msg);
    }
}
