package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of a change of an account or a contact: the address of its (new) head image.
 */
public class AlterContactResponse extends BaseResponse {
    @Expose
    private String avator;

    public String getAvator() {
        return avator;
    }
}
