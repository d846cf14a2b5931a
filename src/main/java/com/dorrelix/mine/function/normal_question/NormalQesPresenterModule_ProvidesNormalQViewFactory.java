package com.dorrelix.mine.function.normal_question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalQesPresenterModule_ProvidesNormalQViewFactory implements Factory<NormalQContract.IView> {
  private final NormalQesPresenterModule module;

  public NormalQesPresenterModule_ProvidesNormalQViewFactory(NormalQesPresenterModule module) {
    this.module = module;
  }

  @Override
  public NormalQContract.IView get() {
    return Preconditions.checkNotNull(
        module.providesNormalQView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NormalQContract.IView> create(NormalQesPresenterModule module) {
    return new NormalQesPresenterModule_ProvidesNormalQViewFactory(module);
  }
}
