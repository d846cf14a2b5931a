/*
 * Builds the objects QuestionListActivity needs and puts its presenter in place. The builder
 * collects a QuestionListModule, an AppComponent and optionally a MineNetModule. initialize then
 * chains providers: the view comes from the module, the Retrofit builder and the data cache come
 * from the AppComponent, and the network API is made from the Retrofit builder. All three feed the
 * presenter factory. The members injector at the end of that chain assigns the presenter when
 * inject is called.
 */
package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.ActivityModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerQuestionListComponent implements QuestionListComponent {
  private Provider<QuestionListContract.IView> providesQuestionListViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<MineNetApi> providesMineNetApiProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<QuestionListPresenter> questionListPresenterProvider;

  private MembersInjector<QuestionListActivity> questionListActivityMembersInjector;

  private DaggerQuestionListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built only after the providers it receives as arguments, so reordering these
   * assignments would hand a null field to a factory.
   */
  private void initialize(final Builder builder) {

    this.providesQuestionListViewProvider =
        QuestionListModule_ProvidesQuestionListViewFactory.create(builder.questionListModule);

    // Adapts the AppComponent's provideRetrofit method into a Provider, so MineNetModule's factory
    // can take it like any other dependency.
    this.provideRetrofitProvider =
        new com_lk_baselibrary_dagger_AppComponent_provideRetrofit(builder.appComponent);

    this.providesMineNetApiProvider =
        MineNetModule_ProvidesMineNetApiFactory.create(
            builder.mineNetModule, provideRetrofitProvider);

    this.getDataCacheProvider =
        new com_lk_baselibrary_dagger_AppComponent_getDataCache(builder.appComponent);

    // The three providers match the presenter constructor's parameters in order: view, API, cache.
    this.questionListPresenterProvider =
        QuestionListPresenter_Factory.create(
            providesQuestionListViewProvider, providesMineNetApiProvider, getDataCacheProvider);

    this.questionListActivityMembersInjector =
        QuestionListActivity_MembersInjector.create(questionListPresenterProvider);
  }

  /**
   * Delegates to the injector built in initialize, which sets the activity's presenter field; a
   * null activity makes it throw NullPointerException.
   */
  @Override
  public void inject(QuestionListActivity activity) {
    questionListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MineNetModule mineNetModule;

    private QuestionListModule questionListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The question list module and the app component have no default and throw
     * IllegalStateException when absent. A missing MineNetModule is replaced by a new instance,
     * because it can be built with no arguments.
     */
    public QuestionListComponent build() {
      if (questionListModule == null) {
        throw new IllegalStateException(QuestionListModule.class.getCanonicalName() + " must be set");
      }
      if (mineNetModule == null) {
        this.mineNetModule = new MineNetModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionListComponent(this);
    }

    public Builder questionListModule(QuestionListModule questionListModule) {
      // checkNotNull rejects null right here, so a null module fails at this call rather than
      // later during build.
      this.questionListModule = Preconditions.checkNotNull(questionListModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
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
      // Checked on every get call, so a null cache fails with this message at the point of use
      // rather than later inside the presenter.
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
          appComponent.provideRetrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
