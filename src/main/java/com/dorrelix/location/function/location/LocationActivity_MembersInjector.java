package com.dorrelix.location.function.location;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<LocationPresenter> mPresenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public LocationActivity_MembersInjector(
      Provider<LocationPresenter> mPresenterProvider, Provider<DataCache> mDataCacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationPresenter> mPresenterProvider, Provider<DataCache> mDataCacheProvider) {
    return new LocationActivity_MembersInjector(mPresenterProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }
}
