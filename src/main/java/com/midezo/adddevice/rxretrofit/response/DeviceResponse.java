package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * A watch as the platform describes it: its details, its binding state and admin, and its chat
 * groups.
 */
public class DeviceResponse extends BaseResponse {
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private int vendor;
    @Expose
    private String groupid;
    @Expose
    private String binded_status;
    @Expose
    private String admin_phone;
    @Expose
    private String admin_openid;
    @Expose
    private int accountNum;
    @Expose
    private int chatGroupNum;
    @Expose
    private List<ChatGroup> chatGroupList;

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvator() {
        return avator;
    }

    public int getVendor() {
        return vendor;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getBinded_status() {
        return binded_status;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public String getAdmin_openid() {
        return admin_openid;
    }

    public int getAccountNum() {
        return accountNum;
    }

    public int getChatGroupNum() {
        return chatGroupNum;
    }

    public List<ChatGroup> getChatGroupList() {
        return chatGroupList;
    }

    @Override
    public String toString() {
        return "DeviceResponse{code=" + getCode() + ", msg='" + getMsg() + "', imei='" + imei + "', name='" + name
                + "', phone='" + phone + "', vendor=" + vendor + ", groupid='" + groupid + "', binded_status='"
                + binded_status + "', accountNum=" + accountNum + ", chatGroupNum=" + chatGroupNum + "}";
    }

    public static class ChatGroup {
        @Expose
        private String id;

        public String getId() {
            return id;
        }
    }
}
