package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Injects the map picker of a safe zone.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {EditRalisModule.class, LocationNetModule.class, DaoModule.class})
interface EditRalisAdComponent {

    void inject(EditRalisAddressActivity activity);
}
