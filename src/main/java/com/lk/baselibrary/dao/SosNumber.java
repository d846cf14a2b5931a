package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;

/**
 * One SOS slot of a watch; id is the server's slot id.
 */
public class SosNumber {
    @Expose
    private String id;
    @Expose
    private String phone;
    private String imei;

    public SosNumber(String id, String phone, String imei) {
        this.id = id;
        this.phone = phone;
        this.imei = imei;
    }

    public SosNumber() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
