/*
 * Runs the presenter's single method injection, setupListener, which hands the presenter to its
 * view. The injector keeps no state, and injectSetupListener makes the same call without the null
 * check.
 */
package com.lorvirio.watch.activities.welcome;

import dagger.MembersInjector;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  
  public static MembersInjector<WelcomePresenter> create() {
    return new WelcomePresenter_MembersInjector();}

  @Override
  public void injectMembers(WelcomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static void injectSetupListener(WelcomePresenter instance) {
    instance.setupListener();
  }
}
