package com.dorrelix.mine.function.question_list;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the question-list graph the screen as the presenter's view.
 */
@Module
public class QuestionListModule {
    private final QuestionListContract.IView mView;

    public QuestionListModule(QuestionListContract.IView view) {
        mView = view;
    }

    @Provides
    QuestionListContract.IView providesQuestionListView() {
        return mView;
    }
}
