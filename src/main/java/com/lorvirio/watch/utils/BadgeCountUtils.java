/*
 * Static helpers that set or clear the unread-count badge on the app's launcher icon through
 * ShortcutBadger, using the Context passed to each call.
 */
package com.lorvirio.watch.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 小红点数量显示
 */
public class BadgeCountUtils {
    
    public static void setBadgeCount(Context context, int count) {
        //设置应用未读消息数
        ShortcutBadger.applyCount(context, count);
    }

    public static void removeBadge(Context context) {
        //清除未读消息数
        ShortcutBadger.removeCount(context);
    }
}
