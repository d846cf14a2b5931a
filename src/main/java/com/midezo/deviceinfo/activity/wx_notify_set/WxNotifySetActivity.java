package com.midezo.deviceinfo.activity.wx_notify_set;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.bean.WxNotifyResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * WeChat notice settings: whether the account gets the watch's notices in WeChat. The switch shows
 * the platform's setting and sends each change; a refused change puts it back.
 */
public class WxNotifySetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private JokeNetApi netApi;
    private DataCache dataCache;
    private RxHelper<ActivityEvent> rxHelper;
    private SwitchCompat swNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_notify_set);
        BaseModule baseModule = new BaseModule();
        dataCache = MyApplication.getAppComponent().getDataCache();
        netApi = baseModule.provideNetApi(MyApplication.getAppComponent().provideRetrofit());
        rxHelper = baseModule.provideRxUtils();
        swNotify = (SwitchCompat) findViewById(R.id.sw_di_wx_notify);
        swNotify.setEnabled(false);
        String openid = dataCache.getUser().getOpenid();
        rxHelper.getFlowable(netApi.getWxPublicMessageEnable(openid, openid, dataCache.getUser().getAccesstoken()), this)
                .subscribe(new ResponseSubscriber<WxNotifyResponse>() {
                    @Override
                    public void onSuccess(WxNotifyResponse response) {
                        show(response.getStatus() == 1);
                        swNotify.setEnabled(true);
                    }
                });
    }

    @Override
    public int getTitleText() {
        return R.string.di_title_wx_notify;
    }

    private void show(boolean on) {
        swNotify.setOnCheckedChangeListener(null);
        swNotify.setChecked(on);
        swNotify.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        String openid = dataCache.getUser().getOpenid();
        rxHelper.getFlowable(netApi.setWxPublicMessageEnable(openid, openid, dataCache.getUser().getAccesstoken(), isChecked ? 1 : 0), this)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        show(!isChecked);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        show(!isChecked);
                    }
                });
    }
}
