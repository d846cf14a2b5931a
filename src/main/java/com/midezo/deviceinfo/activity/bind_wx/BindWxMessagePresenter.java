/*
 * Presenter for the wx unbind screen. unBindWx sends the cached user's openid and access token
 * through JokeNetApi.unBindWx and reports the outcome to the view. Success calls unBindSuccess,
 * while a server failure and a socket timeout each show their own toast. Other errors use
 * ResponseSubscriber's default handling.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class BindWxMessagePresenter extends RxBasePresenter<BindWxMessageContract.IView, ActivityEvent> implements BindWxMessageContract.IPresenter {
    private DataCache mDataCache;
    private JokeNetApi mNetApi;

    /**
     * Built by Dagger; the first three arguments go to the superclass, which supplies the
     * inherited mView, mRxHelper and mLifecycleProvider.
     */
    @Inject
    public BindWxMessagePresenter(IBaseView iBaseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,
                                  JokeNetApi mNetApi, DataCache mDataCache) {
        super(iBaseView, lifecycleProvider, rxHelper);
        this.mNetApi = mNetApi;
        this.mDataCache = mDataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Needs a cached user: the request passes the openid in both of the first two positions and
     * the access token third.
     */
    @Override
    public void unBindWx(){
        // The answer is handled on the main thread (RxHelper's), since unBindSuccess finishes the
        // screen.
        mRxHelper.getFlowable(mNetApi.unBindWx(mDataCache.getUser().getOpenid(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken()),mLifecycleProvider)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.unBindSuccess();
            }

            // A failure reported by the server leaves the screen open with a toast; unBindFail is
            // not called here.
            @Override
            public void onFailure(BaseResponse error) {
                mView.showShortToast("解绑微信失败");
            }

            @Override
            public void onError(Throwable e) {
                // Timeouts get a network-specific message; any other Throwable goes to the base
                // subscriber's handling.
                if (e instanceof SocketTimeoutException) {
                    mView.showShortToast("网络连接异常，请求失败");
                } else {
                    super.onError(e);
                }
            }
        });
    }
}
