/*
 * Dagger factory for the lifecycle provider. Each get() asks the module again and throws
 * NullPointerException with the given message if the module returns null, because the provides
 * method is not marked @Nullable.
 */
package com.lorvirio.watch.fragments.new_more;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxMoreModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final TxMoreModule module;
  
  public TxMoreModule_ProviderLifecycleProviderFactory(final TxMoreModule module) {  
    this.module = module;
  }
  
  @Override
  public LifecycleProvider<FragmentEvent> get() {  
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(final TxMoreModule module) {  
    return new TxMoreModule_ProviderLifecycleProviderFactory(module);
  }
}
