package com.lk.baselibrary.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtil {

    private static int width;
    private static int height;

    /** Reads the screen size once; the getters read it again from the activity given to them. */
    public static void init(Activity activity) {
        width = getPhoneWidth(activity);
        height = getPhoneHeight(activity);
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /** Width of the screen in px. */
    public static int getPhoneWidth(Activity activity) {
        return activity == null ? width : metrics(activity).widthPixels;
    }

    /** Height of the screen in px. */
    public static int getPhoneHeight(Activity activity) {
        return activity == null ? height : metrics(activity).heightPixels;
    }
}
