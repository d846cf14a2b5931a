package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;

/**
 * Where the map picker starts: at the watch's last position, or else (after the permissions) at
 * the phone's position.
 */
public final class EditRalisAdPresenter implements EditRalisAdContract.Presenter {
    private final EditRalisAdContract.EaDView mView;
    private final EditAdRailsModel mModel;
    private final AMapLocationModel mAMapLocationModel;

    @Inject
    EditRalisAdPresenter(EditRalisAdContract.EaDView view, EditAdRailsModel model, AMapLocationModel aMapLocationModel) {
        mView = view;
        mModel = model;
        mAMapLocationModel = aMapLocationModel;
    }

    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mModel.getLastLocus(new EditAdRailsModel.GetLastLocusCallback() {
            @Override
            public void onSuccess(LatLng latLng) {
                mView.setMapCamera(latLng, 14);
            }

            @Override
            public void onNullLocus() {
                mView.checkLocationPermission();
            }
        });
    }

    @Override
    public void startMobileLocation() {
        mAMapLocationModel.initClient();
        mAMapLocationModel.startLocation(new AMapLocationModel.AMapLocationCallback() {
            @Override
            public void onSuccess(LatLng latLng) {
                mView.setMapCamera(latLng, 14);
            }

            @Override
            public void onFailure(int resId) {
                mView.showToast(resId);
            }
        });
    }
}
