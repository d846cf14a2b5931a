package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A watch was reset (factory reset), so it is gone from the account.
 */
public class ResetMessage {

    @Expose
    @SerializedName("imei")
    private String mImei;

    public ResetMessage(String imei) {
        this.mImei = imei;
    }

    public String getmImei() {
        return mImei;
    }
}
