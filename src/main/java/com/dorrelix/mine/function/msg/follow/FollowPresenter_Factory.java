package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  private final Provider<MsgContract.IView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> activityEventLifecycleProviderProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<MsgRxHelper<FragmentEvent>> mRxHelperProvider;

  public FollowPresenter_Factory(
      Provider<MsgContract.IView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> activityEventLifecycleProviderProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> cacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> mRxHelperProvider) {
    this.viewProvider = viewProvider;
    this.activityEventLifecycleProviderProvider = activityEventLifecycleProviderProvider;
    this.mApiProvider = mApiProvider;
    this.cacheProvider = cacheProvider;
    this.mRxHelperProvider = mRxHelperProvider;
  }

  @Override
  public FollowPresenter get() {
    return new FollowPresenter(
        viewProvider.get(),
        activityEventLifecycleProviderProvider.get(),
        mApiProvider.get(),
        cacheProvider.get(),
        mRxHelperProvider.get());
  }

  public static Factory<FollowPresenter> create(
      Provider<MsgContract.IView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> activityEventLifecycleProviderProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> cacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> mRxHelperProvider) {
    return new FollowPresenter_Factory(
        viewProvider, activityEventLifecycleProviderProvider, mApiProvider, cacheProvider, mRxHelperProvider);
  }
}
