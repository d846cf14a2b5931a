package com.dorrelix.location.function.location;

import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  private final MembersInjector<LocationPresenter> locationPresenterMembersInjector;

  private final Provider<LocationContract.View> locationViewProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<AMapLocationModel> amapLocationModelProvider;

  private final Provider<LocationNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public LocationPresenter_Factory(
      MembersInjector<LocationPresenter> locationPresenterMembersInjector,
      Provider<LocationContract.View> locationViewProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<AMapLocationModel> amapLocationModelProvider,
      Provider<LocationNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider) {
    this.locationPresenterMembersInjector = locationPresenterMembersInjector;
    this.locationViewProvider = locationViewProvider;
    this.locationModelProvider = locationModelProvider;
    this.amapLocationModelProvider = amapLocationModelProvider;
    this.apiProvider = apiProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public LocationPresenter get() {
    return MembersInjectors.injectMembers(
        locationPresenterMembersInjector,
        new LocationPresenter(
            locationViewProvider.get(),
            locationModelProvider.get(),
            amapLocationModelProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get()));
  }

  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> locationPresenterMembersInjector,
      Provider<LocationContract.View> locationViewProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<AMapLocationModel> amapLocationModelProvider,
      Provider<LocationNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new LocationPresenter_Factory(
        locationPresenterMembersInjector,
        locationViewProvider,
        locationModelProvider,
        amapLocationModelProvider,
        apiProvider,
        dataCacheProvider);
  }
}
