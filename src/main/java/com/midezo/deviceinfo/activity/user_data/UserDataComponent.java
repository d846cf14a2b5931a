package com.midezo.deviceinfo.activity.user_data;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;

import dagger.Component;

/**
 * One graph per profile screen; the app-wide objects come from AppComponent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface UserDataComponent {
    void inject(UserDataActivity userDataActivity);
}
