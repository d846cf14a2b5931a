/*
 * Sends each parsed response to onSuccess when ResponseUtil.IsNormal accepts it and to onFailure
 * otherwise. Subclasses must implement onSuccess and may replace the default failure toast.
 */
package com.midezo.adddevice.rxretrofit;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.BaseSubscriber;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;
import com.lk.baselibrary.utils.ToastUtil;

public abstract class ResponseSubscriber<T extends BaseResponse> extends BaseSubscriber<T> {
    @Override
    public void onNext(T response) {
        if (ResponseUtil.IsNormal(response)) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

    /**
     * 可在子类覆盖
     *
     * @param response
     */
    public void onFailure(T response) {
        if (response != null) {
            ToastUtil.toastShort(response.getMsg());
        } else {
            // A null response has no message of its own, so the generic ser_error string is shown.
            ToastUtil.toastShort(R.string.ser_error);
        }
    }

    @Override
    public abstract void onSuccess(T response);
}
