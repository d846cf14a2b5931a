/*
 * Base observer for a Single of BaseResponse that turns each outcome into either a subclass
 * callback or a toast. onSuccess passes a body with code 0 to the abstract onNormal and sends any
 * other body, null included, to onAbnormal. By default onAbnormal toasts the server message or a
 * fallback naming the code, and for 401 or 402 it first restarts at the login screen. onError
 * toasts only the four network and HTTP failures it checks; any other throwable is just printed.
 * RxSubscriber applies the same rules to Flowable streams.
 */
package com.dorrelix.location.rxfamily;

import android.app.Activity;
import android.content.Intent;

import com.dorrelix.location.R;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ToastUtil;

import io.reactivex.observers.DisposableSingleObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class RxSingleSubscriber<T extends BaseResponse> extends DisposableSingleObserver<T> {

    protected static final String TAG = "RxSubscriber";


    @Override
    public void onSuccess(T t) {
        // Code 0 is the only success value. A body with code 401 therefore reaches onAbnormal,
        // which triggers reLogin.
        if (t != null && t.getCode() == 0) {
            onNormal(t);
        } else {
            onAbnormal(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof UnknownHostException) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.module_location_unknown_host);
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.module_location_socket_timeout);
        } else if (e instanceof ConnectException) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.module_location_connect_error);
        } else if (e instanceof HttpException) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.ser_error);
        }
    }

    /**
     * 代码正常情况
     *
     * @param response
     */
    public abstract void onNormal(T response);

    /**
     * 判断异常Code
     **/
    public void onAbnormal(T response) {
        if (response == null) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.ser_error);
        } else {
            // The toast below still runs after reLogin, so an expired session shows the server's
            // message as well.
            if (response.getCode() == 402 || response.getCode() == 401) {
                reLogin();
            }
            String msg = response.getMsg();
            ToastUtil.toastLimit(MyApplication.getContext(), msg == null ? "未知错误，代码：" + response.getCode() : msg);
        }
    }

    private void reLogin() {

        Intent intent = new Intent();
        // The login activity is addressed by class name under the app's own package, so it is
        // resolved at run time.
        intent.setClassName(MyApplication.getContext().getPackageName(),MyApplication.getContext().getPackageName()+".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity activity = AppManager.getLastActivity();
        AppManager.pop(activity);
        AppManager.finishAllActivity();
        activity.startActivity(intent);
        activity.finish();
    }
}
