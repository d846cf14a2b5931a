package com.lk.chatlibrary.base;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the chat presenters: the view, the lifecycle that requests are bound to, the chat API,
 * the cache of the signed-in user and selected watch, and the database.
 */
public class ChatBasePresent<V, E> {
    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;
    protected ChatNetApi api;
    protected DataCache dataCache;
    protected GreenDaoManager daoManager;

    public ChatBasePresent(V view, LifecycleProvider<E> lifecycleProvider, ChatNetApi api, DataCache dataCache, GreenDaoManager daoManager) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.api = api;
        this.dataCache = dataCache;
        this.daoManager = daoManager;
    }
}
