package com.midezo.deviceinfo.activity.check_traffic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量查询: asks the watch to query its card's data or balance from the carrier and lists the
 * answers; the title button clears them. Opened with "currentImei" (a push about that watch) or
 * "formMore"; like the photo screen, unless opened from more services, going back opens them.
 */
public class CheckTrafficActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    private JokeNetApi netApi;
    private DataCache dataCache;
    private RxHelper<ActivityEvent> rxHelper;
    private String imei;
    private String currentImei;
    private boolean fromMore;
    private ArrayAdapter<String> answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_traffic);
        currentImei = getIntent().getStringExtra("currentImei");
        fromMore = getIntent().getBooleanExtra("formMore", false);
        BaseModule baseModule = new BaseModule();
        dataCache = MyApplication.getAppComponent().getDataCache();
        netApi = baseModule.provideNetApi(MyApplication.getAppComponent().provideRetrofit());
        rxHelper = baseModule.provideRxUtils();
        imei = TextUtils.isEmpty(currentImei) ? dataCache.getDevice().getImei() : currentImei;
        titlebarView.setRightBtnText(true, R.string.di_traffic_clear);
        titlebarView.setTitleBarClickListener(this);
        answers = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_di_traffic)).setAdapter(answers);
        findViewById(R.id.btn_di_query_flow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query(1);
            }
        });
        findViewById(R.id.btn_di_query_balance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query(2);
            }
        });
        load();
    }

    @Override
    public int getTitleText() {
        return R.string.di_title_traffic;
    }

    private void load() {
        rxHelper.getFlowable(netApi.getHistoryTraffices(imei, dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken()), this)
                .subscribe(new ResponseSubscriber<TrafficResponse>() {
                    @Override
                    public void onSuccess(TrafficResponse response) {
                        show(response.getRecords());
                    }
                });
    }

    private void show(List<TrafficResponse.Record> records) {
        answers.clear();
        for (TrafficResponse.Record record : records) {
            answers.add(DateFormat.format("yyyy-MM-dd HH:mm", record.getTime() * 1000) + "  " + record.getContent());
        }
        findViewById(R.id.tv_di_traffic_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** type 1: data left, 2: balance. */
    private void query(int type) {
        rxHelper.getFlowable(netApi.getTraffic(imei, dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken(), type), this)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        showShortToast(getString(R.string.di_traffic_sent));
                        load();
                    }
                });
    }

    @Override
    public void leftClick() {
        back2Main();
    }

    @Override
    public void rightClick() {
        rxHelper.getFlowable(netApi.deleteHistoryTraffices(imei, dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken()), this)
                .subscribe(new ResponseSubscriber<TrafficResponse>() {
                    @Override
                    public void onSuccess(TrafficResponse response) {
                        show(response.getRecords());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        back2Main();
    }

    /** The watch of the push becomes the current one; unless opened from more services, they open. */
    private void back2Main() {
        DeviceInfo deviceInfo = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load(currentImei);
        if (deviceInfo != null) {
            dataCache.setDevice(deviceInfo);
            dataCache.updateDevice(deviceInfo);
        }
        if (!fromMore) {
            Intent intent = new Intent();
            intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.lorvirio.watch.activities.morefunction.MoreActivity");
            intent.putExtra("fromCheckTraffic", true);
            startActivity(intent);
        }
        finish();
    }
}
