/*
 * Dagger members injector that fills TxMoreFragment's injected fields from three providers.
 * injectMembers delegates the presenter to the base class's injector, then sets cache and
 * greenDaoManager, calling get() on each provider for every injection. The static helpers set one
 * field each.
 */
package com.lorvirio.watch.fragments.new_more;

import com.lorvirio.watch.fragments.more.base.BasePresenterFragment_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TxMoreFragment_MembersInjector implements MembersInjector<TxMoreFragment> {
  private final Provider<TxMorePresenter> mPresenterProvider;
      
  private final Provider<DataCache> cacheProvider;
      
  private final Provider<GreenDaoManager> greenDaoManagerProvider;
      
  public TxMoreFragment_MembersInjector(
      Provider<TxMorePresenter> mPresenterProvider, 
      Provider<DataCache> cacheProvider, 
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.cacheProvider = cacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<TxMoreFragment> create(
      Provider<TxMorePresenter> mPresenterProvider, 
      Provider<DataCache> cacheProvider, 
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new TxMoreFragment_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(TxMoreFragment instance) {
    // A null target fails at once with NullPointerException instead of failing later on a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared in the base fragment, so its injector sets it.
    BasePresenterFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
  
  public static void injectCache(TxMoreFragment instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }
  
  public static void injectGreenDaoManager(TxMoreFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
