/*
 * Presenter for the do-not-disturb screen. On start it reads device and user credentials from
 * DataCache, fetches the device's do-not-disturb periods and passes them to the view; later it
 * deletes or switches single entries. Each request is wrapped by mRxHelper with the activity
 * lifecycle provider and answered through ResponseSubscriber callbacks. mImei is set only in
 * onStart, so getImei, deleteNoDisturb and switchNoDisturb depend on onStart having run first.
 * Responses check mView for null before touching it, and the loading dialog shown before each
 * write is dismissed on success, failure and error alike.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import android.annotation.SuppressLint;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbListResponse;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Flowable;

final class NoDisturbPresenter extends RxBasePresenter<NoDisturbContract.IView, ActivityEvent> implements NoDisturbContract.IPresenter {

    private JokeNetApi mNetApi;
    /**
     * Latest list returned by the server; replaced as a whole on each successful query in onStart.
     */
    private List<NoDisturbResponse> noDisturbs;
    /**
     * Device IMEI captured in onStart and reused as the device key for delete and modify calls;
     * null until onStart has run.
     */
    private String mImei;
    private DataCache mDataCache;

    @Inject
    NoDisturbPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache) {
        super(view, lifecycleProvider, rxHelper);
        mNetApi = netApi;
        mDataCache = dataCache;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onStart() {

        // Stored so later requests and getImei use the same IMEI that the list was loaded for.
        mImei = mDataCache.getDevice().getImei();

        Flowable<NoDisturbListResponse> listFlowable = mNetApi.queryNoDisturbList(
                mDataCache.getDevice().getVendor(),
                mImei,
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()
        );
        mRxHelper.getFlowable(listFlowable, mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<NoDisturbListResponse>() {
                    @Override
                    public void onSuccess(NoDisturbListResponse response) {
                        noDisturbs = response.getDisturbBans();
                        if (mView != null) {
                            mView.setNoDisturbList(noDisturbs);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A host that cannot be resolved shows the view's status page with code 8
                        // instead of the default error handling; every other error goes to
                        // ResponseSubscriber's own handler.
                        if (t instanceof UnknownHostException) {
                            if (mView != null) {
                                mView.getStatusView().show(8, false);
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    @Override
    public void onStop() {

    }

    @Override
    public String getImei() {

        return mImei;
    }

    @Override
    public void deleteNoDisturb(final int adapterPosition, String id) {
        String openid = mDataCache.getUser().getOpenid();
        String accesstoken = mDataCache.getUser().getAccesstoken();
        mView.showLoading(R.string.deleting);
        Flowable<BaseResponse> deleteNoDisturb = mNetApi.deleteNoDisturb(
                mDataCache.getDevice().getVendor(),
                mImei,
                openid,
                accesstoken,
                id);
        mRxHelper.getFlowable(deleteNoDisturb, mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view may have been detached while the request was in flight, so
                        // nothing is updated then.
                        if (mView == null)
                            return;
                        mView.dismissLoadingDialog();
                        mView.deleteNoDisturb(adapterPosition);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Base handling runs first; the row stays in the list because
                        // deleteNoDisturb on the view is called only on success.
                        super.onFailure(response);
                        if (mView != null)
                            mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null)
                            mView.dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void switchNoDisturb(final int pos,  final NoDisturbResponse noDisturb, final boolean status) {
        LogUtil.d("NoDisturbResponse", "nonononono");
        //状态没改变就不调修改接口
        LogUtil.i("aaa", "status:" + (status?1:0));
        // Status is stored as 1 for on and 0 for off; e.g. status true with a stored 1 means
        // nothing changed, so the view is just reset to 1 and no request is made.
        if(noDisturb.getStatus() == (status ? 1 : 0)) {
            mView.updateReject(pos, noDisturb.getStatus());
            return;
        }

        String openid = mDataCache.getUser().getOpenid();
        String accesstoken = mDataCache.getUser().getAccesstoken();
        String id = noDisturb.getId();
        String week = noDisturb.getWeek();
        String starttime = noDisturb.getStarttime();
        String endedtime = noDisturb.getEndedtime();

        mView.showLoading(R.string.setting);
        Flowable<BaseResponse> modifyNoDisturb = mNetApi.modifyNoDisturb(
                mDataCache.getDevice().getVendor(),
                mImei,
                openid,
                accesstoken,
                id,
                week,
                starttime,
                endedtime,
                status ? 1 : 0);
        mRxHelper.getFlowable(modifyNoDisturb, mLifecycleProvider).subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The local object is changed only after the server accepts, so on failure or
                // error it keeps its old status.
                noDisturb.setStatus(status ? 1 : 0);
                if (mView != null) {
                    mView.dismissLoadingDialog();
                    mView.updateReject(pos, noDisturb.getStatus());
                }
                LogUtil.d("NoDisturbResponse", response.getMsg() + "   " + response.getCode());

            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                LogUtil.d("NoDisturbResponse", response.getMsg() + "   " + response.getCode());
                if (mView != null) {
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtil.d("NoDisturbResponse", t.getMessage());
                if (mView != null) {
                    mView.dismissLoadingDialog();
                }
            }
        });
    }
}
