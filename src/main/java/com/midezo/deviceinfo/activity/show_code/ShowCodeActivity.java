/*
 * Shows the current device's name, IMEI, avatar and a QR code. Dagger injection in onCreate fills
 * dataCache, mRxHelper and mNetApi, and onStart depends on all three. onStart first encodes the
 * bare IMEI as a QR image, then calls getUrl to request the invited-code response. When that
 * request succeeds, the QR image is replaced by one encoding the returned base URL with the IMEI
 * appended as a query parameter. The subscription is tied to the activity's DESTROY event.
 */
package com.midezo.deviceinfo.activity.show_code;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import javax.inject.Inject;

public class ShowCodeActivity extends BaseActivity {

    @Inject
    DataCache dataCache;
    @BindView(R.id.show_code_tv_imei)
    TextView tvImei;
    @BindView(R.id.show_code_iv_code)
    ImageView ivCode;
    @BindView(R.id.show_code_tv_invited_code)
    TextView tvInvitedCode;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    JokeNetApi mNetApi;
    @BindView(R.id.civ_code_head)
    CircleImageView circleImageView;
    @BindView(R.id.tv_code_imei)
    TextView tvCodeImei;
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_code);
        // Must run after setContentView and before onStart. Until it runs, the injected fields are
        // null and onStart would throw on dataCache.
        DaggerShowCodeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // tvImei shows the device name, not the IMEI; tvCodeImei below carries the IMEI with its
        // label.
        tvImei.setText(dataCache.getDevice().getName());
        tvCodeImei.setText("IMEI/注册码:"+dataCache.getDevice().getImei());
        // The placeholder and the error image both use the boy drawable only when getSex() equals
        // "boy". Any other value falls back to the girl drawable, and getSex() must not be null
        // because equals is called on it.
        Picasso.with(ShowCodeActivity.this)
                .load(dataCache.getDevice().getAvator())
                .placeholder(dataCache.getDevice().getSex().equals("boy") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                .error(dataCache.getDevice().getSex().equals("boy") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                .into(circleImageView);
        // This first QR image encodes only the raw IMEI at 250 dp square. It stays on screen if
        // the invited-code request never succeeds.
        Bitmap bitmap = CodeUtils.createImage(dataCache.getDevice().getImei(), DisplayUtil.dip2px(this,250),DisplayUtil.dip2px(this,250), null);
        ivCode.setImageBitmap(bitmap);
        // Runs on every onStart, so returning to this screen fetches the invited code again and
        // redraws the QR image.
        getUrl();
    }

    @Override
    public int getTitleText() {
        return R.string.title_code;
    }

    /**
     * The request carries the user's group id, openid and access token plus this app's package
     * name, version name and channel. mRxHelper is bound to ActivityEvent.DESTROY, so the request
     * is tied to the activity's destruction rather than to onStop.
     */
    @SuppressLint("CheckResult")
    private void getUrl() {
        ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(context);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.getInvitedCode(
                dataCache.getUser().getGroupid(),
                dataCache.getUser().getOpenid(),
                dataCache.getUser().getAccesstoken(),
                appInfo.getPkName(),
                appInfo.getVersionName(),
                ApkUtils.getChannel(ShowCodeActivity.this)), ShowCodeActivity.this)
                .subscribeWith(new ResponseSubscriber<InvitedCodeResponse>() {
                    @Override
                    public void onSuccess(InvitedCodeResponse response) {
                            // Backslashes are stripped from the base URL before the IMEI is
                            // appended. For example, a base of a\/b with IMEI 123 becomes
                            // a/b?imei=123, drawn at the same 250 dp size as the first image.
                            Bitmap bitmap = CodeUtils.createImage(response.getBaseURL().replace("\\","")+"?imei="+dataCache.getDevice().getImei(), DisplayUtil.dip2px(context,250),DisplayUtil.dip2px(context,250), null);
                        ivCode.setImageBitmap(bitmap);
                    }
                });
    }
@Override
protected void titlebarSetLeftFinish() {
    super.titlebarSetLeftFinish();
}



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finishSelf after the default back handling, which already finishes the activity.
        finishSelf();
    }

    @Override
    protected void onDestroy() {
        // finish is called and the activity is removed from AppManager's registry before the
        // superclass tears it down.
        finish();
        AppManager.removeActivity(ShowCodeActivity.this);
        super.onDestroy();
    }


}
