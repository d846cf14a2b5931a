package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Builds AddWatchActivity's presenter and fills its other fields from the builder's modules
 * and AppComponent, as Dagger would.
 */
public final class DaggerAddWatchComponent implements AddWatchComponent {
  private final Builder builder;

  private DaggerAddWatchComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddWatchActivity activity) {
    AppComponent app = builder.appComponent;
    AddWatchPersenter presenter = new AddWatchPersenter(
        builder.activityModule.provideView(),
        builder.activityModule.providerLifecycleProvider(),
        builder.baseModule.provideRxUtils(),
        app.getPicasso(),
        builder.baseModule.provideNetApi(app.provideRetrofit()),
        app.getDataCache(),
        builder.baseModule.provideDaoSession(app.getGreenDaoManager()));
    BasePresenterActivity_MembersInjector.create(InstanceFactory.create(presenter)).injectMembers(activity);
    activity.cache = app.getDataCache();
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public AddWatchComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddWatchComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
