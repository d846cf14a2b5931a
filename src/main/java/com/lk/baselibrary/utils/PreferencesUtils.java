package com.lk.baselibrary.utils;

import android.preference.PreferenceManager;

import com.lk.baselibrary.MyApplication;

/**
 * Flags kept in the app's default preferences (e.g. firstUse).
 */
public class PreferencesUtils {

    public static boolean getBoolean(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putBoolean(key, value).apply();
    }
}
