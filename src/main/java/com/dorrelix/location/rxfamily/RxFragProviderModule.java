/*
 * Dagger module that holds the fragment LifecycleProvider passed to its constructor and returns
 * that same instance to every injection point served by a component that installs this module.
 */
package com.dorrelix.location.rxfamily;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class RxFragProviderModule {

    // 提供LifecycleProvider必要的参数
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    public RxFragProviderModule(LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mLifecycleProvider = lifecycleProvider;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providesLifecycleProvider() {
        return mLifecycleProvider;
    }
}
