package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A watch bound to the signed-in account. imei is the key; openid is the account it was stored for.
 * The JSON keys are those of ChatGroupDevicesInfo and OwnedDevicesInfo.
 */
public class DeviceInfo implements Parcelable {
    @Expose
    private String imei;
    private String openid;
    @Expose
    private int vendor;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private String groupid;
    @Expose
    private String sex;
    @Expose
    private String identity;
    private int accountNum;
    private int chatGroupNum;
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
    @Expose
    private int videoTime;
    @Expose
    private int waitDuration;
    @Expose
    private String videoId;

    public DeviceInfo(String imei, String openid, int vendor, String name, String phone, String avator, String groupid, String sex, String identity, int accountNum, int chatGroupNum, int supportVideoCall, int supportStep, int supportPhoto, int supportFindDevice, int supportFlow, int supportReward, int supportRecharge, int videoTime, int waitDuration, String videoId) {
        this.imei = imei;
        this.openid = openid;
        this.vendor = vendor;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.groupid = groupid;
        this.sex = sex;
        this.identity = identity;
        this.accountNum = accountNum;
        this.chatGroupNum = chatGroupNum;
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

    public DeviceInfo() {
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

    public int getVendor() {
        return vendor;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(int accountNum) {
        this.accountNum = accountNum;
    }

    public int getChatGroupNum() {
        return chatGroupNum;
    }

    public void setChatGroupNum(int chatGroupNum) {
        this.chatGroupNum = chatGroupNum;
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

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "imei='" + imei + '\'' +
                ", openid='" + openid + '\'' +
                ", vendor=" + vendor +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", avator='" + avator + '\'' +
                ", groupid='" + groupid + '\'' +
                ", sex='" + sex + '\'' +
                ", identity='" + identity + '\'' +
                ", accountNum=" + accountNum +
                ", chatGroupNum=" + chatGroupNum +
                ", supportVideoCall=" + supportVideoCall +
                ", supportStep=" + supportStep +
                ", supportPhoto=" + supportPhoto +
                ", supportFindDevice=" + supportFindDevice +
                ", supportFlow=" + supportFlow +
                ", supportReward=" + supportReward +
                ", supportRecharge=" + supportRecharge +
                ", videoTime=" + videoTime +
                ", waitDuration=" + waitDuration +
                ", videoId='" + videoId + '\'' +
                '}';
    }

    protected DeviceInfo(Parcel in) {
        imei = in.readString();
        openid = in.readString();
        vendor = in.readInt();
        name = in.readString();
        phone = in.readString();
        avator = in.readString();
        groupid = in.readString();
        sex = in.readString();
        identity = in.readString();
        accountNum = in.readInt();
        chatGroupNum = in.readInt();
        supportVideoCall = in.readInt();
        supportStep = in.readInt();
        supportPhoto = in.readInt();
        supportFindDevice = in.readInt();
        supportFlow = in.readInt();
        supportReward = in.readInt();
        supportRecharge = in.readInt();
        videoTime = in.readInt();
        waitDuration = in.readInt();
        videoId = in.readString();
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(openid);
        dest.writeInt(vendor);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(avator);
        dest.writeString(groupid);
        dest.writeString(sex);
        dest.writeString(identity);
        dest.writeInt(accountNum);
        dest.writeInt(chatGroupNum);
        dest.writeInt(supportVideoCall);
        dest.writeInt(supportStep);
        dest.writeInt(supportPhoto);
        dest.writeInt(supportFindDevice);
        dest.writeInt(supportFlow);
        dest.writeInt(supportReward);
        dest.writeInt(supportRecharge);
        dest.writeInt(videoTime);
        dest.writeInt(waitDuration);
        dest.writeString(videoId);
    }
}
