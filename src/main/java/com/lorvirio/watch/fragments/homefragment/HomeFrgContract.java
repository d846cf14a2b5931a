/*
 * Pairs the home screen's view and presenter interfaces: the view receives a HomeFrgPresenter, and
 * the presenter offers placing a phone call.
 */
package com.lorvirio.watch.fragments.homefragment;

import android.app.Activity;

import com.lk.chatlibrary.base.BaseView;

public class HomeFrgContract {
    public interface View extends BaseView<HomeFrgPresenter>{

    }

    public interface Presenter{
        void call(Activity activity, String phone);
    }
}
