package com.midezo.deviceinfo.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io thread, delivers on the main thread and ends it with the screen's
 * lifecycle: at the event set with setLifecycleEvent (of the provider's event type), or else at
 * the matching one.
 */
public class RxHelper<E> {
    private E mEvent;

    public RxHelper<E> setLifecycleEvent(E event) {
        mEvent = event;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T, X> Flowable<T> getFlowable(Flowable<T> flowable, LifecycleProvider<X> lifecycleProvider) {
        return flowable.compose(mEvent == null ? lifecycleProvider.<T>bindToLifecycle() : lifecycleProvider.<T>bindUntilEvent((X) mEvent))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
