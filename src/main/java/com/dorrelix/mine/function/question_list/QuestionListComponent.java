package com.dorrelix.mine.function.question_list;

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
        modules = {QuestionListModule.class, MineNetModule.class, ActivityModule.class})
interface QuestionListComponent {
    void inject(QuestionListActivity questionListActivity);
}
