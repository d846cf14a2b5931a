package com.midezo.deviceinfo.activity.monitor_watch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.MonitorRespones;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 实时监控: asks the watch to call a number back silently, so one can listen in. The number
 * starts as the one called back last time, or else the user's own.
 */
public class MonitorActivity extends BaseActivity {

    private JokeNetApi netApi;
    private DataCache dataCache;
    private RxHelper<ActivityEvent> rxHelper;
    private EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        BaseModule baseModule = new BaseModule();
        dataCache = MyApplication.getAppComponent().getDataCache();
        netApi = baseModule.provideNetApi(MyApplication.getAppComponent().provideRetrofit());
        rxHelper = baseModule.provideRxUtils();
        etPhone = (EditText) findViewById(R.id.et_di_monitor_phone);
        etPhone.setText(dataCache.getUser().getPhone());
        findViewById(R.id.btn_di_monitor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitor(etPhone.getText().toString().trim());
            }
        });
        rxHelper.getFlowable(netApi.getMonitorPhone(dataCache.getDevice().getImei(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken()), this)
                .subscribe(new ResponseSubscriber<MonitorRespones>() {
                    @Override
                    public void onSuccess(MonitorRespones response) {
                        if (!TextUtils.isEmpty(response.getOpMonitorPhone())) {
                            etPhone.setText(response.getOpMonitorPhone());
                        }
                    }
                });
    }

    @Override
    public int getTitleText() {
        return R.string.di_title_monitor;
    }

    private void monitor(String phone) {
        if (!UIUtils.isPhoneNum(phone)) {
            showShortToast(getString(R.string.di_monitor_bad_phone));
            return;
        }
        DeviceInfo device = dataCache.getDevice();
        showLoading(R.string.setting);
        rxHelper.getFlowable(netApi.monitorDevice(device.getVendor(), device.getImei(), dataCache.getUser().getOpenid(),
                dataCache.getUser().getAccesstoken(), 1, phone), this)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        dismissLoadingDialog();
                        showShortToast(getString(R.string.send_monitor_device_success));
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoadingDialog();
                        super.onError(t);
                    }
                });
    }
}
