package com.dorrelix.location.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationNetModule_ProvidesLocationNetApiFactory implements Factory<LocationNetApi> {
  private final LocationNetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public LocationNetModule_ProvidesLocationNetApiFactory(
      LocationNetModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public LocationNetApi get() {
    return Preconditions.checkNotNull(
        module.providesLocationNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationNetApi> create(
      LocationNetModule module, Provider<Retrofit.Builder> builderProvider) {
    return new LocationNetModule_ProvidesLocationNetApiFactory(module, builderProvider);
  }
}
