package com.midezo.adddevice.activity.register;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.adddevice.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.adddevice.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the injector of RegisterActivity. The @PerActivity bindings of BaseModule are cached
 * (DoubleCheck) for the life of this component.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RegisterPresenter> registerPresenterProvider;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    Provider<Retrofit.Builder> provideRetrofitProvider = new Provider<Retrofit.Builder>() {
      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNull(
            appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            ActivityModule_ProvideViewFactory.create(builder.activityModule),
            ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule),
            DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider)),
            DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule)));
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    BasePresenterActivity_MembersInjector.injectMPresenter(registerActivity, registerPresenterProvider);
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
    public RegisterComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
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
