/*
 * Builds the provider graph once in the constructor from the Builder's two modules and the
 * AppComponent, then uses it in inject to fill AddContactActivity's fields. The API and RxHelper
 * providers are wrapped in DoubleCheck, so each is created only once per component. Retrofit
 * builder and DataCache requests go to AppComponent each time get is called. The Builder must
 * receive ActivityModule and AppComponent before build, while BaseModule has a default.
 */
package com.midezo.deviceinfo.activity.add_contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.ActivityModule_ProviderLifecycleProviderFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideNetApiFactory;
import com.midezo.deviceinfo.base.dagger.BaseModule_ProvideRxUtilsFactory;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAddContactComponent implements AddContactComponent {
  private MembersInjector<AddContactActivity> addContactActivityMembersInjector;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<JokeNetApi> provideNetApiProvider;

  private Provider<RxHelper<ActivityEvent>> provideRxUtilsProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private DaggerAddContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The Retrofit builder from AppComponent feeds the API factory on the next line, so this line
    // must come first.
    this.provideRetrofitProvider = new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.provideNetApiProvider = DoubleCheck.provider(BaseModule_ProvideNetApiFactory.create(builder.baseModule, provideRetrofitProvider));

    this.provideRxUtilsProvider = DoubleCheck.provider(BaseModule_ProvideRxUtilsFactory.create(builder.baseModule));

    this.getDataCacheProvider = new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    // Not wrapped in DoubleCheck, so the factory is asked again on each request for the lifecycle
    // provider.
    this.providerLifecycleProvider = ActivityModule_ProviderLifecycleProviderFactory.create(builder.activityModule);

    // Groups the four providers in the order that AddContactActivity_MembersInjector.create takes
    // them.
    this.addContactActivityMembersInjector =
        AddContactActivity_MembersInjector.create(provideNetApiProvider, provideRxUtilsProvider, getDataCacheProvider, providerLifecycleProvider);
  }

  @Override
  public void inject(AddContactActivity addContactActivity) {
    addContactActivityMembersInjector.injectMembers(addContactActivity);
  }

  public static final class Builder {
    private BaseModule baseModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public AddContactComponent build() {
      // Only BaseModule gets a default instance; the other two dependencies must be set, or build
      // throws IllegalStateException.
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddContactComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      // Each setter rejects null at once through checkNotNull, so a null argument fails before
      // build.
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      // A null from AppComponent fails here, when the value is requested, rather than when the
      // component is built.
      return Preconditions.checkNotNull(appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
