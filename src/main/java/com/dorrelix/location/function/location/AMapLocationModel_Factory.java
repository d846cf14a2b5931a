package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AMapLocationModel_Factory implements Factory<AMapLocationModel> {
  private final Provider<AMapLocationClient> clientProvider;

  private final Provider<AMapLocationClientOption> optionProvider;

  public AMapLocationModel_Factory(
      Provider<AMapLocationClient> clientProvider, Provider<AMapLocationClientOption> optionProvider) {
    this.clientProvider = clientProvider;
    this.optionProvider = optionProvider;
  }

  @Override
  public AMapLocationModel get() {
    return new AMapLocationModel(clientProvider.get(), optionProvider.get());
  }

  public static Factory<AMapLocationModel> create(
      Provider<AMapLocationClient> clientProvider, Provider<AMapLocationClientOption> optionProvider) {
    return new AMapLocationModel_Factory(clientProvider, optionProvider);
  }
}
