package com.lk.chatlibrary.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatBaseModule_ProvidesChatNetApiFactory implements Factory<ChatNetApi> {
  private final ChatBaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ChatBaseModule_ProvidesChatNetApiFactory(
      ChatBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ChatNetApi get() {
    return Preconditions.checkNotNull(
        module.providesChatNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatNetApi> create(
      ChatBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ChatBaseModule_ProvidesChatNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link ChatBaseModule#providesChatNetApi(Retrofit.Builder)}. */
  public static ChatNetApi proxyProvidesChatNetApi(
      ChatBaseModule instance, Retrofit.Builder builder) {
    return instance.providesChatNetApi(builder);
  }
}
