package com.lk.chatlibrary.activities.chat;

import dagger.MembersInjector;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  @Override
  public void injectMembers(ChatPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<ChatPresenter> create() {
    return new ChatPresenter_MembersInjector();
  }

  public static void injectSetupListener(ChatPresenter instance) {
    instance.setupListener();
  }
}
