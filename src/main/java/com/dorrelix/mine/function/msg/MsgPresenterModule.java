package com.dorrelix.mine.function.msg;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the message graph the reminders page as the presenter's view.
 */
@Module
public class MsgPresenterModule {
    private final MsgContract.View mView;

    public MsgPresenterModule(MsgContract.View view) {
        mView = view;
    }

    @Provides
    MsgContract.View providesMsgView() {
        return mView;
    }
}
