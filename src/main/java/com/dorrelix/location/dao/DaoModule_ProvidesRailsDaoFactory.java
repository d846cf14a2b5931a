package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.RailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvidesRailsDaoFactory implements Factory<RailsDao> {
  private final DaoModule module;

  public DaoModule_ProvidesRailsDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public RailsDao get() {
    return Preconditions.checkNotNull(
        module.providesRailsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RailsDao> create(DaoModule module) {
    return new DaoModule_ProvidesRailsDaoFactory(module);
  }
}
