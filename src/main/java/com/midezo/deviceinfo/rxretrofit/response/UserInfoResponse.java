package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * An account's profile: name, phone, avatar, WeChat link, account state and video-call key.
 */
public class UserInfoResponse extends BaseResponse {

    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private String wx_name;
    @Expose
    private int wx_status;
    @Expose
    private int status;
    @Expose
    private int accountStatus;
    @Expose
    private String juphoonKey;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvator() {
        return avator;
    }

    public String getWx_name() {
        return wx_name;
    }

    public int getWx_status() {
        return wx_status;
    }

    public int getStatus() {
        return status;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getJuphoonKey() {
        return juphoonKey;
    }
}
