package com.lk.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings file ("sp"): account, tokens, flags.
 */
public class SpHelper {

    private static final String NAME = "sp";
    private final SharedPreferences sp;

    private SpHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SpHelper init(Context context) {
        return new SpHelper(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
