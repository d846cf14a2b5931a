package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * WeChat user info (sns/userinfo); also posted on EventBus once WeChat sign-in returned it.
 */
public class WxUserinfoResponse extends BaseResponse {

    @Expose
    private String openid;
    @Expose
    private String nickname;
    @Expose
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }
}
