package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowModule_ProvidesMsgRxHelperFactory implements Factory<MsgRxHelper<FragmentEvent>> {
  private final FollowModule module;

  public FollowModule_ProvidesMsgRxHelperFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public MsgRxHelper<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providesMsgRxHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgRxHelper<FragmentEvent>> create(FollowModule module) {
    return new FollowModule_ProvidesMsgRxHelperFactory(module);
  }
}
