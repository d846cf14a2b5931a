package com.dorrelix.location.function.location;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModel_Factory implements Factory<LocationModel> {
  private final Provider<LocationNetApi> locationNetApiProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<RailsDao> railsDaoProvider;

  private final Provider<DataCache> dataCacheProvider;

  public LocationModel_Factory(
      Provider<LocationNetApi> locationNetApiProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<RailsDao> railsDaoProvider,
      Provider<DataCache> dataCacheProvider) {
    this.locationNetApiProvider = locationNetApiProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.railsDaoProvider = railsDaoProvider;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public LocationModel get() {
    return new LocationModel(
        locationNetApiProvider.get(), lifecycleProvider.get(), railsDaoProvider.get(), dataCacheProvider.get());
  }

  public static Factory<LocationModel> create(
      Provider<LocationNetApi> locationNetApiProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<RailsDao> railsDaoProvider,
      Provider<DataCache> dataCacheProvider) {
    return new LocationModel_Factory(
        locationNetApiProvider, lifecycleProvider, railsDaoProvider, dataCacheProvider);
  }
}
