package com.dorrelix.mine.function.device;

import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicesPresenter_Factory implements Factory<DevicesPresenter> {
  private final MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;

  private final Provider<DevicesContract.View> viewProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public DevicesPresenter_Factory(
      MembersInjector<DevicesPresenter> devicesPresenterMembersInjector,
      Provider<DevicesContract.View> viewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.devicesPresenterMembersInjector = devicesPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  @Override
  public DevicesPresenter get() {
    return MembersInjectors.injectMembers(
        devicesPresenterMembersInjector,
        new DevicesPresenter(viewProvider.get(), greenDaoManagerProvider.get()));
  }

  public static Factory<DevicesPresenter> create(
      MembersInjector<DevicesPresenter> devicesPresenterMembersInjector,
      Provider<DevicesContract.View> viewProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new DevicesPresenter_Factory(devicesPresenterMembersInjector, viewProvider, greenDaoManagerProvider);
  }
}
