/*
 * Supplies a per-activity HomeNetApi to Dagger by pointing an injected Retrofit builder at the
 * current base URL and building it.
 */
package com.lorvirio.watch.net;

import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class HomeBaseModule {

    @PerActivity
    @Provides
    HomeNetApi providesChatNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl()).build().create(HomeNetApi.class);
    }

}
