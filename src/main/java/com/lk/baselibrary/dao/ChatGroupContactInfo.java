package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A member of a device's chat group, as listed by the chat-group and contact queries.
 * openid is the key, so a member of several groups is stored once.
 */
public class ChatGroupContactInfo implements Parcelable {
    @Expose
    private String openid;
    @Expose
    private String groupid;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private int type;

    public ChatGroupContactInfo(String openid, String groupid, String name, String phone, String avator, int type) {
        this.openid = openid;
        this.groupid = groupid;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.type = type;
    }

    public ChatGroupContactInfo() {
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    protected ChatGroupContactInfo(Parcel in) {
        openid = in.readString();
        groupid = in.readString();
        name = in.readString();
        phone = in.readString();
        avator = in.readString();
        type = in.readInt();
    }

    public static final Creator<ChatGroupContactInfo> CREATOR = new Creator<ChatGroupContactInfo>() {
        @Override
        public ChatGroupContactInfo createFromParcel(Parcel in) {
            return new ChatGroupContactInfo(in);
        }

        @Override
        public ChatGroupContactInfo[] newArray(int size) {
            return new ChatGroupContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(groupid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(avator);
        dest.writeInt(type);
    }
}
