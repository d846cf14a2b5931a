package com.midezo.deviceinfo.bean;

/**
 * The watches of an account (the add-device module's answer of the same related-device call).
 */
public class RelatedDeviceResponseBean extends com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse {
}
