/*
 * Factory that delegates each get call to MyBaseModule.provideSpHelper, so init runs again before
 * every getInstance.
 */
package com.lorvirio.watch.fragments.more.base;

import com.midezo.deviceinfo.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SpHelper}.
 */
@SuppressWarnings("unchecked")
public final class MyBaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final MyBaseModule module;

  public MyBaseModule_ProvideSpHelperFactory(MyBaseModule module) {
    this.module = module;
  }

  @Override
  public SpHelper get() {
    // A null SpHelper from the module raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideSpHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(MyBaseModule module) {
    return new MyBaseModule_ProvideSpHelperFactory(module);
  }
}
