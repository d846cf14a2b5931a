package com.dorrelix.mine.function.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> servicePresenterMembersInjector;

  private final Provider<ServiceContract.View> viewProvider;

  public ServicePresenter_Factory(
      MembersInjector<ServicePresenter> servicePresenterMembersInjector,
      Provider<ServiceContract.View> viewProvider) {
    this.servicePresenterMembersInjector = servicePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ServicePresenter get() {
    return MembersInjectors.injectMembers(
        servicePresenterMembersInjector, new ServicePresenter(viewProvider.get()));
  }

  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> servicePresenterMembersInjector,
      Provider<ServiceContract.View> viewProvider) {
    return new ServicePresenter_Factory(servicePresenterMembersInjector, viewProvider);
  }
}
