/*
 * Declares the welcome screen's component: HomeBaseModule and WelcomeModule plus objects exposed
 * by AppComponent, under the per-activity scope, with WelcomeActivity as its only injection
 * target.
 */
package com.lorvirio.watch.activities.welcome;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@Component(modules = {HomeBaseModule.class, WelcomeModule.class},dependencies = AppComponent.class)
@PerActivity
interface WelcomeComponent {
    void inject(WelcomeActivity activity);
}
