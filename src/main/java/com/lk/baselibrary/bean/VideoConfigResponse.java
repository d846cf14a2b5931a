package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Video call settings of a watch: resolutions, call id, time limits and the call accounts.
 */
public class VideoConfigResponse extends BaseResponse {

    @Expose
    private String imei;
    @Expose
    private String platform;
    @Expose
    private int distinguishability_width;
    @Expose
    private int distinguishability_heiger;
    @Expose
    private int watch_distinguishability_width;
    @Expose
    private int watch_distinguishability_heiger;
    @Expose
    private String video_id;
    @Expose
    private int limit_time;
    @Expose
    private int wait_time;
    @Expose
    private String username;
    @Expose
    private String deviceUserName;
    @Expose
    private String password;

    public String getImei() {
        return imei;
    }

    public String getPlatform() {
        return platform;
    }

    public int getDistinguishability_width() {
        return distinguishability_width;
    }

    public int getDistinguishability_heiger() {
        return distinguishability_heiger;
    }

    public int getWatch_distinguishability_width() {
        return watch_distinguishability_width;
    }

    public int getWatch_distinguishability_heiger() {
        return watch_distinguishability_heiger;
    }

    public String getVideo_id() {
        return video_id;
    }

    public int getLimit_time() {
        return limit_time;
    }

    public int getWait_time() {
        return wait_time;
    }

    public String getUsername() {
        return username;
    }

    public String getDeviceUserName() {
        return deviceUserName;
    }

    public String getPassword() {
        return password;
    }
}
