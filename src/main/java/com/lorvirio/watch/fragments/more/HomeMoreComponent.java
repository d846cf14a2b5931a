/*
 * Declares the per-activity Dagger component that injects HomeMoreFragment, using AppComponent,
 * HomeMoreModule and MyBaseModule; DaggerHomeMoreComponent implements it.
 */
package com.lorvirio.watch.fragments.more;

import com.lorvirio.watch.fragments.more.base.MyBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {HomeMoreModule.class, MyBaseModule.class})
public interface HomeMoreComponent {

    void inject(HomeMoreFragment fragment);
}
