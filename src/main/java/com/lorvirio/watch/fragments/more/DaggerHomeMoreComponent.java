/*
 * Dagger component that injects HomeMoreFragment from three sources: HomeMoreModule for the view
 * and lifecycle, MyBaseModule for the network API, Rx helper and database session, and
 * AppComponent for the Retrofit builder, data cache and GreenDao manager. The Builder collects
 * these sources, initialize wires one provider per dependency, and inject gives the fragment a
 * presenter plus the cache and DAO manager. Providers wrapped in DoubleCheck create their object
 * on first use and reuse it for the life of this component.
 */
package com.lorvirio.watch.fragments.more;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lorvirio.watch.fragments.more.base.MyBaseModule;
import com.lorvirio.watch.fragments.more.base.MyBaseModule_ProvideDaoSessionFactory;
import com.lorvirio.watch.fragments.more.base.MyBaseModule_ProvideNetApiFactory;
import com.lorvirio.watch.fragments.more.base.MyBaseModule_ProvideRxUtilsFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHomeMoreComponent implements HomeMoreComponent {
  /**
   * Unscoped: each get builds a new presenter from the providers below.
   */
  private Provider<HomeMorePresenter> homeMorePresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private MembersInjector<HomeMoreFragment> homeMoreFragmentMembersInjector;

  private DaggerHomeMoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures providers already set, so the Retrofit and
   * GreenDao providers must exist before the net API and DAO session built from them, and all of
   * them before the presenter; reordering would hand null providers to the factories.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        HomeMoreModule_ProvideViewFactory.create(builder.homeMoreModule);
    this.providerLifecycleProvider =
        HomeMoreModule_ProviderLifecycleProviderFactory.create(builder.homeMoreModule);
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);
    // DoubleCheck memoises: the first get builds the API from the Retrofit builder, and later gets
    // return that same object.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            MyBaseModule_ProvideNetApiFactory.create(
                builder.myBaseModule, provideRetrofitProvider));
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);
    this.provideRxUtilsProvider =
        DoubleCheck.provider(MyBaseModule_ProvideRxUtilsFactory.create(builder.myBaseModule));
    this.getGreenDaoManagerProvider =
        new com_lk_baselibrary_dagger_AppComponent_getGreenDaoManager(builder.appComponent);
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            MyBaseModule_ProvideDaoSessionFactory.create(
                builder.myBaseModule, getGreenDaoManagerProvider));
    // noOp means nothing is injected into the presenter after it is built; its six dependencies
    // all go to the factory.
    this.homeMorePresenterProvider =
        HomeMorePresenter_Factory.create(
            MembersInjectors.<HomeMorePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideRxUtilsProvider,
            provideDaoSessionProvider);
    // The fragment gets the presenter plus the data cache and GreenDao manager taken straight from
    // AppComponent.
    this.homeMoreFragmentMembersInjector =
        HomeMoreFragment_MembersInjector.create(
            homeMorePresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(HomeMoreFragment fragment) {
    // Each call fills the fragment's fields afresh, so injecting twice gives it two different
    // presenters.
    homeMoreFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeMoreModule homeMoreModule;

    private MyBaseModule myBaseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * HomeMoreModule and AppComponent are required and fail the build with IllegalStateException
     * if unset; MyBaseModule falls back to a default instance.
     */
    public HomeMoreComponent build() {
      if (homeMoreModule == null) {
        throw new IllegalStateException(HomeMoreModule.class.getCanonicalName() + " must be set");
      }
      if (myBaseModule == null) {
        this.myBaseModule = new MyBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeMoreComponent(this);
    }

    public Builder homeMoreModule(HomeMoreModule homeMoreModule) {
      // Null is rejected here, at set time, with a NullPointerException rather than later in
      // build.
      this.homeMoreModule = Preconditions.checkNotNull(homeMoreModule);
      return this;
    }

    public Builder myBaseModule(MyBaseModule myBaseModule) {
      this.myBaseModule = Preconditions.checkNotNull(myBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider: get asks the component on every call and throws
   * if it returns null. The two classes below follow the same pattern.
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
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
