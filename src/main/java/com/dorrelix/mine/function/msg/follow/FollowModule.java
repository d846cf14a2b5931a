package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the follow graph the page as the presenter's view and as the lifecycle its requests follow.
 */
@Module
public class FollowModule {
    private final MsgContract.IView mView;
    private final LifecycleProvider<FragmentEvent> mProvider;

    public FollowModule(MsgContract.IView view, LifecycleProvider<FragmentEvent> provider) {
        mView = view;
        mProvider = provider;
    }

    @Provides
    MsgContract.IView providesView() {
        return mView;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providesLifecycleProvider() {
        return mProvider;
    }

    @Provides
    MsgRxHelper<FragmentEvent> providesMsgRxHelper() {
        return new MsgRxHelper<>();
    }
}
