/*
 * Wraps an AMap location client so it makes a single low-power fix and reports it through a
 * callback. initClient sets the injected option to battery-saving, one-time mode, applies it to
 * the client and registers this object as the listener. startLocation stores the callback and
 * starts the client, and onLocationChanged turns the result into a LatLng and an integer accuracy,
 * or into a failure string resource. initClient must run before startLocation so a listener is
 * attached, and startLocation must run before any result arrives, because mLocationCallback is
 * used without a null check.
 */
package com.dorrelix.location.function.location;

import android.support.annotation.StringRes;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;

import javax.inject.Inject;

/**
 * 高德的定位
 */
class AMapLocationModel implements AMapLocationListener {

    interface AMapLocationCallback {
        void onSuccess(LatLng location, int accuracy);

        void onFailure(@StringRes int msgRes);
    }

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption;
    private AMapLocationCallback mLocationCallback;

    @Inject
    AMapLocationModel(AMapLocationClient mLocationClient, AMapLocationClientOption mLocationClientOption) {
        this.mLocationClient = mLocationClient;
        this.mLocationClientOption = mLocationClientOption;
    }

    /**
     * 初始化 Client 和定位监听
     */
    void initClient() {
        // 定位类型 当前是省电模式
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 仅仅进行一次定位
        mLocationClientOption.setOnceLocation(true);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationClientOption);
        mLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            // An error code of zero counts as success, and every other code maps to one fixed
            // failure message. A null location is ignored, so the callback gets neither result.
            if (location.getErrorCode() == 0) {
                // 定位成功回调信息，设置相关消息
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                //定位精度
                int accuracy = (int) location.getAccuracy();
                // The accuracy has already been cast, which drops the fraction, so 12.8 is passed
                // as 12. The client is stopped only after a success.
                mLocationCallback.onSuccess(latLng, accuracy);
                // 定位成功后停止定位
                mLocationClient.stopLocation();
            } else {
                // 定位失败回调信息
                mLocationCallback.onFailure(R.string.module_location_location_failure);
            }
        }
    }

    /**
     * 设置回调并开始定位
     */
    void startLocation(AMapLocationCallback callback) {
        // This replaces any earlier callback, so results that arrive after this call go to the new
        // one.
        mLocationCallback = callback;
        mLocationClient.startLocation();
    }

    void destroyClient() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }
}
