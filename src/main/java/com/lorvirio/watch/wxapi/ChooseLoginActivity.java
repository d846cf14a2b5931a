/*
 * Login entry screen. On creation it clears the cached user, calls disconet on MqttConfig and
 * deletes the stored user and device rows, then waits for a login choice. The WeChat button and
 * tvUserBook stay disabled, and the phone button does nothing, until the agreement checkbox is
 * ticked. The phone button opens ChooseLoginDialog, whose choice returns through onLoginTypeClick
 * and opens LoginActivity with a login type. A WxUserinfoResponse posted on EventBus is passed to
 * the presenter together with the openid and access token kept in SpHelper. The EventBus
 * subscription lasts from onStart to onStop.
 */
package com.lorvirio.watch.wxapi;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.dialog.ChooseLoginDialog;
import com.midezo.deviceinfo.bean.NowBindEvent;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.customview.MyClickSpan;
import com.lk.baselibrary.customview.TimerbuttonLayout;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseLoginActivity extends BasePresenterActivity<WXEntryPresenter> implements WXEntryContract.IView, ChooseLoginDialog.ChooseLoginListener {

    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache dataCache;
    @BindView(R.id.btn_login_wechat)
    TimerbuttonLayout btnLoginWeChat;
    @BindView(R.id.btn_login_phone)
    LinearLayout btnLoginPhone;

    @BindView(R.id.tv_user_book)
    TextView tvUserBook;
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.tv_agree_with_privacy)
    TextView tvAgreeWithPrivacy;
    /**
     * Set on the main thread but reset from the RxJava timer callback in onBackPressed, which runs
     * off the main thread, hence volatile.
     */
    private volatile boolean mIsExit = false;
    /**
     * Flipped on each checkbox click in agreePrivacy; the checkbox's own checked state is never
     * read.
     */
    private boolean mIsAgreed = false;
    /**
     * Taken from the launching intent's loginOffLine extra, which defaults to false; when it is
     * true, init also clears the cached device.
     */
    private boolean loginOffLine;
    private IWXAPI iwxapi; //微信api
    Bundle bundle;
    private SpHelper spHelper;
    private String channel = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_wxenpty);
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is what makes the returned ApplicationInfo carry its metaData bundle;
            // without it metaData is null.
            appInfo = this.context.getPackageManager()
                .getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        channel= appInfo.metaData.getString("BaiduMobAd_CHANNEL");
        StatusBarUtil.immersiveOnlyStatus(this);
        // Views must be bound after setContentView and before setAgreeText and the setEnabled
        // calls below, which use the bound fields.
        ButterKnife.bind(this);
        // Injection must happen before init(), which uses dataCache and greenDaoManager;
        // mPresenter is filled in here too.
        DaggerWXEnptyComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule(this, this)).baseModule(new BaseModule()).build()
            .inject(this);
        // openWxLogin reads openid and accesstoken through spHelper, so it has to be set before
        // any WxUserinfoResponse can arrive.
        spHelper = SpHelper.init(this);
        iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), "WX_APP_ID_PLACEHOLDER");
        init();
        setAgreeText();
        // Both stay disabled until the first checkbox click, when agreePrivacy enables them.
        btnLoginWeChat.setEnabled(false);
        tvUserBook.setEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same subscriber is registered
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        LogUtil.d("AppLife", "onStart--------->");
    }

    private void init() {
        // Resets to a signed-out state before anything else happens on this screen.
        MqttConfig.getInstance().disconet();
        dataCache.setUser(null);
        loginOffLine = getIntent().getBooleanExtra("loginOffLine", false);
        if (loginOffLine) {
            // The cached device is cleared only in the offline-login case; otherwise it is kept.
            dataCache.setDevice(null);
        }
        // The table deletes run on a plain background thread so they do not block onCreate, and
        // nothing waits for them to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                greenDaoManager.getSession().getUserInfoDao().deleteAll();
                greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
            }
        }).start();
    }

    private void setAgreeText() {
        if (tvAgreeWithPrivacy != null) {
            // Colours the first occurrence of each four-character term in the layout text and
            // makes it clickable.
            String s = tvAgreeWithPrivacy.getText().toString();
            SpannableStringBuilder s2 = new SpannableStringBuilder(s);
            ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.ThemeOrange2));
            ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.ThemeOrange2));
            MyClickSpan myclickspan1 = new MyClickSpan(context, new MyClickSpan.OnMySpanClickListener() {
                @Override public void onMySpanClick() {
                    Intent intent = new Intent();
                    // Opens the web screen by explicit class name inside this app's package, with
                    // isFromLogin true; this span passes WEBTYPE 3 and the second span passes 5.
                    intent.setComponent(
                        new ComponentName(ApkUtils.getAppInfo(ChooseLoginActivity.this.context).getPkName(), "com.dorrelix.mine.function.web.WebActivity"));
                    intent.putExtra("isFromLogin", true);
                    intent.putExtra("WEBTYPE", 3);

                    ChooseLoginActivity.this.context.startActivity(intent);
                }
            });
            MyClickSpan myclickspan2 = new MyClickSpan(context, new MyClickSpan.OnMySpanClickListener() {
                @Override public void onMySpanClick() {
                    Intent intent = new Intent();
                    intent.setComponent(
                        new ComponentName(ApkUtils.getAppInfo(ChooseLoginActivity.this.context).getPkName(), "com.dorrelix.mine.function.web.WebActivity"));
                    intent.putExtra("isFromLogin", true);
                    intent.putExtra("WEBTYPE", 5);

                    ChooseLoginActivity.this.context.startActivity(intent);
                }
            });
            // indexOf gives -1 if a term is missing, and setSpan would then reject the negative
            // start, so the layout text must contain both terms.
            int agreeIndex = s.indexOf("用户协议");
            int privacyIndex = s.indexOf("隐私政策");
            // The +4 is the length of each term, so each span covers exactly that term; for
            // example, text starting with the agreement term gives a span from 0 to 4.
            s2.setSpan(span1, agreeIndex, agreeIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s2.setSpan(span2, privacyIndex, privacyIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s2.setSpan(myclickspan1, agreeIndex, agreeIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s2.setSpan(myclickspan2, privacyIndex, privacyIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps to the click spans; without it the terms
            // would only be coloured.
            tvAgreeWithPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgreeWithPrivacy.setText(s2);
            // A transparent highlight hides the colour the link movement method paints over a
            // tapped span.
            tvAgreeWithPrivacy.setHighlightColor(Color.TRANSPARENT);
        }
    }

    @OnClick(R.id.checkbox_agree)
    public void agreePrivacy() {
        // The flag, the enabled state and both text colours change together, so the two branches
        // must be edited in step.
        if (mIsAgreed) {
            btnLoginWeChat.setEnabled(false);
            tvUserBook.setEnabled(false);
            tvWechatLogin.setTextColor(0xFF969696);
            tvUserBook.setTextColor(0xFF969696);
            mIsAgreed = false;
        } else {
            btnLoginWeChat.setEnabled(true);
            tvUserBook.setEnabled(true);
            tvWechatLogin.setTextColor(0xFFFFFFFF);
            tvUserBook.setTextColor(0xFFFFFFFF);
            mIsAgreed = true;
        }
    }

    @OnClick({R.id.btn_login_wechat, R.id.btn_login_phone})
    public void loginType(View view) {

        switch (view.getId()) {
            case R.id.btn_login_wechat: {
                startActivity(new Intent(this, WXEntryActivity.class));
                btnLoginWeChat.disButton();
            }
            break;

            // The phone button offers the login types (onLoginTypeClick) once the box is ticked.
            case R.id.btn_login_phone:
                if (mIsAgreed) {
                    ChooseLoginDialog dialog = new ChooseLoginDialog(this);
                    dialog.setChooseLoginListener(this);
                    dialog.show();
                }
            break;

        }
    }

    @Override public void jump2activity(Intent intent) {

    }

    @Override public void jump2activity(Class c) {

    }

    @Override public void jump2activityWithData(String key, Parcelable data, Class c) {

    }

    /**
     * Posts to the UI thread, so the toast can be requested from any thread.
     */
    @Override public void showShortToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                ToastUtil.toastShort(msg);
            }
        });
    }

    @Override public void showLongToast(String msg) {

    }

    @Override public int getTitleText() {
        return 0;
    }

    @Override public Context getContext() {
        return this;
    }

    @OnClick(R.id.tv_user_book)
    public void userBook() {
        Intent intent = new Intent();
        // Same target and LOGIN_TYPE 4 as case CHOOSE_PHONE_LOGIN in onLoginTypeClick.
        intent.setClassName(ApkUtils.getAppInfo(ChooseLoginActivity.this).getPkName(), "com.lorvirio.watch.login.LoginActivity");
        intent.putExtra("LOGIN_TYPE", LoginUtils.TYPE_PHONE);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWxNow(NowBindEvent event) {
        event.isBindWxNow();
    }

    /**
     * Runs on the main thread for each WxUserinfoResponse posted while this screen is registered;
     * openid and accesstoken default to empty strings if they were never stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openWxLogin(WxUserinfoResponse entity) {
        //微信登录成功
        mPresenter.getWxUserInfo(spHelper.getString("openid", ""), spHelper.getString("accesstoken", ""), LoginUtils.TYPE_WX, entity);
    }

    @Override protected void onStop() {
        EventBus.getDefault().unregister(this);
        LogUtil.d("AppLife", "onStop--------->");
        super.onStop();
    }

    @Override protected void onDestroy() {
        LogUtil.d("AppLife", "onDestroy--------->");
        super.onDestroy();
    }

    @SuppressLint("CheckResult") @Override public void onBackPressed() {
        // The first press only shows a toast and sets mIsExit, and a second press within 2000 ms
        // leaves. Example: presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms
        // each only show the toast, because the timer cleared mIsExit at 2000 ms.
        if (mIsExit) {
            super.onBackPressed();
            moveTaskToBack(true);
        } else {
            showShortToast(getString(R.string.app_exit, getString(R.string.app_name)));
            mIsExit = true;
            // The returned Disposable is not kept, which is the result check that
            // @SuppressLint("CheckResult") silences.
            Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                @Override public void accept(Long aLong) throws Exception {
                    mIsExit = false;
                }
            });
        }
    }

    /**
     * CHOOSE_PHONE_LOGIN opens LoginActivity with LOGIN_TYPE 4 and CH00SE_IMEI_LOGIN with
     * LOGIN_TYPE 3; other values do nothing.
     */
    @Override public void onLoginTypeClick(int loginType) {
        switch (loginType) {
            case ChooseLoginDialog.CHOOSE_PHONE_LOGIN: {
                Intent intent = new Intent();
                // The target is named by a class string inside this app's package, so it must
                // match LoginActivity's actual class path.
                intent.setClassName(ApkUtils.getAppInfo(ChooseLoginActivity.this).getPkName(), "com.lorvirio.watch.login.LoginActivity");
                intent.putExtra("LOGIN_TYPE", LoginUtils.TYPE_PHONE);
                startActivity(intent);
            }
            break;

            case ChooseLoginDialog.CH00SE_IMEI_LOGIN: {
                Intent intent = new Intent();
                intent.setClassName(ApkUtils.getAppInfo(ChooseLoginActivity.this).getPkName(), "com.lorvirio.watch.login.LoginActivity");
                intent.putExtra("LOGIN_TYPE", LoginUtils.TYPE_IMEI);
                startActivity(intent);
            }
            break;

        }
    }
}
