/*
 * Declares the graph that injects HomeFragment. Shared objects come from AppComponent and the rest
 * from HomeFrgModule and HomeBaseModule. Bindings are scoped per activity.
 */
package com.lorvirio.watch.fragments.homefragment;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {HomeFrgModule.class, HomeBaseModule.class})
interface HomeFrgComponent {
    void inject(HomeFragment fragment);
}
