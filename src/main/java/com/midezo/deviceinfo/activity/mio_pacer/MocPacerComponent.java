package com.midezo.deviceinfo.activity.mio_pacer;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * One graph per activity instance. The app-wide objects come from AppComponent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface MocPacerComponent {
    void inject(MioPacerActivity activity);
}
