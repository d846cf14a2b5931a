package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

/**
 * The watches of an account: those it owns (may be null) and those of its family groups. Same
 * keys as com.lorvirio.watch.bean.DeviceResponse, which reads the same answer.
 */
public class RelatedDeviceResponse extends BaseResponse {
    @Expose
    @SerializedName("ownedDevices")
    private List<OwnedDevicesInfo> ownedDevicesInfos;
    @Expose
    @SerializedName("chatGroupDevices")
    private List<ChatGroupDevicesInfo> chatGroupDevicesInfos;

    public List<OwnedDevicesInfo> getOwnedDevicesInfos() {
        return ownedDevicesInfos;
    }

    public List<ChatGroupDevicesInfo> getChatGroupDevicesInfos() {
        return chatGroupDevicesInfos;
    }

    @Override
    public String toString() {
        return "RelatedDeviceResponse{code=" + getCode() + ", msg='" + getMsg() + "', ownedDevicesInfos="
                + ownedDevicesInfos + ", chatGroupDevicesInfos=" + chatGroupDevicesInfos + "}";
    }
}
