package com.dorrelix.mine.function.changepassword;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires ChangePasswordActivity: a platform API built from the app's Retrofit builder, and the app's DataCache.
 */
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private MembersInjector<ChangePasswordActivity> membersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    Provider<Retrofit.Builder> retrofitProvider = new Provider<Retrofit.Builder>() {
      @Override
      public Retrofit.Builder get() {
        return Preconditions.checkNotNull(
            appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    Provider<DataCache> dataCacheProvider = new Provider<DataCache>() {
      @Override
      public DataCache get() {
        return Preconditions.checkNotNull(
            appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.membersInjector = ChangePasswordActivity_MembersInjector.create(
        MineNetModule_ProvidesMineNetApiFactory.create(builder.mineNetModule, retrofitProvider), dataCacheProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The app component is required; the network module defaults to a new instance.
     */
    public ChangePasswordComponent build() {
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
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
}
