/*
 * Splash screen that waits two seconds and then routes the user. A first launch goes to the guide,
 * and a missing stored user goes to login. Otherwise it sets up MQTT and asks the presenter to
 * load devices, whose getSuccess or getFail callback opens main or login. The delayed task relies
 * on daggerInit having already filled dataCache and presenter.
 */
package com.lorvirio.watch.activities.welcome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.guide.GuideActivity;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.wxapi.ChooseLoginActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.StatusBarUtil;

import javax.inject.Inject;

public class WelcomeActivity extends RxBaseActivity implements WelcomeContract.View {

    @Inject
    WelcomePresenter presenter;
    @Inject
    DataCache dataCache;
    @Inject
    DataCache cache;

    /**
     * Created without a looper argument, so it posts to the looper of the thread constructing the
     * activity.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_welcome);
        StatusBarUtil.immersiveOnlyStatus(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setStatusColor(Color.WHITE,Color.WHITE);
        ScreenUtil.init(this);
        // Delay is 2000 ms; onDestroy removes this callback, so routing does not run after the
        // activity is destroyed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // firstUse defaults to true, so a fresh install sees the guide once; the flag is
                // cleared before leaving so later launches skip this branch.
                if (PreferencesUtils.getBoolean("firstUse", true)) {
                    PreferencesUtils.putBoolean("firstUse", false);
                    Jump2Activity(GuideActivity.class);
                    finish();
                } else {
                    if (dataCache.getUser() == null) {
                        Intent intent = new Intent(WelcomeActivity.this, ChooseLoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // The activity stays open here; it is finished only when the presenter
                        // calls getSuccess or getFail.
                        MqttConfig.getInstance().init(dataCache);
                        presenter.getChatGroupMembers();
                    }
                }
            }
        }, 2000);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash cannot be dismissed while the routing task is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void titleInit() {
    }

    @Override
    public void daggerInit() {
        // The activity passes itself as both the view and the lifecycle provider. build throws if
        // appComponent or welcomeModule is missing.
        DaggerWelcomeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .welcomeModule(new WelcomeModule(this, this))
                .build()
                .inject(this);
        LogUtil.d("dataCache",dataCache==null?"true":"false");
    }

    /**
     * Called by the presenter's setupListener during injection; the members injector then assigns
     * the same presenter again.
     */
    @Override
    public void setPresenter(WelcomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getSuccess() {
        Jump2Activity(MainActivity.class);
        finish();
    }

    @Override
    public void getFail() {
        Intent intent = new Intent();
        // The target is named by a string built from the runtime package name, so it resolves only
        // if a class exists at that name under the app package.
        intent.setClassName(getPackageName(),getPackageName()+".wxapi.ChooseLoginActivity");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending callback and message, including the delayed routing
        // task.
        handler.removeCallbacksAndMessages(null);
        finish();
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
