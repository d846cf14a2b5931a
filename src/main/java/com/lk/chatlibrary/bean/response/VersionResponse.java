package com.lk.chatlibrary.bean.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The newest app version the platform offers.
 */
public class VersionResponse extends BaseResponse {

    @Expose
    private int version_code;
    @Expose
    private String android_version;
    @Expose
    private String android_url;
    @Expose
    private String content;
    @Expose
    private int forceUpdate;

    public int getVersion_code() {
        return version_code;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getContent() {
        return content;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    @Override
    public String toString() {
        return "VersionResponse{version_code=" + version_code + ", android_version='" + android_version + "'}";
    }
}
