/*
 * Groups the view and presenter interfaces of one device screen into a single class so both sides
 * share one contract. IView holds what the presenter can push to the screen: device details,
 * setting values, visibility flags, progress, confirmation dialogs and closing the screen.
 * IPresenter holds the actions the screen can request of the device, such as calling, unbinding,
 * resetting, deleting and remote shutdown, and gives access to the current JuHuoDeviceInfo.
 */
package com.lorvirio.watch.fragments.more;

import android.app.Activity;
import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

public class HomeMoreContract {

    public interface IView extends IBaseView {
        void setAvator(String devicePicName);

        void setName(String deviceName);

        void setDeviceNumber(String deviceNumber);

        void setVoltage(String s);

        void setBtnVisible(int visibility);

        void setKvvCodeVisible(int visibility);

        void setLocationMode(int value);

        void setRejectStrangerCall(int value);

        void showLoadingProgress();

        void hideProgress();

        void showDeleteWarningDialog();

        void showDissolveDialog();

        void showShuttingDownDialog();

        void Go2First();

        void setVolume(int value);

        void finishSelf();

    }

    public interface IPresenter extends IBasePresenter {
        void call(Activity activity, String number);

        void setRejectStrangerCall(int value);

        void setLocationMode(int value);

        void monitorDevice(String number);

        void unbindDevice();

        void resetWatch(Context context);

        void deleteDevice();

        void dissolveGroup();

        JuHuoDeviceInfo getJuHuoDeviceInfo();

        void shutDownRemoteDevice();

        void setVolumeSetting(int value);
    }
}
