/*
 * Dagger component implementation that wires MainActivity's dependencies. The Builder collects a
 * MainModule, an AppComponent and an optional HomeBaseModule, and build checks them. The
 * constructor then runs initialize once, building a graph of providers in which objects from the
 * AppComponent are reached through small adapter classes that call its accessors on each get and
 * reject null. inject hands the activity to the members injector, which pulls a presenter, data
 * cache, GreenDao manager and SpHelper from that graph.
 */
package com.lorvirio.watch.activities.main;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lorvirio.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMainComponent implements MainComponent {
  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<SpHelper> providerSpHelperProvider;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private Provider<MainContract.View> providesViewProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * parts.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned in dependency order: this one and the ones after it must exist before
    // mainPresenterProvider and mainActivityMembersInjector, which take them as arguments.
    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create();
    this.providesViewProvider = MainModule_ProvidesViewFactory.create(builder.mainModule);
    this.providerLifecycleProvider =
        MainModule_ProviderLifecycleProviderFactory.create(builder.mainModule);
    this.provideRetrofitProvider =
        new AppComponentRetrofitProvider(builder.appComponent);
    // DoubleCheck caches the first result, so one HomeNetApi is built per component and reused on
    // every later get, and the Retrofit builder is fetched from the AppComponent only for that
    // first call.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));
    // Not cached here; each get calls back into the AppComponent.
    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);
    this.getGreenDaoManagerProvider = new AppComponentGreenDaoManagerProvider(builder.appComponent);
    // Also wrapped in DoubleCheck, matching the @PerActivity scope on providerSpHelper, so every
    // injection through this component shares one SpHelper.
    this.providerSpHelperProvider =
        DoubleCheck.provider(MainModule_ProviderSpHelperFactory.create(builder.mainModule));
    // Not wrapped in DoubleCheck, so nothing in this component caches the presenter between gets.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            mainPresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            providerSpHelperProvider);
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            mainPresenterProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider,
            providerSpHelperProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private HomeBaseModule homeBaseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * mainModule and appComponent have no default and must be set before build, while an omitted
     * homeBaseModule is created with its no-argument constructor.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // checkNotNull makes a null argument fail at this call rather than later.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
      this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's provideRetrofit to a Provider: the call happens on every get, and a
   * null result throws NullPointerException with the message below.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for getDataCache.
   */
  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for getGreenDaoManager.
   */
  private static class AppComponentGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
