/*
 * Fills MainActivity's injectable fields from four providers. injectMembers sets presenter, cache,
 * greenDaoManager and sp in that order, calling get on each provider every time it runs. The
 * static inject methods each set a single field from a given provider.
 */
package com.lorvirio.watch.activities.main;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<SpHelper> spProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    this.presenterProvider = presenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<SpHelper> spProvider) {
    return new MainActivity_MembersInjector(
        presenterProvider, cacheProvider, greenDaoManagerProvider, spProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get returns a new or a shared object depends on how the component wrapped the
    // provider; in DaggerMainComponent the SpHelper provider is cached and the presenter provider
    // is not.
    instance.presenter = presenterProvider.get();
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.sp = spProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null instance fails with
   * NullPointerException on the field write.
   */
  public static void injectPresenter(
      MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCache(MainActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      MainActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectSp(MainActivity instance, Provider<SpHelper> spProvider) {
    instance.sp = spProvider.get();
  }
}
