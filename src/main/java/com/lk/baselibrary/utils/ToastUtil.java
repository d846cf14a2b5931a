package com.lk.baselibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lk.baselibrary.MyApplication;

/**
 * Toasts from any thread (they are posted to the main thread). toastLimit shows one toast at a
 * time: a new text replaces the one on screen.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast limited;

    public static void toastShort(String msg) {
        show(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void toastShort(int resId) {
        toastShort(MyApplication.getContext().getString(resId));
    }

    public static void toastShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toastShort(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toastLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void toastLimit(String msg) {
        toastLimit(MyApplication.getContext(), msg);
    }

    public static void toastLimit(Context context, int resId) {
        toastLimit(context, context.getString(resId));
    }

    public static void toastLimit(final Context context, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (limited != null) {
                    limited.cancel();
                }
                limited = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                limited.show();
            }
        });
    }

    private static void show(final Context context, final String msg, final int duration) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, duration).show();
            }
        });
    }
}
