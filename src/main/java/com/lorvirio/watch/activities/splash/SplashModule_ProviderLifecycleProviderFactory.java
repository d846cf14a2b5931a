/*
 * Dagger factory for the splash lifecycle provider. Each get calls providerLifecycleProvider on
 * the module it was built with, and Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the message shown.
 */
package com.lorvirio.watch.activities.splash;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final SplashModule module;

  public SplashModule_ProviderLifecycleProviderFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return Preconditions.checkNotNull(module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(SplashModule module) {
    return new SplashModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link SplashModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(SplashModule instance) {
    // Unlike get, this passes a null result through unchecked.
    return instance.providerLifecycleProvider();
  }
}
