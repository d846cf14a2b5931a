package com.lk.chatlibrary.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the screen modules: holds the view and the lifecycle provider they hand to the graph.
 */
public class BaseModule<V, E> {
    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;

    public BaseModule(V view, LifecycleProvider<E> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }
}
