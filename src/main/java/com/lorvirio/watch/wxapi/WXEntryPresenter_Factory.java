package com.lorvirio.watch.wxapi;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WXEntryPresenter: a new presenter on every get.
 */
public final class WXEntryPresenter_Factory implements Factory<WXEntryPresenter> {
  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<DataCache> cacheProvider;

  public WXEntryPresenter_Factory(
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DataCache> cacheProvider) {
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.rxHelperProvider = rxHelperProvider;
    this.netApiProvider = netApiProvider;
    this.daoSessionProvider = daoSessionProvider;
    this.spHelperProvider = spHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WXEntryPresenter get() {
    return new WXEntryPresenter(
        viewProvider.get(),
        lifecycleProvider.get(),
        rxHelperProvider.get(),
        netApiProvider.get(),
        daoSessionProvider.get(),
        spHelperProvider.get(),
        cacheProvider.get());
  }

  public static Factory<WXEntryPresenter> create(
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DataCache> cacheProvider) {
    return new WXEntryPresenter_Factory(
        viewProvider,
        lifecycleProvider,
        rxHelperProvider,
        netApiProvider,
        daoSessionProvider,
        spHelperProvider,
        cacheProvider);
  }
}
