package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMsgComponent implements MsgComponent {
  private MembersInjector<MsgPresenter> msgPresenterMembersInjector;

  private Provider<MsgContract.View> providesMsgViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<MsgPresenter> msgPresenterProvider;

  private MembersInjector<MsgActivity> msgActivityMembersInjector;

  private DaggerMsgComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.msgPresenterMembersInjector = MsgPresenter_MembersInjector.create();

    this.providesMsgViewProvider = MsgPresenterModule_ProvidesMsgViewFactory.create(builder.msgPresenterModule);

    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    this.msgPresenterProvider =
        MsgPresenter_Factory.create(
            msgPresenterMembersInjector,
            providesMsgViewProvider,
            providesMineNetApiProvider,
            getDataCacheProvider);

    this.msgActivityMembersInjector = MsgActivity_MembersInjector.create(msgPresenterProvider);
  }

  @Override
  public void inject(MsgActivity activity) {
    msgActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MsgPresenterModule msgPresenterModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public MsgComponent build() {
      if (msgPresenterModule == null) {
        throw new IllegalStateException(MsgPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgComponent(this);
    }

    public Builder msgPresenterModule(MsgPresenterModule msgPresenterModule) {
      this.msgPresenterModule = Preconditions.checkNotNull(msgPresenterModule);
      return this;
    }

    public Builder mineNetModule(MineNetModule mineNetModule) {
      this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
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
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
