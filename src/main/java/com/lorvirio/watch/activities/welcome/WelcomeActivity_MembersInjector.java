/*
 * Fills a WelcomeActivity's injected fields from two providers. dataCache and cache both come from
 * the DataCache provider, and presenter comes from the presenter provider. The static inject
 * methods each set one field, for callers that assign fields individually.
 */
package com.lorvirio.watch.activities.welcome;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<WelcomePresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider, Provider<WelcomePresenter> presenterProvider) {
    this.dataCacheProvider = dataCacheProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<DataCache> dataCacheProvider, Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(dataCacheProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataCache = dataCacheProvider.get();
    // Calling get here builds the presenter, whose setupListener calls the activity's setPresenter
    // before this assignment overwrites it with the same object.
    instance.presenter = presenterProvider.get();
    // A second get on the DataCache provider; whether cache and dataCache hold one object depends
    // on what AppComponent returns.
    instance.cache = dataCacheProvider.get();
  }

  public static void injectDataCache(
      WelcomeActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectPresenter(
      WelcomeActivity instance, Provider<WelcomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCache(WelcomeActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.cache = dataCacheProvider.get();
  }
}
