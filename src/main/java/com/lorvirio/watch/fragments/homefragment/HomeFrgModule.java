/*
 * Hands the view and lifecycle provider given to its constructor into the dependency graph, where
 * the presenter receives both by injection.
 */
package com.lorvirio.watch.fragments.homefragment;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

@dagger.Module
class HomeFrgModule extends BaseModule<HomeFrgContract.View, FragmentEvent> {
    HomeFrgModule(HomeFrgContract.View view, LifecycleProvider<FragmentEvent> provider) {
         super(view,provider);
    }

    @Provides
    HomeFrgContract.View providesView(){
         // Returns the object passed to the constructor. A null here makes the view factory throw
         // on get().
         return view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycleProvider(){
         return lifecycleProvider;
    }


}
