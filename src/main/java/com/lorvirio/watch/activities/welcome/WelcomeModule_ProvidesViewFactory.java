/*
 * Provider that returns WelcomeModule's view on every get and rejects null with
 * NullPointerException. The static proxy calls providesView without that check.
 */
package com.lorvirio.watch.activities.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvidesViewFactory
    implements Factory<WelcomeContract.View> {
  private final WelcomeModule module;

  public WelcomeModule_ProvidesViewFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public WelcomeContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds the module by reference; the view is read lazily at each get.
   */
  public static Factory<WelcomeContract.View> create(WelcomeModule module) {
    return new WelcomeModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link WelcomeModule#providesView()}. */
  public static WelcomeContract.View proxyProvidesView(WelcomeModule instance) {
    return instance.providesView();
  }
}
