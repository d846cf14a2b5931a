package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Graph of the watch-user profile screen. The app-wide objects come from AppComponent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface EquipmentDataComponent {
    void inject(EquipmentDataActivity activity);
}
