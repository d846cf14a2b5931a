package com.dorrelix.location.function.rails;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Rails;

/**
 * Creating or editing one safe zone: the form and its presenter.
 */
interface RailsContract {

    interface View extends BaseView<Presenter> {

        void finishActivity();

        void checkLocationPermission();

        void setMapCamera(LatLng latLng, float zoom);

        String getName();

        String getAddress();

        String getRadius();
    }

    interface Presenter extends BasePresenter {

        void startMobileLocation();

        void saveRails();

        void destroyLocationClient();

        void setImei(String imei);

        float getLat();

        void setLat(float lat);

        float getLon();

        void setLon(float lon);

        void setIsModifyRails(boolean isModifyRails);

        boolean isModifyRails();

        void setRails(Rails rails);

        String getRailsName();

        String getRailsAddress();

        String getRailsRadius();

        String getStartTime();

        String getEndTime();

        LatLng getLatLng();
    }
}
