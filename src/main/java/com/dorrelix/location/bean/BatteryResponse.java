package com.dorrelix.location.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch's battery: a percentage, or a level curr_level of max_level steps (max_level 0 when the
 * watch reports only the percentage).
 */
public class BatteryResponse extends BaseResponse {
    @Expose
    private int battery;
    @Expose
    private int max_level;
    @Expose
    private int curr_level;

    public int getBattery() {
        return battery;
    }

    public int getMax_level() {
        return max_level;
    }

    public int getCurr_level() {
        return curr_level;
    }
}
