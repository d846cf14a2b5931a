package com.lk.baselibrary.base;

import com.google.gson.annotations.Expose;

/**
 * Envelope of every platform answer: code 0 is success, msg tells why not.
 */
public class BaseResponse {
    @Expose
    private int code;
    @Expose
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "'}";
    }
}
