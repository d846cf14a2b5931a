/*
 * Builds the object graph behind LocationComponent. Builder collects four modules and the parent
 * AppComponent, and build() checks them. The private constructor then wires all provider chains
 * once in initialize. Each inject method hands an activity or fragment to a members injector,
 * which fills its presenter and other dependencies from those chains. Three nested classes adapt
 * AppComponent getters into Provider objects and reject null results.
 */
package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.dao.DaoModule_ProvidesRailsDaoFactory;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.retrofit.LocationNetModule_ProvidesLocationNetApiFactory;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule_ProvidesLifecycleProviderFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class DaggerLocationComponent implements LocationComponent {
  /**
   * This provider feeds both the activity injector and the fragment injector, so both screens get
   * presenters built from the same chain.
   */
  private Provider<LocationPresenter> locationPresenterProvider;

  private Provider<LocationContract.View> providesLocationViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<LocationNetApi> providesLocationNetApiProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProvider;

  private Provider<RailsDao> providesRailsDaoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LocationModel> locationModelProvider;

  private Provider<AMapLocationClient> providesAMapLocationClientProvider;

  private Provider<AMapLocationClientOption> providesAMapLocationClientOptionProvider;

  private Provider<AMapLocationModel> aMapLocationModelProvider;

  private MembersInjector<LocationPresenter> locationPresenterMembersInjector;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<LocationFragment> locationFragmentMembersInjector;

  /**
   * This constructor is reached only through Builder.build, which has already checked or defaulted
   * every module that initialize reads.
   */
  private DaggerLocationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the field value at the moment it is created, so a
   * provider must be assigned before any provider that takes it as an argument. For example,
   * providesLocationNetApiProvider needs provideRetrofitProvider first, and
   * locationPresenterProvider needs five earlier fields. Moving a line upward would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.locationPresenterMembersInjector = LocationPresenter_MembersInjector.create();
    this.providesLocationViewProvider =
        LocationPresenterModule_ProvidesLocationViewFactory.create(builder.locationPresenterModule);
    // The Retrofit.Builder comes from the parent component, and the net module then builds
    // LocationNetApi from it.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);
    this.providesLocationNetApiProvider =
        LocationNetModule_ProvidesLocationNetApiFactory.create(
            builder.locationNetModule, provideRetrofitProvider);
    this.providesLifecycleProvider =
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(
            builder.rxFragProviderModule);
    this.providesRailsDaoProvider =
        DaoModule_ProvidesRailsDaoFactory.create(
            builder.daoModule);
    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);
    // LocationModel combines the network API, the fragment lifecycle provider, the rails DAO and
    // the data cache, so all four must already be assigned above.
    this.locationModelProvider =
        LocationModel_Factory.create(
            providesLocationNetApiProvider,
            providesLifecycleProvider,
            providesRailsDaoProvider,
            getDataCacheProvider);
    this.providesAMapLocationClientProvider =
        LocationPresenterModule_ProvidesAMapLocationClientFactory.create(
            builder.locationPresenterModule);
    this.providesAMapLocationClientOptionProvider =
        LocationPresenterModule_ProvidesAMapLocationClientOptionFactory.create(
            builder.locationPresenterModule);
    // The AMap client and its option both come from the same presenter module that also supplies
    // the view.
    this.aMapLocationModelProvider =
        AMapLocationModel_Factory.create(
            providesAMapLocationClientProvider, providesAMapLocationClientOptionProvider);
    // The presenter takes its own members injector plus five providers. The net API and data cache
    // providers are the same instances also given to LocationModel.
    this.locationPresenterProvider =
        LocationPresenter_Factory.create(
            locationPresenterMembersInjector,
            providesLocationViewProvider,
            locationModelProvider,
            aMapLocationModelProvider,
            providesLocationNetApiProvider,
            getDataCacheProvider);
    // The activity gets only the presenter and the data cache. The fragment injector below also
    // takes a GreenDaoManager provider from the parent component.
    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(locationPresenterProvider, getDataCacheProvider);
    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);
    this.locationFragmentMembersInjector =
        LocationFragment_MembersInjector.create(
            locationPresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(LocationActivity activity) {
    locationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LocationFragment fragment) {
    locationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LocationPresenterModule locationPresenterModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private RxFragProviderModule rxFragProviderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only locationNetModule gets a default instance when it is missing. The presenter, Rx and DAO
     * modules and appComponent must be set, or an IllegalStateException naming the missing class
     * is thrown. For example, omitting daoModule fails here rather than later during injection.
     */
    public LocationComponent build() {
      if (locationPresenterModule == null) {
        throw new IllegalStateException(
            LocationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(
            RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationComponent(this);
    }

    public Builder locationPresenterModule(
        LocationPresenterModule locationPresenterModule) {
      // Each setter rejects null at once through checkNotNull, so a null never reaches build.
      // Calling a setter twice keeps the last value.
      this.locationPresenterModule = Preconditions.checkNotNull(locationPresenterModule);
      return this;
    }

    public Builder daoModule(DaoModule daoModule) {
      this.daoModule = Preconditions.checkNotNull(daoModule);
      return this;
    }

    public Builder locationNetModule(LocationNetModule locationNetModule) {
      this.locationNetModule = Preconditions.checkNotNull(locationNetModule);
      return this;
    }

    public Builder rxFragProviderModule(RxFragProviderModule rxFragProviderModule) {
      this.rxFragProviderModule = Preconditions.checkNotNull(rxFragProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * On every get, this adapter asks the parent component again, and it throws a
   * NullPointerException with the given message if the parent returns null.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter applies the same null check to the DataCache. That object is shared by the model,
   * the presenter and both injectors.
   */
  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider is used only by the fragment injector. The activity injector does not receive a
   * GreenDaoManager.
   */
  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
