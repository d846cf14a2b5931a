/*
 * Gets one battery-saving location fix from an injected AMap client and reports it as a LatLng or
 * as a failure message resource. Callers run initClient once to apply the options and register
 * this object as listener, then startLocation with a callback, then destroyClient when done.
 * Results arrive in onLocationChanged, which uses whichever callback startLocation stored last.
 */
package com.dorrelix.location.function.rails;

import android.support.annotation.StringRes;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;

import javax.inject.Inject;

/**
 * 高德地图定位。
 */
class AMapLocationModel implements AMapLocationListener {

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    private AMapLocationCallback mLocationCallback;

    @Inject
    public AMapLocationModel(AMapLocationClient mLocationClient, AMapLocationClientOption mLocationClientOption) {
        this.mLocationClient = mLocationClient;
        this.mLocationClientOption = mLocationClientOption;
    }

    /**
     * 初始化定位 AMapClient。
     */
    void initClient() {
        //定位模式
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //单次定位
        mLocationClientOption.setOnceLocation(true);
        // The option object is applied only after its fields are set, so the client runs in
        // battery-saving single-fix mode.
        mLocationClient.setLocationOption(mLocationClientOption);
        //设置监听器
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means success, and only in that case does this code stop the
            // client; a null location is ignored without any callback.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mLocationCallback.onSuccess(latLng);
                mLocationClient.stopLocation();
            } else {
                mLocationCallback.onFailure(R.string.module_location_location_failure);
            }
        }
    }

    void startLocation(AMapLocationCallback locationCallback) {
        // The callback is stored before starting because onLocationChanged dereferences it.
        this.mLocationCallback = locationCallback;
        mLocationClient.startLocation();
    }

    /**
     * 销毁定位。
     */
    void destroyClient() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    interface AMapLocationCallback {
        void onSuccess(LatLng latLng);
        void onFailure(@StringRes int msg);
    }
}
