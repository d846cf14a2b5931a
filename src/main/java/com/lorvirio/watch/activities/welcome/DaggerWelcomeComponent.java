/*
 * Builds the welcome screen's object graph and injects it into a WelcomeActivity. The Builder
 * collects a WelcomeModule for the view and lifecycle, an AppComponent for the data cache,
 * database manager and Retrofit builder, and a HomeBaseModule. initialize then wires providers so
 * that each one is fed by providers created before it. inject hands the activity to a members
 * injector, which sets its cache fields and a newly built WelcomePresenter. That presenter's own
 * injector then registers it back with the view.
 */
package com.lorvirio.watch.activities.welcome;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lorvirio.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWelcomeComponent implements WelcomeComponent {
  private Provider<WelcomeContract.View> providesViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  /**
   * Not cached, so each get builds a new WelcomePresenter; the activity injector calls it once per
   * inject, so each injected activity gets its own presenter.
   */
  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private DaggerWelcomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider must be assigned before it is passed to a later factory, so these steps keep
   * their order. Nothing is fetched from AppComponent or the module here; values are pulled only
   * when inject calls get.
   */
  private void initialize(final Builder builder) {

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    // Takes no providers; it only calls setupListener on each presenter the factory hands it.
    this.welcomePresenterMembersInjector = WelcomePresenter_MembersInjector.create();

    this.providesViewProvider =
        WelcomeModule_ProvidesViewFactory.create(builder.welcomeModule);

    this.providerLifecycleProvider =
        WelcomeModule_ProviderLifecycleProviderFactory.create(builder.welcomeModule);

    // Asks AppComponent again on every get; the only consumer is the chat api factory below.
    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    // DoubleCheck.provider memoizes: the HomeNetApi is created on the first get and the same
    // instance is returned for the life of this component.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));

    this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

    // Arguments follow the order of WelcomePresenter_Factory.create: members injector first, then
    // the five constructor inputs in constructor order.
    this.welcomePresenterProvider =
        WelcomePresenter_Factory.create(
            welcomePresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);

    // The same DataCache provider feeds both the activity's cache fields and the presenter
    // constructor.
    this.welcomeActivityMembersInjector =
        WelcomeActivity_MembersInjector.create(getDataCacheProvider, welcomePresenterProvider);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    // This single call drives the whole chain: cache fields, then a new presenter built from the
    // module's view and lifecycle, the shared network api, the cache and the database manager.
    welcomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeBaseModule homeBaseModule;

    private WelcomeModule welcomeModule;

    private AppComponent appComponent;

    private Builder() {}
    /**
     * Checks run in this order, so with neither required input set the error names WelcomeModule.
     * homeBaseModule alone is optional and gets a default instance.
     */
    public WelcomeComponent build() {
      if (welcomeModule == null) {
        throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
      }
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
       if (appComponent == null) {
         throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
       }
      return new DaggerWelcomeComponent(this);
    }

    /**
     * checkNotNull fails here with NullPointerException, so a null argument is reported at the
     * setter rather than at build.
     */
    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder welcomeModule(WelcomeModule welcomeModule) {
      this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent getter to a Provider. Each get delegates again, and a null result fails
   * with NullPointerException instead of entering the graph.
   */
  private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    GreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as GreenDaoManagerProvider, for the Retrofit builder.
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
   * Same pattern again, for the DataCache used by both the activity and the presenter.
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
