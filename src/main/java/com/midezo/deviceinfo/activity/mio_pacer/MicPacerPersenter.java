/*
 * Presenter for a step-target screen that sets a target count and queries today's steps. Unlike
 * the reward presenter, both methods take the openid, access token and IMEI from the caller rather
 * than DataCache. Each wraps its call with RxHelper and the lifecycle, subscribes on the io
 * scheduler, observes on the main thread, and relays the result to the view. onStart and onStop do
 * nothing, so requests run only when a caller invokes these methods.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import android.util.Log;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MicPacerPersenter extends RxBasePresenter<MocPacerContract.IView, ActivityEvent> implements MocPacerContract.IPresenter {
    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    private SpHelper mSpHelper;
    private DeviceInfo mDeviceInfo;

    @Inject
    public MicPacerPersenter(IBaseView baseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, JokeNetApi mNetApi, DataCache mDataCache,
                             DaoSession mDaoSession) {
        super(baseView, lifecycleProvider, rxHelper);
        this.mNetApi = mNetApi;
        this.mDaoSession = mDaoSession;
        this.mDataCache = mDataCache;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setTragetMicCount(int target, String openid, String accessToken, String imei) {
        // This subscriber has no onFailure override, so server-side failures get
        // ResponseSubscriber's default handling.
        mRxHelper.getFlowable(mNetApi.setUpTragetMicCount(imei, openid, accessToken, target), mLifecycleProvider).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                Log.d("response",""+response.getCode());
                // The view receives the requested target converted to text, not a value read from
                // the response.
                mView.viewSetSuccessTragetCount(Integer.toString(target));
            }

            @Override
            public void onError(Throwable t) {
                // The base error handling runs first, and then a fixed failure toast is shown.
                super.onError(t);
                mView.showShortToast("设置失败");
            }
        });
    }

    @Override
    public void queryExecuteMicCount(String openid, String accessToke, String todayDate, String imei) {
        Log.d("MicPacerResponse",openid+"   "+imei);
        // todayDate is passed through unchanged, so its format is set by the caller. The first
        // argument is the fixed 20000.
        mRxHelper.getFlowable(mNetApi.queryStep(20000, imei, openid, accessToke, todayDate), mLifecycleProvider)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<MicPacerResponse>() {
            @Override
            public void onSuccess(MicPacerResponse response) {
                mView.viewGetSetpSuccess(response);
            }

            @Override
            public void onFailure(MicPacerResponse response) {
                // The base failure handling runs before the whole response is handed to the view.
                super.onFailure(response);
                mView.viewGetSetpFailed(response);
            }

            @Override
            public void onError(Throwable t) {
                // The base error handling runs, followed by a fixed toast saying today's steps
                // could not be fetched.
                super.onError(t);
                mView.showShortToast("无法获取今日步数");
            }
        });
    }
}
