package com.midezo.adddevice.base.dagger;

import com.lk.baselibrary.dao.gen.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link DaoSession}.
 */
public final class BaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final BaseModule module;

  public BaseModule_ProvideDaoSessionFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(BaseModule module) {
    return new BaseModule_ProvideDaoSessionFactory(module);
  }
}
