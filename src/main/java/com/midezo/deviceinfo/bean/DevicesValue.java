package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * A watch with its user's data: the child's name, sex ("girl"/"boy"), birthday, height and
 * weight, the watch's and the account's phone, the account's relation to the child (with its
 * picture), the head image and the battery (level out of max level).
 */
public class DevicesValue extends BaseResponse {
    @Expose
    private String imei;
    @Expose
    private String name;
    @Expose
    private String avator;
    @Expose
    private String sex;
    @Expose
    private String birthday;
    @Expose
    private String height;
    @Expose
    private String weight;
    @Expose
    private String phone;
    @Expose
    private String my_phone;
    @Expose
    private String relationship;
    @Expose
    private String relationship_image;
    @Expose
    private String battery;
    @Expose
    private String curr_level;
    @Expose
    private String max_level;

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getAvator() {
        return avator;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getPhone() {
        return phone;
    }

    public String getMy_phone() {
        return my_phone;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRelationship_image() {
        return relationship_image;
    }

    public String getBattery() {
        return battery;
    }

    public String getCurr_level() {
        return curr_level;
    }

    public String getMax_level() {
        return max_level;
    }
}
