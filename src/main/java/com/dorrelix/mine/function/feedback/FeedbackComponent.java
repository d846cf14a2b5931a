/*
 * Declares the feedback injection graph. It takes shared objects from AppComponent, uses the
 * presenter and network modules, and can inject a FeedbackActivity.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * This is a Dagger component.
 */
@FragmentScope
@Component(dependencies = AppComponent.class,
        modules = {FeedbackPresenterModule.class, MineNetModule.class})
interface FeedbackComponent {
    void inject(FeedbackActivity mFeedbackActivity);
}
