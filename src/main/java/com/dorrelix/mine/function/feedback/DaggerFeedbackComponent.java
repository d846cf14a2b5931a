/*
 * Dagger implementation of FeedbackComponent. The Builder collects the presenter module, the
 * network module and the app component. initialize then wires providers so that injecting a
 * FeedbackActivity builds a FeedbackPresenter from the view, a MineNetApi and the DataCache. The
 * view comes from the presenter module. The Retrofit builder and DataCache are read from the app
 * component on each get. MineNetModule turns that builder into the API. No provider is wrapped in
 * a cache here.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private Provider<FeedbackContract.View> providesFeedbackViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it takes. The API provider needs
   * provideRetrofitProvider, and the presenter factory needs the view, API and cache providers, so
   * reordering these steps would pass nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.feedbackPresenterMembersInjector = FeedbackPresenter_MembersInjector.create();

    this.providesFeedbackViewProvider =
        FeedbackPresenterModule_ProvidesFeedbackViewFactory.create(builder.feedbackPresenterModule);

    this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);

    this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

    // The members injector is handed to the factory so the presenter's injected fields are filled
    // after its constructor runs.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            feedbackPresenterMembersInjector,
            providesFeedbackViewProvider,
            providesMineNetApiProvider,
            getDataCacheProvider);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedbackPresenterModule feedbackPresenterModule;

    private MineNetModule mineNetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * feedbackPresenterModule and appComponent are required and throw IllegalStateException when
     * unset. mineNetModule falls back to a new instance because it takes no constructor arguments.
     */
    public FeedbackComponent build() {
      if (feedbackPresenterModule == null) {
        throw new IllegalStateException(
            FeedbackPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull and returns the builder for chaining.
     */
    public Builder feedbackPresenterModule(FeedbackPresenterModule feedbackPresenterModule) {
      this.feedbackPresenterModule = Preconditions.checkNotNull(feedbackPresenterModule);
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
      // A null from the app component becomes an exception at the moment of use, since this
      // component method is not marked @Nullable.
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
