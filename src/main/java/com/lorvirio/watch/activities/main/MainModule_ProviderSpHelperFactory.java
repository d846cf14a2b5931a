/*
 * Dagger factory that produces an SpHelper by calling MainModule's providerSpHelper, rejecting
 * null results.
 */
package com.lorvirio.watch.activities.main;

import com.lk.baselibrary.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProviderSpHelperFactory implements Factory<SpHelper> {
  private final MainModule module;

  public MainModule_ProviderSpHelperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SpHelper get() {
    // This factory does not cache anything; sharing one instance per component comes from the
    // DoubleCheck wrapper that DaggerMainComponent puts around it.
    return Preconditions.checkNotNull(
        module.providerSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(MainModule module) {
    return new MainModule_ProviderSpHelperFactory(module);
  }

  /** Proxies {@link MainModule#providerSpHelper()}. */
  public static SpHelper proxyProviderSpHelper(MainModule instance) {
    return instance.providerSpHelper();
  }
}
