package com.midezo.adddevice.base.dagger;

import com.lk.baselibrary.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SpHelper}.
 */
public final class BaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final BaseModule module;

  public BaseModule_ProvideSpHelperFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.provideSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(BaseModule module) {
    return new BaseModule_ProvideSpHelperFactory(module);
  }
}
