/*
 * Validates the user details typed on the add-user screen, builds a UserInfo from them plus the
 * stored openid and access token, and sends it to the server in one of two ways. If the device's
 * account count is 0, the user becomes admin, and registerAndBindDevice chains addRelatedDevice
 * into updateAccounts. Otherwise the user is added as non-admin, and uploadUserInfo calls
 * updateAccounts alone. Both paths save records through the DaoSession on an IO thread, then show
 * a toast and open the main screen on the UI thread. mDeviceInfo and mUserInfo are replaced on
 * each jump2Main call and shared with the stream callbacks.
 */
package com.midezo.adddevice.activity.add_user;

import android.text.TextUtils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.BaseConsumer;
import com.midezo.adddevice.base.BaseFunction;
import com.midezo.adddevice.base.BaseSubscriber;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.adddevice.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AddUserMsgPresenter extends RxBasePresenter<AddUserMsgContract.IView, ActivityEvent> implements
        AddUserMsgContract.IPresenter {
    private DeviceInfo mDeviceInfo;
    private UserInfo mUserInfo;
    private JokeNetApi netApi;
    private SpHelper mSpHelper;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    /**
     * Holds only the registration stream so cancel() can stop it; the upload stream is not kept
     * anywhere.
     */
    private Disposable mRegisterDisposable;


    @Inject
    public AddUserMsgPresenter(IBaseView v, LifecycleProvider<ActivityEvent> lifecycleProvider,
                               RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, SpHelper spHelper,
                               DaoSession daoSession, DataCache dataCache) {
        super(v, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        mSpHelper = spHelper;
        mDaoSession = daoSession;
        mDataCache = dataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void jump2Main() {
        // Both records are rebuilt on every click, so a retry starts from the latest field values
        // rather than from a partly filled earlier object.
        mDeviceInfo = mView.getExtraData();
        mUserInfo = new UserInfo();
        // Short-circuit: the phone is validated only after the name passes, so at most one error
        // toast appears per click.
        if (authName(mView.getName()) && authPhoneNumber(mView.getPhone())) {
            // Both values default to null when nothing was stored under these keys.
            mUserInfo.setAccesstoken(mSpHelper.getString("accesstoken", null));
            mUserInfo.setOpenid(mSpHelper.getString("openid", null));
            mUserInfo.setName(mView.getName());
            mUserInfo.setPhone(mView.getPhone());
            // A count of 0 takes the binding path and makes this user admin. Any other count, for
            // example 2, skips binding and only uploads the user as a non-admin.
            if (mDeviceInfo.getAccountNum() == 0) {
                mUserInfo.setIsAdmin(true);
                registerAndBindDevice();
            } else {
                mUserInfo.setIsAdmin(false);
                uploadUserInfo();
            }
        }
    }

    private boolean authName(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("用户名不能为空！");
            return false;
        }
        return true;
    }

    private void registerAndBindDevice() {
        // Same addRelatedDevice arguments as on the device screen, but the openid and token come
        // from the freshly built mUserInfo rather than from a cached user.
        mRegisterDisposable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(netApi.addRelatedDevice(mDeviceInfo.getVendor(), mUserInfo.getOpenid(),
                        mUserInfo.getAccesstoken(), "", mDeviceInfo.getImei(), mDeviceInfo.getName(),
                        mDeviceInfo.getPhone()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .flatMap(new BaseFunction<DeviceResponse, Flowable<BaseResponse>>() {
                    @Override
                    public Flowable<BaseResponse> onApply(DeviceResponse deviceResponse) throws Exception {
                        // The group id from the bind response is copied to both records before the
                        // account update, so the rows saved below carry it.
                        mUserInfo.setGroupid(deviceResponse.getGroupid());
                        mDeviceInfo.setGroupid(deviceResponse.getGroupid());
                        // Each account field is sent as its own request body with no media type.
                        RequestBody token = RequestBody.create(null, mUserInfo.getAccesstoken());
                        RequestBody name = RequestBody.create(null, mUserInfo.getName());
                        RequestBody phone = RequestBody.create(null, mUserInfo.getPhone());
                        return netApi.
                                updateAccounts(mUserInfo.getOpenid(), token, name, phone);
                    }
                })
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Runs on the IO thread only after both requests have emitted, so a
                        // failure in either request leaves both rows unwritten.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(mUserInfo);
                        mDaoSession.getDeviceInfoDao().insertOrReplaceInTx(mDeviceInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast("设备绑定成功！");
                        mView.jump2Main();
                    }
                });
    }

    private void uploadUserInfo() {
        // Only the account update is sent on this path; the device is neither bound nor saved.
        RequestBody token = RequestBody.create(null, mUserInfo.getAccesstoken());
        RequestBody name = RequestBody.create(null, mUserInfo.getName());
        RequestBody phone = RequestBody.create(null, mUserInfo.getPhone());
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(netApi.updateAccounts(mUserInfo.getOpenid(), token, name, phone),
                        mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Only the user row is written; the device row is left as it was.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(mUserInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast("欢迎加入聊天群");
                        mView.jump2Main();
                    }
                });
    }

    /**
     * Same empty, format, match order as on the device screen. For example, a phone that passes
     * the format check but differs from the confirmation shows different_phone_number.
     */
    private boolean authPhoneNumber(String phoneNumber) {

        if (TextUtils.isEmpty(mView.getPhone())) {
            ToastUtil.showShortToast("手机号不能为空！");
            return false;
        } else {
            if (!UIUtils.isPhoneNum(phoneNumber)) {
                ToastUtil.showShortToast(R.string.wrong_phone_number);
                return false;
            } else {
                if (!mView.getPhone().equals(mView.getConfirmPhone())) {
                    ToastUtil.showShortToast(R.string.different_phone_number);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void cancel() {
        // Skips the call when no registration has started yet, leaving the field null, and avoids
        // disposing twice.
        if (mRegisterDisposable != null && !mRegisterDisposable.isDisposed()) {
            mRegisterDisposable.dispose();
        }
    }
}
