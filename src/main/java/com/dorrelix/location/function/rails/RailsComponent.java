package com.dorrelix.location.function.rails;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Injects the safe-zone editor.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {RailsPresenterModule.class, RxFragProviderModule.class, DaoModule.class, LocationNetModule.class})
interface RailsComponent {

    void inject(EditRalisActivity activity);
}
