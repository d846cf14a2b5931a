package com.lk.baselibrary.jcevent;

import com.google.gson.annotations.Expose;

/**
 * Incoming video call. The call SDK sets only videoImei; a push may carry the whole video
 * configuration (filled from its JSON).
 */
public class JPHoonCallEvent {

    @Expose
    private String videoImei;
    @Expose
    private String platform;
    @Expose
    private int disWidth;
    @Expose
    private int disHeight;
    @Expose
    private String videoId;
    @Expose
    private int maxCallTime;
    @Expose
    private int waitTime;
    @Expose
    private String account;
    @Expose
    private String deviceAccount;
    @Expose
    private String password;
    @Expose
    private String appkey;

    public String getVideoImei() {
        return videoImei;
    }

    public void setVideoImei(String videoImei) {
        this.videoImei = videoImei;
    }

    public String getPlatform() {
        return platform;
    }

    public int getDisWidth() {
        return disWidth;
    }

    public int getDisHeight() {
        return disHeight;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getMaxCallTime() {
        return maxCallTime;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public String getAccount() {
        return account;
    }

    public String getDeviceAccount() {
        return deviceAccount;
    }

    public String getPassword() {
        return password;
    }

    public String getAppkey() {
        return appkey;
    }
}
