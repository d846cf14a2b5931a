/*
 * Builds a HomeFrgPresenter from providers for its four constructor dependencies, then runs member
 * injection before returning it. Each get() makes a new presenter, so any reuse depends on scoping
 * applied around this factory. The order matters: the constructor runs first, then the members
 * injector calls setupListener, so the view already holds this presenter when get() returns.
 */
package com.lorvirio.watch.fragments.homefragment;

import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFrgPresenter_Factory implements Factory<HomeFrgPresenter> {
  private final MembersInjector<HomeFrgPresenter> homeFrgPresenterMembersInjector;

  private final Provider<HomeFrgContract.View> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<HomeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public HomeFrgPresenter_Factory(
      MembersInjector<HomeFrgPresenter> homeFrgPresenterMembersInjector,
      Provider<HomeFrgContract.View> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider) {
    this.homeFrgPresenterMembersInjector = homeFrgPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public HomeFrgPresenter get() {
    // The providers are queried left to right in argument order: view, lifecycle, API, cache.
    // injectMembers returns the same instance it was given, after injecting it.
    return MembersInjectors.injectMembers(homeFrgPresenterMembersInjector, new HomeFrgPresenter(viewProvider.get(), lifecycleProvider.get(), apiProvider.get(), dataCacheProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments.
   */
  public static Factory<HomeFrgPresenter> create(
      MembersInjector<HomeFrgPresenter> homeFrgPresenterMembersInjector,
      Provider<HomeFrgContract.View> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new HomeFrgPresenter_Factory(homeFrgPresenterMembersInjector, viewProvider, lifecycleProvider, apiProvider, dataCacheProvider);
  }
}
