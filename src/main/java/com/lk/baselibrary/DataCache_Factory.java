package com.lk.baselibrary;

import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataCache_Factory implements Factory<DataCache> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public DataCache_Factory(Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  @Override
  public DataCache get() {
    return new DataCache(greenDaoManagerProvider.get());
  }

  public static Factory<DataCache> create(Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new DataCache_Factory(greenDaoManagerProvider);
  }
}
