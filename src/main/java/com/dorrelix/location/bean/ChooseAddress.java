package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The centre and radius (metres) picked on the map for a safe zone, with its address; handed back
 * from the map picker to the zone editor.
 */
public class ChooseAddress implements Parcelable {
    private double lat;
    private double log;
    private double radius;
    private String address;

    public ChooseAddress() {
    }

    protected ChooseAddress(Parcel in) {
        lat = in.readDouble();
        log = in.readDouble();
        radius = in.readDouble();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(log);
        dest.writeDouble(radius);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChooseAddress> CREATOR = new Creator<ChooseAddress>() {
        @Override
        public ChooseAddress createFromParcel(Parcel in) {
            return new ChooseAddress(in);
        }

        @Override
        public ChooseAddress[] newArray(int size) {
            return new ChooseAddress[size];
        }
    };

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "ChooseAddress{lat=" + lat + ", log=" + log + ", radius=" + radius + ", address='" + address + "'}";
    }
}
