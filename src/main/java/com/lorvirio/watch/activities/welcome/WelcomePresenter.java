/*
 * Loads the signed-in user's devices, mirrors them into the local device table, then tells the
 * view to continue to main or to login. The user is read from the cache once, in the constructor,
 * and setupListener registers the presenter with the view right after construction. The request is
 * bound to the activity lifecycle and goes through RxHelper.io_main before results reach the
 * subscriber.
 */
package com.lorvirio.watch.activities.welcome;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lorvirio.watch.base.HomeBasePresent;
import com.lorvirio.watch.bean.DeviceResponse;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class WelcomePresenter extends HomeBasePresent<WelcomeContract.View, ActivityEvent> implements WelcomeContract.Presenter {

    private UserInfo userInfo;
    private GreenDaoManager greenDaoManager;

    @Inject
    public WelcomePresenter(WelcomeContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, HomeNetApi api, DataCache cache, GreenDaoManager greenDaoManager) {
        super(view, lifecycleProvider, api, cache);
        // getChatGroupMembers needs a non-null user here; WelcomeActivity calls it only after
        // dataCache.getUser() returned non-null.
        userInfo = cache.getUser();
        this.greenDaoManager = greenDaoManager;
    }

    @Inject
    void setupListener() {
        // Runs through the members injector after the constructor, so the view receives a fully
        // built presenter.
        view.setPresenter(this);
    }

    @Override
    public void getChatGroupMembers() {
        // The openid is passed for both of the first two arguments, followed by the access token.
        api.getDevices(
                userInfo.getOpenid(),
                userInfo.getOpenid(),
                userInfo.getAccesstoken())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<DeviceResponse>() {

                    @Override
                    public void onNormal(DeviceResponse response) {
                        // A null body or any nonzero code counts as failure, and the stored
                        // devices are left untouched.
                        if (response == null || response.getCode() != 0) {
                            view.getFail();
                        } else {
                            // The table is emptied first, so devices absent from the response are
                            // removed. If both lists are null it stays empty and the view still
                            // gets success.
                            greenDaoManager.getSession().getDeviceInfoDao().deleteAll();

                            if (response.getOwnedDevices() != null) {
                                greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(response.getOwnedDevices());
                            }
                            if (response.getChatGroupDevices() != null) {
                                // Inserted after the owned list, so a device whose key appears in
                                // both lists ends up stored as its chat-group copy.
                                greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(response.getChatGroupDevices());
                            }
                            view.getSuccess();
                        }
                    }

                    @Override
                    public void onAbnormal(DeviceResponse response) {
                        super.onAbnormal(response);
                        // Only code 2003 clears the stored user and device tables before routing
                        // to login; other abnormal codes keep them.
                        if (response.getCode() == 2003) {
                            greenDaoManager.getSession().getUserInfoDao().deleteAll();
                            greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
                        }
                        view.getFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.getSuccess();
                    }
                });
    }
}
