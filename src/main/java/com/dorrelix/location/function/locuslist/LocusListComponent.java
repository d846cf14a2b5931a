package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Injects the day list screen.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {LocusListPresenterModule.class, RxFragProviderModule.class, DaoModule.class, LocationNetModule.class})
interface LocusListComponent {

    void inject(LocusListActivity activity);
}
