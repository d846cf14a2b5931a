/*
 * Activity-scoped Dagger component, built on AppComponent, that exposes the Fragment bound by
 * FragmentModule.
 */
package com.lk.baselibrary.dagger;

import android.support.v4.app.Fragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Fragment fragment();
}
