package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowModule_ProvidesViewFactory implements Factory<MsgContract.IView> {
  private final FollowModule module;

  public FollowModule_ProvidesViewFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public MsgContract.IView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgContract.IView> create(FollowModule module) {
    return new FollowModule_ProvidesViewFactory(module);
  }
}
