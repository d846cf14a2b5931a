package com.lorvirio.watch.login;

import android.app.Activity;
import android.content.Intent;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * MVP contract of the account login screen (LoginActivity): phone or IMEI with a password, QQ and
 * WeChat.
 */
public interface LoginContract {

    interface IView extends IBaseView {
        /** The phone login was accepted; the profile and watches are being fetched. */
        void accountsLoginSuccess();

        /** A login request is on its way: the login button takes no second tap for now. */
        void disFbEnable();

        /** A phone or IMEI login is complete, just before the main screen opens. */
        void imeiLoginSuccess();

        void finishAndRemove();
    }

    interface IPresenter extends IBasePresenter {
        void qqLogin(Activity activity);

        void wxLogin();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onNewIntent(Intent intent, IWXAPIEventHandler handler);

        void getWxInfo(String retCode);

        void imeiLogin(String identify, String password);
    }
}
