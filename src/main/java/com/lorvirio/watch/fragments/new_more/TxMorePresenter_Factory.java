package com.lorvirio.watch.fragments.new_more;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies TxMorePresenter for injection. Each provider is read at get() time, so dependencies
 * are resolved per instance and not held by the factory.
 */
public final class TxMorePresenter_Factory implements Factory<TxMorePresenter> {
  private final MembersInjector<TxMorePresenter> txMorePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<JokeNetApi> japiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public TxMorePresenter_Factory(
      MembersInjector<TxMorePresenter> txMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    this.txMorePresenterMembersInjector = txMorePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.japiProvider = japiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public TxMorePresenter get() {
    // Builds a new presenter on every call, then runs the members injector on it, so injected
    // fields are filled after the constructor has run.
    return MembersInjectors.injectMembers(
        txMorePresenterMembersInjector,
        new TxMorePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            japiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventRxHelperProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point that only wraps the providers. Nothing is resolved until get() is called.
   */
  public static Factory<TxMorePresenter> create(
      MembersInjector<TxMorePresenter> txMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new TxMorePresenter_Factory(
        txMorePresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        japiProvider,
        dataCacheProvider,
        fragmentEventRxHelperProvider,
        daoSessionProvider);
  }
}
