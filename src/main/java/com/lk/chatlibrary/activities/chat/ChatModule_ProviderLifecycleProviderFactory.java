package com.lk.chatlibrary.activities.chat;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final ChatModule module;

  public ChatModule_ProviderLifecycleProviderFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return Preconditions.checkNotNull(module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(ChatModule module) {
    return new ChatModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link ChatModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(ChatModule instance) {
    return instance.providerLifecycleProvider();
  }
}
