package com.lorvirio.watch.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

/**
 * The watches related to an account: those it owns and those of its family groups.
 */
public class DeviceResponse extends BaseResponse {
    @Expose
    private List<DeviceInfo> ownedDevices;
    @Expose
    private List<DeviceInfo> chatGroupDevices;
    @Expose
    private int adRate;

    public List<DeviceInfo> getOwnedDevices() {
        return ownedDevices;
    }

    public List<DeviceInfo> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public int getAdRate() {
        return adRate;
    }
}
