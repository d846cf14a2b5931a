/*
 * Performs SplashPresenter's method injection: injectMembers rejects a null instance with a
 * NullPointerException, then calls setupListener so the presenter registers itself on its view;
 * the static helper makes the same call without the null check.
 */
package com.lorvirio.watch.activities.splash;

import dagger.MembersInjector;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<SplashPresenter> create() {
    return new SplashPresenter_MembersInjector();
  }

  public static void injectSetupListener(SplashPresenter instance) {
    instance.setupListener();
  }
}
