package com.lk.baselibrary.dao;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Settings of one watch: the body of the device query and its local copy, keyed by imei.
 * voltage is the battery level as a fraction (0.85 = 85%).
 */
public class JuHuoDeviceInfo extends BaseResponse {
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private float voltage;
    @Expose
    private int opRejectStrangeCall;
    @Expose
    private int opSettingVolume;
    @Expose
    private int opLocationMode;
    @Expose
    private int opDialSwitch;

    public JuHuoDeviceInfo(String imei, String name, String phone, String avator, float voltage, int opRejectStrangeCall, int opSettingVolume, int opLocationMode, int opDialSwitch) {
        this.imei = imei;
        this.name = name;
        this.phone = phone;
        this.avator = avator;
        this.voltage = voltage;
        this.opRejectStrangeCall = opRejectStrangeCall;
        this.opSettingVolume = opSettingVolume;
        this.opLocationMode = opLocationMode;
        this.opDialSwitch = opDialSwitch;
    }

    public JuHuoDeviceInfo() {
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

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public int getOpRejectStrangeCall() {
        return opRejectStrangeCall;
    }

    public void setOpRejectStrangeCall(int opRejectStrangeCall) {
        this.opRejectStrangeCall = opRejectStrangeCall;
    }

    public int getOpSettingVolume() {
        return opSettingVolume;
    }

    public void setOpSettingVolume(int opSettingVolume) {
        this.opSettingVolume = opSettingVolume;
    }

    public int getOpLocationMode() {
        return opLocationMode;
    }

    public void setOpLocationMode(int opLocationMode) {
        this.opLocationMode = opLocationMode;
    }

    public int getOpDialSwitch() {
        return opDialSwitch;
    }

    public void setOpDialSwitch(int opDialSwitch) {
        this.opDialSwitch = opDialSwitch;
    }
}
