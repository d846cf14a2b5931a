/*
 * Dagger factory that builds a new SplashPresenter on each get. It asks each of its five providers
 * for a value and passes them to the constructor in the order view, lifecycle, api, DataCache,
 * GreenDaoManager. It then hands the object to the members injector, which runs setupListener
 * before the presenter is returned. No instance is cached here, so two gets give two presenters,
 * each registering itself on the view.
 */
package com.lorvirio.watch.activities.splash;

import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Runs method injection after construction; without it the view would never receive its
   * presenter.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private final Provider<SplashContract.View> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;
  private final Provider<HomeNetApi> apiProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Constructor arguments are fetched from the providers on this call, so provider scoping alone
    // decides whether they are shared between presenters.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            greenDaoManagerProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    // create only wraps the providers; nothing is fetched until get is called.
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector, viewProvider, lifecycleProvider, apiProvider, dataCacheProvider, greenDaoManagerProvider);
  }
}
