package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * What the device-screen presenters need beyond AppComponent: the platform API, the Rx helper and
 * the database session.
 */
@Module
public class BaseModule {

    @Provides
    @PerActivity
    public JokeNetApi provideNetApi(Retrofit.Builder builder) {
        return builder
                .baseUrl(BaseUrl.getUrl())
                .build()
                .create(JokeNetApi.class);
    }

    @Provides
    @PerActivity
    public RxHelper<ActivityEvent> provideRxUtils() {
        return new RxHelper<>();
    }

    @Provides
    @PerActivity
    public DaoSession provideDaoSession(GreenDaoManager greenDaoManager) {
        return greenDaoManager.getSession();
    }
}
