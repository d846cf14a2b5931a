package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the map picker's presenter, with its models, from the builder's modules and AppComponent.
 */
public final class DaggerEditRalisAdComponent implements EditRalisAdComponent {
  private final Builder builder;

  private DaggerEditRalisAdComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditRalisAddressActivity activity) {
    EditAdRailsModel model = new EditAdRailsModel(
        builder.locationNetModule.providesLocationNetApi(builder.appComponent.provideRetrofit()),
        builder.appComponent.getDataCache());
    AMapLocationModel aMapLocationModel = new AMapLocationModel(
        builder.editRalisModule.providesAMapLocationClient(), builder.editRalisModule.providesAMapLocationClientOption());
    EditRalisAdPresenter presenter =
        new EditRalisAdPresenter(builder.editRalisModule.providesRailsView(), model, aMapLocationModel);
    presenter.setupListeners();
    activity.editRalisAdPresenter = presenter;
    activity.dataCache = builder.appComponent.getDataCache();
    activity.greenDaoManager = builder.appComponent.getGreenDaoManager();
  }

  public static final class Builder {
    private EditRalisModule editRalisModule;

    private LocationNetModule locationNetModule;

    private DaoModule daoModule;

    private AppComponent appComponent;

    private Builder() {}

    public EditRalisAdComponent build() {
      if (editRalisModule == null) {
        throw new IllegalStateException(EditRalisModule.class.getCanonicalName() + " must be set");
      }
      if (locationNetModule == null) {
        this.locationNetModule = new LocationNetModule();
      }
      if (daoModule == null) {
        throw new IllegalStateException(DaoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditRalisAdComponent(this);
    }

    public Builder editRalisModule(EditRalisModule editRalisModule) {
      this.editRalisModule = Preconditions.checkNotNull(editRalisModule);
      return this;
    }

    public Builder locationNetModule(LocationNetModule locationNetModule) {
      this.locationNetModule = Preconditions.checkNotNull(locationNetModule);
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
