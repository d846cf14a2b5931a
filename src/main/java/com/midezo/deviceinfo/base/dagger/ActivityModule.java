package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Gives a device screen's presenter its view (the screen itself) and the screen's lifecycle.
 */
@Module
public class ActivityModule extends com.midezo.adddevice.base.dagger.ActivityModule {

    public ActivityModule(LifecycleProvider<ActivityEvent> lifecycleProvider, IBaseView view) {
        super(lifecycleProvider, view);
    }

    @Override
    @Provides
    public IBaseView provideView() {
        return (IBaseView) super.provideView();
    }
}
