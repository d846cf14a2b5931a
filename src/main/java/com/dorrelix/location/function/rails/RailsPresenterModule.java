/*
 * Dagger module that supplies the view passed at construction and new AMap location client and
 * option objects. The client is built on the application context, and these unscoped providers
 * return a fresh object for each injection.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Provides;

@dagger.Module
class RailsPresenterModule {
    private final RailsContract.View mView;

    RailsPresenterModule(RailsContract.View view) {
        mView = view;
    }

    @Provides
    RailsContract.View providesRailsView() {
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
