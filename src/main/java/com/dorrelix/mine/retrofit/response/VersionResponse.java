package com.dorrelix.mine.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The newest app version the platform offers: its code, name, download address and notes.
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
}
