package com.midezo.adddevice.base.mvp;

/**
 * Presenter of a BasePresenterActivity: told when its screen starts and stops.
 */
public interface IBasePresenter {
    void onStart();

    void onStop();
}
