/*
 * Pairs a view interface with a presenter interface so that each side codes only against the
 * other's contract. The presenter takes user choices such as volume, dial switch, stranger-call
 * rejection and location mode, and runs device actions. The view is told to update its controls,
 * show or hide progress and dialogs, or move to other screens.
 */
package com.lorvirio.watch.fragments.new_more;

import android.app.Activity;
import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

/**
 * Holds no state and serves only as a namespace for the two nested interfaces.
 */
public class TxMoreContract {
    /**
     * No range or meaning for the int arguments of the set methods is fixed at this level.
     */
    public interface IView extends IBaseView
    {

        void setKvvCodeVisible(int visable);

        void setName(String name);

        void finishSelf();

        void Go2First();

        void hideProgress();

        void showShuttingDownDialog();

        void showSuccessFind();

        void showLoadingProgress();

        void setVolume(int volume);

        void setRejectStrangerCall(int alwaysReject);

        void setDialSwitch(int dial_switch);

        void setLocationMode(int locationMode);

        void setBtnVisible(int visable);
        /*Go photo*/
        void jumpPhoto();

        void jumpWatchData();

        void jumpClassDisable();

        void jumpSOs();

        void jumpContract();

        void jumpCheckTraffic();

        void jumpAlarm();

        void jumpVideoCall();

        void jumpMonitor();

        void jumpLoveReWard();

        void jumpMocpaer();

        void jumpTopupCenter();
    }

    /**
     * Methods taking an Activity or Context need one from the caller, and getJuHuoDeviceInfo is
     * the only member here that returns a value.
     */
    public interface IPresenter extends IBasePresenter
    {
        void setDial_Switch(int dial_switch);

        void setRejectStrangerCall(int alwaysReject);

        void setVolumeSetting(int volumeSetting);

        void unbindDevice();

        void dissolveGroup();

        void shutDownRemoteDevice();

        void call(Activity activity , String call2);

        void resetWatch(Context context);

        void setLocationMode(int requestLocationMode);

        void deleteDevice(Context context);


        JuHuoDeviceInfo getJuHuoDeviceInfo();


        void findDevice(int loadNum);

        void monitorDevice(String call2);

    }
}
