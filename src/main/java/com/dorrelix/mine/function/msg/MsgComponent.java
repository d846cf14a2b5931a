package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * This is a Dagger component.
 */
@FragmentScope
@Component(dependencies = AppComponent.class,
        modules = {MsgPresenterModule.class, MineNetModule.class})
interface MsgComponent {
    void inject(MsgActivity msgActivity);
}
