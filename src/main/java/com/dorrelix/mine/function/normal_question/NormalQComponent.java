package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.ActivityModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * This is a Dagger component.
 */
@PerActivity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, MineNetModule.class, NormalQesPresenterModule.class})
interface NormalQComponent {
    void inject(NormalQesActivity normalQesActivity);
}
