/*
 * Dagger member injector that assigns a HomeMoreFragment's presenter, data cache and
 * GreenDaoManager, taking each value from its provider's get() at the moment of injection.
 */
package com.lorvirio.watch.fragments.more;

import com.lorvirio.watch.fragments.more.base.BasePresenterFragment_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMoreFragment_MembersInjector
  implements MembersInjector<HomeMoreFragment>
{
  private final Provider<DataCache> cacheProvider;
  private final Provider<GreenDaoManager> greenDaoManagerProvider;
  private final Provider<HomeMorePresenter> mPresenterProvider;

  /**
   * Parameters come in the order presenter, cache, manager, and create() passes them in that same
   * order.
   */
  public HomeMoreFragment_MembersInjector(Provider<HomeMorePresenter> mPresenterProvider, Provider<DataCache> cacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider)
  {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<HomeMoreFragment> create(Provider<HomeMorePresenter> mPresenterProvider, Provider<DataCache> cacheProvider, Provider<GreenDaoManager> greenDaoManagerProvider)
  {
    return new HomeMoreFragment_MembersInjector(mPresenterProvider, cacheProvider, greenDaoManagerProvider);
  }

  /**
   * Static helper that fills a single field, for injecting one member at a time.
   */
  public static void injectCache(HomeMoreFragment fragment, Provider<DataCache> provider)
  {
    fragment.cache = provider.get();
  }

  public static void injectGreenDaoManager(HomeMoreFragment fragment, Provider<GreenDaoManager> provider)
  {
    fragment.greenDaoManager = provider.get();
  }

  @Override
  public void injectMembers(HomeMoreFragment fragment)
  {
    // A null fragment fails at once with NullPointerException. The presenter is set through the
    // base-class injector before the two fields this class declares.
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    BasePresenterFragment_MembersInjector.injectMPresenter(fragment, this.mPresenterProvider);
    fragment.cache = this.cacheProvider.get();
    fragment.greenDaoManager = this.greenDaoManagerProvider.get();
  }
}
