package com.dorrelix.location.function.school_guardian.search;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

/**
 * Injects the address search screen.
 */
@Component(dependencies = AppComponent.class)
interface EditSearchComponent {

    void inject(EditSearchActivity activity);
}
