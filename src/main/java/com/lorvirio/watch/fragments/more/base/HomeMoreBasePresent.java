/*
 * Base presenter state for subclasses: it keeps the view, a lifecycle provider and an RxHelper
 * passed in at construction, and onDestroy drops the view and lifecycle references.
 */
package com.lorvirio.watch.fragments.more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class HomeMoreBasePresent <T extends IBaseView,E>{
    protected T view;
    protected RxHelper<E> mRxHelper;
    protected LifecycleProvider<E> lifecycleProvider;

    public HomeMoreBasePresent(final IBaseView view, LifecycleProvider<E> lifecycleProvider,
                           RxHelper<E> rxHelper) {
        // This cast is unchecked under erasure, so a view that is not really a T fails only where
        // subclass code uses it as T.
        this.view = (T) view;
        this.lifecycleProvider = lifecycleProvider;
        this.mRxHelper =  rxHelper;

    }

    /**
     * After this, view and lifecycleProvider are null, so later subclass code must check them.
     * mRxHelper is kept.
     */
    public void onDestroy() {
        view = null;
        lifecycleProvider = null;
    }

}
