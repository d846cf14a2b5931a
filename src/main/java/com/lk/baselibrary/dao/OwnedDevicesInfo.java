/*
 * Holds one device owned by the user, parsed by the @Expose-only Gson from NetModule with the same
 * support_* key renames as ChatGroupDevicesInfo. openid is the one field without @Expose, so it
 * never comes from or goes to JSON and is set only through the constructor or setOpenid. sex has a
 * getter but no setter and is not a constructor parameter, so only Gson deserialization fills it.
 * Unlike ChatGroupDevicesInfo, it carries openid and has no identity field.
 */
package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OwnedDevicesInfo {
    @Expose
    private String phone;
    @Expose
    private String name;
    /**
     * vendor is kept as the int received, and this class gives its values no meaning.
     */
    @Expose
    private int vendor;
    @Expose
    private String avator;
    @Expose
    private String groupid;
    @Expose
    private String imei;
    @Expose
    private String sex;
    /**
     * Local only: Gson skips it in both directions.
     */
    private String openid;
    /**
     * A support_* key absent from the JSON leaves its int flag at 0.
     */
    @Expose
    @SerializedName("support_video")
    private int supportVideoCall;
    @Expose
    @SerializedName("support_step")
    private int supportStep;
    @Expose
    @SerializedName("support_photo")
    private int supportPhoto;
    @Expose
    @SerializedName("support_find")
    private int supportFindDevice;
    @Expose
    @SerializedName("support_costFlow")
    private int supportFlow;
    @Expose
    @SerializedName("support_flower")
    private int supportReward;
    @Expose
    @SerializedName("support_voucherCenter")
    private int supportRecharge;
    /**
     * videoTime and waitDuration are plain ints with no unit or range check in this class.
     */
    @Expose
    private int videoTime;//视频时长
    @Expose
    private int waitDuration;//呼叫超时
    @Expose
    private String videoId;//设备sn

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * Returns null unless the object came from JSON that had a sex key.
     */
    public String getSex() {
        return sex;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getSupportVideoCall() {
        return supportVideoCall;
    }

    public void setSupportVideoCall(int supportVideoCall) {
        this.supportVideoCall = supportVideoCall;
    }

    public int getSupportStep() {
        return supportStep;
    }

    public void setSupportStep(int supportStep) {
        this.supportStep = supportStep;
    }

    public int getSupportPhoto() {
        return supportPhoto;
    }

    public void setSupportPhoto(int supportPhoto) {
        this.supportPhoto = supportPhoto;
    }

    public int getSupportFindDevice() {
        return supportFindDevice;
    }

    public void setSupportFindDevice(int supportFindDevice) {
        this.supportFindDevice = supportFindDevice;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public int getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(int waitDuration) {
        this.waitDuration = waitDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Flow, reward and recharge map to support_costFlow, support_flower and support_voucherCenter
     * respectively.
     */
    public int getSupportFlow() {
        return supportFlow;
    }

    public void setSupportFlow(int supportFlow) {
        this.supportFlow = supportFlow;
    }

    public int getSupportReward() {
        return supportReward;
    }

    public void setSupportReward(int supportReward) {
        this.supportReward = supportReward;
    }

    public int getSupportRecharge() {
        return supportRecharge;
    }

    public void setSupportRecharge(int supportRecharge) {
        this.supportRecharge = supportRecharge;
    }

    /**
     * Parameters start with openid and run imei, groupid, avator, vendor, name, phone, almost the
     * reverse of the field order, so positional callers must follow this signature. sex is not a
     * parameter and stays null.
     */
    public OwnedDevicesInfo(String openid, String imei, String groupid, String avator, int vendor, String name, String phone,int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice, int supportFlow, int supportReward, int supportRecharge, int videoTime, int waitDuration, String videoId) {
        this.openid = openid;
        this.imei = imei;
        this.groupid = groupid;
        this.avator = avator;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.supportVideoCall = supportVideoCall;
        this.supportStep = supportStep;
        this.supportPhoto = supportPhoto;
        this.supportFindDevice = supportFindDevice;
        this.supportFlow = supportFlow;
        this.supportReward = supportReward;
        this.supportRecharge = supportRecharge;
        this.videoTime = videoTime;
        this.waitDuration = waitDuration;
        this.videoId = videoId;
    }

    /**
     * No-argument constructor that Gson can use to create instances before filling the fields from
     * JSON.
     */
    public OwnedDevicesInfo() {
    }
}
