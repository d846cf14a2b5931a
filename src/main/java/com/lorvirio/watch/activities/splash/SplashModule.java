/*
 * Dagger module for the splash screen that keeps the view, lifecycle provider and SpHelper given
 * to its constructor and returns those same objects from its @Provides methods, so Dagger requests
 * for these types resolve to the instances passed in here.
 */
package com.lorvirio.watch.activities.splash;

import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Provides;

@dagger.Module
class SplashModule extends BaseModule<SplashContract.View, ActivityEvent> {

    private SplashContract.View view;
    private SpHelper spHelper;

    public SplashModule(SplashContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, SpHelper spHelper) {
        super(view, lifecycleProvider);
        this.view = view;
        this.spHelper = spHelper;

    }

    @Provides
    SplashContract.View providesView() {
        return this.view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        // Returns the inherited field set through the super call; this module keeps no field of
        // its own for the lifecycle provider.
        return lifecycleProvider;
    }

    @Provides
    SpHelper providesSpHelper(){
        return spHelper;
    }

}
