/*
 * Fills a HomeFragment's three injected fields from providers it holds: the data-access manager,
 * the data cache and the presenter. injectMembers sets all three in one call. Each static inject
 * method sets one field from the provider it is given. Every assignment takes a fresh get() from
 * its provider, so whether the fragment shares an instance with other objects depends on how each
 * provider is scoped.
 */
package com.lorvirio.watch.fragments.homefragment;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<HomeFrgPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider, Provider<HomeFrgPresenter> presenterProvider) {
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<GreenDaoManager> greenDaoManagerProvider, Provider<DataCache> dataCacheProvider,
      Provider<HomeFrgPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(greenDaoManagerProvider, dataCacheProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before any provider is queried, so no get() runs for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
    // The presenter is fetched last. Its provider builds it and then calls setPresenter on
    // whatever view the module supplies.
    instance.presenter = presenterProvider.get();
  }

  /**
   * These static forms set a single field and skip the null check, so a null instance fails on the
   * assignment itself with a NullPointerException.
   */
  public static void injectGreenDaoManager(HomeFragment instance,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(HomeFragment instance,
      Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectPresenter(HomeFragment instance,
      Provider<HomeFrgPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
