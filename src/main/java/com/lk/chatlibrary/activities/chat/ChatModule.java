package com.lk.chatlibrary.activities.chat;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Provides;

/**
 * Hands the chat screen and its lifecycle to the graph.
 */
@dagger.Module
public class ChatModule extends BaseModule<ChatContract.View, ActivityEvent> {

    public ChatModule(ChatContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Provides
    ChatContract.View providesView() {
        return view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
