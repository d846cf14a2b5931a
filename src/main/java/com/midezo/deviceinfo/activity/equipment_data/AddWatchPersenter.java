/*
 * Presenter behind a device profile form that loads a device's data, lists the user's related and
 * managed devices, and submits the form to modify an existing device or add a new one. Each
 * submission packs the view's field values into text/plain multipart parts, plus an optional image
 * part, after checking the name and phone fields. A successful add starts a chain: the user's
 * device lists are queried again, and the stored user's group and admin flag are updated. The user
 * is then saved to the greenDAO session and the shared DataCache, MQTT is initialised, every
 * returned device is written to the database, and the cache's current device is switched to the
 * added IMEI before the view is told.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.bean.DevicesValueResponse;
import com.midezo.deviceinfo.bean.RelatedDeviceResponseBean;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

/**
 * Holds no per-request state of its own; every request reads the current user and device from
 * mDataCache and the form values from mView at the moment it is built.
 */
public class AddWatchPersenter extends RxBasePresenter<AddWatchContract.IView, ActivityEvent> implements AddWatchContract.IPresenter {


    /**
     * Injected but not read by any method here.
     */
    private final Picasso picasso;
    private final JokeNetApi mNetApi;

    /**
     * Used to write the user and device rows after an add; the final device reload goes through a
     * fresh session from GreenDaoManager instead.
     */
    private final DaoSession mDaoSession;
    private DataCache mDataCache;
    private DeviceInfo mDeviiceInfo;

    @Inject
    public AddWatchPersenter(IBaseView iBaseView, LifecycleProvider<ActivityEvent> provider,
                             RxHelper<ActivityEvent> rxHelper, Picasso picasso, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {

        super(iBaseView, provider, rxHelper);
        this.picasso = picasso;
        this.mNetApi = netApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;

        mDeviiceInfo = mDataCache.getDevice();
    }


    public void init() {
        // Sends the cached device's IMEI as both of the first two arguments, with the cached
        // user's openid; the result reaches the view only if it is still attached.
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getDevice().getImei(),
                mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid()), mLifecycleProvider).subscribe(new ResponseSubscriber<DevicesData>() {
            @Override
            public void onSuccess(DevicesData data) {
                if (mView != null) {
                    mView.getDevicesData(data);
                }
            }
        });
    }


    public void getDevicesValue() {
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider).subscribe(new ResponseSubscriber<DevicesValueResponse>() {
            @Override
            public void onSuccess(DevicesValueResponse response) {
                // The response carries two separate lists, chat-group devices and owned devices,
                // which the view receives in that order as related and managed devices.
                ArrayList<DevicesValue> relatedDevices = response.getChatGroupDevices();
                ArrayList<DevicesValue> manageDevices = response.getOwnedDevices();

                if (mView != null) {
                    mView.getDevicesValue(relatedDevices, manageDevices);
                }
            }

            @Override
            public void onFailure(DevicesValueResponse response) {
                super.onFailure(response);
            }
        });
    }

    /**
     * Wraps a form value as a text/plain part; a null value is only logged, so the map gets a null
     * entry under that key rather than an empty string.
     */
    private RequestBody getRequestBody(String str) {
        if (null != str) {
            return RequestBody.create(MediaType.parse("text/plain"), str);
        } else {
            LogUtil.d("AddWatchPersenter", "str is null");
            return null;
        }
    }

    @SuppressLint("CheckResult")
    public void modifyDevicesValue() {
        // Edits the device currently held in the cache, so its IMEI comes from the cache, not from
        // the form.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("imei", getRequestBody(mDataCache.getDevice().getImei())); //设备IMEI号
        map.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        map.put("accesstoken", getRequestBody(mDataCache.getUser().getAccesstoken()));
        map.put("name", getRequestBody(mView.getNameValue())); //名称
        // Fixed vendor value sent with every modify request, whatever the form holds.
        map.put("vendor", getRequestBody("20000")); //设备型号
        map.put("phone", getRequestBody(mView.getDevicePhoneValue())); //设备电话
        map.put("sex", getRequestBody(mView.getSexValue())); //性别
        map.put("birthday", getRequestBody(mView.getBirthdayValue())); //生日
        map.put("weight", getRequestBody(mView.getWeightValue()));//	体重
        map.put("height", getRequestBody(mView.getHeightValue())); //身高
        map.put("my_phone", getRequestBody(mView.getLocalPhoneValue()));  //本机电话
        map.put("relationship", getRequestBody(mView.getRelationshipValue())); //与当前设备的关系
        // String concatenation turns the relationship id into text, so a numeric id such as 3 is
        // sent as "3".
        map.put("relationship_image_id", getRequestBody(mView.getRelationshipId() + ""));  //对应关系的头像
        // The request goes out only when the name and phone pass authText; on failure that method
        // has already shown the reason as a toast.
        if (authText()) {
            if (mView != null) {
                mView.showWaitDialog();
            }
            // Callbacks below are delivered on the main thread.
            mRxHelper.getFlowable(mNetApi.modifyDevicesValue(mDataCache.getDevice().getImei(), map,
                    getPart(mView.getHeadImagePath())), mLifecycleProvider).observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(new ResponseSubscriber<DevicesValue>() {
                        @Override
                        public void onSuccess(DevicesValue response) {
                            // The cached DeviceInfo is updated in place from the form's current
                            // name, phone and sex rather than from the response body, so screens
                            // reading the cache see the edit without another fetch.
                            DeviceInfo deviceInfo = mDataCache.getDevice();
                            if (mView != null) {
                                deviceInfo.setName(mView.getNameValue());
                                deviceInfo.setPhone(mView.getDevicePhoneValue());
                                deviceInfo.setSex(mView.getSexValue());
                                mView.modifyDevicesSuccess();
                            }
                        }

                        @Override
                        public void onFailure(DevicesValue response) {
                            ToastUtil.showShortToast(response.getMsg());
                            super.onFailure(response);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Any transport or parsing error is reported with this one fixed
                            // message, after the base handler has run.
                            ToastUtil.showShortToast("仅限于管理员操作");
                        }

                        @Override
                        public void onFail(DevicesValue response) {
                            // Shows the server's message and then hands the response to the base
                            // failure handling, the same as onFailure.
                            ToastUtil.showShortToast(response.getMsg());
                            super.onFailure(response);
                        }
                    });

        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast: the name must
     * be non-empty and at most 8 characters, and the device phone must be non-empty and at most 15
     * characters. A 9-character name fails at the second check and the phone is never examined.
     * With no attached view, every check is skipped and true is returned.
     */
    private boolean authText() {
        if (null != mView) {
            if (TextUtils.isEmpty(mView.getNameValue())) {
                ToastUtil.showShortToast("请输入名称");
                return false;
            }
            if (mView.getNameValue().length() > 8) {
                ToastUtil.showShortToast("名称为8位字符内");
                return false;
            }
            if (TextUtils.isEmpty(mView.getDevicePhoneValue())) {
                ToastUtil.showShortToast("请输入设备电话号码");
                return false;
            }
            if (mView.getDevicePhoneValue().length() > 15) {
                ToastUtil.showShortToast("设备电话号码为15位数字内");
                return false;
            }
        }
        return true;
    }

    private MultipartBody.Part getPart(String str) {
        // A null or empty path yields no part, so the request is sent without an image.
        if (str == null || TextUtils.isEmpty(str)) {
            return null;
        }
        byte[] bytes = BitmapUtils.getByteArrayFromBitmap(str);
        return MultipartBody.Part.createFormData("image", "avator",
                RequestBody.create(MediaType.parse("image/*"), bytes));
    }

    public void addDevicesValue() {
        Map<String, RequestBody> map = new HashMap<>();
        // Unlike modify, the IMEI for a new device is taken from the form, since the cache does
        // not yet hold this device.
        map.put("imei", getRequestBody(mView.getImeiValue())); //设备IMEI号
        map.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        map.put("accesstoken", getRequestBody(mDataCache.getUser().getAccesstoken()));
        map.put("name", getRequestBody(mView.getNameValue())); //名称
        map.put("vendor", getRequestBody("20000")); //设备型号
        map.put("phone", getRequestBody(mView.getDevicePhoneValue())); //设备电话
        map.put("sex", getRequestBody(mView.getSexValue())); //性别
        map.put("birthday", getRequestBody(mView.getBirthdayValue())); //生日
        map.put("weight", getRequestBody(mView.getWeightValue()));//	体重
        map.put("height", getRequestBody(mView.getHeightValue())); //身高
        map.put("my_phone", getRequestBody(mView.getLocalPhoneValue()));  //本机电话
        map.put("relationship", getRequestBody(mView.getRelationshipValue())); //与当前设备的关系
        map.put("relationship_image_id", getRequestBody(mView.getRelationshipId() + ""));  //对应关系的头像
        if (authText()) {
            mView.showWaitDialog();
            // authText runs twice: once above as the gate and again to seed the stream, whose
            // value must still be true to pass the filter below. The lifecycle event is set to
            // DESTROY before wrapping, and the network call in flatMap runs on the io scheduler
            // selected just before it.
            mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(Flowable.just(authText()), mLifecycleProvider)
                    .observeOn(Schedulers.io())
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean aBoolean) throws Exception {
                            return aBoolean;
                        }
                    })
                    .flatMap(new Function<Boolean, Publisher<AddDevicesResponse>>() {
                        @Override
                        public Publisher<AddDevicesResponse> apply(Boolean aBoolean) throws Exception {
                            // Only the user's openid goes as a separate argument; the new device's
                            // IMEI travels inside the multipart map.
                            return mNetApi.addDevicesValue(mDataCache.getUser().getOpenid(), map,
                                    getPart(mView.getHeadImagePath()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // A successful add does not finish the flow by itself;
                            // checkDeviceCount refreshes the user's device lists and only its
                            // success path calls addDevicesSuccess.
                            checkDeviceCount(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
                        }

                        @Override
                        public void onFailure(BaseResponse response) {
                            // Both a server-side failure and a transport error report
                            // addDevicesFailure, so the view can clear its waiting state either
                            // way.
                            mView.addDevicesFailure();
                            super.onFailure(response);
                        }

                        @Override
                        public void onError(Throwable t) {
                            mView.addDevicesFailure();
                            super.onError(t);
                        }
                    });
        }
    }

    /**
     * Sends the family list for the given IMEI; both callbacks are empty, so the outcome has no
     * effect on the user, the cache or the view.
     */
    public void addAdminVideoFamily(String imei, String openid, String accesstoken, String family) {
        mRxHelper.getFlowable(mNetApi.addVideoFamilies(imei, openid, accesstoken, family), mLifecycleProvider)
                .subscribeOn(Schedulers.io())//调用在io线程
                .observeOn(AndroidSchedulers.mainThread())//相应在主线程
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                    }
                });
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 查询设备数量
     */
    public void checkDeviceCount(String openid, String accesstoken) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevices(openid, accesstoken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())//调用在io线程
                .observeOn(AndroidSchedulers.mainThread())//相应在主线程
                .subscribe(new ResponseSubscriber<RelatedDeviceResponseBean>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponseBean response) {
                        LogUtil.i("checkDeviceCount", "onSuccess:" + response.toString());
                        // If the cache holds no user, none of the steps below run and the view
                        // receives neither addDevicesSuccess nor addDevicesFailure.
                        UserInfo userInfoClickedAccount = mDataCache.getUser();
                        if (null != userInfoClickedAccount) {
                            // Owned devices take priority: with at least one owned device the
                            // group id comes from the first owned entry and the user becomes
                            // admin. Otherwise the first chat-group entry supplies the group id
                            // and the user is marked non-admin.
                            if (response.getOwnedDevicesInfos() != null && response.getOwnedDevicesInfos().size() != 0) { //管理的设备
                                userInfoClickedAccount.setGroupid("" + response.getOwnedDevicesInfos().get(0).getGroupid());
                                userInfoClickedAccount.setIsAdmin(true);
                                mDaoSession.getUserInfoDao().update(userInfoClickedAccount);
                            } else if (response.getChatGroupDevicesInfos().size() != 0) {
                                userInfoClickedAccount.setGroupid(response.getChatGroupDevicesInfos().get(0).getGroupid());
                                userInfoClickedAccount.setIsAdmin(false);
                                mDaoSession.getUserInfoDao().update(userInfoClickedAccount);
                            }
                            //管理员再将自己的openid添加进设备的白名单
                            if (response.getChatGroupDevicesInfos().size() != 0
                                    && response.getChatGroupDevicesInfos().get(0).getIdentity().equals("admin") && response.getChatGroupDevicesInfos().get(0).getSupportVideoCall() != 0) {
                                // Builds a one-element JSON array of the openid, so openid abc
                                // becomes ["abc"].
                                String family = "[\"" + openid + "\"]";
                                addAdminVideoFamily(response.getChatGroupDevicesInfos().get(0).getImei(), openid, accesstoken, family);
                            }
                            // Forces the admin flag off again whenever the owned list is null or
                            // empty, which also covers the case where neither list had entries and
                            // the branches above left the flag untouched.
                            if (response.getOwnedDevicesInfos() == null || response.getOwnedDevicesInfos().size() == 0) {
                                userInfoClickedAccount.setIsAdmin(false);
                            }
                            // Inserts the user row if it is missing and replaces it otherwise; the
                            // update calls above only touch an existing row.
                            mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfoClickedAccount);
                            mDataCache.setUser(userInfoClickedAccount);//更新缓存中的user
                            // Runs after setUser, so the cache passed to MQTT already holds the
                            // updated group id and admin flag.
                            MqttConfig.getInstance().init(mDataCache);//初始化mqtt
                            // Writes the device rows and finishes the add flow by switching the
                            // cached device and notifying the view.
                            insertDeviceInfoToDAO(openid, response);
                        }
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponseBean response) {
                        LogUtil.i("checkDeviceCount", "onFailure:" + response.toString());
                        mView.addDevicesFailure();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.i("checkDeviceCount", "onError:" + throwable.getMessage());
                        throwable.printStackTrace();
                        mView.addDevicesFailure();
                    }
                });
    }

    private void insertDeviceInfoToDAO(String openid, RelatedDeviceResponseBean response) {
        //权限不同获取的参数不同，因此对参数做判断
        for (ChatGroupDevicesInfo info : response.getChatGroupDevicesInfos()) {
            // Chat-group entries carry sex and identity, which owned entries do not; the remaining
            // fields are copied the same way in both loops.
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setOpenid(openid);
            deviceInfo.setSex(info.getSex());
            deviceInfo.setImei(info.getImei());
            deviceInfo.setVendor(info.getVendor());
            deviceInfo.setName(info.getName());
            deviceInfo.setPhone(info.getPhone());
            deviceInfo.setAvator(info.getAvator());
            deviceInfo.setGroupid(info.getGroupid());
            deviceInfo.setIdentity(info.getIdentity());
            deviceInfo.setSupportPhoto(info.getSupportPhoto());
            deviceInfo.setSupportStep(info.getSupportStep());
            deviceInfo.setSupportVideoCall(info.getSupportVideoCall());
            deviceInfo.setSupportFindDevice(info.getSupportFindDevice());
            deviceInfo.setSupportFlow(info.getSupportFlow());
            deviceInfo.setSupportReward(info.getSupportReward());
            deviceInfo.setSupportRecharge(info.getSupportRecharge());
            mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
            LogUtil.i("checkDeviceCount", "ChatGroupDevicesInfo:" + deviceInfo);
        }

        if (response.getOwnedDevicesInfos() != null) {
            // Runs after the chat-group loop, so when both lists contain the same IMEI, the owned
            // entry's row replaces the chat-group row and leaves sex and identity unset.
            for (OwnedDevicesInfo info : response.getOwnedDevicesInfos()) {
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setOpenid(openid);
                deviceInfo.setImei(info.getImei());
                deviceInfo.setVendor(info.getVendor());
                deviceInfo.setName(info.getName());
                deviceInfo.setPhone(info.getPhone());
                deviceInfo.setAvator(info.getAvator());
                deviceInfo.setGroupid(info.getGroupid());
                deviceInfo.setSupportPhoto(info.getSupportPhoto());
                deviceInfo.setSupportStep(info.getSupportStep());
                deviceInfo.setSupportFindDevice(info.getSupportFindDevice());
                deviceInfo.setSupportVideoCall(info.getSupportVideoCall());
                deviceInfo.setSupportFlow(info.getSupportFlow());
                deviceInfo.setSupportReward(info.getSupportReward());
                deviceInfo.setSupportRecharge(info.getSupportRecharge());
                long id = mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
                LogUtil.i("checkDeviceCount", "OwnedDevicesInfo:" + id);
            }
        }
        // Loads the row keyed by the IMEI typed into the form, meaning the device just added;
        // greenDAO's load returns null when no row has that key, and that null is then stored as
        // the cached device.
        DeviceInfo deviceInfoClickedAccount = GreenDaoManager.getInstance().getNewSession().
                getDeviceInfoDao().load(mView.getImeiValue());
        mDataCache.setDevice(deviceInfoClickedAccount);//更新缓存中的device
        // Called only at the end of this chain, so the view learns of success after the user, MQTT
        // and device rows have all been updated.
        mView.addDevicesSuccess();
    }

}
