/*
 * Pairs the splash presenter's requests, for chat group members or ad configuration, with the
 * callbacks the splash view implements. The view receives success or failure and supplies a
 * Context.
 */
package com.lorvirio.watch.activities.splash;

import android.content.Context;

import com.lk.chatlibrary.base.BaseView;

public class SplashContract {
    public interface Presenter {
        public void getChatGroupMembers();

        public void getAdConfig();
    }

    public interface View extends BaseView<SplashPresenter> {
        public void getSuccess();

        public void getFail();

        public Context getContext();
    }
}
