package com.dorrelix.location.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer to a new safe zone: the id the platform gave it.
 */
public class RailsResponse extends BaseResponse {
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
