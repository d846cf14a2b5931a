package com.midezo.deviceinfo.rxretrofit.response;

/**
 * A watch as the platform describes it (the add-device module's answer of the same call): after
 * a change of the watch's data, avator is the address of its head image.
 */
public class DeviceResponse extends com.midezo.adddevice.rxretrofit.response.DeviceResponse {
}
