package com.dorrelix.location.function.school_guardian.search;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.Preconditions;

/**
 * Gives the address search screen the app's data cache and database.
 */
public final class DaggerEditSearchComponent implements EditSearchComponent {
  private final AppComponent appComponent;

  private DaggerEditSearchComponent(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditSearchActivity activity) {
    activity.dataCache = appComponent.getDataCache();
    activity.greenDaoManager = appComponent.getGreenDaoManager();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public EditSearchComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditSearchComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
