package com.midezo.deviceinfo.activity.no_disturb;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.lk.baselibrary.customview.StatusView;

import java.util.List;

/**
 * Contract between the quiet-time list and its presenter; positions are the list's rows.
 */
interface NoDisturbContract {

    interface IView extends IBaseView {
        void setNoDisturbList(List<NoDisturbResponse> noDisturbs);

        StatusView getStatusView();

        void deleteNoDisturb(int adapterPosition);

        void updateReject(int position, int status);
    }

    interface IPresenter extends IBasePresenter {
        String getImei();

        void deleteNoDisturb(int adapterPosition, String id);

        void switchNoDisturb(int position, NoDisturbResponse noDisturb, boolean status);
    }
}
