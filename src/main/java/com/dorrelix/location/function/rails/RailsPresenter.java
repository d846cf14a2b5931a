/*
 * Connects the fence-editing view to RailsModel and AMapLocationModel. start centres the map on
 * the device's last reported position, or asks the view to check location permission when there is
 * none. startMobileLocation centres the map on the phone's own location instead. saveRails
 * validates the radius, reads name and address from the view, and then creates or updates a fence
 * depending on mIsModifyRails, which must be set first. The other methods forward to the model.
 */
package com.dorrelix.location.function.rails;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.utils.ToastUtil;

import javax.inject.Inject;

final class RailsPresenter implements RailsContract.Presenter {
    private RailsContract.View mRailsView;
    private RailsModel mRailsModel;
    private AMapLocationModel mAMapLocationModel;
    private boolean mIsModifyRails;// true表示修改 false表示添加

    @Inject
    RailsPresenter(RailsContract.View view, RailsModel railsModel, AMapLocationModel aMapLocationModel) {
        mRailsView = view;
        mRailsModel = railsModel;
        mAMapLocationModel = aMapLocationModel;
    }

    @Inject
    void setupListeners() {
        mRailsView.setPresenter(this);
    }


    @Override
    public void start() {
        // 先查询是否存在最后一次定位位置
        mRailsModel.getLastLocus(new RailsModel.GetLastLocusCallback() {
            @Override
            public void onSuccess(LatLng lng) {
                // Zoom level 14 is also used when the phone's own location arrives.
                mRailsView.setMapCamera(lng, 14f);
            }

            @Override
            public void onNullLocus() {
                // 如果不存在最后一次定位位置，则检查定位权限申请
                mRailsView.checkLocationPermission();
            }
        });
    }


    /**
     * 开启手机定位功能,更新地图位置。
     */
    @Override
    public void startMobileLocation() {
        // The client is initialised before location starts, on every call to this method.
        mAMapLocationModel.initClient();
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {
            @Override
            public void onSuccess(LatLng lng) {
                mRailsView.setMapCamera(lng, 14);
            }

            @Override
            public void onFailure(int resId) {
                mRailsView.showToast(resId);
            }
        });
    }

    @Override
    public void saveRails() {
        // The radius is checked here, not in the model: it must be a whole number from 300 to 1000
        // inclusive, so 299 and 1001 are rejected, and so is text that is not a number.
        String radius = mRailsView.getRadius();
        if (TextUtils.isEmpty(radius)) {
            ToastUtil.toastShort(R.string.module_location_area);
            return;
        }
        int r;
        try {
            r = Integer.parseInt(radius);
        } catch (NumberFormatException e) {
            ToastUtil.toastShort(R.string.module_location_area);
            return;
        }
        if (r < 300 || r > 1000) {
            ToastUtil.toastShort(R.string.module_location_area);
            return;
        }
        String name = mRailsView.getName();
        String address = mRailsView.getAddress();
        RailsModel.SaveRailsCallback callback = new RailsModel.SaveRailsCallback() {
            @Override
            public void onSuccess() {
                // On success a toast is shown and the screen is closed. A model error shows that
                // error's message as a toast instead.
                ToastUtil.toastShort("保存成功");
                mRailsView.finishActivity();
            }

            @Override
            public void onError(int resId) {
                mRailsView.showToast(resId);
            }
        };
        // mIsModifyRails defaults to false, so a fence is created unless setIsModifyRails(true)
        // was called.
        if (mIsModifyRails) {
            mRailsModel.saveOldRails(name, address, radius, callback);
        } else {
            mRailsModel.saveNewRails(name, address, radius, callback);
        }
    }

    @Override
    public void destroyLocationClient() {
        // Releases the AMap location client started by startMobileLocation.
        mAMapLocationModel.destroyClient();
    }

    @Override
    public void setImei(String imei) {
        mRailsModel.setImei(imei);
    }


    @Override
    public float getLat() {
        return mRailsModel.getLat();
    }

    @Override
    public void setLat(float lat) {
        mRailsModel.setLat(lat);
    }

    @Override
    public float getLon() {
        return mRailsModel.getLon();
    }

    @Override
    public void setLon(float lon) {
        mRailsModel.setLon(lon);
    }

    @Override
    public void setIsModifyRails(boolean isModifyRails) {
        this.mIsModifyRails = isModifyRails;
    }

    @Override
    public boolean isModifyRails() {
        return mIsModifyRails;
    }

    @Override
    public void setRails(Rails rails) {
        mRailsModel.setRails(rails);
    }

    @Override
    public String getRailsName() {
        return mRailsModel.getRailsName();
    }

    @Override
    public String getRailsAddress() {
        return mRailsModel.getRailsAddress();
    }

    @Override
    public String getRailsRadius() {
        return mRailsModel.getRailsRadius();
    }

    @Override
    public String getStartTime() {
        return mRailsModel.getmStartTime();
    }

    @Override
    public String getEndTime() {
        return mRailsModel.getmEndTime();
    }


    @Override
    public LatLng getLatLng() {
        return mRailsModel.getLatLng();
    }
}
