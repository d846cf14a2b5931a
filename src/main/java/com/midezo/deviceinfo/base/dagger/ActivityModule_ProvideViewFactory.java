package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IBaseView}.
 */
public final class ActivityModule_ProvideViewFactory implements Factory<IBaseView> {
  private final ActivityModule module;

  public ActivityModule_ProvideViewFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public IBaseView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBaseView> create(ActivityModule module) {
    return new ActivityModule_ProvideViewFactory(module);
  }
}
