package com.dorrelix.mine.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineNetModule_ProvidesMineNetApiFactory implements Factory<MineNetApi> {
  private final MineNetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public MineNetModule_ProvidesMineNetApiFactory(
      MineNetModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public MineNetApi get() {
    return Preconditions.checkNotNull(
        module.providesMineNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineNetApi> create(
      MineNetModule module, Provider<Retrofit.Builder> builderProvider) {
    return new MineNetModule_ProvidesMineNetApiFactory(module, builderProvider);
  }
}
