package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Injects the safe-zone list screen.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {SchoolGuardianPresenterModule.class, RxFragProviderModule.class, DaoModule.class, LocationNetModule.class})
interface SchoolGuardianComponent {

    void inject(ChildWatchActivity activity);
}
