package com.lk.baselibrary.jcevent;

/**
 * Video receive network status of the active call changed.
 */
public class JCallNetEvent {

    private int netStatus;

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }
}
