package com.midezo.deviceinfo.activity.add_contact;

import com.lk.baselibrary.DataCache;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddContactActivity's fields. The providers come in the order DaggerAddContactComponent
 * passes them (api, Rx helper, DataCache, lifecycle), not in the fields' order.
 */
public final class AddContactActivity_MembersInjector implements MembersInjector<AddContactActivity> {
  private final Provider<JokeNetApi> apiProvider;

  private final Provider<RxHelper<ActivityEvent>> mRxHelperProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> mLifecycleProviderProvider;

  public AddContactActivity_MembersInjector(
      Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProviderProvider) {
    this.apiProvider = apiProvider;
    this.mRxHelperProvider = mRxHelperProvider;
    this.mDataCacheProvider = mDataCacheProvider;
    this.mLifecycleProviderProvider = mLifecycleProviderProvider;
  }

  public static MembersInjector<AddContactActivity> create(
      Provider<JokeNetApi> apiProvider,
      Provider<RxHelper<ActivityEvent>> mRxHelperProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<LifecycleProvider<ActivityEvent>> mLifecycleProviderProvider) {
    return new AddContactActivity_MembersInjector(
        apiProvider, mRxHelperProvider, mDataCacheProvider, mLifecycleProviderProvider);
  }

  @Override
  public void injectMembers(AddContactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.mLifecycleProvider = mLifecycleProviderProvider.get();
    instance.mRxHelper = mRxHelperProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }
}
