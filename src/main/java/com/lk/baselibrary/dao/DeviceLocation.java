package com.lk.baselibrary.dao;

/**
 * Last known position of a watch, keyed by imei.
 */
public class DeviceLocation {
    private String imei;
    private double lat;
    private double lon;

    public DeviceLocation(String imei, double lat, double lon) {
        this.imei = imei;
        this.lat = lat;
        this.lon = lon;
    }

    public DeviceLocation() {
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
