package com.dorrelix.mine.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

/**
 * The account's watches: those it administers and those whose family group it joined.
 */
public class RelatedDevicesResponse extends BaseResponse {
    @Expose
    private List<ChatGroupDevicesInfo> chatGroupDevices;
    @Expose
    private List<OwnedDevicesInfo> ownedDevices;

    public List<ChatGroupDevicesInfo> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public List<OwnedDevicesInfo> getOwnedDevices() {
        return ownedDevices;
    }
}
