package com.lk.baselibrary.utils;

import android.app.Activity;
import android.content.Context;

import com.lk.baselibrary.managers.AppManager;

/**
 * Whether one of this app's screens is in front.
 */
public class ActivityUtils {

    public static boolean isTopActivity(Context context, String packageName) {
        Activity last = AppManager.getLastActivity();
        return last != null && !last.isFinishing() && last.getPackageName().equals(packageName);
    }
}
