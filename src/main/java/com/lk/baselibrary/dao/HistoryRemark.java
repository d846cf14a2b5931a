package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address the user picked in the address search, kept per user (userId = openid).
 * log is the longitude; radius is in metres.
 */
public class HistoryRemark implements Parcelable {
    private Long id;
    private String userId;
    private String address;
    private String adTipName;
    private String deticalAddress;
    private double lat;
    private double log;
    private double radius;

    public HistoryRemark(Long id, String userId, String address, String adTipName, String deticalAddress, double lat, double log, double radius) {
        this.id = id;
        this.userId = userId;
        this.address = address;
        this.adTipName = adTipName;
        this.deticalAddress = deticalAddress;
        this.lat = lat;
        this.log = log;
        this.radius = radius;
    }

    public HistoryRemark() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdTipName() {
        return adTipName;
    }

    public void setAdTipName(String adTipName) {
        this.adTipName = adTipName;
    }

    public String getDeticalAddress() {
        return deticalAddress;
    }

    public void setDeticalAddress(String deticalAddress) {
        this.deticalAddress = deticalAddress;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLog() {
        return log;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    protected HistoryRemark(Parcel in) {
        id = in.readByte() == 0 ? null : in.readLong();
        userId = in.readString();
        address = in.readString();
        adTipName = in.readString();
        deticalAddress = in.readString();
        lat = in.readDouble();
        log = in.readDouble();
        radius = in.readDouble();
    }

    public static final Creator<HistoryRemark> CREATOR = new Creator<HistoryRemark>() {
        @Override
        public HistoryRemark createFromParcel(Parcel in) {
            return new HistoryRemark(in);
        }

        @Override
        public HistoryRemark[] newArray(int size) {
            return new HistoryRemark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(userId);
        dest.writeString(address);
        dest.writeString(adTipName);
        dest.writeString(deticalAddress);
        dest.writeDouble(lat);
        dest.writeDouble(log);
        dest.writeDouble(radius);
    }
}
