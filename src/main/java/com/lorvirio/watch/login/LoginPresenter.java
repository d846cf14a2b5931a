/*
 * Drives sign-in through four routes (QQ via the Tencent SDK, WeChat via its OpenSDK, device IMEI
 * plus password, phone number plus password) and funnels them into one server chain. Each route
 * ends with an openid and access token saved in SpHelper. Then checkUserInfo loads the profile and
 * checkDeviceCount loads linked devices, writes UserInfo and DeviceInfo rows through the DAO
 * session, sets the DataCache user, initialises MqttConfig and opens the main activity with the
 * task cleared. The field type is set when a route starts and is read after the network replies.
 * For QQ and WeChat the host activity must forward onActivityResult and onNewIntent so the SDK
 * replies reach this presenter.
 */
package com.lorvirio.watch.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.midezo.adddevice.R;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.QQLoginResponse;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Every request is passed with the activity lifecycle provider to mRxHelper.getFlowable, and
 * replies are handled by ResponseSubscriber subclasses that override only the cases they need.
 */
final class LoginPresenter extends RxBasePresenter<LoginContract.IView, ActivityEvent>
        implements LoginContract.IPresenter {

    /**
     * Holds one of the LoginUtils.TYPE_* values, written when a login method starts and read later
     * by checkDeviceCount and jump2MainActivityWithClearTask; starting a second route before the
     * first finishes overwrites it.
     */
    private int type;
    /**
     * Null until wxLogin runs, which makes onNewIntent return without doing anything.
     */
    private IWXAPI mWXAPI;
    /**
     * The same instance goes to Tencent.login and, through onActivityResult, to
     * Tencent.onActivityResultData, so the QQ reply lands in this listener.
     */
    private BaseUiListener mBaseUiListener;
    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private SharedPreferences sharedPreferences;
    private SpHelper mSpHelper;
    private DataCache cache;
    /**
     * 构造函数
     *
     * @param view               view
     * @param provider           activityLifecycleProvider
     * @param rxHelper           activityEventRxHelper
     * @param netApi             JokeNetApi
     * @param daoSession         daoSession
     * @param spHelper           spHelper
     * @param cache              cache
     */
    @Inject
    LoginPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider,
                   RxHelper<ActivityEvent> rxHelper,
                   JokeNetApi netApi, DaoSession daoSession, SpHelper spHelper,DataCache cache) {
        super(view, provider, rxHelper);
        this.cache = cache;
        mNetApi = netApi;
        mDaoSession = daoSession;
        this.mSpHelper  = spHelper;
    }

    @Override
    public void qqLogin(Activity activity) {
        // A new Tencent instance is built on each call; when it already reports a valid session,
        // login is not started and no listener callback follows from here.
        Tencent tencent = Tencent.createInstance("xxx", MyApplication.getContext());
        mBaseUiListener = new BaseUiListener();
        type = LoginUtils.TYPE_QQ;
        if (!tencent.isSessionValid()) {
            tencent.login(activity, "get_user_info", mBaseUiListener);
        }
    }

    /**
     * 微信登录
     */
    @Override
    public void wxLogin() {
        // Registers the app, then sends an auth request for the snsapi_userinfo scope; the reply
        // arrives as an intent that the activity must pass to onNewIntent.
        mWXAPI = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_APP_ID");
        mWXAPI.registerApp("YOUR_WX_APP_ID");
        type = LoginUtils.TYPE_WX;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is a fixed string that WeChat returns with the auth response.
        req.state = "wx_login_ypb";
        mWXAPI.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the host activity's onActivityResult; the SDK reads the result and
        // calls back mBaseUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mBaseUiListener);
    }

    @Override
    public void onNewIntent(Intent intent, final IWXAPIEventHandler handler) {
        if (mWXAPI == null) {
            return;
        }
        mWXAPI.handleIntent(intent, handler);
    }

    /**
     * Exchanges the WeChat authorization code for an openid and access token, saves both under the
     * keys the other routes use, then registers them through getUserInfo; only success is handled
     * here, and failures get ResponseSubscriber's default handling.
     */
    @Override
    public void getWxInfo(final String retCode) {
        mRxHelper
                .getFlowable(mNetApi
                                .getWechatToken("YOUR_WX_APP_SECRET", "YOUR_WX_APP_ID", retCode)
                        , mLifecycleProvider)
                .subscribe(new ResponseSubscriber<WXLoginResponse>() {
                    @Override
                    public void onSuccess(WXLoginResponse response) {
                        LoginUtils.get().setLoginType(LoginUtils.TYPE_WX);
                        String openid = response.getOpenid();
                        String access_token = response.getAccess_token();
                        mSpHelper.putString("openid", openid);
                        mSpHelper.putString("accesstoken", access_token);
                        getUserInfo(openid, access_token, LoginUtils.TYPE_WX);
                    }
                });
    }

    /**
     * Checks both fields before any request: an empty identifier shows the account hint, an empty
     * password the password hint, and nothing is sent. On success the chain goes on to
     * checkUserInfo, and the view hears of success only in jump2MainActivityWithClearTask.
     */
    @Override
    public void imeiLogin(String identify, String password) {
        type = LoginUtils.TYPE_IMEI;
        if (TextUtils.isEmpty(identify)) {
            ToastUtil.showShortToast(R.string.account_hint);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(R.string.password_hint);
        } else {
            mRxHelper
                    .getFlowable(mNetApi
                            .registImeiAccounts(identify, password, 3, "android")
                            , mLifecycleProvider)
                    .subscribe(new ResponseSubscriber<RegistResponse>() {
                        @Override
                        public void onSuccess(RegistResponse response) {
                            LoginUtils.get().setLoginType(type);
                            mSpHelper.putString("openid", response.getOpenid());
                            mSpHelper.putString("accesstoken", response.getAccesstoken());
                            checkUserInfo(response.getOpenid(), response.getAccesstoken());
                        }

                        @Override
                        public void onFailure(RegistResponse response) {
                            // A 403 reply shows the server's own message; any other failure,
                            // including a null response, falls back to the default handling.
                            if (response != null && response.getCode() == 403) {
                                ToastUtil.showShortToast(response.getMsg());
                            } else {
                                super.onFailure(response);
                            }
                        }
                    });
        }
    }

    /**
     * Phone login follows the same checks and chain as imeiLogin. It also passes the imei with the
     * credentials and calls accountsLoginSuccess as soon as this call succeeds, before the profile
     * and devices are loaded.
     */
    public void loginAccounts(final String accounts, String password, String imei) {
        type = LoginUtils.TYPE_PHONE;
        if (TextUtils.isEmpty(accounts)) {
            ToastUtil.showShortToast("请输入手机号码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(R.string.password_hint);
        } else {
            mRxHelper
                    .getFlowable(mNetApi.accountsLogin(accounts, password, "android", imei)
                            , mLifecycleProvider)
                    .subscribe(new ResponseSubscriber<RegistResponse>() {
                        @Override
                        public void onSuccess(RegistResponse response) {
                            LoginUtils.get().setLoginType(type);
                            mSpHelper.putString("openid", response.getOpenid());
                            mSpHelper.putString("accesstoken", response.getAccesstoken());
                            mView.accountsLoginSuccess();
                            checkUserInfo(response.getOpenid(), response.getAccesstoken());
                        }

                        @Override
                        public void onFailure(RegistResponse response) {
                            if (response != null && response.getCode() == 403) {
                                ToastUtil.showShortToast(response.getMsg());
                            } else {
                                super.onFailure(response);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
            // Runs right after the request is subscribed, without waiting for its reply.
            mView.disFbEnable();
        }
    }

    /**
     * First step shared by all routes once credentials exist: it fetches the profile and hands it,
     * with the same credentials, to checkDeviceCount; on failure the chain stops here.
     */
    private void checkUserInfo(final String openId, final String accessToken) {
        mRxHelper.getFlowable(mNetApi.getUserInfo(openId, accessToken), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        checkDeviceCount(response, openId, accessToken);
                    }
                });
    }

    /**
     * Picks the user's role from the related-device reply and saves the user. The UserInfo row is
     * first inserted without group or admin flag, and the bound branches then update it.
     */
    private void checkDeviceCount(final UserInfoResponse userInfoResponse, final String openId, final String accessToken) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevice(openId, accessToken), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setOpenid(openId);
                        userInfo.setAccesstoken(accessToken);
                        userInfo.setLoginType(type);
                        userInfo.setName(userInfoResponse.getName());
                        userInfo.setPhone(userInfoResponse.getPhone());
                        userInfo.setAvator(userInfoResponse.getAvator());
                        // A null WeChat name is stored as an empty string.
                        userInfo.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
                        userInfo.setWxStatus(userInfoResponse.getWx_status());
                        userInfo.setStatus(userInfoResponse.getStatus());
                        userInfo.setAccountStatus(userInfoResponse.getAccountStatus());
                        mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
                        // Example: owned list null or empty and chat list empty gives the unbound
                        // path; owned empty and two chat entries gives member with chat entry 0's
                        // group id; one owned entry gives admin whatever the chat list holds.
                        if (response.getOwnedDevicesInfos() == null || response.getOwnedDevicesInfos().size() == 0) {
                            if (response.getChatGroupDevicesInfos().size() == 0) {
                                LogUtil.d("gowhere", "未绑定");
                                // The unbound path stores has_bind as false, navigates on its own
                                // and returns, so it skips the shared tail below.
                                cache.setUser(userInfo);
                                insertDeviceInfoToDAO(openId, response);
                                mSpHelper.putBoolean("has_bind",false);
                                MqttConfig.getInstance().init(cache);
                                jump2MainActivityWithClearTask();
                                mView.finishAndRemove();
                                LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                                return;
                            } else {
                                LogUtil.d("gowhere", "成员");
                                // Only the first group's id is kept on the user; the other groups'
                                // devices still become DeviceInfo rows.
                                userInfo.setGroupid(response.getChatGroupDevicesInfos().get(0).getGroupid());
                                mSpHelper.putBoolean("has_bind",true);
                                userInfo.setIsAdmin(false);
                                mDaoSession.getUserInfoDao().update(userInfo);
                                insertDeviceInfoToDAO(openId, response);
                                LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                            }
                        } else {
                            LogUtil.d("gowhere", "管理员");
                            userInfo.setGroupid(response.getOwnedDevicesInfos().get(0).getGroupid());
                            mSpHelper.putBoolean("has_bind",true);
                            LogUtil.i("aaa","myGroudId:"+response.getOwnedDevicesInfos().get(0).getGroupid());
                            userInfo.setIsAdmin(true);
                            mDaoSession.getUserInfoDao().update(userInfo);
                            LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                        }
                        // Shared tail for bound users: the cache gets the user before it is passed
                        // to MqttConfig.init, and navigation comes last.
                        cache.setUser(userInfo);
                        insertDeviceInfoToDAO(openId, response);
                        MqttConfig.getInstance().init(cache);
                        jump2MainActivityWithClearTask();
                        mView.finishAndRemove();
                    }
                });
    }

    /**
     * Writes one DeviceInfo row for each chat-group device and then for each owned device with
     * insertOrReplace, so rows from an earlier login are overwritten rather than rejected; owned
     * entries set no sex or identity.
     */
    private void insertDeviceInfoToDAO(String openId, RelatedDeviceResponse response) {
        for (ChatGroupDevicesInfo info : response.getChatGroupDevicesInfos()) {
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
        if (response.getOwnedDevicesInfos() != null) {
            for (OwnedDevicesInfo info : response.getOwnedDevicesInfos()) {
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

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Only the IMEI and phone routes call imeiLoginSuccess; QQ and WeChat go straight to
     * navigation. The main activity is addressed by a class name built from the app's package name
     * plus ".activities.main.MainActivity".
     */
    private void jump2MainActivityWithClearTask() {
        if(type == LoginUtils.TYPE_IMEI || type == LoginUtils.TYPE_PHONE){
            mView.imeiLoginSuccess();
        }
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(mView.getContext()).getPkName(),
                ApkUtils.getAppInfo(mView.getContext()).getPkName() + ".activities.main.MainActivity");
        intent.addCategory("android.intent.category.DEFAULT");
        startActivityWithClearTask(intent);
    }

    /**
     * Like the Class overload it sets CLEAR_TASK and NEW_TASK, so no login screen stays under the
     * main screen.
     */
    private void startActivityWithClearTask(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.jump2activity(intent);
    }

    private void startActivityWithClearTask(Class<?> clazz) {
        Intent intent = new Intent(mView.getContext(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mView.jump2activity(intent);
    }

    /**
     * Registers the third-party openid and token with the server under loginType. The server's own
     * openid and access token then overwrite the SDK values in SpHelper and are the ones passed to
     * checkUserInfo.
     */
    private void getUserInfo(final String openid, final String accesstoken, final int loginType) {
        mRxHelper.getFlowable(mNetApi.registAccounts(openid, accesstoken, loginType, "android")
                , mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse regResponse) {
                        mSpHelper.putString("openid", regResponse.getOpenid());
                        mSpHelper.putString("accesstoken", regResponse.getAccesstoken());
                        checkUserInfo(regResponse.getOpenid(), regResponse.getAccesstoken());
                    }
                });
    }

    /**
     * Receives the QQ login result. onComplete parses the reply JSON into QQLoginResponse with
     * Gson and continues like the WeChat route, while errors and cancel are only logged, so the
     * view gets no signal.
     */
    private class BaseUiListener implements IUiListener {

        private static final String TAG = "UiListener";

        @Override
        public void onComplete(Object o) {
            LoginUtils.get().setLoginType(LoginUtils.TYPE_QQ);
            QQLoginResponse qqLoginResponse = new GsonBuilder().create()
                    .fromJson(o.toString(), QQLoginResponse.class);
            String openid = qqLoginResponse.getOpenid();
            String accesstoken = qqLoginResponse.getAccess_token();
            mSpHelper.putString("openid", openid);
            mSpHelper.putString("accesstoken", accesstoken);
            getUserInfo(openid, accesstoken, LoginUtils.TYPE_QQ);
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e("UiListener", "onError: code:" + uiError.errorCode + ", msg:"
                    + uiError.errorMessage + ", detail:" + uiError.errorDetail);
        }

        @Override
        public void onCancel() {
            LogUtil.w(TAG, "onCancel");
        }
    }

}
