package com.midezo.deviceinfo.rxretrofit.response;

/**
 * The add-device module's answer of the same platform call, under the name the device screens use.
 */
public class AddSosResponse extends com.midezo.adddevice.rxretrofit.response.AddSosResponse {
}
