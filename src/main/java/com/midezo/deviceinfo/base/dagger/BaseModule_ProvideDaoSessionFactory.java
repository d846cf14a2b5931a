package com.midezo.deviceinfo.base.dagger;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link DaoSession}.
 */
public final class BaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final BaseModule module;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public BaseModule_ProvideDaoSessionFactory(
      BaseModule module, Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.module = module;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(greenDaoManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      BaseModule module, Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new BaseModule_ProvideDaoSessionFactory(module, greenDaoManagerProvider);
  }
}
