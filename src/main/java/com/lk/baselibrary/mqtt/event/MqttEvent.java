package com.lk.baselibrary.mqtt.event;

import com.google.gson.annotations.Expose;

/**
 * Push payload with a type, e.g. "deviceNowLocation" (the fresh position of a watch) or
 * "chatGroupDisband" / "chatGroupRemove". Timestamp is in seconds.
 */
public class MqttEvent {

    @Expose
    private String type;
    @Expose
    private String imei;
    @Expose
    private double lat;
    @Expose
    private double lon;
    @Expose
    private int radius;
    @Expose
    private String loc_type;
    @Expose
    private String address;
    @Expose
    private double timestamp;

    public String getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getRadius() {
        return radius;
    }

    public String getLoc_type() {
        return loc_type;
    }

    public String getAddress() {
        return address;
    }

    public double getTimestamp() {
        return timestamp;
    }
}
