package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of a platform call whose body nothing reads beyond code and msg.
 */
public class ReNewResponse extends BaseResponse {
}
