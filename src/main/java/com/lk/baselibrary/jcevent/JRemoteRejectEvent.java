package com.lk.baselibrary.jcevent;

import com.google.gson.annotations.Expose;

/**
 * Sticky event: the watch rejected the call of the account openId.
 */
public class JRemoteRejectEvent {

    @Expose
    private String imei;
    @Expose
    private String openId;

    public JRemoteRejectEvent(String imei, String openId) {
        this.imei = imei;
        this.openId = openId;
    }

    public String getImei() {
        return imei;
    }

    public String getOpenId() {
        return openId;
    }
}
