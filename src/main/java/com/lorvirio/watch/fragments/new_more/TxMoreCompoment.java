/*
 * Declares the Dagger component that injects a TxMoreFragment from AppComponent, TxMoreModule and
 * MyBaseModule under PerActivity scope.
 */
package com.lorvirio.watch.fragments.new_more;

import com.lorvirio.watch.fragments.more.base.MyBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {TxMoreModule.class, MyBaseModule.class})
public interface TxMoreCompoment {
    void inject(TxMoreFragment fragment);
}
