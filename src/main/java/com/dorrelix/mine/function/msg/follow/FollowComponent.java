package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * This is a Dagger component.
 */
@FragmentScope
@Component(dependencies = AppComponent.class,
        modules = {FollowModule.class, MineNetModule.class})
interface FollowComponent {
    void inject(FollowFragment followFragment);
}
