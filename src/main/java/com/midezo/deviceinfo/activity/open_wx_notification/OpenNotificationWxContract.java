package com.midezo.deviceinfo.activity.open_wx_notification;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * Contract between the WeChat notice screen and its presenter.
 */
public interface OpenNotificationWxContract {

    interface IView extends IBaseView {
        /** The stored user was brought up to date: show its notice state again. */
        void refresh();

        /** The notice option was changed on the platform. */
        void changeStatus();
    }

    interface IPresenter extends IBasePresenter {
        void getUserInfo();

        /** 1 turns the WeChat notices on, 0 off. */
        void setWxOption(int option);
    }
}
