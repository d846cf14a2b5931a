package com.midezo.adddevice.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * What a presenter may ask of its screen; BasePresenterActivity implements all of it.
 */
public interface IBaseView {
    void jump2activity(Intent intent);

    void jump2activity(Class cls);

    void jump2activityWithData(String key, Parcelable data, Class cls);

    void showShortToast(String msg);

    void showLongToast(String msg);

    Context getContext();
}
