package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

/**
 * Chat push payload; names the chat group it is for.
 */
public class ChatBaseEvent {

    @Expose
    private String groupid;

    public String getGroupid() {
        return groupid;
    }

    @Override
    public String toString() {
        return "ChatBaseEvent{groupid='" + groupid + "'}";
    }
}
