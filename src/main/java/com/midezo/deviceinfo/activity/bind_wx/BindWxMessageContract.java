package com.midezo.deviceinfo.activity.bind_wx;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * Contract between the bound-WeChat screen and its presenter.
 */
public interface BindWxMessageContract {

    interface IView extends IBaseView {
        void unBindSuccess();

        void unBindFail();
    }

    interface IPresenter extends IBasePresenter {
        void unBindWx();
    }
}
