package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final MembersInjector<MsgPresenter> msgPresenterMembersInjector;

  private final Provider<MsgContract.View> mViewProvider;

  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> cacheProvider;

  public MsgPresenter_Factory(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector,
      Provider<MsgContract.View> mViewProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> cacheProvider) {
    this.msgPresenterMembersInjector = msgPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public MsgPresenter get() {
    return MembersInjectors.injectMembers(
        msgPresenterMembersInjector,
        new MsgPresenter(mViewProvider.get(), apiProvider.get(), cacheProvider.get()));
  }

  public static Factory<MsgPresenter> create(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector,
      Provider<MsgContract.View> mViewProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> cacheProvider) {
    return new MsgPresenter_Factory(msgPresenterMembersInjector, mViewProvider, apiProvider, cacheProvider);
  }
}
