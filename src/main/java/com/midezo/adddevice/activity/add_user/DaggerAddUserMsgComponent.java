package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Builds AddUserMsgActivity's presenter from the builder's modules and AppComponent, as Dagger would.
 */
public final class DaggerAddUserMsgComponent implements AddUserMsgComponent {
  private final Builder builder;

  private DaggerAddUserMsgComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddUserMsgActivity addUserMsgActivity) {
    AddUserMsgPresenter presenter = new AddUserMsgPresenter(
        builder.activityModule.provideView(),
        builder.activityModule.providerLifecycleProvider(),
        builder.baseModule.provideRxUtils(),
        builder.baseModule.provideNetApi(builder.appComponent.provideRetrofit()),
        builder.baseModule.provideSpHelper(),
        builder.baseModule.provideDaoSession(),
        builder.appComponent.getDataCache());
    BasePresenterActivity_MembersInjector.injectMPresenter(addUserMsgActivity, InstanceFactory.create(presenter));
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public AddUserMsgComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddUserMsgComponent(this);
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
