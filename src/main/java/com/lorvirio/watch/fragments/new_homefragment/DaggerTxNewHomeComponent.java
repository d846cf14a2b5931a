/*
 * Builds the object graph for TxNewHomeFragment. AppComponent supplies GreenDaoManager, DataCache,
 * Picasso and Retrofit.Builder, TxNewFragModule supplies the view and lifecycle provider, and
 * HomeBaseModule turns the Retrofit builder into a HomeNetApi. Builder.build checks the modules,
 * initialize wires every provider once, and inject passes the fragment to a members injector that
 * fills its fields from those providers. Only the HomeNetApi provider is wrapped in DoubleCheck,
 * so it is created once per component; the others call through on every request.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import com.lorvirio.watch.net.HomeBaseModule;
import com.lorvirio.watch.net.HomeBaseModule_ProvidesChatNetApiFactory;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerTxNewHomeComponent implements TxNewHomeComponent {
  private Provider<LifecycleProvider<FragmentEvent>> providerLifecyclerProvider;

  private Provider<TxNewHomeFragContract.TxNewFragView> providerTxNewViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<HomeNetApi> providesChatNetApiProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<Picasso> getPicassoProvider;

  /**
   * Unscoped: each get builds a new presenter from the current view, lifecycle, API, cache and DAO
   * providers.
   */
  private Provider<TxNewHomeFragPresenter> txNewHomeFragPresenterProvider;

  /**
   * Built at the end of initialize and used by inject. It holds the four providers whose values go
   * into the fragment.
   */
  private MembersInjector<TxNewHomeFragment> txNewHomeFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that the required modules are
   * set.
   */
  private DaggerTxNewHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider must exist before it is passed on. For example,
   * provideRetrofitProvider is set before providesChatNetApiProvider, and all five presenter
   * inputs before txNewHomeFragPresenterProvider.
   */
  private void initialize(final Builder builder) {

    this.getGreenDaoManagerProvider =
        new Factory<GreenDaoManager>() {
          // The AppComponent is copied out of the builder when initialize runs, so later builder
          // changes do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GreenDaoManager get() {
            GreenDaoManager provided = appComponent.getGreenDaoManager();
            // A null from AppComponent is reported on each failing get call, not when the
            // component is built.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getDataCacheProvider =
        new Factory<DataCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataCache get() {
            DataCache provided = appComponent.getDataCache();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.getPicassoProvider =
        new Factory<Picasso>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Picasso get() {
            Picasso provided = appComponent.getPicasso();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.providerTxNewViewProvider =
        TxNewFragModule_ProviderTxNewViewFactory.create(builder.txNewFragModule);

    this.providerLifecyclerProvider =
        TxNewFragModule_ProviderLifecyclerFactory.create(builder.txNewFragModule);

    this.provideRetrofitProvider =
        new Factory<Retrofit.Builder>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit.Builder get() {
            Retrofit.Builder provided = appComponent.provideRetrofit();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // DoubleCheck keeps the first HomeNetApi built, so every presenter created by this component
    // shares that one instance.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            HomeBaseModule_ProvidesChatNetApiFactory.create(
                builder.homeBaseModule, provideRetrofitProvider));

    // The noOp injector means the presenter gets no field injection, only these constructor
    // inputs: view, lifecycle, net API, data cache and DAO manager.
    this.txNewHomeFragPresenterProvider =
        TxNewHomeFragPresenter_Factory.create(
            MembersInjectors.<TxNewHomeFragPresenter>noOp(),
            providerTxNewViewProvider,
            providerLifecyclerProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);

    // The fragment gets the DAO manager, data cache, Picasso and a presenter. Since the presenter
    // provider is unscoped, each injection creates a new presenter.
    this.txNewHomeFragmentMembersInjector =
        TxNewHomeFragment_MembersInjector.create(
            getGreenDaoManagerProvider,
            getDataCacheProvider,
            getPicassoProvider,
            txNewHomeFragPresenterProvider);
  }

  @Override
  public void inject(TxNewHomeFragment txNewHomeFragment) {
    // Every call reads all four providers again, so injecting the same fragment twice gives it a
    // second presenter.
    txNewHomeFragmentMembersInjector.injectMembers(txNewHomeFragment);
  }

  /**
   * Collects the three inputs. The setters reject null at once, and build checks them before any
   * provider is wired.
   */
  public static final class Builder {
    private TxNewFragModule txNewFragModule;

    private HomeBaseModule homeBaseModule;

    private AppComponent appComponent;

    private Builder() {}

    public TxNewHomeComponent build() {
      // TxNewFragModule's constructor needs the view and lifecycle provider, so it cannot be made
      // here and must be supplied.
      if (txNewFragModule == null) {
        throw new IllegalStateException(
            TxNewFragModule.class.getCanonicalName() + " must be set");
      }
      // HomeBaseModule has a no-argument constructor, so a missing one is filled with a default
      // instance.
      if (homeBaseModule == null) {
        this.homeBaseModule = new HomeBaseModule();
      }
      // AppComponent supplies four bindings used in initialize, so the component cannot be built
      // without it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTxNewHomeComponent(this);
    }

    public Builder txNewFragModule(TxNewFragModule txNewFragModule) {
      // A null module fails here at the call site rather than later inside build.
      this.txNewFragModule = Preconditions.checkNotNull(txNewFragModule);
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
