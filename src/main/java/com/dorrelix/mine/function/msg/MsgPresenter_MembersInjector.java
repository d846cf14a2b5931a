package com.dorrelix.mine.function.msg;

import dagger.MembersInjector;

public final class MsgPresenter_MembersInjector implements MembersInjector<MsgPresenter> {
  @Override
  public void injectMembers(MsgPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<MsgPresenter> create() {
    return new MsgPresenter_MembersInjector();
  }
}
