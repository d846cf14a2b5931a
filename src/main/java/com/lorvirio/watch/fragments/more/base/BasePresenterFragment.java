package com.lorvirio.watch.fragments.more.base;

import com.lk.baselibrary.base.BaseFragment;
import com.midezo.deviceinfo.base.mvp.IBasePresenter;

import javax.inject.Inject;

/**
 * Base of the settings fragments with an injected presenter (subclasses inject it in onCreate):
 * the views are bound by BaseFragment, and the presenter is told of onStart, onStop and onDestroy.
 */
public abstract class BasePresenterFragment<T extends IBasePresenter> extends BaseFragment {

    @Inject
    protected T mPresenter;

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
