package com.lorvirio.watch.fragments.more;

import com.midezo.deviceinfo.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMoreModule_ProvideViewFactory implements Factory<IBaseView> {
  private final HomeMoreModule module;

  public HomeMoreModule_ProvideViewFactory(HomeMoreModule module) {
    this.module = module;
  }

  @Override
  public IBaseView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBaseView> create(HomeMoreModule module) {
    return new HomeMoreModule_ProvideViewFactory(module);
  }
}
