/*
 * Runs MainPresenter's @Inject method setupListener on a given presenter and rejects null with a
 * NullPointerException; injectSetupListener makes the same call without the null check.
 */
package com.lorvirio.watch.activities.main;

import dagger.MembersInjector;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<MainPresenter> create() {
    return new MainPresenter_MembersInjector();
  }

  public static void injectSetupListener(MainPresenter instance) {
    instance.setupListener();
  }
}
