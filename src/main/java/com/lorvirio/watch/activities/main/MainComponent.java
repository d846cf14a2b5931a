/*
 * Declares the Dagger component for MainActivity, combining MainModule and HomeBaseModule with
 * objects exported by AppComponent; DaggerMainComponent implements it.
 */
package com.lorvirio.watch.activities.main;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * 定义一个Component,告诉Dagger我们的Module注入点,用于将Module和页面联系起来。
 */

@PerActivity
@Component(modules = {MainModule.class, HomeBaseModule.class}, dependencies = AppComponent.class)
interface MainComponent {

    void inject(MainActivity mainActivity);
}
