/*
 * Builds FeedbackPresenter objects. Each get pulls the view, API and cache from their providers,
 * constructs the presenter, and then runs the members injector on it, which calls setupListener.
 * The order matters: setupListener uses the view that the constructor stores.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<FeedbackContract.View> viewProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.mApiProvider = mApiProvider;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Every call creates a new presenter; this factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(viewProvider.get(), mApiProvider.get(), mDataProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the result typed as a Factory.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, viewProvider, mApiProvider, mDataProvider);
  }
}
