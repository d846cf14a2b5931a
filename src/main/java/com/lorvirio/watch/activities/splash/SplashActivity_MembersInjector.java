/*
 * Sets the splash activity's two injected fields from providers. injectMembers rejects a null
 * activity with a NullPointerException, then assigns the data cache and then the presenter,
 * calling each provider once. The static helpers each set a single field without the null check.
 */
package com.lorvirio.watch.activities.splash;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<DataCache> dataCacheProvider;

    private final Provider<SplashPresenter> presenterProvider;

    public SplashActivity_MembersInjector(
            Provider<DataCache> dataCacheProvider,
            Provider<SplashPresenter> presenterProvider) {

        this.dataCacheProvider = dataCacheProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create(
            Provider<DataCache> dataCacheProvider,
            Provider<SplashPresenter> presenterProvider) {
        return new SplashActivity_MembersInjector(dataCacheProvider, presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call to get() here asks the component again, so with an unscoped presenter provider
        // every injection receives a new presenter.
        instance.dataCache = dataCacheProvider.get();
        instance.presenter = presenterProvider.get();
    }

    public static void injectDataCache(
            SplashActivity instance, Provider<DataCache> dataCacheProvider) {
        // No null check here: a null instance fails with a NullPointerException on the field
        // assignment.
        instance.dataCache = dataCacheProvider.get();
    }

    public static void injectPresenter(
            SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
