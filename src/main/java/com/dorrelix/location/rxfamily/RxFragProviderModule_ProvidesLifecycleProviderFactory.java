/*
 * Dagger factory that supplies the module's LifecycleProvider. get calls providesLifecycleProvider
 * on the wrapped module on each request and throws NullPointerException with the given message if
 * the result is null, because that method isn't marked @Nullable. create wraps a module in a new
 * factory. The static proxy calls the provides method directly and skips the null check.
 */
package com.dorrelix.location.rxfamily;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxFragProviderModule_ProvidesLifecycleProviderFactory
        implements Factory<LifecycleProvider<FragmentEvent>> {
  private final RxFragProviderModule module;

  public RxFragProviderModule_ProvidesLifecycleProviderFactory(RxFragProviderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providesLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(RxFragProviderModule module) {
    return new RxFragProviderModule_ProvidesLifecycleProviderFactory(module);
  }

  /** Proxies {@link RxFragProviderModule#providesLifecycleProvider()}. */
  public static LifecycleProvider<FragmentEvent> proxyProvidesLifecycleProvider(
      RxFragProviderModule instance) {
    return instance.providesLifecycleProvider();
  }
}
