/*
 * Lets the user invite a member by phone number. ensure() first checks the number, then asks the
 * server for an invite token tied to the user's group. It then opens the system SMS composer
 * addressed to that number, with the token as the message text. onCreate injects the API,
 * lifecycle helper and data cache that ensure() relies on.
 */
package com.midezo.deviceinfo.activity.invite_member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.ApkUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * 邀请成员
 */

public class InvitedMemActivity extends BaseActivity {

    @Inject
    JokeNetApi mNetApi;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    DataCache mDataCache;

    @BindView(R.id.invited_mem_et_number)
    EditText etNumber;

    @BindView(R.id.invited_mem_btn_ensure)
    Button btnEnsure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_mem);
        // Injection runs in onCreate so that mNetApi, mRxHelper and mDataCache are set before the
        // confirm button can be tapped; ensure() would hit null fields without it.
        DaggerInvitedMemComponent.builder().appComponent(MyApplication
                .getAppComponent()).baseModule(new BaseModule())
                .build().inject(this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_invited_mem;
    }

    @OnClick(R.id.invited_mem_btn_ensure)
    public void ensure(){
        // The text is read once, at tap time, and kept final so the async success callback below
        // uses that exact value.
        final String number = etNumber.getText().toString();
        // An invalid number only shows a toast and returns, so no request is sent.
        if(!UIUtils.isPhoneNum(number)){
            ToastUtil.showShortToast("请输入正确的手机号码");
            return;
        }
        final ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(context);
        // The request is bound to the DESTROY event through mRxHelper, so its result is tied to
        // this activity's lifetime.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.getInvitedCode(
                        mDataCache.getUser().getGroupid(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),
                        appInfo.getPkName(),
                        appInfo.getVersionName(),
                        ApkUtils.getChannel(this)), this)
                .subscribeWith(new ResponseSubscriber<InvitedCodeResponse>() {
                    @Override
                    public void onSuccess(InvitedCodeResponse response) {
                        // The number that was validated when confirm was tapped becomes the SMS
                        // address.
                        Uri smsToUri = Uri.parse("smsto:"+ number);
                        Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                        // "sms_body" is the extra that SMS apps read as the prefilled message
                        // text, so the user only has to press send.
                        mIntent.putExtra("sms_body", response.getInviteToken());
                        startActivity(mIntent);
                    }
                });
    }
}
