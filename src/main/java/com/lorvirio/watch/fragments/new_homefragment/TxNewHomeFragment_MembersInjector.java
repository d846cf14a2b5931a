/*
 * Dagger members injector that fills the four injected fields of TxNewHomeFragment (GreenDao
 * manager, data cache, Picasso and presenter) from providers. injectMembers sets all four at once
 * and rejects a null fragment, while each static inject method sets just one field without that
 * check.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TxNewHomeFragment_MembersInjector implements MembersInjector<TxNewHomeFragment> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider;

  public TxNewHomeFragment_MembersInjector(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
    this.picassoProvider = picassoProvider;
    this.txNewHomeFragPresenterProvider = txNewHomeFragPresenterProvider;
  }

  public static MembersInjector<TxNewHomeFragment> create(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<Picasso> picassoProvider,
      Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    return new TxNewHomeFragment_MembersInjector(
        greenDaoManagerProvider,
        dataCacheProvider,
        picassoProvider,
        txNewHomeFragPresenterProvider);
  }

  @Override
  public void injectMembers(TxNewHomeFragment instance) {
    // Fails fast with a clear message instead of a plain NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
    instance.picasso = picassoProvider.get();
    // The presenter is resolved through its own provider, so building it may in turn pull the
    // view, lifecycle, API, cache and database providers.
    instance.txNewHomeFragPresenter = txNewHomeFragPresenterProvider.get();
  }

  /**
   * Sets only this field on the given fragment; the caller must pass a non-null instance, since no
   * null check is made here.
   */
  public static void injectGreenDaoManager(
      TxNewHomeFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(
      TxNewHomeFragment instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectPicasso(TxNewHomeFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectTxNewHomeFragPresenter(
      TxNewHomeFragment instance, Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider) {
    instance.txNewHomeFragPresenter = txNewHomeFragPresenterProvider.get();
  }
}
