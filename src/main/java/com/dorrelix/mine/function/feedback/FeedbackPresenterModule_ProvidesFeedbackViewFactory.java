/*
 * Factory that yields the FeedbackContract.View held by a FeedbackPresenterModule, calling the
 * module's provider method on every get.
 */
package com.dorrelix.mine.function.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackPresenterModule_ProvidesFeedbackViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackPresenterModule module;

  public FeedbackPresenterModule_ProvidesFeedbackViewFactory(FeedbackPresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message, so
    // it never reaches the presenter.
    return Preconditions.checkNotNull(
        module.providesFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackPresenterModule module) {
    return new FeedbackPresenterModule_ProvidesFeedbackViewFactory(module);
  }

  /** Proxies {@link FeedbackPresenterModule#providesFeedbackView()}. */
  public static FeedbackContract.View proxyProvidesFeedbackView(FeedbackPresenterModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.providesFeedbackView();
  }
}
