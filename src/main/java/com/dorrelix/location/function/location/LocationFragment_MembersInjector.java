package com.dorrelix.location.function.location;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Created in the order DaggerLocationComponent passes the providers (presenter, data cache, DAO
 * manager), which is not the fields' declaration order.
 */
public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<LocationPresenter> mPresenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<GreenDaoManager> mGreenDaoManagerProvider;

  public LocationFragment_MembersInjector(
      Provider<LocationPresenter> mPresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mGreenDaoManagerProvider = mGreenDaoManagerProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<LocationPresenter> mPresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    return new LocationFragment_MembersInjector(
        mPresenterProvider, mDataCacheProvider, mGreenDaoManagerProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }
}
