package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A contact of a watch's white list. id is the server's id and the key; two contacts are equal
 * when their ids are.
 */
public class WhiteContactInfo implements Parcelable {
    @Expose
    private String id;
    @Expose
    private Long long_id;
    private String imei;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private int type;
    @Expose
    private String identity;
    @Expose
    private String relationship_image_id;
    @Expose
    private String openid;
    @Expose
    private String time;

    public WhiteContactInfo(String id, Long long_id, String imei, String name, String phone, String avator, int type, String identity, String relationship_image_id, String openid, String time) {
        this.id = id;
        this.long_id = long_id;
        this.imei = imei;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.type = type;
        this.identity = identity;
        this.relationship_image_id = relationship_image_id;
        this.openid = openid;
        this.time = time;
    }

    public WhiteContactInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getLong_id() {
        return long_id;
    }

    public void setLong_id(Long long_id) {
        this.long_id = long_id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRelationship_image_id() {
        return relationship_image_id;
    }

    public void setRelationship_image_id(String relationship_image_id) {
        this.relationship_image_id = relationship_image_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhiteContactInfo)) {
            return false;
        }
        return id != null && id.equals(((WhiteContactInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    protected WhiteContactInfo(Parcel in) {
        id = in.readString();
        long_id = in.readByte() == 0 ? null : in.readLong();
        imei = in.readString();
        name = in.readString();
        phone = in.readString();
        avator = in.readString();
        type = in.readInt();
        identity = in.readString();
        relationship_image_id = in.readString();
        openid = in.readString();
        time = in.readString();
    }

    public static final Creator<WhiteContactInfo> CREATOR = new Creator<WhiteContactInfo>() {
        @Override
        public WhiteContactInfo createFromParcel(Parcel in) {
            return new WhiteContactInfo(in);
        }

        @Override
        public WhiteContactInfo[] newArray(int size) {
            return new WhiteContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        if (long_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(long_id);
        }
        dest.writeString(imei);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(avator);
        dest.writeInt(type);
        dest.writeString(identity);
        dest.writeString(relationship_image_id);
        dest.writeString(openid);
        dest.writeString(time);
    }
}
