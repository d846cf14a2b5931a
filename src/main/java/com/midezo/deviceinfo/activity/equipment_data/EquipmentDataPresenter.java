/*
 * Presenter for the device data screen: it loads device values, validates the form the view
 * exposes, and sends add, modify and unbind requests through mNetApi, then mirrors the results
 * into the DAO session, the DataCache and MQTT setup. The add and modify flows share one shape:
 * form fields become text/plain multipart parts, authText validates on the caller's thread, a
 * false result is filtered out before any request, the request runs on an io thread, a doOnNext
 * side effect updates local state, and the view is told on the main thread. After a successful
 * add, checkDeviceCount refreshes the user's group and admin flag and stores every related device
 * through insertDeviceInfoToDAO. mDeviceInfo is the shared state: modify edits it in place and add
 * replaces it.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.midezo.deviceinfo.R;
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
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

/**
 * Lifecycle-bound presenter; every network stream is built with mRxHelper and mLifecycleProvider
 * so it follows the hosting activity's events.
 */
public class EquipmentDataPresenter extends RxBasePresenter<EquipmentDataContract.IView,ActivityEvent> implements EquipmentDataContract.IPresenter {
    private final Picasso picasso;
    private final JokeNetApi mNetApi;
    private DeviceInfo mDeviceInfo;
    private DataCache mDataCache;
    private SpHelper sp;
    private final DaoSession mDaoSession;
    private SpHelper mSpHelper;
    private JuHuoDeviceInfo mJuHuoDeviceInfo;

    @Inject
    public EquipmentDataPresenter(IBaseView iView, LifecycleProvider<ActivityEvent> lifecycleProvider,
                                  RxHelper<ActivityEvent> rxHelper, Picasso picasso, JokeNetApi jokeNetApi,
                                  DataCache dataCache,DaoSession daoSession) {
        super(iView, lifecycleProvider, rxHelper);
        this.picasso = picasso;
        this.mNetApi = jokeNetApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
        // The cast requires the injected view to also be a Context, such as the hosting activity;
        // any other IBaseView fails here with a ClassCastException.
        this.sp = SpHelper.init((Context)iView);
        // The device is read once, here. modifyDevicesValue then writes into this same object;
        // addDevicesValue writes the added device into a new one.
        this.mDeviceInfo = mDataCache.getDevice();
    }

    public void init() {
        // The cached device's IMEI is passed as both of the first two arguments, with the user's
        // openid last, so a device must already be cached when this runs.
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getDevice().getImei(), mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<DevicesData>() {
                    @Override
                    public void onSuccess(DevicesData data) {
                        mView.getDevicesData(data);
                    }
                });
    }

    //获取设备信息
    public void getDevicesValue() {
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<DevicesValueResponse>() {
                    @Override
                    public void onSuccess(DevicesValueResponse devicesValueResponse) {
                        // Chat-group devices are passed to the view as the first list and owned
                        // devices as the second.
                        ArrayList<DevicesValue> gDevicesList = devicesValueResponse.getChatGroupDevices();
                        ArrayList<DevicesValue> dDevicesList = devicesValueResponse.getOwnedDevices();
                        mView.getDevicesValue(gDevicesList, dDevicesList);
                    }

                    @Override
                    public void onFailure(DevicesValueResponse devicesValueResponse) {
                        super.onFailure(devicesValueResponse);
                    }
                });
    }


    //修改设备
    public void modifyDevicesValue() {
        // Every field is read from the view now, at call time, and wrapped as a text/plain part;
        // only the head image path is read later, inside flatMap.
        final Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", getRequestBody(mDataCache.getDevice().getImei()));
        params.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        params.put("accesstoken",getRequestBody(mDataCache.getUser().getAccesstoken()));
        params.put("name", getRequestBody(mView.getNameValue()));
        params.put("vendor", getRequestBody("20000"));
        params.put("phone", getRequestBody(mView.getDevicePhoneValue()));
        params.put("sex", getRequestBody(mView.getSexValue()));
        params.put("birthday", getRequestBody(mView.getBirthdayValue()));
        params.put("weight", getRequestBody(mView.getWeightValue()));
        params.put("height", getRequestBody(mView.getHeightValue()));
        params.put("my_phone", getRequestBody(mView.getLocalPhoneValue()));
        params.put("relationship", getRequestBody(mView.getRelationshipValue()));
        // Concatenating with an empty string turns the id into text, so an id of 3 is sent as "3".
        params.put("relationship_image_id", getRequestBody("" + mView.getRelationshipId()));
        // authText() runs eagerly on the calling thread while Flowable.just is built, so its
        // toasts appear there and the io stage only ever sees its result.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(@NonNull Boolean aBoolean) throws Exception {
                        // A false validation result is dropped here, so flatMap never runs and no
                        // request is sent.
                        return aBoolean;
                    }
                }) .flatMap(new Function<Boolean, Publisher<DevicesValue>>() {
                    @Override
                    public Publisher<DevicesValue> apply(@NonNull Boolean aBoolean) throws Exception {
                        // Runs on the io scheduler; getPart turns the head image path into an
                        // image part, or null when the path is empty.
                        return mNetApi.modifyDevicesValue(mDataCache.getDevice().getImei(), params, getPart(mView.getHeadImagePath()));
                    }
                })  .doOnNext(new Consumer<DevicesValue>() {
                    @Override
                    public void accept(@NonNull DevicesValue devicesValue) throws Exception {
                        // Only a zero code updates the local record: the object is changed in
                        // place and handed back through updateDevice, and an empty avatar in the
                        // response keeps the previous one.
                        if (devicesValue.getCode() == 0) {
                            mDeviceInfo.setName(mView.getNameValue());
                            mDeviceInfo.setPhone(mView.getDevicePhoneValue());
                            mDeviceInfo.setSex(mView.getSexValue());
                            String avator = devicesValue.getAvator();
                            if (!TextUtils.isEmpty(avator)) {
                                mDeviceInfo.setAvator(avator);
                            }
                            mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                            mDeviceInfo.setImei(mDataCache.getDevice().getImei());
                            mDataCache.updateDevice(mDeviceInfo);
                        }
                    }
                })
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new ResponseSubscriber<DevicesValue>() {
                    @Override
                    public void onSuccess(DevicesValue devicesValue) {
                        ChangeBindDeviceEvent event = new ChangeBindDeviceEvent();
                        event.setChange(true);
                        // Subscribers to ChangeBindDeviceEvent learn that the bound device's data
                        // changed.
                        EventBus.getDefault().post(event);
                        mView.modifyDevicesSuccess();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(DevicesValue devicesValue) {
                        ToastUtil.showShortToast(devicesValue.getMsg());
                        super.onFailure(devicesValue);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Stream errors dismiss the dialog and end with a fixed toast text instead
                        // of the server message used in onFailure.
                        super.onError(t);
                        mView.dismissLoadingDialog();
                        ToastUtil.showShortToast("仅限于管理员操作");
                    }
                });

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    //添加设备
    public void addDevicesValue() {
        final Map<String, RequestBody> params = new HashMap<>();
        // Unlike modify, the IMEI comes from the view's input, not from the cached device.
        params.put("imei", getRequestBody(mView.getImeiValue()));
        params.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        params.put("accesstoken",getRequestBody(mDataCache.getUser().getAccesstoken()));
        params.put("name", getRequestBody(mView.getNameValue()));
        params.put("vendor", getRequestBody("20000"));
        params.put("phone", getRequestBody(mView.getDevicePhoneValue()));
        params.put("sex", getRequestBody(mView.getSexValue()));
        params.put("birthday", getRequestBody(mView.getBirthdayValue()));
        params.put("weight", getRequestBody(mView.getWeightValue()));
        params.put("height", getRequestBody(mView.getHeightValue()));
        params.put("my_phone", getRequestBody(mView.getLocalPhoneValue()));
        params.put("relationship", getRequestBody(mView.getRelationshipValue()));
        params.put("relationship_image_id", getRequestBody("" + mView.getRelationshipId()));
        // Same validation gate as in modifyDevicesValue: authText runs at call time and a false
        // result stops the stream before the request.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(authText()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(@NonNull Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                }) .flatMap(new Function<Boolean, Publisher<AddDevicesResponse>>() {
                    @Override
                    public Publisher<AddDevicesResponse> apply(@NonNull Boolean aBoolean) throws Exception {
                        // The add request is keyed by the user's openid rather than an IMEI.
                        return mNetApi.addDevicesValue(mDataCache.getUser().getOpenid(), params, getPart(mView.getHeadImagePath()));
                    }
                })  .doOnNext(new Consumer<AddDevicesResponse>() {
                    @Override
                    public void accept(@NonNull AddDevicesResponse devicesValue) throws Exception {
                        try{
                            // On a zero code a fresh DeviceInfo replaces mDeviceInfo, so the
                            // object read in the constructor is no longer referenced by this
                            // presenter.
                            if (devicesValue.getCode() == 0) {
                                mDeviceInfo = new DeviceInfo();
                                mDeviceInfo.setName(mView.getNameValue());
                                mDeviceInfo.setPhone(mView.getDevicePhoneValue());
                                mDeviceInfo.setSex(mView.getSexValue());
                                if (!TextUtils.isEmpty(devicesValue.getAvator())) {
                                    mDeviceInfo.setAvator(devicesValue.getAvator());

                                }else{
                                    // Without an avatar in the response, the stored record falls
                                    // back to the literal "default.jpg".
                                    mDeviceInfo.setAvator("default.jpg");
                                }
                                mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                                mDeviceInfo.setImei(mView.getImeiValue());

                                // The new device is written straight into the device table; the
                                // DataCache itself is not given this object here.
                                mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                                MqttConfig.getInstance().init(mDataCache);
                                // Starts a separate asynchronous request; this doOnNext does not
                                // wait for it, so addDevicesSuccess can fire before the user's
                                // group and device list are refreshed.
                                checkDeviceCount(mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken());
                            }
                        }catch (Exception e){Log.e("qqqqq","ddddd:"+e.toString());
                            mView.addDevicesErorr();
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse devicesValue) {
                        // MQTT setup runs again here on the main thread, after the call already
                        // made in doOnNext.
                        MqttConfig.getInstance().init(mDataCache);
                        mView.addDevicesSuccess();
                        mView.dismissLoadingDialog();
                    }
                    @Override
                    public void onFailure(BaseResponse devicesValue) {
                        super.onFailure(devicesValue);
                        mView.addDevicesFailure();
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.addDevicesFailure();
                        mView.dismissLoadingDialog();
                    }
                });

    }

    private MultipartBody.Part getPart(String path) {
        // A null or empty path yields no part, so the request goes out without an image.
        if (path == null || TextUtils.isEmpty(path)) {
            return null;
        }
        byte[] bs = BitmapUtils.getByteArrayFromBitmap(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), bs);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", "avator", requestFile);
        return body;
    }

    /**
     * Same part layout as getPart, but sends the file at the path as raw application/octet-stream
     * without decoding it as a bitmap.
     */
    private MultipartBody.Part getPart2(String path) {
        if (path == null || TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", "avator", requestFile);
        return body;

    }

    private RequestBody getRequestBody(String string) {
        // Each form value is sent as its own text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast: the name must
     * be non-empty and at most 8 characters, the device phone non-empty and at most 15, and the
     * local phone at most 15 but may be empty. For example, a 9-character name fails at the second
     * check and the phones are never examined.
     */
    private boolean authText() {
        if (TextUtils.isEmpty(mView.getNameValue())) {
            ToastUtil.showShortToast("请输入名称");
            return false;
        }
        if (mView.getNameValue().length()>8) {
            ToastUtil.showShortToast("名称为8位字符内");
            return false;
        }
        if (TextUtils.isEmpty(mView.getDevicePhoneValue())) {
            ToastUtil.showShortToast("请输入设备电话号码");
            return false;
        }
        if(mView.getDevicePhoneValue().length()>15){
            ToastUtil.showShortToast("设备电话号码为15位数字内");
            return false;
        }
        if(mView.getLocalPhoneValue().length()>15){
            ToastUtil.showShortToast("本机电话号码为15位数字内");
            return false;
        }
        return true;
    }

    //查询关联设备
    public void checkDeviceCount(String myOpenId, String accessToken) {
        // Called from addDevicesValue's doOnNext on an io thread; the query is subscribed on io
        // and its callbacks come back on the main thread.
        mRxHelper.getFlowable(mNetApi.queryRelatedDevices(myOpenId, accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponseBean>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponseBean relatedDeviceResponseBean) {
                        Log.i("checkDeviceCount", "onSuccess:" + relatedDeviceResponseBean.toString());
                        UserInfo userInfo = mDataCache.getUser();
                        if(userInfo!=null) {
                            // Owned devices take priority: a non-empty owned list makes the user
                            // admin, with the first owned device's group id turned into a string.
                            // Otherwise the first chat-group device supplies the group id and
                            // admin is off. Example: no owned devices and two chat-group devices
                            // give the first chat-group entry's group id and isAdmin false.
                            if(relatedDeviceResponseBean.getOwnedDevicesInfos()!=null&&relatedDeviceResponseBean.getOwnedDevicesInfos().size()!=0){
                                userInfo.setGroupid(""+relatedDeviceResponseBean.getOwnedDevicesInfos().get(0).getGroupid());
                                userInfo.setIsAdmin(true);
                                mDaoSession.getUserInfoDao().update(userInfo);
                            }else if(relatedDeviceResponseBean.getChatGroupDevicesInfos().size()!=0){
                                userInfo.setGroupid(relatedDeviceResponseBean.getChatGroupDevicesInfos().get(0).getGroupid());
                                userInfo.setIsAdmin(false);
                                mDaoSession.getUserInfoDao().update(userInfo);
                            }
                            // Repeats the non-admin rule for the case where both lists are empty,
                            // which leaves the group id unchanged but clears the admin flag.
                            if (relatedDeviceResponseBean.getOwnedDevicesInfos() == null || relatedDeviceResponseBean.getOwnedDevicesInfos().size() == 0) {
                                userInfo.setIsAdmin(false);
                            }
                            // The user is written back even when neither branch above ran, then
                            // the cache and MQTT setup are refreshed before the devices are
                            // stored.
                            mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                            mDataCache.setUser(userInfo);
                            MqttConfig.getInstance().init(mDataCache);
                            insertDeviceInfoToDAO(myOpenId, relatedDeviceResponseBean);
                        }

                    }

                    @Override
                    public void onFailure(RelatedDeviceResponseBean relatedDeviceResponseBean) {
                        Log.i("checkDeviceCount", "onFailure:" + relatedDeviceResponseBean.toString());
                        // Both failure paths report through addDevicesFailure, the same callback
                        // used when the add request itself fails.
                        mView.addDevicesFailure();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.i("checkDeviceCount", "onError:" + t.getMessage());
                        t.printStackTrace();
                        mView.addDevicesFailure();
                    }
                });
    }
    //解绑设备
    public void deleteDevice() {
        // The user's openid is passed twice, then the access token and the cached device's IMEI,
        // so a device must be cached before unbinding.
        mRxHelper.getFlowable(mNetApi.deleteRelatedDevice(mDataCache.getUser().getOpenid(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(@NonNull BaseResponse baseResponse) throws Exception {
                        // On a zero code the device row is deleted and the cache cleared on the io
                        // thread, before any main-thread callback runs; after this
                        // mDataCache.getDevice() returns null.
                        if (baseResponse.getCode() == 0) {
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(R.string.device_msg_unbind_success);
                        mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        ChangeBindDeviceEvent event = new ChangeBindDeviceEvent();
                        event.setChange(true);
                        EventBus.getDefault().post(event);
                        // The view is null-checked before the screen is finished and the dialog
                        // dismissed.
                        if(mView!=null){
                            mView.finishSelf();
                            mView.dismissLoadingDialog();
                        }

                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if(mView!=null){
                            mView.dismissLoadingDialog();
                        }
                        // Code 600 gets its own toast and bypasses the default failure handling;
                        // every other failing code goes to super.
                        if (response.getCode() == 600) {
                            ToastUtil.showShortToast("由于您使用IMEI账号登录，将不能解绑自身手表");
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if(mView!=null){
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Chat-group devices are written first, then owned ones, each as a new DeviceInfo tagged with
     * the given openid; insertOrReplace overwrites any row with the same key instead of adding a
     * copy.
     */
    private void insertDeviceInfoToDAO(String openid, RelatedDeviceResponseBean relatedDeviceResponseBean){
        for (ChatGroupDevicesInfo info : relatedDeviceResponseBean.getChatGroupDevicesInfos()) {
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
            mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
            Log.i("checkDeviceCount", "ChatGroupDevicesInfo:" + deviceInfo);
        }
        if (relatedDeviceResponseBean.getOwnedDevicesInfos() != null) {
            // Owned entries set no sex or identity, so a record written here holds only the fields
            // set below.
            for (OwnedDevicesInfo info : relatedDeviceResponseBean.getOwnedDevicesInfos()) {
                DeviceInfo deviceInfo2 = new DeviceInfo();
                deviceInfo2.setOpenid(openid);
                deviceInfo2.setImei(info.getImei());
                deviceInfo2.setVendor(info.getVendor());
                deviceInfo2.setName(info.getName());
                deviceInfo2.setPhone(info.getPhone());
                deviceInfo2.setAvator(info.getAvator());
                deviceInfo2.setGroupid(info.getGroupid());
                // insertOrReplace returns the row id, which is only logged.
                long l = mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo2);
                Log.i("checkDeviceCount", "OwnedDevicesInfo:" + l);
            }
        }
    }
}
