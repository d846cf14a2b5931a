/*
 * Pairs the location mode screen with its presenter: the view asks for setLocationMode with a mode
 * code and is told setLocationModeSuccess after the server accepts it.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

interface LocationModeContract {

    interface IView extends IBaseView {

        void setLocationModeSuccess(int locationMode);
    }

    interface IPresenter extends IBasePresenter {


        void setLocationMode(int locationMode);
    }
}
