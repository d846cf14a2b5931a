package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowModule_ProvidesLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final FollowModule module;

  public FollowModule_ProvidesLifecycleProviderFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providesLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(FollowModule module) {
    return new FollowModule_ProvidesLifecycleProviderFactory(module);
  }
}
