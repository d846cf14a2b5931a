/*
 * Dagger module that supplies four per-activity bindings: an RxHelper typed to fragment lifecycle
 * events, a JokeNetApi built from an injected Retrofit.Builder, the SpHelper instance, and a
 * DaoSession from GreenDaoManager.
 */
package com.lorvirio.watch.fragments.more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class MyBaseModule {

    @Provides
    @PerActivity
    public RxHelper<FragmentEvent> provideRxUtils() {
        return new RxHelper<>();
    }

    @Provides
    @PerActivity
    public JokeNetApi provideNetApi(Retrofit.Builder builder) {
        // BaseUrl.getUrl() is read each time this method runs, and that value is fixed into the
        // Retrofit instance built from the given builder.
        return builder
                .baseUrl(BaseUrl.getUrl())
                .build()
                .create(JokeNetApi.class);
    }

    @Provides
    @PerActivity
    public SpHelper provideSpHelper(){

        // init is called with the application context before getInstance, on every run of this
        // method.
        SpHelper.init(MyApplication.getContext());
        return SpHelper.getInstance();
    }

    @Provides
    @PerActivity
    public DaoSession provideDaoSession(GreenDaoManager greenDaoManager) {
        // Each run asks the manager for a session through getNewSession. How often it runs is set
        // by the component's scope.
        return greenDaoManager.getNewSession();
    }
}
