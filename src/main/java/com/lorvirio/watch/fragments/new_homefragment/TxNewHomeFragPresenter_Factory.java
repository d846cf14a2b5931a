/*
 * Dagger factory for TxNewHomeFragPresenter: each get() pulls one value from each of the five
 * providers, passes them to the @Inject constructor, then runs the members injector on the new
 * instance before returning it. create wraps the same providers in a new factory.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TxNewHomeFragPresenter_Factory implements Factory<TxNewHomeFragPresenter> {
  /**
   * Applied after construction, so any field injection into the presenter happens once the
   * constructor has already run.
   */
  private final MembersInjector<TxNewHomeFragPresenter>
      txNewHomeFragPresenterMembersInjector;

  private final Provider<TxNewHomeFragContract.TxNewFragView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<HomeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public TxNewHomeFragPresenter_Factory(
      MembersInjector<TxNewHomeFragPresenter> txNewHomeFragPresenterMembersInjector,
      Provider<TxNewHomeFragContract.TxNewFragView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.txNewHomeFragPresenterMembersInjector = txNewHomeFragPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  /**
   * Providers are read in constructor-argument order; whether each get() yields a new or a shared
   * object depends on the providers passed in, not on this factory.
   */
  @Override
  public TxNewHomeFragPresenter get() {
    return MembersInjectors.injectMembers(
        txNewHomeFragPresenterMembersInjector,
        new TxNewHomeFragPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            greenDaoManagerProvider.get()));
  }

  public static Factory<TxNewHomeFragPresenter> create(
      MembersInjector<TxNewHomeFragPresenter> txNewHomeFragPresenterMembersInjector,
      Provider<TxNewHomeFragContract.TxNewFragView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new TxNewHomeFragPresenter_Factory(
        txNewHomeFragPresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        greenDaoManagerProvider);
  }
}
