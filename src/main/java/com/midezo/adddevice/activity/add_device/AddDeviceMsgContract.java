package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * The form of a watch's name and number (entered twice) and its presenter, which binds the watch.
 */
public interface AddDeviceMsgContract {
    interface IView extends IBaseView {
        String getName();

        String getPhone();

        String getConfirmPhone();

        void setBtnNextText(int resId);

        void jump2Main();

        /** The watch the screen was opened for (extra "deviceinfo"). */
        DeviceInfo getExtraData();

        void setName(String name);

        void setPhone(String phone);

        void setConfirmPhone(String phone);
    }

    interface IPresenter extends IBasePresenter {
        void next();

        boolean authDeviceMsg();
    }
}
