/*
 * Factory that returns the lifecycle provider held by TxNewFragModule on each get call, rejecting
 * null.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link LifecycleProvider}.
 */
@SuppressWarnings("unchecked")
public final class TxNewFragModule_ProviderLifecyclerFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final TxNewFragModule module;

  public TxNewFragModule_ProviderLifecyclerFactory(TxNewFragModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // No caching: the module's stored lifecycle provider is read on every call, and null raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerLifecycler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory bound to the given module.
   */
  public static Factory<LifecycleProvider<FragmentEvent>> create(TxNewFragModule module) {
    return new TxNewFragModule_ProviderLifecyclerFactory(module);
  }

  /** Proxies {@link TxNewFragModule#providerLifecycler()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycler(TxNewFragModule instance) {
    // Skips the null check that get performs, so a null from the module is passed straight to the
    // caller.
    return instance.providerLifecycler();
  }
}
