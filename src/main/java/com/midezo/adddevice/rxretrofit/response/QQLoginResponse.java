package com.midezo.adddevice.rxretrofit.response;

/**
 * The QQ SDK's login result (read with a plain Gson).
 */
public class QQLoginResponse {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
