package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule_ProvidesLifecycleProviderFactory;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the safe-zone list presenter and its model from the builder's modules and AppComponent.
 */
public final class DaggerSchoolGuardianComponent implements SchoolGuardianComponent {
  private final Builder builder;

  private DaggerSchoolGuardianComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ChildWatchActivity activity) {
    SchoolGuardianModel model = new SchoolGuardianModel(
        builder.daoModule.providesRailsDao(),
        builder.locationNetModule.providesLocationNetApi(builder.appComponent.provideRetrofit()),
        builder.appComponent.getDataCache(),
        RxFragProviderModule_ProvidesLifecycleProviderFactory.create(builder.rxFragProviderModule).get());
    SchoolGuardianPresenter presenter =
        new SchoolGuardianPresenter(builder.schoolGuardianPresenterModule.providesSchoolGuardianView(), model);
    presenter.setupListeners();
    activity.schoolGuardianPresenter = presenter;
  }

  public static final class Builder {
    private SchoolGuardianPresenterModule schoolGuardianPresenterModule;

    private RxFragProviderModule rxFragProviderModule;

    private DaoModule daoModule;

    private LocationNetModule locationNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public SchoolGuardianComponent build() {
      if (schoolGuardianPresenterModule == null) {
        throw new IllegalStateException(SchoolGuardianPresenterModule.class.getCanonicalName() + " must be set");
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
      return new DaggerSchoolGuardianComponent(this);
    }

    public Builder schoolGuardianPresenterModule(SchoolGuardianPresenterModule schoolGuardianPresenterModule) {
      this.schoolGuardianPresenterModule = Preconditions.checkNotNull(schoolGuardianPresenterModule);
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
