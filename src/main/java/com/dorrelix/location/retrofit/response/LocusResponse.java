/*
 * Response body for queryLocus: BaseResponse's code and message plus the records Gson reads from
 * the JSON key locations, which matches the field name.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Locus;
import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class LocusResponse extends BaseResponse {
    @Expose
    private List<Locus> locations;

    public List<Locus> getLocations() {
        return locations;
    }

    public void setLocations(List<Locus> locations) {
        this.locations = locations;
    }
}
