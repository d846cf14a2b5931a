package com.dorrelix.location.function.locuslist;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the day list screen to its presenter.
 */
@Module
public class LocusListPresenterModule {
    private final LocusListContract.View mView;

    public LocusListPresenterModule(LocusListContract.View view) {
        mView = view;
    }

    @Provides
    LocusListContract.View providesLocusListView() {
        return mView;
    }
}
