package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvidesAMapLocationClientOptionFactory
    implements Factory<AMapLocationClientOption> {
  private final LocationPresenterModule module;

  public LocationPresenterModule_ProvidesAMapLocationClientOptionFactory(
      LocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public AMapLocationClientOption get() {
    return Preconditions.checkNotNull(
        module.providesAMapLocationClientOption(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClientOption> create(LocationPresenterModule module) {
    return new LocationPresenterModule_ProvidesAMapLocationClientOptionFactory(module);
  }
}
