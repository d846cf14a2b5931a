package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of the video-call account request; nothing reads it beyond code and msg.
 */
public class VideoCallResponse extends BaseResponse {
}
