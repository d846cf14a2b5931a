/*
 * Declares the per-activity component for TxNewHomeFragment. It depends on AppComponent, uses
 * TxNewFragModule and HomeBaseModule, and injects one fragment per call.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {TxNewFragModule.class, HomeBaseModule.class}
)
public interface TxNewHomeComponent {
    void inject(TxNewHomeFragment fragment);

}
