package com.dorrelix.mine.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 描述：Activity工具类
 */
public class ActivityUtils {

    /**
     * Adds the fragment into the container view of the screen.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
