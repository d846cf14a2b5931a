/*
 * Sends video-call requests for the cached device and user and hands each result back to the view.
 * Every request reads the IMEI, access token and openid from DataCache and runs through RxHelper
 * with the activity lifecycle provider. Each uses a ResponseSubscriber whose onSuccess, onFailure
 * and onError pass outcomes to mView. submitTotalDuration also touches the local database: after a
 * timeout or unknown host it may clear the device's stored call data. If asked, it then requests a
 * new account so the call can be placed again.
 */
package com.midezo.deviceinfo.activity.video_call;

import android.annotation.SuppressLint;
import android.util.Log;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.DeviceUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import io.reactivex.Flowable;

public class VideoCallPersenter extends RxBasePresenter<VideoCallContract.IView, ActivityEvent> implements VideoCallContract.IPresenter {


    /**
     * Injected once in the constructor and shared by all requests: netApi performs the calls,
     * mDataCache supplies device and user, and mDaoSession persists DeviceInfo changes.
     */
    private JokeNetApi netApi;
    private DataCache mDataCache;

    private DaoSession mDaoSession;

    @Inject
    public VideoCallPersenter(IBaseView iView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                              JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(iView, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
    }


    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        if (mView.getProvider() != 1) {
            mView.getProvider();
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void requestJuPhoonAccount() {
        Log.d("JCCLIENTLOG", "=============》+++++++++++++++++开始发起菊风视频请求");
        // getDevice and getUser must return non-null objects here. The device id comes from the
        // application context, not from the cached device.
        Flowable<VideoCallResponse> flowable = netApi.getJuPhoonVideoCallAccount(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getAccesstoken(), mDataCache.getUser().getOpenid(), DeviceUtils.getDeviceId(MyApplication.getContext()));
        // The value returned by subscribeWith is not kept, which is why CheckResult is suppressed
        // on these methods.
        mRxHelper.getFlowable(flowable, mLifecycleProvider).subscribeWith(new ResponseSubscriber<VideoCallResponse>() {

            @Override
            public void onSuccess(VideoCallResponse response) {
                mView.requestVideoPermissionSuccess(response);
                Log.d("JCCLIENTLOG", "=============》+++++++++++++++++请求菊风视频成功");
            }

            @Override
            public void onFailure(VideoCallResponse response) {
                // A 403 shows the server's message as a toast instead of running the base failure
                // handling. In both branches the view is then told the request failed.
                if (response.getCode() == 403) {
                    mView.showShortToast(response.getMsg());
                } else {
                    super.onFailure(response);
                }
                mView.requestVideoPermissionFailed();
                Log.d("JCCLIENTLOG", "=============》+++++++++++++++++请求菊风视频失败");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("JCCLIENTLOG", "=============》+++++++++++++++++请求菊风视频异常" + e.getClass().getSimpleName());
                // Every exception also ends in requestVideoPermissionFailed, after the base error
                // handling has run.
                super.onError(e);
                mView.requestVideoPermissionFailed();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitTotalDuration(final int duration, final boolean isComfirm, String videoId, int waitDuration, final boolean reCall) {
        // duration, videoId and waitDuration are sent as given, while isComfirm and reCall stay
        // local and only steer the callbacks.
        Flowable<BaseResponse> flowable = netApi.pushVideoCallDuration(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getAccesstoken(), duration, mDataCache.getUser().getOpenid(), videoId, waitDuration);
        mRxHelper.getFlowable(flowable, mLifecycleProvider).subscribeWith(new ResponseSubscriber<BaseResponse>() {


            @Override
            public void onSuccess(BaseResponse response) {
                // Echoes the submitted duration and isComfirm back, so the view can match this
                // result to its request.
                mView.showPushTotalDuration(duration, isComfirm);
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                mView.showShortToast("上传通话时长失败");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("JCCLIENTLOG", "=============》+++++++++++++++++二次上报时长失败" + e.getClass().getSimpleName());
                // Only these two network errors take this path; any other exception goes to the
                // base handler. Example: a SocketTimeoutException on a device whose
                // supportVideoCall is 4 sets videoTime and waitDuration to 0 and videoId to null,
                // then writes that row. With reCall true it also calls requestJuPhoonAccount. With
                // any other supportVideoCall value, the error is only logged.
                if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                    if (mDataCache != null) {
                        if (mDataCache.getDevice().getImei() != null) {
                            DeviceInfo deviceInfo = mDataCache.getDevice();
                            if (deviceInfo.getSupportVideoCall() == 4) {
                                deviceInfo.setVideoTime(0);
                                deviceInfo.setVideoId(null);
                                deviceInfo.setWaitDuration(0);
                                // deviceInfo is the cached object itself, so the reset changes the
                                // cache and the database row alike; the load by IMEI that follows
                                // logs the stored row.
                                mDaoSession.getDeviceInfoDao().update(deviceInfo);
                                Log.d("JCCLIENTLOG", "=============》+++++++++++++++++丢弃当前视频数据" + mDaoSession.getDeviceInfoDao().load(mDataCache.getDevice().getImei()).toString());
                                if (reCall) {
                                    Log.d("JCCLIENTLOG", "=============》+++++++++++++++++丢弃数据 二次拨打" + e.getClass().getSimpleName());
                                    // Starts a new account request, which ends in
                                    // requestVideoPermissionSuccess or
                                    // requestVideoPermissionFailed on the view.
                                    requestJuPhoonAccount();
                                }
                            }
                        }
                    }

                } else {
                    super.onError(e);
                }
            }
        });

    }

    @Override
    public void getVideoFamilies() {
        // Here openid is passed before the access token, the reverse of the order used in the
        // other two requests.
        Flowable<VideoFamilyResponse> flowable = netApi.getVideoFamilyList(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
        mRxHelper.getFlowable(flowable, mLifecycleProvider).subscribeWith(new ResponseSubscriber<VideoFamilyResponse>() {

            @Override
            public void onSuccess(VideoFamilyResponse response) {
                mView.showVideoFamilyList(response);
            }

            @Override
            public void onFailure(VideoFamilyResponse response) {
                // Failures get only the base handling and the view is not told, so
                // showVideoFamilyList runs only on success.
                super.onFailure(response);
            }
        });
    }

    @Override
    public void renew() {

    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }


}
