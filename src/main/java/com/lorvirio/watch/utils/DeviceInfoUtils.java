/*
 * Holds one process-wide DeviceInfo in a static field, which stays null until setInfo is called.
 */
package com.lorvirio.watch.utils;

import com.lk.baselibrary.dao.DeviceInfo;

public class DeviceInfoUtils {

    private static DeviceInfo info;

    public static DeviceInfo getInfo() {
        return info;
    }

    public static void setInfo(DeviceInfo info) {
        DeviceInfoUtils.info = info;
    }
}
