package com.dorrelix.location.retrofit;

import com.lk.baselibrary.base.BaseUrl;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Provides the location part's Retrofit service, built on the app's Retrofit builder.
 */
@Module
public class LocationNetModule {

    public LocationNetModule() {
    }

    @Provides
    public LocationNetApi providesLocationNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl()).build().create(LocationNetApi.class);
    }
}
