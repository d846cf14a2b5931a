package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;

import java.util.ArrayList;

/**
 * The watch-user profile screen (view, edit, add, unbind) and its presenter.
 */
public interface EquipmentDataContract {
    interface IView extends IBaseView {
        void getDevicesData(DevicesData devicesData);

        /** The account's watches with their data: those of its family groups, those it owns. */
        void getDevicesValue(ArrayList<DevicesValue> listDevicesValue, ArrayList<DevicesValue> otherValue);

        void addDevicesSuccess();

        void addDevicesFailure();

        void addDevicesErorr();

        void modifyDevicesSuccess();

        void modifyFailure();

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
