package com.lk.baselibrary.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BadgeCountUtils {

    /** Sets the launcher badge of the app to 0 (the badge broadcast most launchers read). */
    public static void removeBadge(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
