/*
 * Base subscriber for the Flowable streams returned by LocationNetApi. Each emitted body goes
 * either to a subclass callback or to user-facing toasts. onNext sends code 0 to the abstract
 * onNormal and every other code, or a null body, to onAbnormal. onError picks a toast by exception
 * type, and onComplete only logs. Subclasses must implement onNormal and may override onAbnormal.
 * By default onAbnormal shows the server message and, for 401 or 402, restarts at the login screen
 * first.
 */
package com.dorrelix.location.rxfamily;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dorrelix.location.R;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ToastUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 对Subscriber再次封装。
 * 采用Rxjava + retrofit 遇到的问题
 * 1、UnknownHostException 未知的url或主机地址，设备没有网络
 * 2、HttpException 请求面存在错误。访问的没有服务器没有开启
 * 不用serverEndException。直接抛出Exception 然后判断是不是HttpException
 * 3、连接超时SocketTimeoutException
 * 4、 ConnectException连接失败
 */
public abstract class RxSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {
    /**
     * 日志TAG
     **/
    protected static final String TAG = "RxSubscriber";

    @Override
    public void onNext(T t) {
        // A body with code 0 and a non-null msg still goes to onNormal, so the message is never
        // shown for success.
        if (t != null && t.getCode() == 0) {
            onNormal(t);
        } else {
            onAbnormal(t);
        }

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only these four types get a toast. Any other failure, such as a JSON parsing error, is
        // only printed.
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

    @Override
    public void onComplete() {
        Log.i("LocationNetApi", "操作完成");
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
            // Both 401 and 402 are treated as a lost session. Every other non-zero code only
            // produces the toast below.
            if (response.getCode() == 402 || response.getCode() == 401) {
                reLogin();
            }
            String msg = response.getMsg();
            // With no msg, the fallback text has the numeric code appended, for example 500 yields
            // the prefix followed by 500.
            ToastUtil.toastLimit(MyApplication.getContext(), msg == null ? "未知错误，代码：" + response.getCode() : msg);
        }
    }

    private void reLogin() {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(),MyApplication.getContext().getPackageName()+".wxapi.ChooseLoginActivity");
        // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task and removes
        // the activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The last activity is popped before finishAllActivity and is used afterwards to launch
        // the login intent, then finished on its own.
        Activity activity = AppManager.getLastActivity();
        AppManager.pop(activity);
        AppManager.finishAllActivity();
        activity.startActivity(intent);
        activity.finish();
    }


}
