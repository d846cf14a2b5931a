package com.lorvirio.watch.fragments.new_more;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.BaseSubscriber;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.DBUtils;
import com.lorvirio.watch.R;
import com.lorvirio.watch.fragments.more.base.HomeMoreBasePresent;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TxMorePresenter extends HomeMoreBasePresent<TxMoreContract.IView, FragmentEvent> implements TxMoreContract.IPresenter, IBasePresenter {
    private final JokeNetApi mNetApi;
    private final DataCache mDataCache;
    private final DaoSession mDaoSession;
    private JuHuoDeviceInfo mJuHuoDeviceInfo;
    private SpHelper sp;

    @Inject
    public TxMorePresenter(IBaseView view, LifecycleProvider<FragmentEvent> provider, JokeNetApi netApi, DataCache cache, RxHelper<FragmentEvent> mRxHelper, DaoSession daoSession) {
        super(view, provider, mRxHelper);
        this.mNetApi = netApi;
        this.mDataCache = cache;
        this.mDaoSession = daoSession;
    }


    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {
        //优先从数据库加载
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                        // Runs when the chain is subscribed and reads the cached settings row
                        // keyed by the current device's IMEI. It emits false rather than failing
                        // when no row exists yet, so the network fetch below still runs.
                        mJuHuoDeviceInfo = mDaoSession.getJuHuoDeviceInfoDao().load(mDataCache.getDevice().getImei());
                        e.onNext(mJuHuoDeviceInfo != null);
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER), lifecycleProvider)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // Cached settings reach the view before the network answers, so the page
                        // is filled even if the request later fails.
                        if (aBoolean) {//如果数据库中找到
                            showData(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, Flowable<JuHuoDeviceInfo>>() {
                    @Override
                    public Flowable<JuHuoDeviceInfo> apply(Boolean aBoolean) throws Exception {
                        return mNetApi.queryJuHuoDeviceInfo(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
                    }
                })
                .doOnNext(new BaseConsumer<JuHuoDeviceInfo>() {
                    @Override
                    public void onAccept(JuHuoDeviceInfo info) {
                        // The in-memory copy is replaced first, so later setting calls start from
                        // the server's values.
                        mJuHuoDeviceInfo = info;
                        // insertOrReplace because the row may not exist yet on first load.
                        mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(info);
                        //存储头像署名,更新设备数据
                        DeviceInfo device = mDaoSession.getDeviceInfoDao().queryBuilder()
                                .where(DeviceInfoDao.Properties.Imei.eq(info.getImei())).unique();
                        // Without a matching DeviceInfo row, the settings are still cached, but
                        // the device name, avatar and phone are not updated.
                        if (device == null) return;
                        device.setAvator(info.getAvator());
                        device.setPhone(info.getPhone());
                        device.setName(info.getName());
                        mDaoSession.getDeviceInfoDao().update(device);
                        // DataCache is pointed at the updated row, so other screens read the new
                        // name, avatar and phone.
                        mDataCache.setDevice(device);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JuHuoDeviceInfo>() {
                    @Override
                    public void onSuccess(JuHuoDeviceInfo info) {
                        if (view != null) {
                            showData(info);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void call(Activity activity, String phone) {
        new RxPermissions(activity).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean){// 用户同意权限申请
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtil.toastShort(R.string.please_set_watchphone);
                                return;
                            }
                            final Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            activity.startActivity(intent);
                        }else {
                            // 用户不同意权限申请
                            ToastUtil.toastShort(activity.getString(R.string.please_open_permission,activity.getString(R.string.call_permission)));
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setRejectStrangerCall(final int enable) {
        // Needs mJuHuoDeviceInfo already loaded by onStart, or this throws. The dialog is shown
        // only when the value actually changes, but the request is sent either way. Every outcome
        // below calls dismiss.
        if (mJuHuoDeviceInfo.getOpRejectStrangeCall() != enable) {
            view.showLoading(R.string.setting);
        }
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setRejectStrangerCall(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), enable), lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Code 0 is the only acceptance. Only then are the field and the stored
                        // row changed, so a rejected request leaves the old value everywhere.
                        if (baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpRejectStrangeCall(enable);
                            // update, not insertOrReplace, so this relies on the row already
                            // written by onStart.
                            mDaoSession.getJuHuoDeviceInfoDao().update(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            ToastUtil.toastShort("设置成功");
                            view.setRejectStrangerCall(enable);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void setDial_Switch(final int disable) {
        // Same rule as the stranger-call switch: the dialog appears only on a real change, and the
        // request always goes out.
        if (mJuHuoDeviceInfo.getOpDialSwitch() != disable) {
            view.showLoading(R.string.setting);
        }
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setDialSwitch(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), disable), lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The switch value is kept locally only when the server returns code 0.
                        if (baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpDialSwitch(disable);
                            mDaoSession.getJuHuoDeviceInfoDao().update(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            ToastUtil.toastShort("设置成功");
                            view.setDialSwitch(disable);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setVolumeSetting(final int volumeSetting) {
        // Unlike the two switches, volume always shows the dialog.
        view.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setVolumeGrade(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), volumeSetting), lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpSettingVolume(volumeSetting);
                            // insertOrReplace writes the row even if it was never stored.
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            ToastUtil.toastShort("设置成功");
                            view.setVolume(volumeSetting);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFail(response);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }


    //重置
    @SuppressLint("CheckResult")
    @Override
    public void resetWatch(final Context mContext) {
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.resetWatch(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), 1), lifecycleProvider)
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (view != null) {
                            view.showShuttingDownDialog();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_reset_device_success);
                        // LOGIN_TYPE comes from the default preferences, and -1 means unset. Type
                        // 3 is handled on its own: only the local row is deleted. The session is
                        // cleared only when the reset IMEI equals the saved "account".
                        int login_type = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("LOGIN_TYPE", -1);
                        if (login_type == LoginUtils.TYPE_IMEI) {
                            if (mDataCache.getDevice() != null && mDataCache.getDevice().getImei() != null) {
                                mDaoSession.getDeviceInfoDao().delete(mDataCache.getDevice());
                                // The SpHelper is created once and kept for later resets.
                                if (sp == null) {
                                    sp = SpHelper.init(mContext);
                                }
                                // getDevice is still the reset device here, because only the DAO
                                // row was deleted above.
                                if (mDataCache.getDevice().getImei().equals(sp.getString("account", ""))) {
                                    mDataCache.setDevice(null);
                                    mDataCache.setUser(null);
                                    view.Go2First();
                                    sp.remove("account");
                                    sp.remove("password");
                                }
                            }
                        } else {
                            // For other login types, the deleted device is replaced in DataCache
                            // by the first remaining one, if any. The event tells listeners to
                            // reload the bound device.
                            mDaoSession.getDeviceInfoDao().delete(mDataCache.getDevice());
                            List<DeviceInfo> mList = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                            if (mList != null && mList.size() != 0) {
                                mDataCache.updateDevice(mList.get(0));
                            }
                            ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                            changeBindDeviceEvent.setChange(true);
                            EventBus.getDefault().post(changeBindDeviceEvent);
                        }
                        view.hideProgress();
                        view.finishSelf();
                        // Checked on both branches after the page finishes. An empty device list
                        // sends the user back to the first screen.
                        List<DeviceInfo> mAllData = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        if (mAllData.isEmpty()) {//无设备列表，直接跳到选择设备界面
                            view.Go2First();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                });

    }


    @SuppressLint("CheckResult")
    @Override
    public void monitorDevice(String mobile) {
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.monitorDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), 1,
                        mDataCache.getUser().getPhone()),lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.send_monitor_device_success);
                    }
                });
    }

    @Override
    public JuHuoDeviceInfo getJuHuoDeviceInfo() {
        return mJuHuoDeviceInfo;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setLocationMode(final int option) {
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setLocationMode(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), option),lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    // Location mode is stored only on code 0, using insertOrReplace so a missing
                    // row is created.
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpLocationMode(option);
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.setLocationMode(option);
                    }
                });
    }

    //解散群组
    @SuppressLint("CheckResult")
    @Override
    public void dissolveGroup() {
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.dissolveGroup(mDataCache.getUser().getGroupid(), mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken()),lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Local device rows are cleared on the io thread before the success
                        // callback runs, so Go2First starts with no stored devices.
                        if (baseResponse.getCode() == 0) {
                            DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_disolveGroup);
                        view.Go2First();
                    }
                });


    }

    //关机
    @SuppressLint("CheckResult")
    @Override
    public void shutDownRemoteDevice() {
        // RxSubscriber splits replies into onNormal and onAbnormal. The loading dialog is
        // dismissed on those two paths and on onError.
        view.showLoading(R.string.device_msg_shutdown_device_ing);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setShutDownRemoteDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), 0),lifecycleProvider)
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_shutdown_device_success);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }


                    @Override
                    public void onAbnormal(BaseResponse response) {
                        super.onAbnormal(response);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Pushes every cached setting to the view. It is used both for the cached row and for the
     * server reply.
     */
    private void showData(JuHuoDeviceInfo info) {
        view.setName(info.getName());
        view.setRejectStrangerCall(info.getOpRejectStrangeCall());
        view.setDialSwitch(info.getOpDialSwitch());
        view.setVolume(info.getOpSettingVolume());
        view.setLocationMode(info.getOpLocationMode());
        // Reading the admin flag is guarded. Any exception is only logged, so the settings above
        // stay applied, and both controls keep their current visibility.
        try {
            // Non-admins get the button and the code entry as GONE, taking no layout space. Admins
            // get VISIBLE.
            view.setBtnVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
            view.setKvvCodeVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
        }catch (Exception e){
            LogUtil.e("qqqqq", "ep:"+e.toString());
        }
    }


    @Override
    public void findDevice(int number) {
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.findDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), number)
                ,lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.showSuccessFind();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



    @SuppressLint("CheckResult")
    //删除设备
    @Override
    public void deleteDevice(final Context context) {
        mRxHelper.getFlowable(mNetApi.deleteRelatedDevice(mDataCache.getUser().getOpenid(), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(), mDataCache.getDevice().getImei()),lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Code 0 means the device was removed. The local row and the current
                        // device are cleared on io before onSuccess runs, so the list read there
                        // no longer contains it.
                        if (baseResponse.getCode() == 0) {//代表移除成功
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_unbind_success);
                        // Read after the deletion in doOnNext, so this holds only the devices
                        // still bound.
                        List<DeviceInfo> mList = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        int login_type = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt("LOGIN_TYPE", -1);
                        // Login type 3 drops the saved account and password and clears the whole
                        // session. Other types switch to the first remaining device, or to none,
                        // and post ChangeUnBindEvent.
                        if (login_type == LoginUtils.TYPE_IMEI) {
                            SpHelper instance = SpHelper.init(context);
                            instance.remove("account");
                            instance.remove("password");
                            view.Go2First();
                            mDataCache.setDevice(null);
                            mDataCache.setUser(null);
                        } else {
                            if (mList != null && !mList.isEmpty()) {
                                mDataCache.updateDevice(mList.get(0));
                            } else {
                                mDataCache.setDevice(null);
                            }
                            ChangeUnBindEvent unBindEvent = new ChangeUnBindEvent();
                            unBindEvent.setUnBind(true);
                            EventBus.getDefault().post(unBindEvent);
                        }
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                        // Code 600 gets its own message, saying an IMEI-login account cannot
                        // unbind its own watch. Any other failure goes to the default handling.
                        if (response.getCode() == 600) {
                            com.midezo.deviceinfo.utils.ToastUtil.showShortToast("由于您使用IMEI账号登录，将不能解绑自身手表");
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                });

    }

    @Override
    public void unbindDevice() {

    }


}
