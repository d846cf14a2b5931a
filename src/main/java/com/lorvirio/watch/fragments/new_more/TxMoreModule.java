package com.lorvirio.watch.fragments.new_more;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that returns the view and lifecycle provider given at construction, so the
 * component resolves them to the fragment that built it.
 */
@Module
public class TxMoreModule {
    private IBaseView view;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    /**
     * Both arguments are held as given; the fragment passes itself for both.
     */
    public TxMoreModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    public IBaseView provideView() {
        return view;
    }

    @Provides
    public LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return this.lifecycleProvider;
    }
}
