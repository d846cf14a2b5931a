package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Gives a screen's presenter its view and the screen's lifecycle.
 */
@Module
public class ActivityModule {
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;
    private final IBaseView view;

    public ActivityModule(LifecycleProvider<ActivityEvent> lifecycleProvider, IBaseView view) {
        this.lifecycleProvider = lifecycleProvider;
        this.view = view;
    }

    @Provides
    public IBaseView provideView() {
        return view;
    }

    @Provides
    public LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
