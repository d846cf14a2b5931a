package com.dorrelix.mine.function.normal_question;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the FAQ graph the screen as the presenter's view.
 */
@Module
public class NormalQesPresenterModule {
    private final NormalQContract.IView mView;

    public NormalQesPresenterModule(NormalQContract.IView view) {
        mView = view;
    }

    @Provides
    NormalQContract.IView providesNormalQView() {
        return mView;
    }
}
