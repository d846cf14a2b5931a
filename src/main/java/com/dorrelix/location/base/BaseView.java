/*
 * Contract for views that take a presenter and show string-resource toasts.
 */
package com.dorrelix.location.base;

import android.support.annotation.StringRes;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void showToast(@StringRes int resId);
}
