package com.midezo.deviceinfo.activity.video_call;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.bean.VideoConfigResponse;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.retrofit.BaseNetApi;
import com.lk.baselibrary.utils.DeviceUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.addorsubtract_families.AddOrSubtractFamilyActivity;
import com.midezo.deviceinfo.adpter.FamilyVideoAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.ReNewResponse;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Video calls with the current watch (opened from the home grid with extra "imei"): the family
 * members allowed to video-call it, with tiles that open the add and remove screens, and the call
 * button. A call first uploads a record that an earlier call left unsent, then asks the platform
 * to call, fetches the call's video configuration and opens the call screen.
 */
public class VideoCallActivity extends BasePresenterActivity<VideoCallPersenter> implements VideoCallContract.IView {
    private static final int REQUEST_FAMILY = 1;

    @BindView(R.id.riv_video_header)
    RoundedImageView rivVideoHeader;
    @BindView(R.id.tv_video_nick)
    TextView tvNickVideo;
    @BindView(R.id.tv_overtime)
    TextView tvOverTime;
    @BindView(R.id.ll_renew)
    LinearLayout llReNew;
    @BindView(R.id.btn_renew)
    LinearLayout btnRenew;
    @BindView(R.id.f_video_call)
    FilletButton fbVideoCall;
    @BindView(R.id.rv_family_video_list)
    RecyclerView rvFamilyVideo;

    private String imei;
    private VideoFamilyResponse families;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imei = getIntent().getStringExtra("imei");
        setContentView(R.layout.activity_video_call);
        DaggerVideoCallComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        DeviceInfo device = loadDevice();
        tvNickVideo.setText(device.getName());
        if (!TextUtils.isEmpty(device.getAvator())) {
            MyApplication.getAppComponent().getPicasso().load(device.getAvator()).into(rivVideoHeader);
        }
        llReNew.setVisibility(View.GONE);
        rvFamilyVideo.setLayoutManager(new GridLayoutManager(this, 5));
        mPresenter.getVideoFamilies();
    }

    private DeviceInfo loadDevice() {
        return GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
    }

    @Override
    public int getTitleText() {
        return R.string.video_call_title;
    }

    @Override
    public int getProvider() {
        return loadDevice().getSupportVideoCall();
    }

    @OnClick({R.id.btn_renew, R.id.f_video_call})
    public void onVideoClick(View view) {
        if (view.getId() == R.id.btn_renew) {
            mPresenter.renew();
            return;
        }
        DeviceInfo device = loadDevice();
        if (device.getVideoId() != null && (device.getVideoTime() != 0 || device.getWaitDuration() != 0)) {
            mPresenter.submitTotalDuration(device.getVideoTime(), true, device.getVideoId(), device.getWaitDuration(), true);
        } else {
            mPresenter.requestJuPhoonAccount();
        }
    }

    /** The platform has called the watch: the call's configuration opens the call screen. */
    @Override
    public void requestVideoPermissionSuccess(VideoCallResponse reponse) {
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        MyApplication.getAppComponent().provideRetrofit().baseUrl(BaseUrl.getUrl()).build().create(BaseNetApi.class)
                .getVideoConfig(imei, cache.getUser().getAccesstoken(), cache.getUser().getOpenid(),
                        DeviceUtils.getDeviceId(this), "getInfo")
                .compose(this.<VideoConfigResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<VideoConfigResponse>() {
                    @Override
                    public void onSuccess(VideoConfigResponse response) {
                        Intent intent = new Intent().setClassName(VideoCallActivity.this,
                                "com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity");
                        intent.putExtra("dis_width", response.getDistinguishability_width());
                        intent.putExtra("dis_height", response.getDistinguishability_heiger());
                        intent.putExtra("watch_width", response.getWatch_distinguishability_width());
                        intent.putExtra("watch_height", response.getWatch_distinguishability_heiger());
                        intent.putExtra("video_id", response.getVideo_id());
                        intent.putExtra("limit_time", response.getLimit_time());
                        intent.putExtra("wait_time", response.getWait_time());
                        intent.putExtra("video_imei", response.getImei());
                        intent.putExtra("user_account", response.getUsername());
                        intent.putExtra("device_account", response.getDeviceUserName());
                        intent.putExtra("call_type", Constants.CALL_OUT);
                        intent.putExtra("platform", response.getPlatform());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void requestVideoPermissionFailed() {
    }

    @Override
    public void showVideoFamilyList(VideoFamilyResponse familyList) {
        families = familyList;
        List<VideoFamilyResponse.UuidListBean> items = new ArrayList<>(familyList.getUuidList());
        for (String option : new String[]{FamilyVideoAdapter.ADD_VIDEO_MEMEBER, FamilyVideoAdapter.SUBTRACT_VIDEO_MEMEBER}) {
            VideoFamilyResponse.UuidListBean tile = new VideoFamilyResponse.UuidListBean();
            tile.setOption(option);
            items.add(tile);
        }
        FamilyVideoAdapter adapter = new FamilyVideoAdapter(this, items, getResources().getDisplayMetrics().widthPixels);
        adapter.setOnAddOptionClickListener(new FamilyVideoAdapter.OnAddOptionClickListener() {
            @Override
            public void onAddOptionClick() {
                List<VideoFamilyResponse.UuidListBean> others = new ArrayList<>(families.getFamilyList());
                others.removeAll(families.getUuidList());
                openFamilies(others, "add");
            }
        });
        adapter.setOnSubtractOptionClickListener(new FamilyVideoAdapter.OnSubtractOptionClickListener() {
            @Override
            public void onSubtractOptionClick() {
                openFamilies(families.getUuidList(), "subtract");
            }
        });
        rvFamilyVideo.setAdapter(adapter);
    }

    private void openFamilies(List<VideoFamilyResponse.UuidListBean> members, String option) {
        Intent intent = new Intent(this, AddOrSubtractFamilyActivity.class);
        intent.putParcelableArrayListExtra("memebers", new ArrayList<>(members));
        intent.putExtra("do_option", option);
        startActivityForResult(intent, REQUEST_FAMILY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FAMILY && resultCode == RESULT_OK) {
            mPresenter.getVideoFamilies();
        }
    }

    /** The earlier call's record is sent: it is cleared, and a confirmed one goes on to the call. */
    @Override
    public void showPushTotalDuration(int duration, boolean isComfirm) {
        DeviceInfo device = loadDevice();
        device.setVideoTime(0);
        device.setVideoId(null);
        device.setWaitDuration(0);
        GreenDaoManager.getInstance().getSession().getDeviceInfoDao().update(device);
        if (isComfirm) {
            mPresenter.requestJuPhoonAccount();
        }
    }

    @Override
    public void showAccountError(String msg) {
        tvOverTime.setText(msg);
    }

    @Override
    public void showReNewMessage(ReNewResponse response) {
    }
}
