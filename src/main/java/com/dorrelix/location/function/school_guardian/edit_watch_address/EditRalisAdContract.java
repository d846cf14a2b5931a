package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;

/**
 * Picking a safe zone's centre on the map: the screen and its presenter.
 */
interface EditRalisAdContract {

    interface EaDView extends BaseView<Object> {

        void checkLocationPermission();

        void setMapCamera(LatLng latLng, float zoomLevel);
    }

    interface Presenter extends BasePresenter {

        void startMobileLocation();
    }
}
