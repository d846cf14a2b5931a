/*
 * Takes one battery-saving position fix from the AMap location client and reports it through
 * AMapLocationCallback as a LatLng, or as a failure string resource. initClient configures the
 * option and registers this object as the listener. startLocation stores the callback and starts
 * the client, onLocationChanged delivers the result, and destroyClient releases the client.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.support.annotation.StringRes;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;

import javax.inject.Inject;

class AMapLocationModel implements AMapLocationListener {

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    private AMapLocationCallback mLocationCallback;

    @Inject
    public AMapLocationModel(AMapLocationClient locationClient, AMapLocationClientOption locationClientOption) {
        mLocationClient = locationClient;
        mLocationClientOption = locationClientOption;
    }

    /**
     * Must run before startLocation, because the option and this listener are only attached to the
     * client here.
     */
    void initClient() {
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mLocationClientOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationClientOption);
        //设置定位监听
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored, so no callback fires.
        if (aMapLocation != null) {
            int errCode = aMapLocation.getErrorCode();
            if (errCode == 0) {
                LatLng latlng = new LatLng(
                        aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mLocationCallback.onSuccess(latlng);
                // The client is stopped only after a success; error code 2 and any other non-zero
                // code both report the same failure string and leave the client running.
                mLocationClient.stopLocation();
            } else if (errCode == 2) {
                mLocationCallback.onFailure(R.string.module_location_location_failure);

            } else {
                mLocationCallback.onFailure(R.string.module_location_location_failure);
            }
        }
    }

    void startLocation(AMapLocationCallback locationCallBack) {
        // Stored before starting so the result reaches this caller; a later call replaces the
        // callback.
        mLocationCallback = locationCallBack;
        mLocationClient.startLocation();
    }

    void destroyClient() {
        // The null check skips release when no client was injected.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    interface AMapLocationCallback {

        void onSuccess(LatLng latLng);

        void onFailure(@StringRes int resId);
    }
}
