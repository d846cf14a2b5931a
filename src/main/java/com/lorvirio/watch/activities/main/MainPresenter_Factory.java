/*
 * Builds MainPresenter instances for injection. Each get() takes one value from each of the six
 * constructor providers, builds a new presenter, then runs the members injector so setupListener
 * has run before the presenter is returned. The providers are stored as given and asked again on
 * every get(), so whether the same view, api or cache instance is reused is up to them.
 */
package com.lorvirio.watch.activities.main;

import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * Applied to every newly built presenter. With MainPresenter_MembersInjector, this is the step
     * that hands the presenter to its view through setupListener.
     */
    private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

    private final Provider<MainContract.View> viewProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    private final Provider<HomeNetApi> apiProvider;

    private final Provider<DataCache> dataCacheProvider;

    private final Provider<GreenDaoManager> greenDaoManagerProvider;

    private final Provider<SpHelper> spHelperProvider;

    public MainPresenter_Factory(
            MembersInjector<MainPresenter> mainPresenterMembersInjector,
            Provider<MainContract.View> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
            Provider<HomeNetApi> apiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider,
            Provider<SpHelper> spHelperProvider) {
        this.mainPresenterMembersInjector = mainPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.apiProvider = apiProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
        this.spHelperProvider = spHelperProvider;
    }

    /**
     * Provider values are fetched in the order the MainPresenter constructor expects.
     * MembersInjectors.injectMembers returns the same instance after injecting it, so the caller
     * gets a presenter that is already linked to its view.
     */
    @Override
    public MainPresenter get() {
        return MembersInjectors.injectMembers(
                mainPresenterMembersInjector,
                new MainPresenter(
                        viewProvider.get(),
                        lifecycleProvider.get(),
                        apiProvider.get(),
                        dataCacheProvider.get(),
                        greenDaoManagerProvider.get(),
                        spHelperProvider.get()));
    }

    /**
     * Static shortcut that wraps the seven arguments in a new factory. No provider is called here,
     * so nothing is built until get().
     */
    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> mainPresenterMembersInjector,
            Provider<MainContract.View> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
            Provider<HomeNetApi> apiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider,
            Provider<SpHelper> spHelperProvider) {
        return new MainPresenter_Factory(
                mainPresenterMembersInjector,
                viewProvider,
                lifecycleProvider,
                apiProvider,
                dataCacheProvider,
                greenDaoManagerProvider,
                spHelperProvider);
    }
}
