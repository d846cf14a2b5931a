/*
 * Dagger module that supplies the view and lifecycle provider it was built with, both held by
 * BaseModule, plus an SpHelper initialised from the application context.
 */
package com.lorvirio.watch.activities.main;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Provides;

/**
 * 定义一个Module,用于注入页面所需对象。
 */
@dagger.Module
class MainModule extends BaseModule<MainContract.View,ActivityEvent> {
    /**
     * Both arguments go to BaseModule, whose view and lifecycleProvider fields the methods below
     * return.
     */
    MainModule(MainContract.View view,LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view,lifecycleProvider);
    }

    @Provides
    MainContract.View providesView() {
        return view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider()
    {
        return lifecycleProvider;
    }

    @Provides
    @PerActivity
    SpHelper providerSpHelper(){
        return  SpHelper.init(MyApplication.getContext());
    }
}
