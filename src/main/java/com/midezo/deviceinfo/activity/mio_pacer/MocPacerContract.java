/*
 * Pairs the step screen's view callbacks with the presenter requests that feed them, querying a
 * day's steps and setting the target step count.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.MicPacerResponse;

public interface MocPacerContract {

    interface IView extends IBaseView {
        void showTragetMocCountDialog();

        void viewSetSuccessTragetCount(String tragetCount);

        void viewGetSetpSuccess(MicPacerResponse response);

        void viewGetSetpFailed(MicPacerResponse response);
    }

    interface IPresenter extends IBasePresenter {
        //获取当天计步数据
        void queryExecuteMicCount(String openId, String accessToken, String date, String imei);

        /**
         * Step count comes first, then the same openid, access token and imei credentials that the
         * query uses.
         */
        void setTragetMicCount(int tragetStep, String openId, String accessToken, String imei);
    }
}
