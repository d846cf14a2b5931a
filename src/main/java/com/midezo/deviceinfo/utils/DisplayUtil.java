package com.midezo.deviceinfo.utils;

/**
 * dp to pixel conversion (dip2px) for the device screens.
 */
public class DisplayUtil extends com.midezo.adddevice.utils.DisplayUtil {
}
