/*
 * Pairs the view's two outcome callbacks with the presenter's single request: once the device
 * request finishes, the presenter calls getSuccess or getFail.
 */
package com.lorvirio.watch.activities.welcome;

import android.content.Context;

import com.lk.chatlibrary.base.BaseView;

public class WelcomeContract {
    public interface View extends BaseView<WelcomePresenter> {

        Context getContext();

        void getSuccess();

        void getFail();
    }

    public interface Presenter {
        void getChatGroupMembers();
    }
}
