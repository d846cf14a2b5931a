/*
 * Wraps a Flowable so that it ends with a lifecycle, subscribes and unsubscribes on the io
 * scheduler, delivers on the main thread and resubscribes up to twice after an error. An event set
 * through the chained setter picks the end point.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgRxHelper <E> {
    private E mEvent;


    public <T> Flowable<T> getFlowable(Flowable<T> flowable, LifecycleProvider<E> lifecycleProvider) {

        return flowable.compose(mEvent == null ? lifecycleProvider.bindToLifecycle() : lifecycleProvider.bindUntilEvent(mEvent))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2);
    }
    public MsgRxHelper<E> setLifecycleEvent(E event) {
        mEvent = event;
        return this;
    }
}
