package com.dorrelix.mine.function.device;

import dagger.MembersInjector;

public final class DevicesPresenter_MembersInjector implements MembersInjector<DevicesPresenter> {
  @Override
  public void injectMembers(DevicesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<DevicesPresenter> create() {
    return new DevicesPresenter_MembersInjector();
  }
}
