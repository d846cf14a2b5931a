/*
 * Dagger module that holds the one Fragment passed to its constructor and provides that same
 * instance, activity-scoped, to FragmentComponent.
 */
package com.lk.baselibrary.dagger;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @PerActivity
    @Provides
    Fragment fragment() {
        return fragment;
    }
}
