package com.dorrelix.location.function.locus;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule_ProvidesLifecycleProviderFactory;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the track presenter and its model from the builder's modules and AppComponent.
 */
public final class DaggerLocusComponent implements LocusComponent {
  private final Builder builder;

  private DaggerLocusComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LocusFragment fragment) {
    LocusModel model = new LocusModel(
        builder.locationNetModule.providesLocationNetApi(builder.appComponent.provideRetrofit()),
        builder.daoModule.providesLocusDao(),
        builder.appComponent.getDataCache(),
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule).get());
    LocusPresenter presenter = new LocusPresenter(builder.locusPresenterModule.providesLocusView(), model);
    presenter.setupListener();
    fragment.mPresenter = presenter;
  }

  public static final class Builder {
    private LocusPresenterModule locusPresenterModule;

    private RxFragProviderModule rxFragProviderModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public LocusComponent build() {
      if (locusPresenterModule == null) {
        throw new IllegalStateException(LocusPresenterModule.class.getCanonicalName() + " must be set");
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
      return new DaggerLocusComponent(this);
    }

    public Builder locusPresenterModule(LocusPresenterModule locusPresenterModule) {
      this.locusPresenterModule = Preconditions.checkNotNull(locusPresenterModule);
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
