package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * One quiet time of a watch: start and end (HH:mm), the weekdays as seven 0/1 characters from
 * Monday, and whether it is on (status 1).
 */
public class NoDisturbResponse extends BaseResponse {
    @Expose
    private String id;
    @Expose
    private String starttime;
    @Expose
    private String endedtime;
    @Expose
    private String week;
    @Expose
    private int status;

    public String getId() {
        return id;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndedtime() {
        return endedtime;
    }

    public String getWeek() {
        return week;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
