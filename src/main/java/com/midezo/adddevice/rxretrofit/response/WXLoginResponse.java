package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * WeChat's answer to the code-for-token exchange.
 */
public class WXLoginResponse extends BaseResponse {
    @Expose
    private String openid;
    @Expose
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
