package com.midezo.deviceinfo.base.mvp;

/**
 * What a device-screen presenter may ask of its screen: the add-device view's navigation, toasts
 * and context, plus a loading dialog and closing the screen. BaseActivity implements all of it.
 */
public interface IBaseView extends com.midezo.adddevice.base.mvp.IBaseView {
    void showLoading(int resId);

    void dismissLoadingDialog();

    void finishSelf();
}
