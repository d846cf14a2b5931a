package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The newest app package: its version and where to download it.
 */
public class UpdateBean extends BaseResponse {
    @Expose
    private String apkURL;
    @Expose
    private String packageVersion;

    public String getApkURL() {
        return apkURL;
    }

    public String getPackageVersion() {
        return packageVersion;
    }
}
