package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Graph of the user form. The app-wide objects come from AppComponent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface AddUserMsgComponent {
    void inject(AddUserMsgActivity addUserMsgActivity);
}
