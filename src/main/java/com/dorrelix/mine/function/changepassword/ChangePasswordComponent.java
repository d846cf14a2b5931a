package com.dorrelix.mine.function.changepassword;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * This is a Dagger component: the platform API (MineNetModule) and the app's DataCache.
 */
@Component(dependencies = AppComponent.class, modules = MineNetModule.class)
interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);
}
