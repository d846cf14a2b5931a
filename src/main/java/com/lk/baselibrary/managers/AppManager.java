package com.lk.baselibrary.managers;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens, filled by the Application's activity callbacks.
 */
public class AppManager {

    private static final Stack<Activity> activities = new Stack<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public static void pop(Activity activity) {
        if (activities.remove(activity)) {
            activity.finish();
        }
    }

    public static boolean isCurrentActivity(String className) {
        Activity last = getLastActivity();
        return last != null && last.getClass().getSimpleName().equals(className);
    }

    public static void finishAllActivity() {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }
}
