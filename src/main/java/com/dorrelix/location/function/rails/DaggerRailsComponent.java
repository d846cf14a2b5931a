package com.dorrelix.location.function.rails;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule_ProvidesLifecycleProviderFactory;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the safe-zone editor's presenter, with its models, from the builder's modules and
 * AppComponent.
 */
public final class DaggerRailsComponent implements RailsComponent {
  private final Builder builder;

  private DaggerRailsComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditRalisActivity activity) {
    RailsModel model = new RailsModel(
        builder.daoModule.providesRailsDao(),
        builder.locationNetModule.providesLocationNetApi(builder.appComponent.provideRetrofit()),
        builder.appComponent.getDataCache(),
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule).get());
    AMapLocationModel aMapLocationModel = new AMapLocationModel(
        builder.railsPresenterModule.providesAMapLocationClient(), builder.railsPresenterModule.providesAMapLocationClientOption());
    RailsPresenter presenter = new RailsPresenter(builder.railsPresenterModule.providesRailsView(), model, aMapLocationModel);
    presenter.setupListeners();
    activity.mRailsPresenter = presenter;
  }

  public static final class Builder {
    private RailsPresenterModule railsPresenterModule;

    private RxFragProviderModule rxFragProviderModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public RailsComponent build() {
      if (railsPresenterModule == null) {
        throw new IllegalStateException(RailsPresenterModule.class.getCanonicalName() + " must be set");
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
      return new DaggerRailsComponent(this);
    }

    public Builder railsPresenterModule(RailsPresenterModule railsPresenterModule) {
      this.railsPresenterModule = Preconditions.checkNotNull(railsPresenterModule);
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
