/*
 * Dagger module that holds a view passed in at construction and provides it to the graph as
 * FeedbackContract.View for the presenter.
 */
package com.dorrelix.mine.function.feedback;

import dagger.Provides;

@dagger.Module
class FeedbackPresenterModule {
    private final FeedbackContract.View mView;

    FeedbackPresenterModule(FeedbackContract.View view) {
        mView = view;
    }

    @Provides
    FeedbackContract.View providesFeedbackView() {
        return mView;
    }
}
