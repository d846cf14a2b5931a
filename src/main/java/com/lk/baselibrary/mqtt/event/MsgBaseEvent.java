package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Push payload that wraps a message under "message".
 */
public class MsgBaseEvent {

    @Expose
    @SerializedName("message")
    private MsgEvent message;

    public MsgEvent getMessage() {
        return message;
    }
}
