package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * One safe zone (rail) of a watch: a circle (centre, radius in metres) with a name, an address, the
 * hours and weekdays it is watched (week: seven 0/1 flags, Monday first) and whether it is on
 * (status 1). device_id is set locally; the server's rows do not carry it. Two rails are the same
 * zone when their ids match.
 */
public class Rails extends BaseResponse implements Parcelable {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private float lon;
    @Expose
    private float lat;
    @Expose
    private int radius;
    @Expose
    private String address;
    private String device_id;
    @Expose
    private int status;
    @Expose
    private String starttime;
    @Expose
    private String endedtime;
    @Expose
    private String week;

    public Rails() {
    }

    public Rails(String id, String name, float lon, float lat, int radius, String address, String device_id,
                 int status, String starttime, String endedtime, String week) {
        this.id = id;
        this.name = name;
        this.lon = lon;
        this.lat = lat;
        this.radius = radius;
        this.address = address;
        this.device_id = device_id;
        this.status = status;
        this.starttime = starttime;
        this.endedtime = endedtime;
        this.week = week;
    }

    protected Rails(Parcel in) {
        this(in.readString(), in.readString(), in.readFloat(), in.readFloat(), in.readInt(), in.readString(),
                in.readString(), in.readInt(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeFloat(lon);
        dest.writeFloat(lat);
        dest.writeInt(radius);
        dest.writeString(address);
        dest.writeString(device_id);
        dest.writeInt(status);
        dest.writeString(starttime);
        dest.writeString(endedtime);
        dest.writeString(week);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Rails> CREATOR = new Creator<Rails>() {
        @Override
        public Rails createFromParcel(Parcel in) {
            return new Rails(in);
        }

        @Override
        public Rails[] newArray(int size) {
            return new Rails[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof Rails && id != null && id.equals(((Rails) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndedtime() {
        return endedtime;
    }

    public void setEndedtime(String endedtime) {
        this.endedtime = endedtime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
