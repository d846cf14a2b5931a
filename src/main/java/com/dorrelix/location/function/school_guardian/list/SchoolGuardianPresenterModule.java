package com.dorrelix.location.function.school_guardian.list;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the safe-zone list screen to its presenter.
 */
@Module
public class SchoolGuardianPresenterModule {
    private final SchoolGuardianContract.View mView;

    SchoolGuardianPresenterModule(SchoolGuardianContract.View view) {
        mView = view;
    }

    @Provides
    SchoolGuardianContract.View providesSchoolGuardianView() {
        return mView;
    }
}
