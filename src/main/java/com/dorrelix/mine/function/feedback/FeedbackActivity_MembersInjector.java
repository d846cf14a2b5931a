/*
 * Fills FeedbackActivity's mFeedbackPresenter field from a provider, and the feedback component's
 * inject goes through this class. injectMembers rejects a null activity. The static helper sets
 * the field on a given instance from a given provider without that check.
 */
package com.dorrelix.mine.function.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector
    implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mFeedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(
      Provider<FeedbackPresenter> mFeedbackPresenterProvider) {
    this.mFeedbackPresenterProvider = mFeedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> mFeedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mFeedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so each injection gets whatever the provider
    // returns at that moment.
    instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
  }

  public static void injectMFeedbackPresenter(
      FeedbackActivity instance, Provider<FeedbackPresenter> mFeedbackPresenterProvider) {
    instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
  }
}
