/*
 * Wires a DataCache and a MineNetApi into EntranceActivity. The Builder collects a required
 * AppComponent and a MineNetModule, which gets a default if not set. The constructor then builds
 * the provider chain once. Two adapters pull DataCache and Retrofit.Builder from the AppComponent,
 * the module factory turns the Retrofit provider into a MineNetApi provider, and the members
 * injector holds both. Setters must be called before build, and build before inject, which asks
 * those providers each time it runs.
 */
package debug.home;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEntranceComponent implements EntranceComponent {
  private Provider<DataCache> getDataCacheProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private MembersInjector<EntranceActivity> entranceActivityMembersInjector;

  private DaggerEntranceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The adapters only hold the AppComponent, so its methods are called when get() runs during
    // inject, not here.
    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    // The factory is given provideRetrofitProvider, so that field must be assigned above this line
    // or the factory would receive null.
    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);

    this.entranceActivityMembersInjector =
        EntranceActivity_MembersInjector.create(getDataCacheProvider, providesMineNetApiProvider);
  }

  /**
   * Each call overwrites both injected fields of the given activity.
   */
  @Override
  public void inject(EntranceActivity activity) {
    entranceActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineNetModule mineNetModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing MineNetModule is replaced by a default instance, but a missing AppComponent fails
     * here with IllegalStateException instead of later at inject.
     */
    public EntranceComponent build() {
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntranceComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build never sees a module that was
     * explicitly set to null.
     */
    public Builder mineNetModule(MineNetModule mineNetModule) {
      this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_getDataCache
      implements Provider<DataCache> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_getDataCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from the AppComponent becomes a NullPointerException with this message, so the
     * activity never receives a null DataCache.
     */
    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lk_baselibrary_dagger_AppComponent_provideRetrofit
      implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    com_lk_baselibrary_dagger_AppComponent_provideRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Same null check as the DataCache adapter, applied to the Retrofit.Builder that MineNetModule
     * turns into the API.
     */
    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
