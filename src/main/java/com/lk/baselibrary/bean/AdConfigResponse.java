package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Ad switch of the account. isOpen 1 means ads are on.
 */
public class AdConfigResponse extends BaseResponse {

    @Expose
    private int isOpen;

    public int getIsOpen() {
        return isOpen;
    }

    @Override
    public String toString() {
        return "AdConfigResponse{isOpen=" + isOpen + ", " + super.toString() + "}";
    }
}
