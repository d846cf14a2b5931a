/*
 * Dagger module that provides, per activity, the chat Retrofit API built on an injected builder
 * with the base URL plus "getway/", and a new ChatRxHelper.
 */
package com.lk.chatlibrary.retrofit;

import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.chatlibrary.utils.ChatRxHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ChatBaseModule {

    @PerActivity
    @Provides
    ChatNetApi providesChatNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl()+"getway/").build().create(ChatNetApi.class);
    }

    @Provides
    @PerActivity
    ChatRxHelper provideRxUtils() {
        return new ChatRxHelper();
    }

}
