package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of the monitor-phone call: the number the watch last called back (null if none yet).
 */
public class MonitorRespones extends BaseResponse {
    @Expose
    private String opMonitorPhone;

    public String getOpMonitorPhone() {
        return opMonitorPhone;
    }
}
