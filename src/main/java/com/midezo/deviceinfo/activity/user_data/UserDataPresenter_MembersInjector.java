/*
 * Sets the greenDaoManager field of a UserDataPresenter from a Provider, either through an
 * injector object that holds the provider or through a static call that is given the provider
 * directly.
 */
package com.midezo.deviceinfo.activity.user_data;

import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDataPresenter_MembersInjector
    implements MembersInjector<UserDataPresenter> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public UserDataPresenter_MembersInjector(Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<UserDataPresenter> create(
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new UserDataPresenter_MembersInjector(greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(UserDataPresenter instance) {
    // A null target fails here with a message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A manager is requested from the provider on every injection.
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectGreenDaoManager(
      UserDataPresenter instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    // A null instance reaches the field write and fails there with a plain NullPointerException.
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
