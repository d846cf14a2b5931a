/*
 * Factory that returns the view held by TxNewFragModule on each get call, rejecting null.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link TxNewHomeFragContract.TxNewFragView}.
 */
@SuppressWarnings("unchecked")
public final class TxNewFragModule_ProviderTxNewViewFactory
    implements Factory<TxNewHomeFragContract.TxNewFragView> {
  private final TxNewFragModule module;

  public TxNewFragModule_ProviderTxNewViewFactory(TxNewFragModule module) {
    this.module = module;
  }

  @Override
  public TxNewHomeFragContract.TxNewFragView get() {
    // The module's stored view is read on every call, and a null view raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerTxNewView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TxNewHomeFragContract.TxNewFragView> create(TxNewFragModule module) {
    return new TxNewFragModule_ProviderTxNewViewFactory(module);
  }

  /** Proxies {@link TxNewFragModule#providerTxNewView()}. */
  public static TxNewHomeFragContract.TxNewFragView proxyProviderTxNewView(TxNewFragModule instance) {
    // Unlike get, this returns the module's value without a null check.
    return instance.providerTxNewView();
  }
}
