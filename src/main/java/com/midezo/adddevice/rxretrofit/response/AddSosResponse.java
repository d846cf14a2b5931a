package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of a JokeNetApi call whose body nothing reads beyond code and msg.
 */
public class AddSosResponse extends BaseResponse {
}
