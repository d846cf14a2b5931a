/*
 * Response body holding the SOS number list from the JSON key sos; the getter returns null when
 * the key is absent.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.SosNumber;

import java.util.List;

public class SosListResponse extends BaseResponse {

    @Expose
    private List<SosNumber> sos;

    public List<SosNumber> getSos() {
        return sos;
    }

    public void setSos(List<SosNumber> sos) {
        this.sos = sos;
    }
}
