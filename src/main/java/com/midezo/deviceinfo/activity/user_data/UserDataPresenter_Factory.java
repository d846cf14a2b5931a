package com.midezo.deviceinfo.activity.user_data;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link UserDataPresenter}: a new presenter from the providers, then its
 * injected fields.
 */
public final class UserDataPresenter_Factory implements Factory<UserDataPresenter> {
  private final MembersInjector<UserDataPresenter> userDataPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public UserDataPresenter_Factory(
      MembersInjector<UserDataPresenter> userDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.userDataPresenterMembersInjector = userDataPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.picassoProvider = picassoProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public UserDataPresenter get() {
    return MembersInjectors.injectMembers(
        userDataPresenterMembersInjector,
        new UserDataPresenter(
            viewProvider.get(),
            lifecycleProviderProvider.get(),
            rxHelperProvider.get(),
            netApiProvider.get(),
            picassoProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  public static Factory<UserDataPresenter> create(
      MembersInjector<UserDataPresenter> userDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProviderProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new UserDataPresenter_Factory(
        userDataPresenterMembersInjector,
        viewProvider,
        lifecycleProviderProvider,
        rxHelperProvider,
        netApiProvider,
        picassoProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
