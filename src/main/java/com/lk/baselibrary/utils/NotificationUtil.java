package com.lk.baselibrary.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.lk.baselibrary.R;

/**
 * 简易的通知类型
 */
public class NotificationUtil {

    /**
     * No channel is created here. On Android 8.0+ this shows only if another overload has already
     * created the "tongxin" channel.
     */
    public static void simpleNotify(Context context, int id, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = creatBuilder(context, content, true);
        manager.notify(id, builder.build());
    }
    /**
     * toClassName must be a fully qualified activity class inside this app's package.
     */
    public static void simpleNotify(Context context, int id, String content, String toClassName) {
        Intent toIntent = new Intent();
        toIntent.addCategory("android.intent.category.DEFAULT");
        toIntent.setComponent(new ComponentName(context.getPackageName(), toClassName));
        simpleNotify(context, id, content, toIntent);
    }

    public static void simpleNotify(Context context, int id, String content, Intent toIntent) {
        // Only context is checked. A null toIntent is passed on to the stack builder.
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = creatBuilder(context, content, true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(toIntent);
        // With request code 0 and FLAG_UPDATE_CURRENT, notifications with matching intents share
        // one PendingIntent. The newest extras replace those of earlier ones still shown.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel ID again keeps the user's settings, so calling this
            // every time is harmless. The pattern waits 500 ms, vibrates 500 ms, then pauses 500
            // ms.
            NotificationChannel channel = new NotificationChannel("tongxin", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});

            manager.createNotificationChannel(channel);
            manager.notify(id, builder.build());
        } else {
            manager.notify(id, builder.build());
        }
    }

    /**
     * number is the unread count written into the MIUI extraNotification field by reflection. If
     * that reflection throws, for example where the field is absent, nothing is posted at all.
     */
    public static void simpleNotify2(Context context, int number,int id, String content, Intent toIntent) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = creatBuilder(context, content, true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        LogUtil.i("tryNewMiuiBadge", "55");
        stackBuilder.addNextIntent(toIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        try {
            LogUtil.i("tryNewMiuiBadge", "33");
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, number);//最后在这里将此消息的未读数量传进去
            // On Android 8.0+ a fresh build() is posted under id. Below that, the reflected
            // notification is posted under ID 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("tongxin", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{500, 500, 500});

                manager.createNotificationChannel(channel);
                manager.notify(id, builder.build());
            } else {
                manager.notify(0, notification);
            }
        } catch (Exception e) {
            LogUtil.i("tryNewMiuiBadge", "44");

        }
    }

    /**
     * Tapping reopens act's launching intent. Only act is checked for null, not context.
     */
    public static void simpleNotify(Context context, int id, String content, Activity act) {
        if (act == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = creatBuilder(context, content, true);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(act.getIntent());
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("tongxin", context.getResources().getString(R.string.app_name) + "APP推送通知", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{500, 500, 500});

            manager.createNotificationChannel(channel);
            manager.notify(id, builder.build());
        } else {
            manager.notify(id, builder.build());
        }
    }

    private static NotificationCompat.Builder creatBuilder(Context context, String content, boolean autoClean) {
        // The channel ID must match the "tongxin" channel created in simpleNotify.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "tongxin");
        builder.setContentText(content);
        builder.setAutoCancel(autoClean);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(bitmap);
        // -1 is DEFAULT_ALL: default sound, vibration and lights. autoClean removes the
        // notification when it is tapped.
        builder.setDefaults(-1);
        return builder;
    }

    public static void clear(Context context, int id) {
        // Cancels only this app's notification posted with this id.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }
}
