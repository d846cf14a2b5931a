package com.dorrelix.location.utils;

import android.content.Context;

/**
 * Resource look-ups.
 */
public class UI2Utils {

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }
}
