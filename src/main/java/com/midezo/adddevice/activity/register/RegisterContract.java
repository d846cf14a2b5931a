/*
 * MVP pair for registration: the view gets success or failure callbacks, and the presenter adds
 * nothing beyond its base.
 */
package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

public interface RegisterContract {

    interface IPresenter extends IBasePresenter {

    }


    interface IView extends IBaseView {

        void registSuccess ();

        void registFailure ();
    }

}
