package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * An invitation to a watch's family group: the token sent to the invited phone and the address
 * the device QR code points to.
 */
public class InvitedCodeResponse extends BaseResponse {
    @Expose
    private String inviteToken;
    @Expose
    private String baseURL;

    public String getInviteToken() {
        return inviteToken;
    }

    public String getBaseURL() {
        return baseURL;
    }
}
