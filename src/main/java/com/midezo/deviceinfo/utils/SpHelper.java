package com.midezo.deviceinfo.utils;

import android.content.Context;

/**
 * The app's settings file (that of com.lk.baselibrary.utils.SpHelper) as one shared instance:
 * init makes it from a context, getInstance returns the last one made.
 */
public class SpHelper {
    private static SpHelper instance;
    private final com.lk.baselibrary.utils.SpHelper sp;

    private SpHelper(Context context) {
        sp = com.lk.baselibrary.utils.SpHelper.init(context);
    }

    public static SpHelper init(Context context) {
        instance = new SpHelper(context);
        return instance;
    }

    public static SpHelper getInstance() {
        return instance;
    }
}
