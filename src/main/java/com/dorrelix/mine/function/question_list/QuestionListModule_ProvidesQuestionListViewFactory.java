package com.dorrelix.mine.function.question_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionListModule_ProvidesQuestionListViewFactory implements Factory<QuestionListContract.IView> {
  private final QuestionListModule module;

  public QuestionListModule_ProvidesQuestionListViewFactory(QuestionListModule module) {
    this.module = module;
  }

  @Override
  public QuestionListContract.IView get() {
    return Preconditions.checkNotNull(
        module.providesQuestionListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionListContract.IView> create(QuestionListModule module) {
    return new QuestionListModule_ProvidesQuestionListViewFactory(module);
  }
}
