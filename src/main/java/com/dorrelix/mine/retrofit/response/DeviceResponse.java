package com.dorrelix.mine.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * A watch as the platform knows it; only its vendor is read.
 */
public class DeviceResponse extends BaseResponse {
    @Expose
    private int vendor;

    public int getVendor() {
        return vendor;
    }
}
