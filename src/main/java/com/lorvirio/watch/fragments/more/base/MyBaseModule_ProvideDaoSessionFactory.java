/*
 * Factory that gets a GreenDaoManager from its provider and passes it to
 * MyBaseModule.provideDaoSession on each get call.
 */
package com.lorvirio.watch.fragments.more.base;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link DaoSession}.
 */
@SuppressWarnings("unchecked")
public final class MyBaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final MyBaseModule module;
  private final Provider<GreenDaoManager> managerProvider;

  public MyBaseModule_ProvideDaoSessionFactory(
      MyBaseModule module, Provider<GreenDaoManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    // The manager is taken from managerProvider on every call, so any reuse depends on that
    // provider. A null session raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by a component to wire this binding. Each call returns a new factory holding the given
   * module and provider.
   */
  public static Factory<DaoSession> create(
      MyBaseModule module, Provider<GreenDaoManager> managerProvider) {
    return new MyBaseModule_ProvideDaoSessionFactory(module, managerProvider);
  }
}
