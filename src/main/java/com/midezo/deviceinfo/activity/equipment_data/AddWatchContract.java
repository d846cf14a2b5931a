package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;

import java.util.ArrayList;

/**
 * The watch's data screen (add a watch, or change the current one) and its presenter.
 */
public interface AddWatchContract {
    interface IView extends IBaseView {
        void getDevicesData(DevicesData devicesData);

        /** The account's watches with their data: those of its family groups, those it owns. */
        void getDevicesValue(ArrayList<DevicesValue> relatedDevices, ArrayList<DevicesValue> manageDevices);

        void showWaitDialog();

        void addDevicesSuccess();

        void addDevicesFailure();

        void modifyDevicesSuccess();

        String getImeiValue();

        String getNameValue();

        String getSexValue();

        String getBirthdayValue();

        String getHeightValue();

        String getWeightValue();

        String getDevicePhoneValue();

        String getLocalPhoneValue();

        String getRelationshipValue();

        int getRelationshipId();

        /** The picked head image's path, "" for none. */
        String getHeadImagePath();
    }

    interface IPresenter extends IBasePresenter {
    }
}
