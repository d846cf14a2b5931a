/*
 * Wires the dependencies of UserDataActivity. A Builder collects an ActivityModule, an
 * AppComponent and an optional BaseModule. The constructor then turns them into a graph of
 * Provider objects. Calling inject runs the activity's members injector, which draws a
 * UserDataPresenter from the presenter provider and the DataCache and GreenDaoManager from the
 * AppComponent. Providers wrapped in DoubleCheck hold one instance per component, while the rest
 * ask their source on every call.
 */
package com.midezo.deviceinfo.activity.user_data;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProvideViewFactory;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideDaoSessionFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUserDataComponent implements UserDataComponent {
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private MembersInjector<UserDataPresenter> userDataPresenterMembersInjector;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<Picasso> getPicassoProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<UserDataPresenter> userDataPresenterProvider;

  private MembersInjector<UserDataActivity> userDataActivityMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which has already checked that the
   * required modules are present.
   */
  private DaggerUserDataComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider is set before any later provider that takes it as an
   * argument. For example, getGreenDaoManagerProvider comes first because both the presenter
   * members injector and the DaoSession provider read it. Reversing them would hand those
   * factories a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getGreenDaoManagerProvider =
        new GreenDaoManagerProvider(builder.appComponent);

    this.userDataPresenterMembersInjector =
        UserDataPresenter_MembersInjector.create(getGreenDaoManagerProvider);

    this.provideViewProvider = ActivityModule_ProvideViewFactory.create(builder.activityModule);

    this.providerLifecycleProvider =
        ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // DoubleCheck memoizes the first result, so every request made through this component shares
    // one RxHelper.
    this.provideRxUtilsProvider =
            DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    // Built before the net API provider below, which needs it to create the JokeNetApi.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    // The JokeNetApi is created once per component, from the Retrofit.Builder that the
    // AppComponent supplies.
    this.provideNetApiProvider =
            DoubleCheck.provider(
            BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.getPicassoProvider = new PicassoProvider(builder.appComponent);

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    // The DaoSession is cached once per component and derived from the same GreenDaoManager source
    // the presenter and activity use.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            BaseModule_ProvideDaoSessionFactory.create(
                builder.baseModule, getGreenDaoManagerProvider));

    // Not wrapped in DoubleCheck, so each get goes back to the factory. The factory combines the
    // presenter's members injector with seven dependency providers.
    this.userDataPresenterProvider =
        UserDataPresenter_Factory.create(
            userDataPresenterMembersInjector,
            provideViewProvider,
            providerLifecycleProvider,
            provideRxUtilsProvider,
            provideNetApiProvider,
            getPicassoProvider,
            getDataCacheProvider,
            provideDaoSessionProvider);

    // Reuses the DataCache and GreenDaoManager providers passed to the presenter, so the activity
    // and presenter read from the same AppComponent getters.
    this.userDataActivityMembersInjector =
        UserDataActivity_MembersInjector.create(userDataPresenterProvider, getDataCacheProvider ,getGreenDaoManagerProvider);
  }

  @Override
  public void inject(UserDataActivity userDataActivity) {
    // Fills the activity's injected fields. A second call requests everything again, but
    // DoubleCheck-wrapped values stay the same instances.
    userDataActivityMembersInjector.injectMembers(userDataActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule and appComponent are required, and a missing one throws IllegalStateException
     * naming its class. A missing baseModule is replaced by a new BaseModule, so callers may skip
     * that setter.
     */
    public UserDataComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserDataComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so a null module never reaches the checks in build.
     * Returns this for chaining.
     */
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

  /**
   * Adapts one AppComponent getter to a Provider. Each get forwards to the component without
   * caching. A null result throws NullPointerException with the message shown, rather than passing
   * null into the graph.
   */
  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to provideRetrofit on every call. Callers therefore get whatever builder the
   * AppComponent returns, and any caching happens through the DoubleCheck on the net API above.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
              appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for Picasso, which is handed unwrapped to the presenter provider.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
              appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern for DataCache. Both the presenter and the activity injector use this
   * one provider instance.
   */
  private static class DataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    DataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
              appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
