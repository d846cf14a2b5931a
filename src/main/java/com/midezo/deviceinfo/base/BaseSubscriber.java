package com.midezo.deviceinfo.base;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;
import com.lk.baselibrary.utils.ToastUtil;

/**
 * Subscriber for requests whose answer carries a code: code 0 goes to onSuccess, any other code
 * to onFail (which shows the server's message unless overridden). Errors are handled as in the
 * add-device subscriber.
 */
public abstract class BaseSubscriber<T extends BaseResponse> extends com.midezo.adddevice.base.BaseSubscriber<T> {

    @Override
    public void onNext(T t) {
        if (ResponseUtil.IsNormal(t)) {
            onSuccess(t);
        } else {
            onFail(t);
        }
    }

    public void onFail(T response) {
        if (response != null) {
            ToastUtil.toastShort(response.getMsg());
        }
    }
}
