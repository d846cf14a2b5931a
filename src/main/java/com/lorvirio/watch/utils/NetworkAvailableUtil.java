package com.lorvirio.watch.utils;

import android.content.Context;

import com.lk.baselibrary.utils.NetWorkUtil;

/**
 * Whether the phone has a connected network.
 */
public class NetworkAvailableUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtil.isNetConnected(context);
    }
}
