package com.midezo.adddevice.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io thread, delivers on the main thread and ends it with the screen's
 * lifecycle: at the event set with setLifecycleEvent, or else at the matching one.
 */
public class RxHelper<E> {
    private E mEvent;

    public RxHelper<E> setLifecycleEvent(E event) {
        mEvent = event;
        return this;
    }

    public <T> Flowable<T> getFlowable(Flowable<T> flowable, LifecycleProvider<E> lifecycleProvider) {
        return flowable.compose(mEvent == null ? lifecycleProvider.<T>bindToLifecycle() : lifecycleProvider.<T>bindUntilEvent(mEvent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
