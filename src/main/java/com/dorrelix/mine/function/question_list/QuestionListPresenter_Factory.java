package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionListPresenter_Factory implements Factory<QuestionListPresenter> {
  private final Provider<QuestionListContract.IView> mViewProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public QuestionListPresenter_Factory(
      Provider<QuestionListContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    this.mViewProvider = mViewProvider;
    this.mApiProvider = mApiProvider;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public QuestionListPresenter get() {
    return new QuestionListPresenter(mViewProvider.get(), mApiProvider.get(), mDataProvider.get());
  }

  public static Factory<QuestionListPresenter> create(
      Provider<QuestionListContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    return new QuestionListPresenter_Factory(mViewProvider, mApiProvider, mDataProvider);
  }
}
