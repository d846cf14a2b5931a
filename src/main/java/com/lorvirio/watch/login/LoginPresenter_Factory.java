/*
 * Dagger factory that builds a LoginPresenter on each get call. It takes one value from each of
 * the seven constructor providers, passes them in the constructor's parameter order, then runs the
 * members injector on the new instance.
 */
package com.lorvirio.watch.login;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    /**
     * Applied to each instance after construction, for members the constructor does not set.
     */
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private final Provider<IBaseView> viewProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
    private final Provider<JokeNetApi> netApiProvider;
    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<SpHelper> spHelperProvider;
    private final Provider<DataCache> cacheProvider;
    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<IBaseView> viewProvider,  Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider, Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider, Provider<JokeNetApi> netApiProvider, Provider<DaoSession> daoSessionProvider, Provider<SpHelper> spHelperProvider, Provider<DataCache> cacheProvider) {
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        this.netApiProvider = netApiProvider;
        this.daoSessionProvider = daoSessionProvider;
        this.spHelperProvider = spHelperProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Each provider's get is called anew on every invocation, so whether a dependency is shared or
     * fresh is up to that provider, not this factory.
     */
    @Override
    public LoginPresenter get() {
        return MembersInjectors.injectMembers(
                loginPresenterMembersInjector,
                new LoginPresenter(viewProvider.get(), activityLifecycleProvider.get(), activityEventRxHelperProvider.get(),
                        netApiProvider.get(), daoSessionProvider.get(), spHelperProvider.get(),cacheProvider.get()));
    }

    /**
     * Static entry point that only stores the providers; nothing is built until get is called.
     */
    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<IBaseView> viewProvider,  Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider, Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider, Provider<JokeNetApi> netApiProvider, Provider<DaoSession> daoSessionProvider, Provider<SpHelper> spHelperProvider, Provider<DataCache> cacheProvider) {
        return new LoginPresenter_Factory(
                loginPresenterMembersInjector,
                viewProvider,  activityLifecycleProvider, activityEventRxHelperProvider, netApiProvider, daoSessionProvider, spHelperProvider, cacheProvider);
    }
}
