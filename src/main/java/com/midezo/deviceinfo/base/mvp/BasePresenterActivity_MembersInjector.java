package com.midezo.deviceinfo.base.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the mPresenter field of a BasePresenterActivity from the given provider.
 */
public final class BasePresenterActivity_MembersInjector<P extends IBasePresenter>
    implements MembersInjector<BasePresenterActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BasePresenterActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BasePresenterActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BasePresenterActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasePresenterActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends IBasePresenter> void injectMPresenter(BasePresenterActivity<P> instance,
      Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
