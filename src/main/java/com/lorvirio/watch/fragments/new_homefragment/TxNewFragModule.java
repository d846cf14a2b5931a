/*
 * Dagger module that exposes the view and lifecycle provider held by its BaseModule parent as
 * bindings for the new home fragment's graph.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

@dagger.Module
public class TxNewFragModule extends BaseModule<TxNewHomeFragContract.TxNewFragView,FragmentEvent> {
    public TxNewFragModule(TxNewHomeFragContract.TxNewFragView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        // The parent stores both values. The provides methods below return them unchanged, and
        // their factories reject null when get is called.
        super(view, lifecycleProvider);
    }

    @Provides
    TxNewHomeFragContract.TxNewFragView providerTxNewView() {
        return view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycler() {
        return lifecycleProvider;
    }
}
