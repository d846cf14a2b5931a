/*
 * Reports the end of a video call to the server and tells the video screen how each request went.
 * Each method builds one request from its arguments plus the cached user's access token and
 * openid. It passes the request with the activity lifecycle provider to mRxHelper.getFlowable and
 * handles the answer in a ResponseSubscriber whose callbacks call back into mView. The two
 * requests are independent and keep no state between calls; each starts only when its method is
 * called, since onStart and onStop are empty.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

/**
 * 视频通话界面
 */

public class JuPhoonViewPresenter extends RxBasePresenter<JuPhoonVideoContract.IView, ActivityEvent>
        implements JuPhoonVideoContract.IPresenter{

    private DaoSession mDaoSession;
    /**
     * Read on every request for the user's access token and openid, so each call uses whichever
     * user is cached at that moment.
     */
    private DataCache mDataCache;
    private JokeNetApi netApi;

    /**
     * The view, lifecycle provider and helper go to the base presenter, and the code below reaches
     * them as mView, mLifecycleProvider and mRxHelper.
     */
    @Inject
    public JuPhoonViewPresenter(IBaseView mView, LifecycleProvider<ActivityEvent> mLifecycleProvider, RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi
            , DataCache dataCache, DaoSession daoSession) {
        super(mView, mLifecycleProvider, rxHelper);
        this.netApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
    }

    /**
     * Sends the call length to the server. The failure kinds reach the view differently. A
     * server-side failure, or any error other than a timeout or unknown host, shows a toast and
     * calls uploadFailed(true). A timeout or unknown host calls uploadFailed(false) with no toast.
     */
    @Override
    public void submitTotalDuration(final String member_id, int duration, final String callId
            , final int webRTCRecordSourceType) {
        // The access token comes before the openid in this call, the reverse of handUpVideoCall
        // below. The returned Disposable is held only in this local variable, so nothing in this
        // class disposes it.
        Disposable disposable = mRxHelper.getFlowable(netApi.pushVideoCallDuration(member_id
                , mDataCache.getUser().getAccesstoken(), duration, mDataCache.getUser().getOpenid()
                , callId, webRTCRecordSourceType)
                , mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.uploadSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Whatever the base subscriber does with a failed response runs first,
                        // then the toast and uploadFailed(true).
                        super.onFailure(response);
                        mView.showShortToast("上传通话时长失败");
                        mView.uploadFailed(true);
                        LogUtil.d("JCCLIENTLOG", "onFailure 上传通话时长失败");
                    }

                    // Timeouts and unknown hosts leave the screen to the call timer; all other
                    // errors fail like a server-side failure. None calls super.onError.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                            LogUtil.d("JCCLIENTLOG", "onError 上传通话时长失败");
                            mView.uploadFailed(false);
                        } else {
                            mView.showShortToast("上传通话时长失败");
                            mView.uploadFailed(true);
                        }
                    }

                    // This callback only logs and defers to the base class; it never calls
                    // uploadFailed, so this path gives the view no failure callback.
                    @Override
                    public void onFail(BaseResponse response) {
                        LogUtil.d("JCCLIENTLOG", "onFail 上传通话时长失败");
                        super.onFail(response);
                    }

                });
    }

    /**
     * Reports an app-side hang-up. handUpAppResult is called on success, failure and error, so the
     * view always gets its callback whatever the server answers.
     */
    @Override
    public void handUpByApp(String server_index_pk_sessionId, String id_sessionID) {
        // The result of subscribeWith is not kept; the two session strings go to the API
        // unchanged, with the openid before the access token.
        mRxHelper.getFlowable(netApi.handUpVideoCall(server_index_pk_sessionId
                , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()
                , id_sessionID)
                , mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        LogUtil.d("JCCLIENTLOG", "Submit Video Hang Up to Server");
                        mView.handUpAppResult();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        mView.showShortToast("上传通话时长失败");
                        mView.handUpAppResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the error handler in submitTotalDuration, this one calls
                        // super.onError, so the base error handling runs for every error kind
                        // before the view callback.
                        super.onError(e);
                        mView.handUpAppResult();
                    }

                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
