/*
 * Loads, shows and edits the settings of the device held in DataCache, keeping the server, the
 * local database and the view in step. onStart first shows the locally stored JuHuoDeviceInfo row
 * if one exists. It then fetches the record from the network, saves it, copies name, phone and
 * avatar into the matching DeviceInfo row and into DataCache, and shows the fresh data. The option
 * setters send one request each, write the new value locally on the io thread when the reply code
 * is 0, then update the view on the main thread. All of them share mJuHuoDeviceInfo, which onStart
 * fills, and every request is built through mRxHelper with ActivityEvent.DESTROY and
 * mLifecycleProvider.
 */
package com.midezo.deviceinfo.activity.device_msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.BaseSubscriber;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.DBUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DeviceMsgPresenter extends RxBasePresenter<DeviceMsgContract.IView, ActivityEvent> implements DeviceMsgContract.IPresenter {

    private final Picasso picasso;
    private final JokeNetApi mNetApi;
    private DataCache mDataCache;
    private final DaoSession mDaoSession;
    private SpHelper sp;
    /**
     * Shared record for the current device: set by the database load and again by the network
     * reply in onStart, edited in place by the option setters, and returned by getJuHuoDeviceInfo.
     * It is null until one of those sources yields a row.
     */
    private JuHuoDeviceInfo mJuHuoDeviceInfo;

    @Inject
    public DeviceMsgPresenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper, Picasso picasso, JokeNetApi mNetApi, DataCache mDataCache, DaoSession mDaoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.picasso = picasso;
        this.mNetApi = mNetApi;
        this.mDataCache = mDataCache;
        this.mDaoSession = mDaoSession;
        // The cast means the injected view must also be a Context. sp is read in resetWatch to
        // compare the device IMEI with the saved "account" value.
        sp = SpHelper.init((Context) view);
    }

    @Override
    public void onStart() {
        // One chain runs a local read, then a remote read, then a local write, then a view update,
        // in that order, so the screen fills from the database first and is then overwritten by
        // the server copy.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                        // load returns null when no row exists for this IMEI. The field then stays
                        // null until the network response sets it, and the setters below skip the
                        // local write while it is null.
                        mJuHuoDeviceInfo = mDaoSession.getJuHuoDeviceInfoDao().load(mDataCache.getDevice().getImei());
                        // Exactly one item is emitted whether or not a row exists, so the flatMap
                        // below always runs and the network query is made even for a device never
                        // stored locally.
                        e.onNext(mJuHuoDeviceInfo != null);
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER), mLifecycleProvider)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // Cached values reach the view before the network call starts, so the
                            // screen is not blank while waiting.
                            showData(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, Flowable<JuHuoDeviceInfo>>() {
                    @Override
                    public Flowable<JuHuoDeviceInfo> apply(Boolean aBoolean) throws Exception {
                        // The Boolean is ignored; the query is identical whether or not a local
                        // row was found.
                        return mNetApi.queryJuHuoDeviceInfo(mDataCache.getDevice().getVendor(),
                                mDataCache.getDevice().getImei(),
                                mDataCache.getUser().getOpenid(),
                                mDataCache.getUser().getAccesstoken());
                    }
                })
                .doOnNext(new BaseConsumer<JuHuoDeviceInfo>() {
                    @Override
                    public void onAccept(JuHuoDeviceInfo juHuoDeviceInfo) {
                        // The shared field is replaced with the server copy, so later setter calls
                        // edit and persist this version.
                        mJuHuoDeviceInfo = juHuoDeviceInfo;
                        // Insert-or-replace covers both cases: no local row yet, or a stale row
                        // for the same key.
                        mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(juHuoDeviceInfo);

                        DeviceInfo deviceInfo = mDaoSession.getDeviceInfoDao().queryBuilder()
                                .where(DeviceInfoDao.Properties.Imei.eq(juHuoDeviceInfo.getImei()))
                                .unique();
                        // A device with no DeviceInfo row keeps only the JuHuoDeviceInfo copy;
                        // DeviceInfo and DataCache stay as they were.
                        if (deviceInfo == null)
                            return;

                        deviceInfo.setAvator(juHuoDeviceInfo.getAvator());
                        deviceInfo.setPhone(juHuoDeviceInfo.getPhone());
                        deviceInfo.setName(juHuoDeviceInfo.getName());

                        mDaoSession.getDeviceInfoDao().update(deviceInfo);

                        // DataCache now holds the updated DeviceInfo, so later calls that read
                        // getDevice() see the new name, phone and avatar.
                        mDataCache.setDevice(deviceInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JuHuoDeviceInfo>() {
                    @Override
                    public void onSuccess(JuHuoDeviceInfo juHuoDeviceInfo) {
                        // The view is checked because the reply can arrive after it is gone.
                        if (mView != null) {
                            showData(juHuoDeviceInfo);
                        }
                    }
                });

    }

    private void showData(JuHuoDeviceInfo juHuoDeviceInfo) {
        mView.setDeviceNumber(juHuoDeviceInfo.getPhone());
        mView.setName(juHuoDeviceInfo.getName());
        mView.setAvator(juHuoDeviceInfo.getAvator());
        // Voltage is a fraction scaled and truncated: 0.875 gives 87.5, cast to 87, shown as
        // "87%".
        mView.setVoltage((int) (juHuoDeviceInfo.getVoltage() * 100.0F) + "%");
        mView.setRejectStrangerCall(juHuoDeviceInfo.getOpRejectStrangeCall());
        mView.setVolume(juHuoDeviceInfo.getOpSettingVolume());
        mView.setLocationMode(juHuoDeviceInfo.getOpLocationMode());
        // The action button and the code entry are shown only for an admin user and hidden (GONE)
        // for everyone else.
        mView.setBtnVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
        mView.setKvvCodeVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing is stopped here; the requests are tied to the DESTROY event instead.
     */
    @Override
    public void onStop() {
    }

    @Override
    public void setRejectStrangerCall(final int option) {
        // The dialog shows only when no record is loaded or the option differs from the stored
        // one. With a stored value of 1 and option 1, no dialog appears, yet the request is still
        // sent and dismissLoadingDialog still runs on completion.
        if (mJuHuoDeviceInfo == null || mJuHuoDeviceInfo.getOpRejectStrangeCall() != option)
            mView.showLoading(R.string.setting);

        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setRejectStrangerCall(mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), option), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // A reply code of 0 is taken as success; any other code leaves the stored
                        // record unchanged.
                        if (baseResponse.getCode() == 0 && mJuHuoDeviceInfo != null) {
                            mJuHuoDeviceInfo.setOpRejectStrangeCall(option);
                            // update, not insert, is used here; the record came from load or
                            // insertOrReplaceInTx, so its row exists.
                            mDaoSession.getJuHuoDeviceInfoDao().update(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            // The view changes only after a successful reply; on failure or error
                            // only the dialog is closed.
                            mView.setRejectStrangerCall(option);
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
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
    public void setVolumeSetting(final int volume) {
        // Unlike setRejectStrangerCall, the dialog is shown for every call, even when the volume
        // is unchanged.
        mView.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setVolumeGrade(mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), volume), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0 && mJuHuoDeviceInfo != null) {
                            mJuHuoDeviceInfo.setOpSettingVolume(volume);
                            // The whole record is written back with insert-or-replace, so the row
                            // is created if it was missing.
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (mView != null) {
                            mView.setVolume(volume);
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFail(response);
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
    public void unbindDevice() {
        // Every DeviceInfo row in the local database is counted. More than one leads to the delete
        // warning; one or none leads to the dissolve dialog.
        List<DeviceInfo> deviceInfos = mDaoSession.getDeviceInfoDao().queryBuilder().list();
        if (deviceInfos.size() > 1) {
            mView.showDeleteWarningDialog();
        } else {
            mView.showDissolveDialog();
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void resetWatch() {
        // The fixed argument 1 is passed with the device and user identifiers; the BaseSubscriber
        // onStart override shows its dialog when the subscription starts.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.resetWatch(mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), 1), mLifecycleProvider)
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.device_msg_reset_device_success);
                        // The local delete and the credential check run only when a cached device
                        // with an IMEI exists; the progress is hidden and the screen finished in
                        // every case.
                        if (mDataCache.getDevice() != null && mDataCache.getDevice().getImei() != null) {
                            // The row removed is the DataCache device object; DataCache itself
                            // still holds it afterwards, and the next line reads its IMEI.
                            mDaoSession.delete(mDataCache.getDevice());
                            // When the saved "account" equals this device's IMEI, the user goes to
                            // the first screen and the saved "account" and "password" entries are
                            // removed. Any other account keeps them and only this screen finishes.
                            if (mDataCache.getDevice().getImei().equals(sp.getString("account", ""))) {
                                mView.Go2First();
                                sp.remove("account");
                                sp.remove("password");
                            }
                        }
                        mView.hideProgress();
                        mView.finishSelf();
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }

                    // Runs when the subscription starts, before any reply, so the dialog is up for
                    // the whole request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (mView != null) {
                            mView.showShuttingDownDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }
                });
    }

    /**
     * The request carries the fixed value 1 and the logged-in user's phone from DataCache; success
     * only shows a toast.
     */
    @Override
    public void monitorDevice(String want_monitor_phone) {
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.monitorDevice(mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), 1, mDataCache.getUser().getPhone()), mLifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.send_monitor_device_success);
                    }
                });
    }

    /**
     * Returns null until onStart has loaded a row or received the network reply.
     */
    @Override
    public JuHuoDeviceInfo getJuHuoDeviceInfo() {
        return mJuHuoDeviceInfo;
    }

    @Override
    public void setLocationMode(final int locationMode) {
        // No loading dialog is shown; the view is updated only on success, and failures go to
        // ResponseSubscriber's own handling.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setLocationMode(mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), locationMode), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The local record changes only on code 0 and only if it is loaded;
                        // otherwise the server change is not mirrored locally.
                        if (baseResponse.getCode() == 0 && mJuHuoDeviceInfo != null) {
                            mJuHuoDeviceInfo.setOpLocationMode(locationMode);
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.setLocationMode(locationMode);
                    }
                });
    }

    @Override
    public void dissolveGroup() {
        // The group is identified by the user's group id, not by the device, so the whole group is
        // removed in one request.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.dissolveGroup(
                        mDataCache.getUser().getGroupid(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // This runs only for code 0, on the io thread, before
                        // the success callback sends the user to the first screen.
                        if (baseResponse.getCode() == 0) {
                            DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(R.string.device_msg_disolveGroup);
                        // Runs after the local device rows are deleted on the io thread, because
                        // doOnNext precedes the switch to the main thread.
                        mView.Go2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice() {
        // The device to unlink is the one in DataCache, sent by IMEI with the user's openid and
        // access token.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteRelatedDevice(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            // The delete must come before clearing DataCache because it uses the
                            // cached device object; later reads of getDevice() return null.
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.device_msg_unbind_success);
                        if (mView != null) {
                            // The screen finishes on success; the dialog is dismissed in success,
                            // failure and error alike.
                            mView.finishSelf();
                            mView.dismissLoadingDialog();
                        }
                    }


                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        if (mView != null)
                            mView.dismissLoadingDialog();
                        // Code 600 shows a fixed message in place of the default failure handling;
                        // every other code falls through to super.
                        if (baseResponse.getCode() == 600) {
                            ToastUtil.showShortToast("由于您使用IMEI账号登录，将不能解绑自身手表");
                        } else {
                            super.onFailure(baseResponse);
                        }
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
    public void shutDownRemoteDevice() {
        // The dialog is shown before the request starts and is closed by every outcome below.
        mView.showLoading(R.string.device_msg_shutdown_device_ing);
        // The fixed argument 0 is sent with the device and user identifiers.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setShutDownRemoteDevice(mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), 0), mLifecycleProvider)
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    // onNormal and onAbnormal each dismiss the dialog, so neither reply leaves it
                    // open.
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.device_msg_shutdown_device_success);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }
}
