package com.midezo.deviceinfo.bean;

import com.midezo.deviceinfo.rxretrofit.response.DeviceResponse;

/**
 * A watch's data as the device query answers it (the same answer as DeviceResponse).
 */
public class DevicesData extends DeviceResponse {
}
