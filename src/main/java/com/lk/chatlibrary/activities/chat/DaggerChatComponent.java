package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.retrofit.ChatBaseModule;
import com.lk.chatlibrary.retrofit.ChatBaseModule_ProvidesChatNetApiFactory;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChatComponent implements ChatComponent {
    private Provider<GreenDaoManager> getGreenDaoManagerProvider;

    private Provider<DataCache> getDataCacheProvider;

    private Provider<Picasso> getPicassoProvider;

    private MembersInjector<ChatPresenter> chatPresenterMembersInjector;

    private Provider<ChatContract.View> providesViewProvider;

    private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<ChatNetApi> providesChatNetApiProvider;

    private Provider<ChatPresenter> chatPresenterProvider;

    private MembersInjector<ChatActivity> chatActivityMembersInjector;

    private DaggerChatComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

        this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

        this.getPicassoProvider = new PicassoProvider(builder.appComponent);

        this.chatPresenterMembersInjector = ChatPresenter_MembersInjector.create();

        this.providesViewProvider = ChatModule_ProvidesViewFactory.create(builder.chatModule);

        this.providerLifecycleProvider =
                ChatModule_ProviderLifecycleProviderFactory.create(builder.chatModule);

        this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

        this.providesChatNetApiProvider =
                DoubleCheck.provider(
                        ChatBaseModule_ProvidesChatNetApiFactory.create(
                                builder.chatBaseModule, provideRetrofitProvider));

        this.chatPresenterProvider =
                ChatPresenter_Factory.create(
                        chatPresenterMembersInjector,
                        providesViewProvider,
                        providerLifecycleProvider,
                        providesChatNetApiProvider,
                        getDataCacheProvider,
                        getGreenDaoManagerProvider);

        this.chatActivityMembersInjector =
                ChatActivity_MembersInjector.create(
                        getGreenDaoManagerProvider, getDataCacheProvider, getPicassoProvider, chatPresenterProvider);
    }

    @Override
    public void inject(ChatActivity chatActivity) {
        chatActivityMembersInjector.injectMembers(chatActivity);
    }

    public static final class Builder {
        private ChatBaseModule chatBaseModule;

        private ChatModule chatModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ChatComponent build() {
            if (chatBaseModule == null) {
                this.chatBaseModule = new ChatBaseModule();
            }
            if (chatModule == null) {
                throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatComponent(this);
        }

        public Builder chatBaseModule(ChatBaseModule chatBaseModule) {
            this.chatBaseModule = Preconditions.checkNotNull(chatBaseModule);
            return this;
        }

        public Builder chatModule(ChatModule chatModule) {
            this.chatModule = Preconditions.checkNotNull(chatModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
        private final AppComponent appComponent;

        GreenDaoManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GreenDaoManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getGreenDaoManager(), "Cannot return null from a non-@Nullable component method");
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

    private static class PicassoProvider implements Provider<Picasso> {
        private final AppComponent appComponent;

        PicassoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(
                    appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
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
