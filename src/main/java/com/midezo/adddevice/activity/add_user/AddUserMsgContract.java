package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * The form of the user's name and phone (entered twice) and its presenter, which binds the watch
 * for the user.
 */
public interface AddUserMsgContract {
    interface IView extends IBaseView {
        String getName();

        String getPhone();

        String getConfirmPhone();

        void jump2Main();

        /** The watch the screen was opened for (extra "deviceinfo"). */
        DeviceInfo getExtraData();
    }

    interface IPresenter extends IBasePresenter {
        void jump2Main();

        void cancel();
    }
}
