package com.lorvirio.watch.fragments.more;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMoreModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final HomeMoreModule module;
  
  public HomeMoreModule_ProviderLifecycleProviderFactory(final HomeMoreModule module) {  
    this.module = module;
  }
  
  @Override
  public LifecycleProvider<FragmentEvent> get() {  
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(final HomeMoreModule module) {  
    return new HomeMoreModule_ProviderLifecycleProviderFactory(module);
  }
}
