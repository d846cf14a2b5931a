package com.dorrelix.mine.function.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgActivity_MembersInjector implements MembersInjector<MsgActivity> {
  private final Provider<MsgPresenter> msgPresenterProvider;

  public MsgActivity_MembersInjector(Provider<MsgPresenter> msgPresenterProvider) {
    this.msgPresenterProvider = msgPresenterProvider;
  }

  public static MembersInjector<MsgActivity> create(Provider<MsgPresenter> msgPresenterProvider) {
    return new MsgActivity_MembersInjector(msgPresenterProvider);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.msgPresenter = msgPresenterProvider.get();
  }
}
