package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.DataCache_Factory;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    private Provider<MyApplication> applicationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<Picasso> providePicassoProvider;

    private Provider<GreenDaoManager> greenDaoManagerProvider;

    private Provider<DataCache> dataCacheProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.applicationProvider = InstanceFactory.create(builder.application);
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                        NetModule_ProvideOkHttpClientFactory.create(builder.netModule, applicationProvider));
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        NetModule_ProvideRetrofitFactory.create(builder.netModule, provideOkHttpClientProvider));
        this.providePicassoProvider =
                DoubleCheck.provider(
                        NetModule_ProvidePicassoFactory.create(
                                builder.netModule, applicationProvider, provideOkHttpClientProvider));
        this.greenDaoManagerProvider =
                new Provider<GreenDaoManager>() {
                    @Override
                    public GreenDaoManager get() {
                        return GreenDaoManager.getInstance();
                    }
                };
        this.dataCacheProvider = DoubleCheck.provider(DataCache_Factory.create(greenDaoManagerProvider));
    }

    @Override
    public DataCache getDataCache() {
        return dataCacheProvider.get();
    }

    @Override
    public GreenDaoManager getGreenDaoManager() {
        return greenDaoManagerProvider.get();
    }

    @Override
    public Picasso getPicasso() {
        return providePicassoProvider.get();
    }

    @Override
    public Retrofit.Builder provideRetrofit() {
        return provideRetrofitProvider.get();
    }

    private static final class Builder implements AppComponent.Builder {
        private NetModule netModule;

        private MyApplication application;

        @Override
        public AppComponent build() {
            if (netModule == null) {
                this.netModule = new NetModule();
            }
            if (application == null) {
                throw new IllegalStateException(MyApplication.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        @Override
        public Builder application(MyApplication application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
