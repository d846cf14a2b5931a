/*
 * Declares a fragment-scoped injector that depends on AppComponent and four modules and fills the
 * fields of the location activity or fragment.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.FragmentScope;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * 定位模块的注入组件，为 LocationActivity 和 LocationFragment 注入依赖。
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {LocationPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
interface LocationComponent {

    // The activity receives the presenter and data cache, while the fragment also receives a
    // GreenDaoManager.
    void inject(LocationActivity activity);

    void inject(LocationFragment fragment);
}
