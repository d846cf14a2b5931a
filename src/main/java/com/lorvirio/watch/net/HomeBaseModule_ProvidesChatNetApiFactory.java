/*
 * Wraps HomeBaseModule's provider method as a Dagger Factory: each get() takes a builder from the
 * provider, asks the module for a HomeNetApi and rejects a null result.
 */
package com.lorvirio.watch.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeBaseModule_ProvidesChatNetApiFactory implements Factory<HomeNetApi> {
  private final HomeBaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public HomeBaseModule_ProvidesChatNetApiFactory(
      HomeBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public HomeNetApi get() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.providesChatNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeNetApi> create(
      HomeBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new HomeBaseModule_ProvidesChatNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link HomeBaseModule#providesChatNetApi(Retrofit.Builder)}. */
  public static HomeNetApi proxyProvidesChatNetApi(
      HomeBaseModule instance, Retrofit.Builder builder) {
    // Calls the module directly, bypassing the builder provider and the null check.
    return instance.providesChatNetApi(builder);
  }
}
