/*
 * Supplies the welcome view and its lifecycle provider to the component. Both @Provides methods
 * return the objects that BaseModule stored from the constructor, so every request yields the same
 * two instances.
 */
package com.lorvirio.watch.activities.welcome;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

@Module
class WelcomeModule extends BaseModule<WelcomeContract.View,ActivityEvent> {
    /**
     * WelcomeActivity passes itself for both arguments.
     */
    WelcomeModule(WelcomeContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Provides
    WelcomeContract.View providesView() {
        return view;
    }

    @Provides LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
