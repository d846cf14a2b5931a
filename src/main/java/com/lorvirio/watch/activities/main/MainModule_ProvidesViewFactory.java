/*
 * Dagger factory that returns the view held by MainModule on each get, throwing
 * NullPointerException if the module returns null.
 */
package com.lorvirio.watch.activities.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvidesViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainModule module) {
    return new MainModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link MainModule#providesView()}. */
  public static MainContract.View proxyProvidesView(MainModule instance) {
    // Skips the null check that get applies and returns whatever the module holds.
    return instance.providesView();
  }
}
