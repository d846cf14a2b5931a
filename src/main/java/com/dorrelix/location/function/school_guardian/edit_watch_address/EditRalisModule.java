/*
 * Dagger module for the rails address editor that supplies the view it was built with, a new
 * AMapLocationClient created from the application context, and a default AMapLocationClientOption.
 * The providers are unscoped, so each injection point receives a fresh client and option.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class EditRalisModule {
    private final EditRalisAdContract.EaDView mView;

    /**
     * The view must be passed in here because Dagger cannot build it; providesRailsView then
     * returns this same instance.
     */
    EditRalisModule(EditRalisAdContract.EaDView mView) {
        this.mView = mView;
    }

    @Provides
    EditRalisAdContract.EaDView providesRailsView() {
        return mView;
    }

    @Provides
    AMapLocationClient providesAMapLocationClient() {
		return new AMapLocationClient(MyApplication.getContext());
    }

    @Provides
    AMapLocationClientOption providesAMapLocationClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        return option;
    }
}
