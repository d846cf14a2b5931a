/*
 * Sends the chosen location mode to the server, using the current device's vendor and IMEI and the
 * user's open id and access token. When the reply code is 0, it writes the mode into the local
 * greenDAO row for that IMEI on an IO thread, creating the row if needed. It then switches to the
 * main thread to show a toast, close the loading dialog and tell the view. On error or fail it
 * only closes the dialog. The lifecycle hooks do nothing.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LocationModePresenter extends RxBasePresenter<LocationModeContract.IView, ActivityEvent>
        implements LocationModeContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private GreenDaoManager greenDaoManager;

    /**
     * Dagger supplies the view, lifecycle provider and helpers; the base class keeps view,
     * provider and rxHelper for mView, mLifecycleProvider and mRxHelper.
     */
    @Inject
    public LocationModePresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider,
                               RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache,GreenDaoManager greenDaoManager) {
        super(view, provider, rxHelper);
        mNetApi = netApi;
        mDataCache = dataCache;
        this.greenDaoManager = greenDaoManager;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void setLocationMode(final int locationMode) {
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setLocationMode(mDataCache.getDevice().getVendor(),
                                mDataCache.getDevice().getImei(),
                                mDataCache.getUser().getOpenid(),
                                mDataCache.getUser().getAccesstoken(),
                                locationMode),
                        mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Only a reply code of 0 is stored locally, so the saved mode matches what
                        // the server accepted.
                        if (response.getCode() == 0) {
                            JuHuoDeviceInfo juHuoDeviceInfo
                                    = greenDaoManager.getSession().getJuHuoDeviceInfoDao()
                                    .load(mDataCache.getDevice().getImei());
                            // With no stored row, a new one is made for this IMEI so the mode can
                            // still be saved.
                            if (juHuoDeviceInfo == null) {
                                juHuoDeviceInfo = new JuHuoDeviceInfo();
                                juHuoDeviceInfo.setImei(mDataCache.getDevice().getImei());
                            }
                            juHuoDeviceInfo.setOpLocationMode(locationMode);
                            // insertOrReplace overwrites an existing row with the same key rather
                            // than adding a duplicate.
                            greenDaoManager.getSession().getJuHuoDeviceInfoDao().insertOrReplaceInTx(juHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast("设置成功");
                        mView.dismissLoadingDialog();
                        // Passes on the mode that was just sent.
                        mView.setLocationModeSuccess(locationMode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        mView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

}
