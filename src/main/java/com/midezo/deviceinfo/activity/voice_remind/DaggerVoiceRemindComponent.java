package com.midezo.deviceinfo.activity.voice_remind;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Builds VoiceRemindActivity's presenter (and its other fields) from the builder's modules and
 * AppComponent. The screen and its presenter share one RxHelper.
 */
public final class DaggerVoiceRemindComponent implements VoiceRemindComponent {
  private final Builder builder;

  private DaggerVoiceRemindComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(VoiceRemindActivity activity) {
    AppComponent app = builder.appComponent;
    RxHelper<ActivityEvent> rxHelper = builder.baseModule.provideRxUtils();
    VoiceRemindPresenter presenter = new VoiceRemindPresenter(
        builder.activityModule.provideView(),
        builder.activityModule.providerLifecycleProvider(),
        rxHelper,
        app.getDataCache(),
        builder.baseModule.provideNetApi(app.provideRetrofit()),
        builder.baseModule.provideDaoSession(app.getGreenDaoManager()));
    BasePresenterActivity_MembersInjector.create(InstanceFactory.create(presenter)).injectMembers(activity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public VoiceRemindComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoiceRemindComponent(this);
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
