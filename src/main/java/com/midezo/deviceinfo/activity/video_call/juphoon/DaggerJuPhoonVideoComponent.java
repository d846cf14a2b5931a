package com.midezo.deviceinfo.activity.video_call.juphoon;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.android.ActivityEvent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injects JuPhoonVideoActivity, as Dagger would: its presenter (the screen and its lifecycle from
 * ActivityModule, the API, Rx helper and database session, one each per component, from
 * BaseModule, the cache from AppComponent), and its mDataCache and greenDaoManager fields from
 * AppComponent.
 */
public final class DaggerJuPhoonVideoComponent {
  private final ActivityModule activityModule;

  private final AppComponent appComponent;

  private final JokeNetApi provideNetApi;

  private final RxHelper<ActivityEvent> provideRxUtils;

  private final DaoSession provideDaoSession;

  private DaggerJuPhoonVideoComponent(Builder builder) {
    this.activityModule = builder.activityModule;
    this.appComponent = builder.appComponent;
    this.provideNetApi = builder.baseModule.provideNetApi(appComponent.provideRetrofit());
    this.provideRxUtils = builder.baseModule.provideRxUtils();
    this.provideDaoSession = builder.baseModule.provideDaoSession(appComponent.getGreenDaoManager());
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(final JuPhoonVideoActivity activity) {
    BasePresenterActivity_MembersInjector.injectMPresenter(activity, new Provider<JuPhoonViewPresenter>() {
      @Override
      public JuPhoonViewPresenter get() {
        return new JuPhoonViewPresenter(activityModule.provideView(), activityModule.providerLifecycleProvider(), provideRxUtils, provideNetApi, appComponent.getDataCache(), provideDaoSession);
      }
    });
    activity.mDataCache = appComponent.getDataCache();
    activity.greenDaoManager = appComponent.getGreenDaoManager();
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DaggerJuPhoonVideoComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJuPhoonVideoComponent(this);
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
