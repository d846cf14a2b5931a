/*
 * Presenter for the home fragment: each public method starts a network or database call through
 * HomeNetApi or GreenDao and reports the outcome through the view's callbacks. The network calls
 * use the IMEI, vendor, openid and access token of the device and user held in DataCache, so
 * DataCache must already hold a user, and for the location calls a device, since both are
 * dereferenced directly. Requests run on background schedulers and deliver callbacks on the main
 * thread. Successful device and user responses are written to the GreenDao tables, and device data
 * is also put back into DataCache, so later reads see the new values.
 */
package com.lorvirio.watch.fragments.new_homefragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrelix.location.rxfamily.RxSubscriber;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lorvirio.watch.R;
import com.lorvirio.watch.base.HomeBasePresent;
import com.lorvirio.watch.bean.SlideShowResponse;
import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.UserInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

/**
 * Of the calls shown here, only getDeviceLocation composes bindToLifecycle; the other
 * subscriptions are not tied to the fragment's lifecycle in this class.
 */
public class TxNewHomeFragPresenter extends HomeBasePresent<TxNewHomeFragContract.TxNewFragView, FragmentEvent> implements TxNewHomeFragContract.TxNewFragPresenter {
    private HomeNetApi homeNetApi;
    private TxNewHomeFragContract.TxNewFragView view;
    private DataCache dataCache;
    /**
     * Not assigned by the constructor, so it stays null until requestLastLocation fills it from
     * GreenDaoManager.getInstance().
     */
    private GreenDaoManager greenDaoManager;
    /**
     * Session taken once at construction; setUserData reads and writes user rows through it.
     */
    private DaoSession mDaoSession;
    /**
     * User table accessor from the constructor's session, used by bindPhone to persist the changed
     * phone number.
     */
    private UserInfoDao userInfoDao;

    @Inject
    public TxNewHomeFragPresenter(TxNewHomeFragContract.TxNewFragView view, LifecycleProvider<FragmentEvent> lifecycleProvider, HomeNetApi homeNetApi, DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(view, lifecycleProvider, homeNetApi, dataCache);
        this.view = view;
        this.homeNetApi = homeNetApi;
        this.dataCache = dataCache;
        // getSession is used here for the user data, while requestLastLocation and getDeviceList
        // open getNewSession for device rows.
        this.mDaoSession = greenDaoManager.getSession();
        userInfoDao = greenDaoManager.getSession().getUserInfoDao();
    }

    /**
     * Offline, the view gets doNoNetWork and no request is sent; online, the device message is
     * fetched and both the cached device and the view are updated.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestLastLocation(final Context context) {
        if (NetWorkUtil.isNetConnected(context)) {
            homeNetApi.queryDeviceMsg(dataCache.getDevice().getImei(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                    .subscribeOn(Schedulers.io())
                    .compose(RxHelper.io_main())
                    .subscribe(new ResponseSubscriber<DeviceMsgResponse>() {
                        @Override
                        public void onSuccess(DeviceMsgResponse response) {
                            //更新设备数据
                            DeviceInfo deviceInfo = dataCache.getDevice();
                            // Sex, phone, name and avatar from the response overwrite the cached
                            // device, which is then updated in the database and stored back into
                            // DataCache so both copies agree.
                            if (deviceInfo != null) {
                                deviceInfo.setSex(response.getSex());
                                deviceInfo.setPhone(response.getPhone());
                                deviceInfo.setName(response.getName());
                                deviceInfo.setAvator(response.getAvator());
                                // The field is null on the first call because the constructor does
                                // not store its argument, so the singleton is fetched and kept for
                                // later calls.
                                if (greenDaoManager == null) {
                                    greenDaoManager = GreenDaoManager.getInstance();
                                }
                                greenDaoManager.getNewSession().getDeviceInfoDao().update(deviceInfo);
                                dataCache.setDevice(deviceInfo);
                            }
                            // A response without a last location still counts as a successful
                            // request; it is passed to setLastLocationFailed so the view can use
                            // its other fields.
                            if (response.getLastLocation() != null) {
                                view.setLastLocationSuccess(response);
                            } else {
                                view.setLastLocationFailed(response);
                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            // A socket timeout is shown as "no network" without the base error
                            // handling; every other error shows the view's error state and then
                            // goes to the base handler.
                            if (t instanceof SocketTimeoutException) {
                                view.doNoNetWork();
                            } else {
                                view.setError();
                                super.onError(t);
                            }
                        }

                        @Override
                        public void onFailure(DeviceMsgResponse response) {
                            super.onFailure(response);
                        }
                    });
        } else {

            view.doNoNetWork();
        }
    }

    /**
     * Asks the server to locate the device now; the onNormal handler is empty, so a normal
     * response neither closes the loading dialog nor passes anything to the view here.
     */
    @Override
    public void getDeviceLocation(final Context context) {
        if (NetWorkUtil.isNetConnected(context)) {
            homeNetApi.queryCurrentLocus(dataCache.getDevice().getVendor(), dataCache.getDevice().getImei(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                    .compose(RxHelper.<BaseResponse>io_main())
                    .compose(lifecycleProvider.<BaseResponse>bindToLifecycle())
                    .subscribe(new RxSubscriber<BaseResponse>() {
                        @Override
                        public void onAbnormal(BaseResponse baseResponse) {
                            // Code 5001 skips the base abnormal handling, but the dialog is still
                            // closed and the "定位失败" (location failed) toast is shown, as for any
                            // other abnormal code.
                            if (baseResponse.getCode() != 5001) {
                                super.onAbnormal(baseResponse);
                            }
                            view.closeLoadingDialog();
                            ToastUtil.toastShort("定位失败");
                        }

                        @Override
                        public void onNormal(BaseResponse baseResponse) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.closeLoadingDialog();
                            ToastUtil.toastShort("定位失败");
                        }
                    });
        } else {
            // The loading dialog is closed before reporting no network, since no request will
            // follow to close it.
            view.closeLoadingDialog();
            view.doNoNetWork();
        }

    }

    /**
     * Asks for CALL_PHONE at runtime; if granted and the number is non-empty, ACTION_CALL dials
     * the tel: URI directly, if granted with an empty number a toast asks to set the watch phone,
     * and if denied a toast names the call permission to enable.
     */
    @SuppressLint("CheckResult")
    @Override
    public void call(final Activity activity, final String phone) {

        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtil.toastShort(R.string.please_set_watchphone);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phone));
                                activity.startActivity(intent);
                            }
                        } else {
                            ToastUtil.toastShort(activity.getString(R.string.please_open_permission, activity.getString(R.string.call_permission)));
                        }
                    }
                });


    }

    /**
     * Sends the phone number to the server; only after success is it written into the cached user
     * and saved, so a failed request leaves the stored phone unchanged.
     */
    @Override
    public void bindPhone(final String phone) {
        homeNetApi.bindThreeLoginPhone(dataCache.getUser().getOpenid(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken(), phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dataCache.getUser().setPhone(phone);
                        // GreenDao's insertOrReplace returns the row id, and an id of 0 is
                        // reported to the view as a bind error even though the server accepted the
                        // number.
                        long flag = userInfoDao.insertOrReplace(dataCache.getUser());
                        if (flag != 0) {
                            view.bindPhoneSuccess();
                        } else {
                            view.bindPhoneError();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        view.bindPhoneError();
                    }
                });
    }

    /**
     * A null or empty slideshow list is treated the same as a failed request, so the view gets
     * getBannerFailed in both cases and showBannerAds only receives at least one slide.
     */
    @Override
    public void requestBannerAds() {
        homeNetApi.requestBannerAds(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken()).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .compose(RxHelper.<SlideShowResponse>io_main())
                .subscribe(new ResponseSubscriber<SlideShowResponse>() {
                    @Override
                    public void onSuccess(SlideShowResponse response) {
                        if (response.getSlideshow() == null || response.getSlideshow().size() == 0) {
                            view.getBannerFailed();
                        } else {
                            view.showBannerAds(response);
                        }
                    }

                    @Override
                    public void onFailure(SlideShowResponse response) {
                        super.onFailure(response);
                        view.getBannerFailed();
                    }
                });
    }

    /**
     * On success the stored user row is refreshed and the view re-reads its notification state;
     * errors and failures get only the base handling and the view is not told.
     */
    @Override
    public void requestUserInfo() {
        homeNetApi.getUserInfo(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        //更新用户数据
                        setUserData(response, dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken());
                        view.refreshNotifyStatus();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onFailure(UserInfoResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    /**
     * Runs synchronously on the calling thread and returns every device row through a fresh
     * session, not only the current device.
     */
    @Override
    public List<DeviceInfo> getDeviceList() {
        return GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().loadAll();
    }

    /**
     * Fire-and-forget report of a banner click by id; every outcome is only logged and nothing
     * reaches the view.
     */
    @Override
    public void calcBannerClick(String id) {
        homeNetApi.submitBannerCount(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        LogUtil.d("bannerCount", "banner点击提交成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtil.d("bannerCount", "banner点击提交错误" + t.getMessage());
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        LogUtil.d("bannerCount", "banner点击提交失败" + response.getMsg());
                    }
                });
    }


    /**
     * Updates only a user row that already exists under this openid; if none is found nothing is
     * stored, and DataCache's user object is not changed here.
     */
    private void setUserData(UserInfoResponse response, String openid, String accesstoken) {
        UserInfo userInfo = mDaoSession.getUserInfoDao().load(openid);
        if (userInfo != null) {
            userInfo.setOpenid(openid);
            userInfo.setAccesstoken(accesstoken);
            userInfo.setName(response.getName());
            userInfo.setPhone(response.getPhone());
            userInfo.setAvator(response.getAvator());
            // A null WeChat name is stored as an empty string.
            userInfo.setWxName(response.getWx_name() == null ? "" : response.getWx_name());
            userInfo.setWxStatus(response.getWx_status());
            userInfo.setStatus(response.getStatus());
            userInfo.setAccountStatus(response.getAccountStatus());
            mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
        }
    }


}
