package com.midezo.deviceinfo.activity.user_data;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UserDataActivity's presenter (a field of its base class), DataCache and GreenDaoManager.
 */
public final class UserDataActivity_MembersInjector implements MembersInjector<UserDataActivity> {
  private final Provider<UserDataPresenter> mPresenterProvider;

  private final Provider<DataCache> mDatacacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public UserDataActivity_MembersInjector(
      Provider<UserDataPresenter> mPresenterProvider,
      Provider<DataCache> mDatacacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDatacacheProvider = mDatacacheProvider;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<UserDataActivity> create(
      Provider<UserDataPresenter> mPresenterProvider,
      Provider<DataCache> mDatacacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new UserDataActivity_MembersInjector(
        mPresenterProvider, mDatacacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(UserDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mDatacache = mDatacacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
