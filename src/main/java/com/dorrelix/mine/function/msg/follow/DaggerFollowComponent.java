package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFollowComponent implements FollowComponent {
  private Provider<MsgContract.IView> providesViewProvider;

  private Provider<LifecycleProvider<FragmentEvent>> providesLifecycleProviderProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<MsgRxHelper<FragmentEvent>> providesMsgRxHelperProvider;

  private Provider<FollowPresenter> followPresenterProvider;

  private MembersInjector<FollowFragment> followFragmentMembersInjector;

  private DaggerFollowComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providesViewProvider = FollowModule_ProvidesViewFactory.create(builder.followModule);

    this.providesLifecycleProviderProvider =
        FollowModule_ProvidesLifecycleProviderFactory.create(builder.followModule);

    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, provideRetrofitProvider);

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.providesMsgRxHelperProvider = FollowModule_ProvidesMsgRxHelperFactory.create(builder.followModule);

    this.followPresenterProvider =
        FollowPresenter_Factory.create(
            providesViewProvider,
            providesLifecycleProviderProvider,
            providesMineNetApiProvider,
            getDataCacheProvider,
            providesMsgRxHelperProvider);

    this.followFragmentMembersInjector = FollowFragment_MembersInjector.create(followPresenterProvider);
  }

  @Override
  public void inject(FollowFragment fragment) {
    followFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FollowModule followModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    public FollowComponent build() {
      if (followModule == null) {
        throw new IllegalStateException(FollowModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowComponent(this);
    }

    public Builder followModule(FollowModule followModule) {
      this.followModule = Preconditions.checkNotNull(followModule);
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

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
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

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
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
}
