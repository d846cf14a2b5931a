/*
 * Response body holding the voice alarm entries from the JSON key voiceAlarms, next to the
 * BaseResponse fields; the list is null when the key is missing.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

public class VoiceRemindResponse extends BaseResponse {

    @Expose
    private List<VoiceRemindInfo> voiceAlarms;

    public List<VoiceRemindInfo> getVoiceAlarms() {
        return voiceAlarms;
    }

    public void setVoiceAlarms(List<VoiceRemindInfo> voiceAlarms) {
        this.voiceAlarms = voiceAlarms;
    }
}
