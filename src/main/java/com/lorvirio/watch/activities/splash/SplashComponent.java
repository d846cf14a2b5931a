/*
 * Declares the splash screen's injection graph, scoped per activity. The app component supplies
 * shared objects, and the network and splash modules add the rest. Its single method fills a
 * SplashActivity's injected fields.
 */
package com.lorvirio.watch.activities.splash;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = {
                HomeBaseModule.class,
                SplashModule.class
        }
)
interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
