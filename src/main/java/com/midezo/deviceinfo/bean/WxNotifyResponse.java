package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The account's WeChat notice setting: status 1 on, 0 off.
 */
public class WxNotifyResponse extends BaseResponse {
    @Expose
    private int status;

    public int getStatus() {
        return status;
    }
}
