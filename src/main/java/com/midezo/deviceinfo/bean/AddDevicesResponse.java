package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of adding a watch with its user's data: the address of the watch's head image.
 */
public class AddDevicesResponse extends BaseResponse {
    @Expose
    private String avator;

    public String getAvator() {
        return avator;
    }
}
