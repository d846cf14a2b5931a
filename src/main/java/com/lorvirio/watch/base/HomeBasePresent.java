package com.lorvirio.watch.base;

import com.lk.baselibrary.DataCache;
import com.lorvirio.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the app shell's presenters: the view, the lifecycle that requests are bound to, the
 * platform API and the cache of the signed-in user and selected watch.
 */
public class HomeBasePresent<V, E> {
    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;
    protected HomeNetApi api;
    protected DataCache dataCache;

    public HomeBasePresent(V view, LifecycleProvider<E> lifecycleProvider, HomeNetApi api, DataCache dataCache) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.api = api;
        this.dataCache = dataCache;
    }
}
