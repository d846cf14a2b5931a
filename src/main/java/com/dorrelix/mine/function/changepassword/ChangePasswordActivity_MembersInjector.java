package com.dorrelix.mine.function.changepassword;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's platform API and DataCache from the providers.
 */
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public ChangePasswordActivity_MembersInjector(Provider<MineNetApi> apiProvider, Provider<DataCache> dataCacheProvider) {
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<MineNetApi> apiProvider, Provider<DataCache> dataCacheProvider) {
    return new ChangePasswordActivity_MembersInjector(apiProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.mDataCache = dataCacheProvider.get();
  }
}
