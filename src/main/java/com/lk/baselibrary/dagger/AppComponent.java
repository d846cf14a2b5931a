package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import retrofit2.Retrofit;

/**
 * App-wide graph: the network stack of NetModule, the database and the cache of the signed-in
 * user and selected watch. Every screen's component depends on it.
 */
@Singleton
@Component(modules = NetModule.class)
public interface AppComponent {

    DataCache getDataCache();

    GreenDaoManager getGreenDaoManager();

    Picasso getPicasso();

    Retrofit.Builder provideRetrofit();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(MyApplication application);

        AppComponent build();
    }
}
