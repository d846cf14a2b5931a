/*
 * Builds the object graph for the splash screen and fills the activity's injected fields. The
 * builder collects the splash module and the app component, both required, plus a network module
 * that it creates when none is given. initialize then wires the providers so the presenter draws
 * on the view and lifecycle from the splash module, a network API built from the app component's
 * Retrofit builder, and the data cache and database manager exposed by the app component. inject
 * hands the activity to a members injector, which sets its data cache and presenter fields from
 * those providers.
 */
package com.lorvirio.watch.activities.splash;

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

public final class DaggerSplashComponent implements SplashComponent {
    /**
     * Together with the database manager and Retrofit builder providers, this wraps an app
     * component getter. Each get() calls through to the component again instead of keeping the
     * result.
     */
    private Provider<DataCache> getDataCacheProvider;

    private MembersInjector<SplashPresenter> splashPresenterMembersInjector;

    private Provider<SplashContract.View> providesViewProvider;

    private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<HomeNetApi> providesChatNetApiProvider;

    private Provider<GreenDaoManager> getGreenDaoManagerProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    private DaggerSplashComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters, because every provider passed into a factory must already
     * be set. For example, the Retrofit provider must exist before the network API provider, and
     * every input must exist before the presenter provider.
     */
    private void initialize(final Builder builder) {

        this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

        this.splashPresenterMembersInjector =
                SplashPresenter_MembersInjector.create();

        this.providesViewProvider =
                SplashModule_ProvidesViewFactory.create(builder.splashModule);

        this.providerLifecycleProvider =
                SplashModule_ProviderLifecycleProviderFactory.create(builder.splashModule);

        this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

        // DoubleCheck keeps the first result, so one network API instance is shared by every
        // presenter this component produces. The Retrofit builder is fetched from the app
        // component only on that first call.
        this.providesChatNetApiProvider =
                DoubleCheck.provider(
                        HomeBaseModule_ProvidesChatNetApiFactory.create(
                                builder.homeBaseModule, provideRetrofitProvider));

        this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

        // This provider is not wrapped in DoubleCheck, so each get() builds a new presenter with
        // freshly resolved view and lifecycle.
        this.splashPresenterProvider =
                SplashPresenter_Factory.create(
                        splashPresenterMembersInjector,
                        providesViewProvider,
                        providerLifecycleProvider,
                        providesChatNetApiProvider,
                        getDataCacheProvider,
                        getGreenDaoManagerProvider);

        // The activity injector receives the same data cache provider the presenter uses, so both
        // ask the app component for the cache.
        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(getDataCacheProvider, splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    public static final class Builder {
        private SplashModule splashModule;

        private HomeBaseModule homeBaseModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when the splash module or app component was never set.
         * A missing network module is replaced by a default instance instead.
         */
        public SplashComponent build() {
            if (splashModule == null) {
                throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
            }
            if (homeBaseModule == null) {
                this.homeBaseModule = new HomeBaseModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }

        public Builder homeBaseModule(HomeBaseModule homeBaseModule) {
            // checkNotNull rejects null at the setter, so build's defaulting only applies when the
            // setter was never called.
            this.homeBaseModule = Preconditions.checkNotNull(homeBaseModule);
            return this;
        }

        public Builder splashModule(SplashModule splashModule) {
            this.splashModule = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class DataCacheProvider implements Provider<DataCache> {
        private final AppComponent appComponent;

        DataCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataCache get() {
            // A null from the app component throws a NullPointerException with this message
            // instead of being injected as null.
            return Preconditions.checkNotNull(
                    appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
        private final AppComponent appComponent;

        GreenDaoManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GreenDaoManager get() {
            // Same null rule as the data cache provider: a missing database manager fails at
            // injection time.
            return Preconditions.checkNotNull(
                    appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        RetrofitBuilderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            // Same null rule, applied to the Retrofit builder that the network API factory
            // consumes.
            return Preconditions.checkNotNull(
                    appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
