package com.dorrelix.mine.function.msg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgPresenterModule_ProvidesMsgViewFactory implements Factory<MsgContract.View> {
  private final MsgPresenterModule module;

  public MsgPresenterModule_ProvidesMsgViewFactory(MsgPresenterModule module) {
    this.module = module;
  }

  @Override
  public MsgContract.View get() {
    return Preconditions.checkNotNull(
        module.providesMsgView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgContract.View> create(MsgPresenterModule module) {
    return new MsgPresenterModule_ProvidesMsgViewFactory(module);
  }
}
