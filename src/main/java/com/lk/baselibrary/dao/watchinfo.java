package com.lk.baselibrary.dao;

/**
 * A watch known to the app, keyed by imei.
 */
public class watchinfo {
    private String imei;
    private String name;

    public watchinfo(String imei, String name) {
        this.imei = imei;
        this.name = name;
    }

    public watchinfo() {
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
}
