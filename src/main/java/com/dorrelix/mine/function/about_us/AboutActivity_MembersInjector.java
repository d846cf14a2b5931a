package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<MineNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public AboutActivity_MembersInjector(
      Provider<MineNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    this.netApiProvider = netApiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<MineNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    return new AboutActivity_MembersInjector(netApiProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.netApi = netApiProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }
}
