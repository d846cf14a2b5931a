/*
 * Loads and updates a device's reward count over the network for the reward screen. Both requests
 * read the IMEI from the cached device and the openid and access token from the cached user, wrap
 * the call with RxHelper tied to the activity lifecycle, and report through a ResponseSubscriber.
 * onStart triggers the load, whose opFlower value goes to initReward, while sendReward posts a
 * count and reports success to the view. Server-side failures show the returned message, timeouts
 * show a fixed toast, and other errors fall to the subscriber's default handling.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class LoveRewardPresenter extends RxBasePresenter<LoveRewardContract.IView, ActivityEvent> implements LoveRewardContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;

    @Inject
    public LoveRewardPresenter(IBaseView baseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,JokeNetApi mNetApi,
                               DataCache mDataCache) {
        super(baseView, lifecycleProvider, rxHelper);
        this.mNetApi = mNetApi;
        this.mDataCache = mDataCache;
    }

    @Override
    public void onStart() {
        // The activity calls this right after injection, so the count is fetched once per
        // onCreate.
        getDeviceReward();
    }

    @Override
    public void getDeviceReward() {
        // The credentials are read when the request is built, so DataCache must already hold the
        // device and user before onStart.
        mRxHelper.getFlowable(
                    mNetApi.queryFlower(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                    .subscribe(new ResponseSubscriber<DeviceMsgResponse>() {
                        @Override
                        public void onSuccess(DeviceMsgResponse response) {
                            // opFlower becomes the screen's starting count.
                            mView.initReward(response.getOpFlower());
                        }

                        @Override
                        public void onFailure(DeviceMsgResponse response) {
                            mView.showShortToast(response.getMsg());
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Only timeouts get a custom message. Any other throwable uses
                            // ResponseSubscriber's default onError.
                            if (t instanceof SocketTimeoutException) {
                                mView.showShortToast("网络连接异常，请求失败");
                            } else {
                                super.onError(t);
                            }
                        }
                    });
    }

    @Override
    public void sendReward(int rewardCount) {
        // rewardCount is sent as given. The activity's buttons keep it within 0..99, but the edit
        // dialog sets it directly.
        mRxHelper.getFlowable(
                mNetApi.sendReward(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), rewardCount), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // On success the view is only notified, and the count is not re-queried.
                        mView.showRewardSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        mView.showShortToast(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            mView.showShortToast("网络连接异常，请求失败");
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    @Override
    public void onStop() {

    }
}
