/*
 * Validates the device name and phone entered on the add-device screen, then either passes the
 * device on to the user details step or binds it to the already cached user. onStart must run
 * first, because it loads mDeviceInfo from the view, and authDeviceMsg and next() then update and
 * send that object. With a cached user, next() calls addRelatedDevice and stores the returned
 * group id in the user and device records and the database on an IO thread. It then shows a toast
 * and asks the view to open the main screen on the UI thread.
 */
package com.midezo.adddevice.activity.add_device;

import android.text.TextUtils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.add_user.AddUserMsgActivity;
import com.midezo.adddevice.base.BaseConsumer;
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
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AddDeviceMsgPresenter extends RxBasePresenter<AddDeviceMsgContract.IView, ActivityEvent> implements AddDeviceMsgContract.IPresenter {
    private DeviceInfo mDeviceInfo;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private JokeNetApi mNetApi;

    @Inject
    public AddDeviceMsgPresenter(IBaseView v, LifecycleProvider<ActivityEvent> lifecycleProvider,
                                 RxHelper<ActivityEvent> rxHelper, DataCache dataCache,
                                 DaoSession daoSession, JokeNetApi netApi) {
        super(v, lifecycleProvider, rxHelper);
        mDataCache = dataCache;
        mDaoSession = daoSession;
        mNetApi = netApi;
    }

    @Override
    public void onStart() {
        mDeviceInfo = mView.getExtraData();
        // The phone is written into both the number and confirmation fields, so a prefilled device
        // passes the match check without retyping.
        mView.setName(mDeviceInfo.getName());
        mView.setPhone(mDeviceInfo.getPhone());
        mView.setConfirmPhone(mDeviceInfo.getPhone());
        // With a cached user, the button completes binding on this screen; without one, it only
        // moves on to the user details screen, matching the two branches in next().
        if (mDataCache.getUser() != null)
            mView.setBtnNextText(R.string.add_device_msg_complete);
        else
            mView.setBtnNextText(R.string.add_device_next);
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean authDeviceMsg() {
        if (!TextUtils.isEmpty(mView.getName())) {
            // The name is copied into mDeviceInfo before the phone is checked, so it stays updated
            // even when the phone check then fails.
            mDeviceInfo.setName(mView.getName());
            if (authPhoneNumber(mView.getPhone())) {
                mDeviceInfo.setPhone(mView.getPhone());
                return true;
            }

        } else
            ToastUtil.showShortToast("用户名不能为空！");
        return false;
    }

    @Override
    public void next() {
        if (authDeviceMsg()) {
            if (mDataCache.getUser() == null)
                mView.jump2activityWithData("deviceinfo", mDeviceInfo, AddUserMsgActivity.class);
            else
                mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                        .getFlowable(mNetApi.addRelatedDevice(mDeviceInfo.getVendor(),
                                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(),
                                "", mDeviceInfo.getImei(), mDeviceInfo.getName(), mDeviceInfo.getPhone()),
                                mLifecycleProvider)
                        .observeOn(Schedulers.io())
                        .doOnNext(new BaseConsumer<DeviceResponse>() {
                            @Override
                            public void onAccept(DeviceResponse response) {
                                UserInfo user = mDataCache.getUser();
                                user.setGroupid(response.getGroupid());
                                // The user becomes admin of the group returned by the server. The
                                // user record is saved and put back in the cache before the device
                                // is tagged with the same openid and group id.
                                user.setIsAdmin(true);
                                mDaoSession.getUserInfoDao().insertOrReplaceInTx(user);
                                mDataCache.setUser(user);
                                mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                                mDeviceInfo.setGroupid(response.getGroupid());
                                mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseSubscriber<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                ToastUtil.showShortToast("绑定成功");
                                mView.jump2Main();
                            }
                        });

        }
    }

    /**
     * Checks run in the order empty, format, match, and the first failure shows its toast and
     * returns false. For example, an empty phone stops at the first toast, and the confirmation
     * field is never compared.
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
}
