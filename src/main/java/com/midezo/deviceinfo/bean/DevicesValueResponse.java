package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

/**
 * The watches of an account with their users' data: those of its family groups and those it owns.
 */
public class DevicesValueResponse extends BaseResponse {
    @Expose
    private ArrayList<DevicesValue> chatGroupDevices;
    @Expose
    private ArrayList<DevicesValue> ownedDevices;

    public ArrayList<DevicesValue> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public ArrayList<DevicesValue> getOwnedDevices() {
        return ownedDevices;
    }
}
