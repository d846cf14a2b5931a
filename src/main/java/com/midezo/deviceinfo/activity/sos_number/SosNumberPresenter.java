/*
 * Loads and saves the SOS numbers of the device held in DataCache. onStart queries the server; a
 * code-0 reply keeps the list in sosNumberList and hands it to the view. Every successful reply is
 * also written to the local database, with each row stamped with the device IMEI. save checks each
 * phone's length and sends all ids and phones as two parallel strings. On a code-0 reply it writes
 * the list to the database, then shows a toast and closes the screen.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.SosListResponse;
import com.midezo.deviceinfo.utils.ArrayUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SosNumberPresenter extends RxBasePresenter<SosNumberContract.IView, ActivityEvent>
        implements SosNumberContract.IPresenter {
    private JokeNetApi netApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    /**
     * The list is null until a query returns code 0. save and deleteSosNumber both read it, and
     * the view receives this same reference.
     */
    private List<SosNumber> sosNumberList;

    @Inject
    public SosNumberPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider,
                              RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {
        // Each onStart queries again, replacing sosNumberList when the reply has code 0.
        querySosNumber();
    }

    @Override
    public void onStop() {

    }


    private void querySosNumber() {
        mRxHelper.getFlowable(
                netApi.querySosNumber(mDataCache.getDevice().getImei(), mDataCache.getDevice().getVendor(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .doOnNext(new Consumer<SosListResponse>() {
                    @Override
                    public void accept(SosListResponse sosListResponse) throws Exception {
                        // Only code 0 updates the list and the view; other codes leave any earlier
                        // list in place.
                        if (sosListResponse.getCode() == 0) {
                            sosNumberList = sosListResponse.getSos();
                            mView.setListData(sosNumberList);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeWith(new ResponseSubscriber<SosListResponse>() {
                    @Override
                    public void onSuccess(SosListResponse sosListResponse) {
                      for (SosNumber sosNumber :sosListResponse.getSos()){
                          // Stamping the current IMEI ties every stored row to this device before
                          // insertOrReplaceInTx overwrites rows with matching keys.
                          sosNumber.setImei(mDataCache.getDevice().getImei());
                      }
                        mDaoSession.getSosNumberDao().insertOrReplaceInTx(sosListResponse.getSos());
                    }
                });
    }

    private void deleteSosNumber(int index) {
        mRxHelper.getFlowable(
                netApi.deleteSosNumber(mDataCache.getDevice().getImei(), mDataCache.getDevice().getVendor(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(),
                        sosNumberList.get(index).getId()), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 保存sos号码
     */
    @Override
    public void save() {
        // Nothing is sent until a query has loaded a list.
        if (sosNumberList == null) {
            return;
        }
        List<Object> idList = new ArrayList<>();
        List<String> phoneList = new ArrayList<>();
        for (SosNumber sosNumber : sosNumberList) {
            // An empty phone is allowed, but a non-empty one must be 3 to 15 characters long. For
            // example, "12" and a 16-digit number are rejected while "110" passes. The first bad
            // entry aborts the whole save and dismisses the loading dialog.
            if (!TextUtils.isEmpty(sosNumber.getPhone()) &&
                    (sosNumber.getPhone().length() < 3 || sosNumber.getPhone().length() > 15)) {
                // 有手机号码,但手机号码不正常
                ToastUtil.showShortToast(R.string.sos_number_error_number);
                mView.dismissLoadingDialog();
                return;
            }
            // Ids and phones are added in the same order, so position i of each list refers to the
            // same entry.
            idList.add(sosNumber.getId());
            if (!TextUtils.isEmpty(sosNumber.getPhone())) {
                phoneList.add(sosNumber.getPhone());
            } else {
                // An empty or null phone is sent as an empty string, which keeps the two lists the
                // same length.
                phoneList.add("");
            }
        }
        String ids = ArrayUtils.toString(idList.toArray());
        String phone = ArrayUtils.toString(phoneList.toArray());

        mRxHelper.getFlowable(netApi.alterSosNumber(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(),
                ids, phone), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The local copy is overwritten only when the server replies with code 0.
                        if (baseResponse.getCode() == 0) {
                            mDaoSession.getSosNumberDao().insertOrReplaceInTx(sosNumberList);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse deviceBaseResponse) {
                        ToastUtil.showShortToast(R.string.sos_number_save_success);
                        // Closing the screen on success leaves the loading dialog to go away with
                        // the activity.
                        mView.finishSelf();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        // On a failed reply or an error the dialog is dismissed and the screen
                        // stays open, so the user can edit and retry.
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });


    }

}
