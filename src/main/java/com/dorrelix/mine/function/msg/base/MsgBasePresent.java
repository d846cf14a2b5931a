package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the message pages' presenters: their view, the lifecycle requests are bound to and the
 * helper that binds them.
 */
public class MsgBasePresent<V, E> {
    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;
    protected MsgRxHelper<E> mMsgRxHelper;

    public MsgBasePresent(V view, LifecycleProvider<E> lifecycleProvider, MsgRxHelper<E> rxHelper) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.mMsgRxHelper = rxHelper;
    }
}
