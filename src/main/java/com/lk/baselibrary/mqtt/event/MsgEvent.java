package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

/**
 * Pushed message about a watch (type e.g. "lowBattery", "sos", "rail", "video", ...). Timestamp
 * is in seconds. showDialog is set by the receiver, not sent.
 */
public class MsgEvent {

    @Expose
    private String type;
    @Expose
    private String action;
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String address;
    @Expose
    private int battery;
    @Expose
    private String content;
    @Expose
    private String railName;
    @Expose
    private String username;
    @Expose
    private String video_id;
    @Expose
    private double timestamp;
    private boolean showDialog;

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getBattery() {
        return battery;
    }

    public String getContent() {
        return content;
    }

    public String getRailName() {
        return railName;
    }

    public String getUsername() {
        return username;
    }

    public String getVideo_id() {
        return video_id;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public String toString() {
        return "MsgEvent{type='" + type + "', action='" + action + "', imei='" + imei + "', name='" + name
                + "', timestamp=" + timestamp + "}";
    }
}
