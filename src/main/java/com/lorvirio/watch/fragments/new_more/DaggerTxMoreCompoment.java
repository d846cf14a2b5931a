/*
 * Builds and wires the object graph that injects a TxMoreFragment. The Builder collects a
 * TxMoreModule, an AppComponent and optionally a MyBaseModule. The private constructor then runs
 * initialize once, chaining Provider objects so that later providers feed on earlier ones. Values
 * owned by the AppComponent are reached through three adapter classes that call back into it on
 * every get. The net API, RxHelper and DaoSession providers are wrapped in DoubleCheck, so each is
 * made once per component instance.
 */
package com.lorvirio.watch.fragments.new_more;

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

public final class DaggerTxMoreCompoment implements TxMoreCompoment {
  /**
   * Each field is assigned exactly once in initialize and never reassigned, so the component
   * carries no other state.
   */
  private Provider<TxMorePresenter> txMorePresenterProvider;

  private Provider<IBaseView> provideViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providerLifecycleProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<RxHelper<FragmentEvent>> provideRxUtilsProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private MembersInjector<TxMoreFragment> txMoreFragmentMembersInjector;

  private DaggerTxMoreCompoment(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of the provider fields it depends on,
   * so a provider must be assigned before any line that passes it on; moving the presenter line
   * above the net API line, for example, would hand it null.
   */
  private void initialize(final Builder builder) {  
    this.provideViewProvider =
        TxMoreModule_ProvideViewFactory.create(builder.txMoreModule);

    this.providerLifecycleProvider =
        TxMoreModule_ProviderLifecycleProviderFactory.create(builder.txMoreModule);

    this.provideRetrofitProvider =
        new RetrofitBuilderProvider(builder.appComponent);

    // DoubleCheck memoizes the first result, so every presenter built by this component shares one
    // JokeNetApi, created from the Retrofit.Builder on first use rather than at build time.
    this.provideNetApiProvider =
        DoubleCheck.provider(
            MyBaseModule_ProvideNetApiFactory.create(
                builder.myBaseModule, provideRetrofitProvider));

    this.getDataCacheProvider =
        new DataCacheProvider(builder.appComponent);

    this.provideRxUtilsProvider =
        DoubleCheck.provider(MyBaseModule_ProvideRxUtilsFactory.create(builder.myBaseModule));

    this.getGreenDaoManagerProvider =
        new GreenDaoManagerProvider(builder.appComponent);

    // Likewise made once and lazily, from the GreenDaoManager that the AppComponent returns.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            MyBaseModule_ProvideDaoSessionFactory.create(
                builder.myBaseModule, getGreenDaoManagerProvider));

    // Not wrapped in DoubleCheck, so nothing here caches the presenter; the no-op members injector
    // adds no field injection beyond what the factory receives.
    this.txMorePresenterProvider =
        TxMorePresenter_Factory.create(
            MembersInjectors.<TxMorePresenter>noOp(),
            provideViewProvider,
            providerLifecycleProvider,
            provideNetApiProvider,
            getDataCacheProvider,
            provideRxUtilsProvider,
            provideDaoSessionProvider);

    // The fragment gets the DataCache and GreenDaoManager through the uncached AppComponent
    // adapters, not through the cached DaoSession.
    this.txMoreFragmentMembersInjector =
        TxMoreFragment_MembersInjector.create(
            txMorePresenterProvider, getDataCacheProvider, getGreenDaoManagerProvider);
  }

  @Override
  public void inject(TxMoreFragment txMoreFragment) {
    txMoreFragmentMembersInjector.injectMembers(txMoreFragment);
  }

  /**
   * Each call to build yields a separate component with its own DoubleCheck singletons.
   */
  public static final class Builder {
    private TxMoreModule txMoreModule;

    private MyBaseModule myBaseModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * A missing TxMoreModule or AppComponent throws IllegalStateException, while a missing
     * MyBaseModule is replaced by a default one that stays in the builder for later builds.
     */
    public TxMoreCompoment build() {
      if (txMoreModule == null) {  
        throw new IllegalStateException(TxMoreModule.class.getCanonicalName() + " must be set");
      }
      if (myBaseModule == null) {  
        this.myBaseModule = new MyBaseModule();
      }
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTxMoreCompoment(this);
    }

    /**
     * A null argument throws NullPointerException through checkNotNull, and calling a setter twice
     * keeps the last value.
     */
    public Builder txMoreModule(TxMoreModule txMoreModule) {  
      this.txMoreModule = Preconditions.checkNotNull(txMoreModule);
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
   * Holds no cache, so each get asks the AppComponent again, and a null result fails at once with
   * NullPointerException.
   */
  private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    RetrofitBuilderProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {  
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same pattern, so whether the DataCache is shared depends on the AppComponent, not on
   * this component.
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

  /**
   * provideDaoSessionProvider reaches this only once because of its DoubleCheck wrapper, while the
   * fragment injector uses it uncached.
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
}
