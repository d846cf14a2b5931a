package com.midezo.adddevice.base;

import com.midezo.adddevice.R;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.ToastUtil;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Disposable subscriber: every item goes to onSuccess; a failed request is logged and toasted.
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        LogUtils.e("request failed: " + e);
        ToastUtil.showShortToast(R.string.ser_error);
    }

    @Override
    public void onComplete() {
    }
}
