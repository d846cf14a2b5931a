/*
 * Dagger factory for the splash view: get returns module.providesView and fails with a
 * NullPointerException when it is null, create builds a factory around a module, and the static
 * proxy calls providesView directly without the null check.
 */
package com.lorvirio.watch.activities.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidesViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvidesViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link SplashModule#providesView()}. */
  public static SplashContract.View proxyProvidesView(SplashModule instance) {
    return instance.providesView();
  }
}
