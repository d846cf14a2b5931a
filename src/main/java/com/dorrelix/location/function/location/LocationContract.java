/*
 * Defines the contract between the location screen and its presenter. The presenter fetches
 * device, user and last locations, distance and battery, and reports back through View calls for
 * loading, camera, markers, locus and battery state.
 */
package com.dorrelix.location.function.location;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;

import java.util.List;

/**
 * 定位的界面交互接口类
 */
interface LocationContract {
    interface View extends BaseView<Presenter> {

        void showLoading();

        void showLoadingMsg(String msg);

        /**
         * This closes the indicator opened by showLoading or showLoadingMsg.
         */
        void dismissLoding();

        void setMapCamera(LatLng mapCamera, float zoom);

        void drawUserMarker(LatLng ll, int markerClearId, String address, String time);

        /**
         * This overload differs from the one above only by the extra battery value placed before
         * the time.
         */
        void drawUserMarker(LatLng ll, int markerClearId, String address, double battery, String time);

        void onLocationSuccess(String address);

        void getDeviceLocationError();

        void showLocus(List<Locus> locusList);

        /**
         * All three values are plain ints. The two flags carry no range checks at this level.
         */
        void setBattery(int battrey, int slowFlag, int chargeflag);

        void getBatterySuccess(BatteryResponse response);

    }

    /**
     * getImei is the only member that returns a value directly. Every other call reports its
     * result through the View.
     */
    interface Presenter extends BasePresenter {

        /**
         * 获取设备的最新位置
         */
        void getLastLocation();

        /**
         * 获取设备的最新位置
         */
        void getLastLocation2();

        /**
         * 刷新
         */
        void refresh();

        /**
         * 获取用户当前的位置
         */
        void getUserLocation();

        /**
         * 获取设备的位置
         */
        void getDeviceLocation();

        /**
         * 获取距离
         */
        void getDistance();

        /**
         * 获取设备的串号
         */
        String getImei();

        /**
         * 获取电量
         */
        void getBattery();

        /**
         * 销毁定位客户端
         */
        void destroyLocationClient();
    }

}
