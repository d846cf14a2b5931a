package com.dorrelix.mine.retrofit;

import com.lk.baselibrary.base.BaseUrl;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Provides the mine part's Retrofit service, built on the app's Retrofit builder.
 */
@Module
public class MineNetModule {

    public MineNetModule() {
    }

    @Provides
    public MineNetApi providesMineNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl()).build().create(MineNetApi.class);
    }
}
