package com.dorrelix.mine.function.fogetpassword;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's platform API and DataCache from the providers.
 */
public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<MineNetApi> apiProvider, Provider<DataCache> dataCacheProvider) {
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<MineNetApi> apiProvider, Provider<DataCache> dataCacheProvider) {
    return new ForgetPasswordActivity_MembersInjector(apiProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApi = apiProvider.get();
    instance.mData = dataCacheProvider.get();
  }
}
