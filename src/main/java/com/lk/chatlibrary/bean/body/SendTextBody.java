package com.lk.chatlibrary.bean.body;

import com.google.gson.annotations.Expose;

/**
 * JSON body of a text message sent to a chat group.
 */
public class SendTextBody {
    @Expose
    private String openid;
    @Expose
    private String accesstoken;
    @Expose
    private String content;
    @Expose
    private int type;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
