package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of adding or changing a voice reminder: its id and the address of its audio.
 */
public class AddVoiceRemindResponse extends BaseResponse {
    @Expose
    private String id;
    @Expose
    private String voiceURL;

    public String getId() {
        return id;
    }

    public String getVoiceURL() {
        return voiceURL;
    }
}
