package com.midezo.deviceinfo.activity.topup_center;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * Contract of the top-up screen: it asks nothing of the platform, so nothing beyond the base.
 */
public interface TopUpActivityContract {

    interface IView extends IBaseView {
    }

    interface IPresenter extends IBasePresenter {
    }
}
