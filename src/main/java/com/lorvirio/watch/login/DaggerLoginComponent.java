package com.lorvirio.watch.login;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideSpHelperFactory;
import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the injector of LoginActivity. The @PerActivity bindings of BaseModule are cached
 * (DoubleCheck) for the life of this component.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider =
        DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));
    Provider<Retrofit.Builder> provideRetrofitProvider = new Provider<Retrofit.Builder>() {
      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNull(
            appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<JokeNetApi> provideNetApiProvider =
        DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));
    Provider<DaoSession> provideDaoSessionProvider =
        DoubleCheck.provider(BaseModule_ProvideDaoSessionFactory.create(builder.baseModule));
    Provider<SpHelper> provideSpHelperProvider =
        DoubleCheck.provider(BaseModule_ProvideSpHelperFactory.create(builder.baseModule));
    Provider<DataCache> getDataCacheProvider = new Provider<DataCache>() {
      @Override
      public DataCache get() {
        return Preconditions.checkNotNull(
            appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            ActivityModule_ProvideViewFactory.create(builder.activityModule),
            ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule),
            provideRxUtilsProvider,
            provideNetApiProvider,
            provideDaoSessionProvider,
            provideSpHelperProvider,
            getDataCacheProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    BasePresenterActivity_MembersInjector.injectMPresenter(loginActivity, loginPresenterProvider);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * ActivityModule and AppComponent must be given; BaseModule defaults to a new instance.
     */
    public LoginComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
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
