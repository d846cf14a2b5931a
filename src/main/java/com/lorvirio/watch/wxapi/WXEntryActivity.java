package com.lorvirio.watch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The WeChat SDK's callback screen; it shows nothing and finishes at once. Started by the app
 * (login choice screen, or the profile screen with "bind_wx" = 1) it asks WeChat for a sign-in.
 * Started by WeChat with a granted sign-in, it trades the code for WeChat's openid and token
 * (kept in the settings when signing in, not when binding), fetches the WeChat profile and posts it
 * (WxUserinfoResponse) to the screen that asked.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";
    private static final String STATE_LOGIN = "wx_login_ypb";
    private static final String STATE_BIND = "wx_bind";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, LoginUtils.WX_APP_ID);
        api.registerApp(LoginUtils.WX_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat hands the state back, so the answer knows whether it was a bind.
            req.state = getIntent().getIntExtra("bind_wx", 0) == 1 ? STATE_BIND : STATE_LOGIN;
            api.sendReq(req);
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            getWxUserInfo(auth.code, !STATE_BIND.equals(auth.state));
        } else {
            LogUtil.d(TAG, "no sign-in: type " + resp.getType() + ", errCode " + resp.errCode);
        }
    }

    private void getWxUserInfo(String code, final boolean login) {
        final SpHelper spHelper = SpHelper.init(this);
        final JokeNetApi netApi = new BaseModule().provideNetApi(MyApplication.getAppComponent().provideRetrofit());
        netApi.getWechatToken(LoginUtils.WX_SECRET, LoginUtils.WX_APP_ID, code)
                .flatMap(new Function<WXLoginResponse, Publisher<WxUserinfoResponse>>() {
                    @Override
                    public Publisher<WxUserinfoResponse> apply(WXLoginResponse token) {
                        if (login) {
                            spHelper.putString("openid", token.getOpenid());
                            spHelper.putString("accesstoken", token.getAccess_token());
                        }
                        return netApi.getWeChatUserInfo(token.getAccess_token(), token.getOpenid());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<WxUserinfoResponse>() {
                    @Override
                    public void accept(WxUserinfoResponse userinfo) {
                        EventBus.getDefault().post(userinfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        LogUtil.e(TAG, "WeChat profile failed: " + e);
                    }
                });
    }
}
