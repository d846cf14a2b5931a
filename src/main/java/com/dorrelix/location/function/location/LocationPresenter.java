/*
 * Connects the location screen to its data sources. It drives the map SDK client through
 * AMapLocationModel, the device queries and rails sync through LocationModel, and also calls
 * LocationNetApi directly for battery and last-location requests. start must run before the
 * user-location request, because it initializes the client. When a last-location query finds no
 * usable point, it falls back to the live device query. getLastLocation and getLastLocation2 cast
 * the view to LocationFragment, so the injected view must be that class.
 */
package com.dorrelix.location.function.location;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.utils.LogUtil;

import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

final class LocationPresenter implements LocationContract.Presenter {

    private LocationContract.View mLocationView;
    private LocationModel mLocationModel;
    private AMapLocationModel mAMapLocationModel;
    private LocationNetApi api;
    private DataCache mDataCache;

    @Inject
    LocationPresenter(LocationContract.View locationView, LocationModel locationModel,
                      AMapLocationModel amapLocationModel, LocationNetApi api,
                      DataCache dataCache) {
        mLocationView = locationView;
        mLocationModel = locationModel;
        mAMapLocationModel = amapLocationModel;
        this.api = api;
        mDataCache = dataCache;
    }

    @Inject
    void setupListeners() {
        mLocationView.setPresenter(this);
    }

    @Override
    public String getImei() {
        return mLocationModel.getImei();
    }

    @Override
    public void start() {
        // The client is initialized here before any startLocation call, and the rails sync starts
        // at the same time with no callback.
        mAMapLocationModel.initClient();
        mLocationModel.loadRailsList();
    }

    @Override
    public void refresh() {

    }

    /**
     * Loads only the current day's track, as built in LocationModel.getLocus, and passes the list
     * to the view unchanged.
     */
    private void getHistory() {
        mLocationModel.getLocus(new LocationModel.GetLocusCallback() {
            @Override
            public void onSuccess(List<Locus> locusList) {
                mLocationView.showLocus(locusList);
            }
        });
    }

    @Override
    public void getUserLocation() {
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {
            @Override
            public void onSuccess(LatLng latLng, int error_code) {
                // Zoom 14 is the same level used by both last-location methods below.
                mLocationView.setMapCamera(latLng, 14f);
                // This is the four-argument marker call with a null type and an empty timestamp,
                // unlike the five-argument call in getLastLocation2.
                mLocationView.drawUserMarker(latLng, error_code, null, "");
                mLocationView.dismissLoding();
            }

            @Override
            public void onFailure(int code) {
                // The raw failure code goes to the view; loading is not dismissed on this path.
                mLocationView.showToast(code);
            }

        });
    }

    @Override
    public void getDeviceLocation() {
        mLocationModel.getDeviceLocation(new LocationModel.GetCurrentLocusCallback() {
            @Override
            public void onSuccess(String latlng) {
                // The location string is passed on without parsing; the view interprets it.
                mLocationView.onLocationSuccess(latlng);
            }

            @Override
            public void onfail() {
                mLocationView.dismissLoding();
            }

            @Override
            public void onfail(String msg) {
                mLocationView.showLoadingMsg(msg);
            }
        });
    }

    @Override
    public void getDistance() {
    }

    @Override
    public void destroyLocationClient() {
        mAMapLocationModel.destroyClient();
    }

    @Override
    public void getBattery() {

        // Credentials are read from the cache at call time rather than from LocationModel's
        // copies, and no lifecycle binding is composed on this stream.
        api.queryBattery(
                mDataCache.getDevice().getVendor(),
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),
                "['battery']")
                .compose(RxHelper.<BatteryResponse>io_main())
                .subscribe(new RxSubscriber<BatteryResponse>() {
                    @Override
                    public void onNormal(BatteryResponse response) {
                        mLocationView.getBatterySuccess(response);
                    }
                });
    }

    @Override
    public void getLastLocation() {
        api.queryLastLocus(mDataCache.getDevice().getVendor(),
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken())
                .compose(RxHelper.<LastLocationResponse>io_main())
                .compose(((LocationFragment) mLocationView).<LastLocationResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse response) {
                        // A point is used only if both the location and its id are present;
                        // otherwise the live device query is tried instead.
                        if (response.getLocation() != null && response.getLocation().getId() != null) {
                            LogUtil.i("onNormal", "" + response.getLocation().getTimestamp());
                            LatLng point = new LatLng(
                                    response.getLocation().getLat(),
                                    response.getLocation().getLon());
                            mLocationView.setMapCamera(point, 14F);
                        } else {
                            getDeviceLocation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts bypass the base error handling, but the view is told about
                        // every error type.
                        if (!(e instanceof SocketTimeoutException)) {
                            super.onError(e);
                        }
                        mLocationView.getDeviceLocationError();
                    }
                });
    }

    @Override
    public void getLastLocation2() {

        api.queryLastLocus2(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getAccesstoken(),
                mDataCache.getUser().getOpenid())
                .compose(RxHelper.<DeviceMsgResponse>io_main())
                .compose(((LocationFragment) mLocationView).<DeviceMsgResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<DeviceMsgResponse>() {
                    @Override
                    public void onNormal(DeviceMsgResponse response) {
                        if (response.getLastLocation() != null && response.getLastLocation().getId() != null) {
                            LogUtil.i("onNormal", "" + response.getLastLocation().getTimestamp());
                            // Latitude and longitude arrive as strings here, unlike the numeric
                            // fields in getLastLocation, so they are parsed before building the
                            // point.
                            LatLng point = new LatLng(Double.parseDouble(response.getLastLocation().getLat()),
                                    Double.parseDouble(response.getLastLocation().getLon()));
                            ((LocationFragment) mLocationView).setIsSubLocation(true);
                            mLocationView.setMapCamera(point, 14F);
                            mLocationView.setBattery(response.getBattery(), response.getMax_level(), response.getCurr_level());
                            mLocationView.drawUserMarker(point, 10, response.getLastLocation().getLoc_type(), response.getLastLocation().getTimestamp(), response.getLastLocation().getAddress());
                        } else {
                            // This fallback runs the same device query as getDeviceLocation, with
                            // its two-step failure reporting.
                            getDeviceLocation();
                        }
                    }

                    @Override
                    public void onAbnormal(DeviceMsgResponse response) {
                        super.onAbnormal(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
