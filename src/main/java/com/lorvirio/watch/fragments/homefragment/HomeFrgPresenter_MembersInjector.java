/*
 * Performs the presenter's method injection. injectMembers rejects null, then calls setupListener,
 * which registers the presenter with its view. The presenter has no injected fields. The static
 * form does the same without the null check.
 */
package com.lorvirio.watch.fragments.homefragment;

import dagger.MembersInjector;

public final class HomeFrgPresenter_MembersInjector implements MembersInjector<HomeFrgPresenter> {
  public HomeFrgPresenter_MembersInjector() {
  }

  public static MembersInjector<HomeFrgPresenter> create() {
    return new HomeFrgPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(HomeFrgPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling this after the constructor rather than inside it means the presenter is fully built
    // before the view gets a reference to it.
    instance.setupListener();
  }

  public static void injectSetupListener(HomeFrgPresenter instance) {
    instance.setupListener();
  }
}
