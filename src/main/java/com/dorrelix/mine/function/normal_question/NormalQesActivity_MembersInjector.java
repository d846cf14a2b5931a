package com.dorrelix.mine.function.normal_question;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalQesActivity_MembersInjector implements MembersInjector<NormalQesActivity> {
  private final Provider<NormalQesPersenter> normalQesPersenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public NormalQesActivity_MembersInjector(
      Provider<NormalQesPersenter> normalQesPersenterProvider, Provider<DataCache> mDataCacheProvider) {
    this.normalQesPersenterProvider = normalQesPersenterProvider;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<NormalQesActivity> create(
      Provider<NormalQesPersenter> normalQesPersenterProvider, Provider<DataCache> mDataCacheProvider) {
    return new NormalQesActivity_MembersInjector(normalQesPersenterProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(NormalQesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.normalQesPersenter = normalQesPersenterProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }
}
