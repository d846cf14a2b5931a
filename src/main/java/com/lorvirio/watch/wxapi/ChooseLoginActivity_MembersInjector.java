/*
 * Dagger member injector for ChooseLoginActivity. It keeps one Provider per injected field, and
 * injectMembers fills the base class's mPresenter, then greenDaoManager and dataCache, each from a
 * separate get() call. A null instance is rejected with a NullPointerException before any field is
 * set. The static inject methods each set one field.
 */
package com.lorvirio.watch.wxapi;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseLoginActivity_MembersInjector implements MembersInjector<ChooseLoginActivity> {
  private final Provider<WXEntryPresenter> mPresenterProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  public ChooseLoginActivity_MembersInjector(
      Provider<WXEntryPresenter> mPresenterProvider, Provider<GreenDaoManager> greenDaoManagerProvider, Provider<DataCache> dataCacheProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<ChooseLoginActivity> create(
      Provider<WXEntryPresenter> mPresenterProvider, Provider<GreenDaoManager> greenDaoManagerProvider, Provider<DataCache> dataCacheProvider) {
    return new ChooseLoginActivity_MembersInjector(mPresenterProvider, greenDaoManagerProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(ChooseLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is declared in BasePresenterActivity, so that class's injector sets it; the two
    // fields below have package access, which lets this class assign them directly.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(ChooseLoginActivity instance,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(ChooseLoginActivity instance,
      Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
