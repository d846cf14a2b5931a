package com.midezo.deviceinfo.activity.device_msg;

import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * One watch's details and settings: number, name, avatar, battery, stranger calls, volume,
 * location mode; unbind, dissolve, reset, monitor and power off.
 */
public interface DeviceMsgContract {

    interface IView extends IBaseView {
        void setDeviceNumber(String number);

        void setName(String name);

        void setAvator(String url);

        void setVoltage(String voltage);

        void setRejectStrangerCall(int option);

        void setVolume(int volume);

        void setLocationMode(int mode);

        void setBtnVisible(int visibility);

        void setKvvCodeVisible(int visibility);

        void showDeleteWarningDialog();

        void showDissolveDialog();

        void Go2First();

        void hideProgress();

        void showShuttingDownDialog();
    }

    interface IPresenter extends IBasePresenter {
        void setRejectStrangerCall(int option);

        void setVolumeSetting(int volume);

        void unbindDevice();

        void resetWatch();

        void monitorDevice(String phone);

        JuHuoDeviceInfo getJuHuoDeviceInfo();

        void setLocationMode(int mode);

        void dissolveGroup();

        void deleteDevice();

        void shutDownRemoteDevice();
    }
}
