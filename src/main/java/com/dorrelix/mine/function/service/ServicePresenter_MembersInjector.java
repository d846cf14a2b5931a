package com.dorrelix.mine.function.service;

import dagger.MembersInjector;

public final class ServicePresenter_MembersInjector implements MembersInjector<ServicePresenter> {
  @Override
  public void injectMembers(ServicePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<ServicePresenter> create() {
    return new ServicePresenter_MembersInjector();
  }
}
