/*
 * Fetches the watch's last reported position from LocationNetApi and reports it through
 * GetLastLocusCallback. The user's open id and access token and the device's vendor and IMEI are
 * read from DataCache once, in the constructor. getLastLocus sends them with the query, composes
 * the stream through RxHelper.io_main and turns the response into a callback.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

class EditAdRailsModel {

    private LocationNetApi mNetApi;
    private LifecycleProvider<ActivityEvent> mLifecycleProvider;
    private String mOpenId;
    private String mAccessToken;
    private int mVendor;
    private String mImei;

    /**
     * Identifiers are copied at construction, so later changes in DataCache are not seen by this
     * instance.
     */
    @Inject
    EditAdRailsModel(LocationNetApi netApi, DataCache cache) {
        mNetApi = netApi;
        mOpenId = cache.getUser().getOpenid();
        mAccessToken = cache.getUser().getAccesstoken();
        mVendor = cache.getDevice().getVendor();
        mImei = cache.getDevice().getImei();
    }

    void getLastLocus(GetLastLocusCallback callback) {
        mNetApi.queryLastLocus(mVendor, mImei, mOpenId, mAccessToken)
                .compose(RxHelper.<LastLocationResponse>io_main())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse lastLocationResponse) {
                        // A response with no location object calls neither callback, so the caller
                        // gets no answer.
                        if (lastLocationResponse.getLocation() == null) {
                            return;
                        }
                        // A location without an id counts as no recorded position; otherwise its
                        // lat and lon become the LatLng.
                        if (lastLocationResponse.getLocation().getId() == null) {
                            callback.onNullLocus();
                        } else {
                            LatLng latLng = new LatLng(lastLocationResponse.getLocation().getLat(), lastLocationResponse.getLocation().getLon());
                            callback.onSuccess(latLng);
                        }
                    }

                    @Override
                    public void onAbnormal(LastLocationResponse lastLocationResponse) {
                        // Keeps the base class handling, then reports no position so the caller is
                        // not left waiting.
                        super.onAbnormal(lastLocationResponse);
                        callback.onNullLocus();
                    }
                });
    }

    interface GetLastLocusCallback {
        void onSuccess(LatLng latLng);

        void onNullLocus();
    }
}
