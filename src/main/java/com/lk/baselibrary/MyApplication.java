package com.lk.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.DaggerAppComponent;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.JCManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Base Application: holds the app-wide Dagger graph, keeps the activity stack for AppManager and
 * registers itself on EventBus so the @Subscribe handlers of its subclass receive their events.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static MyApplication instance;
    private static AppComponent appComponent;
    private static boolean isSupportOaid = true;
    private boolean callIng;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder().application(this).build();
        registerActivityLifecycleCallbacks(this);
        EventBus.getDefault().register(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static void initJuPhoon(String appKey) {
        JCManager.getInstance().initialize(instance, appKey);
    }

    public static void setIsSupportOaid(boolean supportOaid) {
        isSupportOaid = supportOaid;
    }

    public static int getScreenWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static void clearNotify() {
        NotificationManager manager = (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    public boolean isCallIng() {
        return callIng;
    }

    public void setCallIng(boolean callIng) {
        this.callIng = callIng;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.removeActivity(activity);
    }
}
