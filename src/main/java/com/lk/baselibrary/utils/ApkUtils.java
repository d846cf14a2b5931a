package com.lk.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;

/**
 * The installed app's package, version and channel.
 */
public class ApkUtils {

    public static AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        info.pkName = context.getPackageName();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(info.pkName, 0);
            info.versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            info.versionName = "";
        }
        return info;
    }

    public static String getChannel(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("BaiduMobAd_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @SuppressWarnings("deprecation")
    public static void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!pm.isInteractive()) {
            PowerManager.WakeLock lock = pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "watch:call");
            lock.acquire(10000);
        }
    }

    public static class AppInfo {
        private String pkName;
        private String versionName;

        public String getPkName() {
            return pkName;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
