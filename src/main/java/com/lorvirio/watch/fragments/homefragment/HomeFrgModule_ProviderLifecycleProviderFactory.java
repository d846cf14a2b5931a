/*
 * Supplies the module's lifecycle provider to the graph and refuses null. get() calls the module's
 * method on every request and throws if it returns null. create wraps a module in a new factory.
 * The proxy calls the same module method directly, without the null check.
 */
package com.lorvirio.watch.fragments.homefragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFrgModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final HomeFrgModule module;

  public HomeFrgModule_ProviderLifecycleProviderFactory(HomeFrgModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // checkNotNull throws a NullPointerException with this message. The @Provides method is not
    // marked @Nullable, so a null return counts as an error.
    return Preconditions.checkNotNull(module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(HomeFrgModule module) {
    return new HomeFrgModule_ProviderLifecycleProviderFactory(module);
  }

  /**
   * Proxies {@link HomeFrgModule#providerLifecycleProvider()}.
   */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycleProvider(
      HomeFrgModule instance) {
    return instance.providerLifecycleProvider();
  }
}
