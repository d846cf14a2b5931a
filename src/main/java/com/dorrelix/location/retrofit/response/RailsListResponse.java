/*
 * Response body for queryRails: BaseResponse's code and message plus the geofence list read from
 * the JSON key rails.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Rails;
import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class RailsListResponse extends BaseResponse {
    @Expose
    private List<Rails> rails;

    public List<Rails> getRails() {
        return rails;
    }

    public void setRails(List<Rails> rails) {
        this.rails = rails;
    }
}
