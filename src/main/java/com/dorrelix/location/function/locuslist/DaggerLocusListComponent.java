package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule_ProvidesLifecycleProviderFactory;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the day list presenter from the builder's modules and AppComponent.
 */
public final class DaggerLocusListComponent implements LocusListComponent {
  private final Builder builder;

  private DaggerLocusListComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LocusListActivity activity) {
    LocusListPresenter presenter = new LocusListPresenter(
        builder.locusListPresenterModule.providesLocusListView(),
        builder.locationNetModule.providesLocationNetApi(builder.appComponent.provideRetrofit()),
        builder.appComponent.getDataCache(),
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule).get());
    presenter.setupListeners();
    activity.mLocusListPresenter = presenter;
  }

  public static final class Builder {
    private LocusListPresenterModule locusListPresenterModule;

    private RxFragProviderModule rxFragProviderModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public LocusListComponent build() {
      if (locusListPresenterModule == null) {
        throw new IllegalStateException(LocusListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (rxFragProviderModule == null) {
        throw new IllegalStateException(RxFragProviderModule.class.getCanonicalName() + " must be set");
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocusListComponent(this);
    }

    public Builder locusListPresenterModule(LocusListPresenterModule locusListPresenterModule) {
      this.locusListPresenterModule = Preconditions.checkNotNull(locusListPresenterModule);
      return this;
    }

    public Builder rxFragProviderModule(RxFragProviderModule rxFragProviderModule) {
      this.rxFragProviderModule = Preconditions.checkNotNull(rxFragProviderModule);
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
