package com.lk.chatlibrary.activities.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesViewFactory implements Factory<ChatContract.View> {
  private final ChatModule module;

  public ChatModule_ProvidesViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatContract.View> create(ChatModule module) {
    return new ChatModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link ChatModule#providesView()}. */
  public static ChatContract.View proxyProvidesView(ChatModule instance) {
    return instance.providesView();
  }
}
