/*
 * Dagger module that supplies the view given to its constructor and the AMap client and option
 * objects. Every injection gets a new client, built on the application context.
 */
package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Provides;

@dagger.Module
class LocationPresenterModule {

    private final LocationContract.View mView;

    LocationPresenterModule(LocationContract.View view) {
        mView = view;
    }

    @Provides
    LocationContract.View providesLocationView() {
        return mView;
    }

    @Provides
    AMapLocationClient providesAMapLocationClient() {
        return new AMapLocationClient(MyApplication.getContext());
    }

    @Provides
    AMapLocationClientOption providesAMapLocationClientOption() {
        return new AMapLocationClientOption();
    }
}
