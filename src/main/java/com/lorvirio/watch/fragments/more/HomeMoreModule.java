package com.lorvirio.watch.fragments.more;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view and lifecycle provider given at construction. HomeMoreFragment passes itself
 * as both.
 */
@Module
public class HomeMoreModule {
    private IBaseView view;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    public HomeMoreModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    public IBaseView provideView() {
        return view;
    }

    @Provides
    public LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return this.lifecycleProvider;
    }
}
