package com.dorrelix.location.function.locus;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Injects the track screen.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {LocusPresenterModule.class, RxFragProviderModule.class, DaoModule.class, LocationNetModule.class})
interface LocusComponent {

    void inject(LocusFragment fragment);
}
