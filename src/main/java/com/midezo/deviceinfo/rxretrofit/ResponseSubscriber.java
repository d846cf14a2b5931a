package com.midezo.deviceinfo.rxretrofit;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ToastUtil;

/**
 * The add-device response subscriber (code 0 to onSuccess, any other code to onFailure, which
 * shows the server's message) with onFail, a second failure hook that callers may override or
 * call through super: it also shows the server's message.
 */
public abstract class ResponseSubscriber<T extends BaseResponse> extends com.midezo.adddevice.rxretrofit.ResponseSubscriber<T> {

    public void onFail(T response) {
        if (response != null) {
            ToastUtil.toastShort(response.getMsg());
        }
    }
}
