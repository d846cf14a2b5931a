package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;

/**
 * One place of the step leaderboard: the watch (imei), its rank, head image, name and steps, and
 * whether it is the app's own watch (localDevice).
 */
public class StepBean {
    @Expose
    private String imei;
    @Expose
    private int ranking;
    @Expose
    private String image;
    @Expose
    private String name;
    @Expose
    private int num;
    private boolean localDevice;

    public String getImei() {
        return imei;
    }

    public int getRanking() {
        return ranking;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public boolean isLocalDevice() {
        return localDevice;
    }

    public void setLocalDevice(boolean localDevice) {
        this.localDevice = localDevice;
    }
}
