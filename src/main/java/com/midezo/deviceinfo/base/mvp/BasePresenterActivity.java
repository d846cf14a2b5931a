package com.midezo.deviceinfo.base.mvp;

import javax.inject.Inject;

/**
 * Base of the device screens with an injected presenter (subclasses inject it in onCreate): the
 * presenter is told of the screen's onStart, onStop and onDestroy.
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends BaseActivity {

    @Inject
    protected P mPresenter;

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
