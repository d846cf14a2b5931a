package com.dorrelix.location.function.locus;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the track screen to its presenter.
 */
@Module
public class LocusPresenterModule {
    private final LocusContract.View mView;

    LocusPresenterModule(LocusContract.View view) {
        mView = view;
    }

    @Provides
    LocusContract.View providesLocusView() {
        return mView;
    }
}
