package com.lk.baselibrary.utils;

import android.app.Activity;
import android.content.Intent;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Base subscriber for Flowable streams of BaseResponse that sorts each item into success or
 * failure. Items with code 0 go to the subclass's onNormal. Null items or other codes show a toast
 * with the server message, and codes 401 or 402 also clear the activity stack and open a login
 * screen. Three kinds of network exception are mapped to toast texts.
 */
public abstract class RxSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {
    protected static final String TAG = "RxSubscriber";

    @Override
    public void onNext(T resp) {
        if (resp != null && resp.getCode() == 0) {
            onNormal(resp);
        } else {
            onAbnormal(resp);
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        // Only these three exception types show a toast; any other error is just printed.
        if (t instanceof UnknownHostException) {
            toast("请检查您的网络设置");
        } else if (t instanceof SocketTimeoutException) {
            toast("连接超时");
        } else if (t instanceof ConnectException) {
            toast("连接出错");
        }
    }

    @Override
    public void onComplete() {
        LogUtil.i("aaa", TAG + ": complete");
    }

    public void onAbnormal(T resp) {

        if (resp == null) {
            toast("服务器访问失败");
            return;
        }

        // The message below is still shown after reLogin starts.
        if (resp.getCode() == 402 || resp.getCode() == 401) {
            reLogin();
        }
        String msg = resp.getMsg();
        if (msg == null) {
            // Example: code 500 with a null message shows 未知错误500.
            msg = "未知错误" + resp.getCode();
        }
        toast(msg);
    }

    private void toast(String msg) {

        // ToastUtil posts the toast to the main thread, so this thread needs no Looper of its own
        // and ends once the toast is handed on.
        new Thread() {
            public void run() {
                super.run();
                try {
                    ToastUtil.toastLimit(msg);
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }
            }
        }.start();
    }

    /**
     * Receives only non-null responses whose code is 0.
     */
    public abstract void onNormal(T resp);

    private void reLogin() {
        Intent intent = new Intent();
        // The login screen is addressed by class name under the app's own package, so that
        // activity must exist at <package>.wxapi.ChooseLoginActivity.
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The last activity is popped from AppManager before the others are finished and is then
        // used to start the login intent, finishing itself afterwards; NEW_TASK with CLEAR_TASK
        // opens the login screen in a fresh task.
        Activity act = AppManager.getLastActivity();
        AppManager.pop(act);
        AppManager.finishAllActivity();
        act.startActivity(intent);
        act.finish();
    }
}
