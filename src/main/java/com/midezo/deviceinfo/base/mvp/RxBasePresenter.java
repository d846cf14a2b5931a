package com.midezo.deviceinfo.base.mvp;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Holds the screen (as its contract's view type V), its lifecycle and the RxHelper that binds
 * requests to that lifecycle; onDestroy lets go of the screen.
 */
public abstract class RxBasePresenter<V extends IBaseView, E> {
    protected V mView;
    protected LifecycleProvider<E> mLifecycleProvider;
    protected RxHelper<E> mRxHelper;

    @SuppressWarnings("unchecked")
    public RxBasePresenter(IBaseView view, LifecycleProvider<E> lifecycleProvider, RxHelper<E> rxHelper) {
        mView = (V) view;
        mLifecycleProvider = lifecycleProvider;
        mRxHelper = rxHelper;
    }

    public void onDestroy() {
        mView = null;
        mLifecycleProvider = null;
    }
}
