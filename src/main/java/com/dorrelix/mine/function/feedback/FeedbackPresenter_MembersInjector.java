/*
 * Member injection for FeedbackPresenter, which consists only of calling its @Inject setupListener
 * method.
 */
package com.dorrelix.mine.function.feedback;

import dagger.MembersInjector;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // A null instance is rejected before any method is called on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<FeedbackPresenter> create() {
    return new FeedbackPresenter_MembersInjector();
  }

  /**
   * Runs setupListener directly, without the null check.
   */
  public static void injectSetupListener(FeedbackPresenter instance) {
    instance.setupListener();
  }
}
