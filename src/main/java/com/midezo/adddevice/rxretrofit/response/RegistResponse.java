package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Account answer of register/login: the platform's openid and access token for the account.
 */
public class RegistResponse extends BaseResponse {
    @Expose
    private String openid;
    @Expose
    private String accesstoken;

    public String getOpenid() {
        return openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }
}
