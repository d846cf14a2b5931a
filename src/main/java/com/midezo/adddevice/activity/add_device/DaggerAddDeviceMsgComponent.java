package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Builds AddDeviceMsgActivity's presenter from the builder's modules and AppComponent, as Dagger would.
 */
public final class DaggerAddDeviceMsgComponent implements AddDeviceMsgComponent {
  private final Builder builder;

  private DaggerAddDeviceMsgComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddDeviceMsgActivity addDeviceMsgActivity) {
    AddDeviceMsgPresenter presenter = new AddDeviceMsgPresenter(
        builder.activityModule.provideView(),
        builder.activityModule.providerLifecycleProvider(),
        builder.baseModule.provideRxUtils(),
        builder.appComponent.getDataCache(),
        builder.baseModule.provideDaoSession(),
        builder.baseModule.provideNetApi(builder.appComponent.provideRetrofit()));
    BasePresenterActivity_MembersInjector.injectMPresenter(addDeviceMsgActivity, InstanceFactory.create(presenter));
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public AddDeviceMsgComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddDeviceMsgComponent(this);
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
