package com.dorrelix.location.function.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvidesLocationViewFactory
    implements Factory<LocationContract.View> {
  private final LocationPresenterModule module;

  public LocationPresenterModule_ProvidesLocationViewFactory(LocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public LocationContract.View get() {
    return Preconditions.checkNotNull(
        module.providesLocationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationContract.View> create(LocationPresenterModule module) {
    return new LocationPresenterModule_ProvidesLocationViewFactory(module);
  }
}
