/*
 * Dagger factory that exposes MainModule's lifecycle provider as a Provider. get delegates to the
 * module each time and turns a null result into NullPointerException, create builds the factory,
 * and the static proxy calls the module method without the null check.
 */
package com.lorvirio.watch.activities.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<ActivityEvent>> {
  private final MainModule module;

  public MainModule_ProviderLifecycleProviderFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // Not cached; DaggerMainComponent uses this factory unwrapped, so each get calls the module
    // again.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(MainModule module) {
    return new MainModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link MainModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(MainModule instance) {
    return instance.providerLifecycleProvider();
  }
}
