package com.midezo.deviceinfo.base.mvp;

/**
 * Presenter of a BasePresenterActivity: told when its screen starts, stops and is destroyed.
 */
public interface IBasePresenter extends com.midezo.adddevice.base.mvp.IBasePresenter {
    void onDestroy();
}
