/*
 * Response body that carries the no-disturb entries under the JSON key disturbBans, alongside the
 * BaseResponse fields; the list stays null when that key is absent.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class NoDisturbListResponse extends BaseResponse {

    @Expose
    private List<NoDisturbResponse> disturbBans;

    public List<NoDisturbResponse> getDisturbBans() {
        return disturbBans;
    }

    public void setDisturbBans(List<NoDisturbResponse> disturbBans) {
        this.disturbBans = disturbBans;
    }

    @Override
    public String toString() {
        return "NoDisturbListResponse{" +
                "disturbBans=" + disturbBans +
                '}';
    }
}
