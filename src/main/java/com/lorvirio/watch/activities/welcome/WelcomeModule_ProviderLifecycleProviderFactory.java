/*
 * Provider that asks WelcomeModule for its lifecycle provider on every get. A null from the module
 * fails with NullPointerException, while the static proxy calls the module method directly without
 * that check.
 */
package com.lorvirio.watch.activities.welcome;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<ActivityEvent>> {
  private final WelcomeModule module;

  public WelcomeModule_ProviderLifecycleProviderFactory(WelcomeModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // The message marks the failure as a null from a non-nullable module method rather than from
    // the component.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module only; no lifecycle value is read until get is called.
   */
  public static Factory<LifecycleProvider<ActivityEvent>> create(WelcomeModule module) {
    return new WelcomeModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link WelcomeModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(
      WelcomeModule instance) {
    return instance.providerLifecycleProvider();
  }
}
