package com.lorvirio.watch.wxapi;

import android.content.Intent;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * WeChat sign-in from the login choice screen, once WXEntryActivity has the WeChat identity:
 * register it with the platform (as LoginPresenter does), then profile and related watches into
 * the local database, then the main screen.
 */
public class WXEntryPresenter extends RxBasePresenter<WXEntryContract.IView, ActivityEvent>
        implements WXEntryContract.IPresenter {

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;
    private DataCache cache;

    @Inject
    public WXEntryPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider,
                            RxHelper<ActivityEvent> rxHelper,
                            JokeNetApi netApi, DaoSession daoSession, SpHelper spHelper, DataCache cache) {
        super(view, provider, rxHelper);
        mNetApi = netApi;
        mDaoSession = daoSession;
        mSpHelper = spHelper;
        this.cache = cache;
    }

    /**
     * openid/accesstoken are the third-party identity (type 2 = WeChat); the platform answers with
     * its own openid and token, which replace them in the settings.
     */
    @Override
    public void getWxUserInfo(String openid, String accesstoken, final int type, WxUserinfoResponse entity) {
        mRxHelper.getFlowable(mNetApi.registAccounts(openid, accesstoken, type, "android"), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse response) {
                        LoginUtils.get().setLoginType(type);
                        mSpHelper.putString("openid", response.getOpenid());
                        mSpHelper.putString("accesstoken", response.getAccesstoken());
                        checkUserInfo(response.getOpenid(), response.getAccesstoken(), type);
                    }
                });
    }

    private void checkUserInfo(final String openId, final String accessToken, final int type) {
        mRxHelper.getFlowable(mNetApi.getUserInfo(openId, accessToken), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        checkDeviceCount(response, openId, accessToken, type);
                    }
                });
    }

    private void checkDeviceCount(final UserInfoResponse userInfoResponse, final String openId,
                                  final String accessToken, final int type) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevice(openId, accessToken), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        List<OwnedDevicesInfo> owned = response.getOwnedDevicesInfos();
                        List<ChatGroupDevicesInfo> groups = response.getChatGroupDevicesInfos();
                        if (groups == null) {
                            groups = new ArrayList<>();
                        }
                        UserInfo userInfo = new UserInfo();
                        userInfo.setOpenid(openId);
                        userInfo.setAccesstoken(accessToken);
                        userInfo.setLoginType(type);
                        userInfo.setName(userInfoResponse.getName());
                        userInfo.setPhone(userInfoResponse.getPhone());
                        userInfo.setAvator(userInfoResponse.getAvator());
                        userInfo.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
                        userInfo.setWxStatus(userInfoResponse.getWx_status());
                        userInfo.setStatus(userInfoResponse.getStatus());
                        userInfo.setAccountStatus(userInfoResponse.getAccountStatus());
                        // Owner of a watch: admin of its group; else member of the first group;
                        // else not bound yet.
                        if (owned != null && !owned.isEmpty()) {
                            userInfo.setGroupid(owned.get(0).getGroupid());
                            userInfo.setIsAdmin(true);
                        } else if (!groups.isEmpty()) {
                            userInfo.setGroupid(groups.get(0).getGroupid());
                            userInfo.setIsAdmin(false);
                        }
                        mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
                        mSpHelper.putBoolean("has_bind", (owned != null && !owned.isEmpty()) || !groups.isEmpty());
                        insertDeviceInfoToDAO(openId, owned, groups);
                        cache.setUser(userInfo);
                        MqttConfig.getInstance().init(cache);
                        jump2Main();
                    }
                });
    }

    private void insertDeviceInfoToDAO(String openId, List<OwnedDevicesInfo> owned, List<ChatGroupDevicesInfo> groups) {
        for (ChatGroupDevicesInfo info : groups) {
            DeviceInfo device = new DeviceInfo();
            device.setOpenid(openId);
            device.setImei(info.getImei());
            device.setVendor(info.getVendor());
            device.setName(info.getName());
            device.setPhone(info.getPhone());
            device.setAvator(info.getAvator());
            device.setGroupid(info.getGroupid());
            device.setSex(info.getSex());
            device.setIdentity(info.getIdentity());
            mDaoSession.getDeviceInfoDao().insertOrReplace(device);
        }
        if (owned != null) {
            for (OwnedDevicesInfo info : owned) {
                DeviceInfo device = new DeviceInfo();
                device.setOpenid(openId);
                device.setImei(info.getImei());
                device.setVendor(info.getVendor());
                device.setName(info.getName());
                device.setPhone(info.getPhone());
                device.setAvator(info.getAvator());
                device.setGroupid(info.getGroupid());
                mDaoSession.getDeviceInfoDao().insertOrReplace(device);
            }
        }
    }

    /**
     * The main screen replaces the whole task, the login choice screen included.
     */
    private void jump2Main() {
        String pkg = ApkUtils.getAppInfo(mView.getContext()).getPkName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mView.getContext().startActivity(intent);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
