package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * What the add-device and login presenters need beyond AppComponent: the platform API, the Rx
 * helper, the database session and the settings.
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
    public DaoSession provideDaoSession() {
        return GreenDaoManager.getInstance().getSession();
    }

    @Provides
    @PerActivity
    public SpHelper provideSpHelper() {
        return SpHelper.init(MyApplication.getContext());
    }
}
