package com.midezo.deviceinfo.activity.moc_pacerborad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.MocBoradAdapter;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.bean.StepBean;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Step ranking of today, this week (week of the year) or this month: the top three, then the
 * current watch's place (0 when it is not ranked) and the places after the third.
 */
public class MocBoradActivity extends BaseActivity {

    private final Gson gson = new Gson();
    private JokeNetApi netApi;
    private DataCache dataCache;
    private RxHelper<ActivityEvent> rxHelper;
    private MocBoradAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moc_borad);
        BaseModule baseModule = new BaseModule();
        dataCache = MyApplication.getAppComponent().getDataCache();
        netApi = baseModule.provideNetApi(MyApplication.getAppComponent().provideRetrofit());
        rxHelper = baseModule.provideRxUtils();
        adapter = new MocBoradAdapter(this, null);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_di_moc);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        RadioGroup period = (RadioGroup) findViewById(R.id.rg_di_moc_period);
        period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                query(checkedId);
            }
        });
        query(period.getCheckedRadioButtonId());
    }

    @Override
    public int getTitleText() {
        return R.string.di_title_moc_borad;
    }

    private void query(int period) {
        DeviceInfo device = dataCache.getDevice();
        String openid = dataCache.getUser().getOpenid();
        String token = dataCache.getUser().getAccesstoken();
        Calendar today = Calendar.getInstance();
        today.setFirstDayOfWeek(Calendar.MONDAY);
        Flowable<MobBordResponse> ranking;
        if (period == R.id.rb_di_moc_week) {
            ranking = netApi.queryWeekMocBorad(device.getVendor(), device.getImei(), openid, token, today.get(Calendar.WEEK_OF_YEAR));
        } else if (period == R.id.rb_di_moc_month) {
            ranking = netApi.queryMonthMocBorad(device.getVendor(), device.getImei(), openid, token, today.get(Calendar.MONTH) + 1);
        } else {
            ranking = netApi.queryDateMocBorad(device.getVendor(), device.getImei(), openid, token, DateFormat.format("yyyy-MM-dd", new Date()).toString());
        }
        rxHelper.getFlowable(ranking, this).subscribe(new ResponseSubscriber<MobBordResponse>() {
            @Override
            public void onSuccess(MobBordResponse response) {
                show(response.getRankingList());
            }
        });
    }

    private void show(List<MobBordResponse.RankingListBean> ranking) {
        DeviceInfo device = dataCache.getDevice();
        List<StepBean> top = new ArrayList<>();
        List<StepBean> rest = new ArrayList<>();
        StepBean mine = null;
        for (MobBordResponse.RankingListBean place : ranking) {
            StepBean step = gson.fromJson(gson.toJsonTree(place), StepBean.class);
            if (device.getImei().equals(step.getImei())) {
                step.setLocalDevice(true);
                mine = step;
            }
            (step.getRanking() <= 3 ? top : rest).add(step);
        }
        if (mine == null) {
            JsonObject unranked = new JsonObject();
            unranked.addProperty("imei", device.getImei());
            unranked.addProperty("name", device.getName());
            mine = gson.fromJson((JsonElement) unranked, StepBean.class);
            mine.setLocalDevice(true);
        } else {
            rest.remove(mine);
        }
        rest.add(0, mine);
        List<List<StepBean>> rows = new ArrayList<>();
        rows.add(top);
        rows.add(rest);
        adapter.refresh(rows);
    }
}
