package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RegisterPresenter: a new presenter on every get.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  public RegisterPresenter_Factory(
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider) {
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.netApiProvider = netApiProvider;
    this.rxHelperProvider = rxHelperProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(
        viewProvider.get(), lifecycleProvider.get(), netApiProvider.get(), rxHelperProvider.get());
  }

  public static Factory<RegisterPresenter> create(
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider) {
    return new RegisterPresenter_Factory(viewProvider, lifecycleProvider, netApiProvider, rxHelperProvider);
  }
}
