/*
 * Sets a fragment's mPresenter field from a Provider, calling get once per injection. Whether
 * repeated injections share one presenter depends only on how the supplied provider was built.
 */
package com.lorvirio.watch.fragments.more.base;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenterFragment_MembersInjector<T extends IBasePresenter>
    implements MembersInjector<BasePresenterFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BasePresenterFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IBasePresenter> MembersInjector<BasePresenterFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BasePresenterFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterFragment<T> instance) {
    // A null fragment is rejected with a clear message before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null before writing the field.
   */
  public static <T extends IBasePresenter> void injectMPresenter(BasePresenterFragment<T> instance,
      Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
