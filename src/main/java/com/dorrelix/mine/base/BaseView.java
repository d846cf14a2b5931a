package com.dorrelix.mine.base;

import android.support.annotation.StringRes;

/**
 * 描述：View基接口
 */

public interface BaseView<T> {

    /**
     * 设置Presenter
     *
     * @param presenter Presenter
     */
    void setPresenter(T presenter);

    /**
     * 显示一个Toast
     *
     * @param resId resId
     */
    void showToast(@StringRes int resId);
}
