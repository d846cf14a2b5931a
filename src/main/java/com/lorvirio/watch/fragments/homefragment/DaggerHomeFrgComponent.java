/*
 * Wires a HomeFragment's dependencies from three sources: a HomeFrgModule for the view and
 * lifecycle, a HomeBaseModule for the network API, and an AppComponent for the app-wide data
 * cache, database manager and Retrofit builder. The Builder collects these sources, and initialize
 * links them into a provider graph once per component. Each inject call then walks that graph for
 * the fragment passed in. Only the network API provider is wrapped in a cache, so that API object
 * is shared by every injection done through the same component.
 */
package com.lorvirio.watch.fragments.homefragment;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lorvirio.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHomeFrgComponent implements HomeFrgComponent {
  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DataCache> getDataCacheProvider;

  private MembersInjector<HomeFrgPresenter> homeFrgPresenterMembersInjector;

  private Provider<HomeFrgContract.View> providesViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<HomeFrgPresenter> homeFrgPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeFrgComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that takes it, for example
   * provideRetrofitProvider before providesChatNetApiProvider. Reordering these steps would pass
   * still-null fields into the factories.
   */
  private void initialize(final Builder builder) {
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.homeFrgPresenterMembersInjector = HomeFrgPresenter_MembersInjector.create();

    this.providesViewProvider =
        HomeFrgModule_ProvidesViewFactory.create(builder.homeFrgModule);

    this.providerLifecycleProvider =
        HomeFrgModule_ProviderLifecycleProviderFactory.create(builder.homeFrgModule);

    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // DoubleCheck memoizes the result. The first get builds the HomeNetApi from a Retrofit
    // builder, and later gets return that same instance, even across threads.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));

    // This provider has no cache wrapper, so every get asks the factory again.
    this.homeFrgPresenterProvider =
        HomeFrgPresenter_Factory.create(
            homeFrgPresenterMembersInjector,
            providesViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider);

    // The fragment's injector takes the GreenDao, DataCache and presenter providers, so injecting
    // a fragment can trigger the whole chain down to Retrofit.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            getGreenDaoManagerProvider, getDataCacheProvider, homeFrgPresenterProvider);
  }

  /**
   * Call this only on a component returned by build, because initialize has then set every
   * provider.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  /**
   * Adapts an AppComponent method to a Provider. Each get calls the AppComponent again, and a null
   * result throws a NullPointerException carrying the given message.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, here for the GreenDaoManager.
   */
  private static class com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager
      implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(AppComponent appComponent) {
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
   * Requires homeFrgModule and appComponent before build. homeBaseModule is optional.
   */
  public static final class Builder {
    private HomeFrgModule homeFrgModule;

    private HomeBaseModule homeBaseModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomeFrgComponent build() {
      // A missing required source fails fast here, before any provider is created.
      if (homeFrgModule == null) {
        throw new IllegalStateException(HomeFrgModule.class.getCanonicalName() + " must be set");
      }
      if (homeBaseModule == null) {
        // If none was supplied, a default is made with the no-argument constructor.
        this.homeBaseModule = new HomeBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFrgComponent(this);
    }

    public Builder homeFrgModule(HomeFrgModule homeFrgModule) {
      // Setters reject null at once with a NullPointerException. So build only reports a missing
      // module when its setter was never called.
      this.homeFrgModule = Preconditions.checkNotNull(homeFrgModule);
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
}
