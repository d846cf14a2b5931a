/*
 * Sets the activity's presenter field from a provider, with one get call per injection. The
 * component creates this injector with its presenter provider and calls injectMembers from inject.
 */
package com.dorrelix.mine.function.question_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionListActivity_MembersInjector implements MembersInjector<QuestionListActivity> {
  private final Provider<QuestionListPresenter> questionListPresenterProvider;

  public QuestionListActivity_MembersInjector(
      Provider<QuestionListPresenter> questionListPresenterProvider) {
    this.questionListPresenterProvider = questionListPresenterProvider;
  }

  public static MembersInjector<QuestionListActivity> create(
      Provider<QuestionListPresenter> questionListPresenterProvider) {
    return new QuestionListActivity_MembersInjector(questionListPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionListActivity instance) {
    // Null is rejected with an explicit message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.questionListPresenter = questionListPresenterProvider.get();
  }

  /**
   * Static form doing the same single assignment, without the null check.
   */
  public static void injectQuestionListPresenter(
      QuestionListActivity instance, Provider<QuestionListPresenter> questionListPresenterProvider) {
    instance.questionListPresenter = questionListPresenterProvider.get();
  }
}
