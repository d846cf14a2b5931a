/*
 * Factory that takes a Retrofit.Builder from its provider on each get call and has
 * MyBaseModule.provideNetApi turn it into a JokeNetApi.
 */
package com.lorvirio.watch.fragments.more.base;

import com.midezo.deviceinfo.rxretrofit.JokeNetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link JokeNetApi}.
 */
@SuppressWarnings("unchecked")
public final class MyBaseModule_ProvideNetApiFactory implements Factory<JokeNetApi> {
  private final MyBaseModule module;
  private final Provider<Retrofit.Builder> builderProvider;

  public MyBaseModule_ProvideNetApiFactory(
      MyBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public JokeNetApi get() {
    // The builder is fetched anew on every call, and a null API from the module raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the module and builder provider in a new factory.
   */
  public static Factory<JokeNetApi> create(
      MyBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new MyBaseModule_ProvideNetApiFactory(module, builderProvider);
  }
}
