package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetModule module;

  private final Provider<MyApplication> applicationProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvidePicassoFactory(
      NetModule module,
      Provider<MyApplication> applicationProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.providePicasso(applicationProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      NetModule module,
      Provider<MyApplication> applicationProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvidePicassoFactory(module, applicationProvider, clientProvider);
  }
}
