/*
 * Loads, toggles, deletes and opens the device's voice reminders for VoiceRemindActivity. onStart
 * fetches the list for the cached device and user into voiceRemindInfos, which every other method
 * indexes by adapter position, so the adapter and this list must stay in the same order. Toggle
 * and delete requests change the local database and this list inside doOnNext on an io thread,
 * then switch to the main thread to update the view. Each request carries the device vendor and
 * IMEI plus the user's openid and access token from DataCache.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.rxretrofit.response.VoiceRemindResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class VoiceRemindPresenter extends RxBasePresenter<VoiceRemindContract.IView, ActivityEvent>
        implements VoiceRemindContract.IPresenter {

    private DataCache mDataCache;
    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    /**
     * Replaced by each successful list query; adapter positions index into it directly, and delete
     * removes entries so it stays aligned with the adapter rows.
     */
    List<VoiceRemindInfo> voiceRemindInfos;

    /**
     * The view, lifecycle provider and helper go to the base presenter; the API, cache and DAO
     * session are kept for the requests below.
     */
    @Inject
    public VoiceRemindPresenter(IBaseView mView, LifecycleProvider<ActivityEvent> mLifecycleProvider
            , RxHelper<ActivityEvent> rxHelper, DataCache mDataCache, JokeNetApi mNetApi
            , DaoSession daoSession) {
        super(mView, mLifecycleProvider, rxHelper);
        this.mNetApi = mNetApi;
        this.mDaoSession = daoSession;
        this.mDataCache = mDataCache;
    }

    @Override
    public void onStart() {
        mRxHelper.getFlowable(mNetApi.queryVoiceRemindList(mDataCache.getDevice().getVendor()
                , mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<VoiceRemindResponse>() {
                    @Override
                    public void onSuccess(VoiceRemindResponse response) {
                        // On an empty list the empty page is shown but the adapter is not given
                        // the new list, so its previous rows stay in it while hidden.
                        voiceRemindInfos = response.getVoiceAlarms();
                        if (voiceRemindInfos.size() > 0) {
                            mView.hideEmptyPager();
                            mView.setDataList(voiceRemindInfos);
                        } else {
                            mView.showEmptyPager();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An unknown host shows state 8 on the status view and skips the base
                        // error handling; every other error goes to super.onError.
                        if (e instanceof UnknownHostException) {
                            mView.getStatusView().show(8, false);
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    public void setVoiceRemindStatus(int adapterPosition, final boolean status) {
        final VoiceRemindInfo voiceRemindInfo = voiceRemindInfos.get(adapterPosition);
        // The parts are created with a null media type; active is "1" when the switch is on and
        // "0" when it is off.
        RequestBody id =  RequestBody.create(null, voiceRemindInfo.getId());
        RequestBody active = RequestBody.create(null, status ? "1" : "0");
        RequestBody app_openid = RequestBody.create(null, mDataCache.getUser().getOpenid());
        RequestBody token = RequestBody.create(null, mDataCache.getUser().getAccesstoken());
        mView.showLoading(R.string.setting);
        // The helper is set to ActivityEvent.DESTROY before this request is built.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.alterVoiceRemind(mDataCache.getDevice().getVendor()
                        , mDataCache.getDevice().getImei(), app_openid, token, id, active)
                        , mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                    @Override
                    public void accept(AddVoiceRemindResponse response) throws Exception {
                        // Only a code of 0 writes to the database; any other code leaves the
                        // stored row unchanged.
                        if (response.getCode() == 0) {
                                // store the new status, not the one from before the change
                                voiceRemindInfo.setStatus(status ? 1 : 0);
                                mDaoSession.getVoiceRemindInfoDao().updateInTx(voiceRemindInfo);
                            }
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AddVoiceRemindResponse>() {
                    @Override
                    public void onSuccess(AddVoiceRemindResponse response) {
                        mView.dismissLoadingDialog();
                        // With position 2 and the switch turned on, voiceRemindInfos.get(2) ends
                        // with status 1 before updateReject redraws that row.
                        voiceRemindInfos.get(adapterPosition).setStatus(status?1:0);
                        mView.updateReject(adapterPosition, voiceRemindInfo.getStatus());
                    }

                    @Override
                    public void onFailure(AddVoiceRemindResponse response) {
                        super.onFailure(response);
                        mView.dismissLoadingDialog();
                        // The status was not changed on this path, so the redraw uses the value
                        // from before the toggle.
                        mView.updateReject(adapterPosition, voiceRemindInfo.getStatus());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                        mView.updateReject(adapterPosition, voiceRemindInfo.getStatus());
                    }
                });

    }

    @Override
    public void deleteVoiceRemind(final int adapterPosition) {
        // The id is read from voiceRemindInfos when the request is built, before any response
        // arrives.
        mView.showLoading(R.string.deleting);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteVoiceRemind(mDataCache.getDevice().getVendor()
                        , mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), voiceRemindInfos.get(adapterPosition).getId()), mLifecycleProvider).
                observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // On code 0 the entry leaves the database and then the list, at the same
                        // position; the adapter row goes later in onSuccess. Deleting position 1
                        // of three entries leaves two, and the old position 2 becomes 1 in both
                        // the list and the adapter.
                        if (response.getCode() == 0) {
                            mDaoSession.getVoiceRemindInfoDao().deleteInTx(voiceRemindInfos.get(adapterPosition));
                            voiceRemindInfos.remove(adapterPosition);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.dismissLoadingDialog();
                        mView.deleteVoiceRemind(adapterPosition);
                        // This check sees the list after doOnNext removed the entry, so deleting
                        // the last reminder shows the empty page.
                        if (voiceRemindInfos.size() == 0) {
                            mView.showEmptyPager();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Failures only close the dialog; with a non-zero code doOnNext removed
                        // nothing, so the list and the row stay as they were.
                        super.onFailure(response);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void jump2add(int adapterPosition, Intent intent) {
        // Attaches the reminder at the tapped position as the "voice" extra; putExtra accepts it
        // only because VoiceRemindInfo resolves to a Serializable or Parcelable overload.
        intent.putExtra("voice",voiceRemindInfos.get(adapterPosition));
        mView.jump2activity(intent);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

}
