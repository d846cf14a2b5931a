/*
 * Splash screen presenter that loads the user's devices and the ad configuration through
 * HomeNetApi and stores them locally. getChatGroupMembers replaces the cached DeviceInfo rows with
 * the server's owned and chat-group devices, records an ad flag in SpHelper, and reports
 * getSuccess or getFail to the view. getAdConfig stores an open_ad flag and the full config as
 * JSON. Both requests use the user read from DataCache in the constructor, so a user must be
 * cached by then.
 */
package com.lorvirio.watch.activities.splash;

import android.util.Log;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.google.gson.Gson;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.lorvirio.watch.base.HomeBasePresent;
import com.lorvirio.watch.bean.DeviceResponse;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashPresenter extends HomeBasePresent<SplashContract.View, ActivityEvent> implements SplashContract.Presenter {
    private UserInfo userInfo;
    private GreenDaoManager greenDaoManager;
    private SpHelper mSpHelper;

    @Inject
    public SplashPresenter(SplashContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, HomeNetApi api, DataCache userPreference, GreenDaoManager greenDaoManager) {
        super(view, lifecycleProvider, api, userPreference);
        this.userInfo = userPreference.getUser();
        this.greenDaoManager = greenDaoManager;
        // Obtained through SpHelper.init with the application context, not from the SpHelper the
        // splash module provides.
        this.mSpHelper = SpHelper.init(MyApplication.getContext());
    }

    /**
     * Method injection run by SplashPresenter_MembersInjector right after construction, so the
     * view holds this presenter by the time the factory returns it.
     */
    @Inject
    void setupListener() {
        view.setPresenter(this);
    }

    @Override
    public void getChatGroupMembers() {
        // openid fills both of the first two parameters; the stream is bound to the activity
        // lifecycle and then composed with RxHelper.io_main.
        api.getDevices(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken())
                .compose(lifecycleProvider.<DeviceResponse>bindToLifecycle())
                .compose(RxHelper.<DeviceResponse>io_main())
                .subscribe(new RxSubscriber<DeviceResponse>() {

                    @Override
                    public void onNormal(DeviceResponse response) {
                        if (response != null && response.getCode() == 0) {
                            // Code 0 clears every stored device before inserting, so devices the
                            // server no longer returns are removed; a null list leaves that
                            // category empty.
                            greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
                            if (response.getOwnedDevices() != null) {
                                greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(response.getOwnedDevices());
                            }
                            if (response.getChatGroupDevices() != null) {
                                greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(response.getChatGroupDevices());
                            }

                            // update_ad_config is true only when adRate is exactly 2; any other
                            // rate writes false.
                            mSpHelper.putBoolean("update_ad_config", response.getAdRate() == 2);

                            view.getSuccess();
                            Log.d("retrofit", "查询关联设备成功：=====>" + response.getMsg() + System.currentTimeMillis());
                        } else {
                            view.getFail();
                            Log.d("retrofit", "查询关联设备失败：=====>" + response.getMsg() + System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onAbnormal(DeviceResponse response) {
                        super.onAbnormal(response);
                        Log.d("retrofit", "查询关联设备失败：=====>" + response.getMsg() + System.currentTimeMillis());
                        // Only code 2003 also wipes the stored users and devices; every abnormal
                        // response ends in getFail.
                        if (response.getCode() == 2003) {
                            // clear the locally stored user and devices
                            greenDaoManager.getSession().getUserInfoDao().deleteAll();
                            greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
                        }
                        view.getFail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("retrofit", "查询关联设备错误：=====>" + e.getClass().getSimpleName() + System.currentTimeMillis());
                        super.onError(e);
                        // A thrown error still calls getSuccess while onAbnormal calls getFail, so
                        // the view cannot tell a network error from a good response.
                        view.getSuccess();
                    }

                });

    }

    @Override
    public void getAdConfig() {
        // Not bound to the activity lifecycle, unlike getChatGroupMembers; the request runs on the
        // io scheduler and results arrive on the main thread.
        api.getAdConfig(userInfo.getOpenid(), userInfo.getAccesstoken()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<AdConfigResponse>() {
            @Override
            public void onSuccess(AdConfigResponse response) {
                Log.i("checkDeviceCount", "onSuccess:" + response.toString());
                if (response != null) {
                    // open_ad is true only when isOpen equals 1; 0 or any other value stores
                    // false.
                    if (response.getIsOpen() == 1) {
                        mSpHelper.putBoolean("open_ad", true);

                    } else {

                        mSpHelper.putBoolean("open_ad", false);
                    }
                    // The whole response is kept as JSON under ad_config, whatever isOpen was.
                    mSpHelper.putString("ad_config", new Gson().toJson(response));

                }
            }

            @Override
            public void onFailure(AdConfigResponse response) {
                Log.i("checkDeviceCount", "onFailure:" + response.toString());

            }

            @Override
            public void onError(Throwable e) {
                Log.i("checkDeviceCount", "onError:" + e.getMessage());
                e.printStackTrace();
            }
        });
    }
}
