/*
 * Runs the start-up gate: user-protocol consent, a phone-state permission request, then routing to
 * the guide, login or main screen. onCreate binds views and calls init. Until agreement is stored,
 * init shows the protocol dialog and then a permission explanation dialog; it then calls
 * checkAndRequestPermission on API 23 and above, or requestDeviceInfo directly. requestDeviceInfo
 * sends first-time users to the guide and users without a cached account to login. Otherwise it
 * starts the message connection and asks the presenter for bound devices, and the presenter
 * answers through getSuccess or getFail. On success, a delayed runnable and the canJump flag,
 * toggled by onPause and onResume, decide when doJump opens the main screen.
 */
package com.lorvirio.watch.activities.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.guide.GuideActivity;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.wxapi.ChooseLoginActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.dialog.PermissionDeticalDialog;
import com.lk.baselibrary.utils.dialog.UserProtocolDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends RxBaseActivity implements SplashContract.View {
    public static final String TAG = "SplashActivity";
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's own permission request
     * (0xc9 is 201).
     */
    private static final int REQUEST_PERSSION_CODE = 0xc9;
    @Inject
    DataCache dataCache;
    @Inject
    SplashPresenter presenter;
    @BindView(R.id.iv_logo)
    ImageView appLogoImage;
    @BindView(R.id.ll_container)
    RelativeLayout rlContainer;
    @BindView(R.id.rl_tencent_gdt)
    RelativeLayout rlTencentGdt;
    @BindView(R.id.app_logo)
    ImageView ivAppLogo;
    @BindView(R.id.splash_container)
    FrameLayout flSplash;
    @BindView(R.id.skip_view)
    TextView skipButton;
    @BindView(R.id.ll_yunjing_ad)
    LinearLayout llYunJing;
    private String[] needPermissions = {
            Manifest.permission.READ_PHONE_STATE};
    private List<String> requestPermissions = new ArrayList<>();
    /**
     * Cleared in onPause and set in onResume; jumpToMain jumps only when it is already true, and
     * otherwise just sets it.
     */
    public boolean canJump = false;
    private static final String SKIP_TEXT = "点击跳过 %d";
    private boolean openAdNow = false;
    private String adverster = "YQ";
    private long startTime = 0;
    private long endTime = 0;
    private Handler handler = new Handler(Looper.getMainLooper());
    private SpHelper sp;
    /**
     * Minimum time in milliseconds before leaving the splash: 2000 without an ad, 5000 with one.
     * onResume also uses the 5000 value for its remaining-time calculation.
     */
    private int minSplashTimeWhenClose = 2000;
    private int minSplashTimeWhenOpenAD = 5000;
    private long fetchSplashADTime = 0;
    private Runnable mDelayRunnable;
    private String deviceID;
    private int requestCode;

    @Override
    @SuppressLint("MissingPermission")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        StatusBarUtil.immersiveOnlyStatus(this);
        initView();
        sp = SpHelper.init(SplashActivity.this);
        // When the extra is absent it is 0, and doJump then opens the main screen. Any other value
        // passed through launch() makes doJump only finish, returning to the caller.
        requestCode = getIntent().getIntExtra("request_code", 0);
        init();
    }

    @Override
    public void titleInit() {

    }

    @Override
    public void daggerInit() {
        DaggerSplashComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .splashModule(new SplashModule(this, this, sp))
                .build()
                .inject(this);
    }

    private void initView() {
        appLogoImage.setImageResource(R.drawable.icon_splash_logo);
    }

    private void init(){
        // Consent is stored under agree_protocol, so once it is true both dialogs are skipped on
        // later starts.
        if (!sp.getBoolean("agree_protocol", false)) {
            UserProtocolDialog userProtocolDialog = new UserProtocolDialog(SplashActivity.this);
            userProtocolDialog.setCallback(new UserProtocolDialog.Callback() {
                @Override
                public void sure() {
                    userProtocolDialog.dismiss();
                    // Consent is saved before the permission dialog appears, so a restart at that
                    // point skips straight to the permission check.
                    sp.putBoolean("agree_protocol", true);
                    PermissionDeticalDialog permissionDeticalDialog = new PermissionDeticalDialog(SplashActivity.this);
                    permissionDeticalDialog.setCallback(new PermissionDeticalDialog.Callback() {
                        @Override
                        public void sure() {
                            // Runtime permission requests only exist from API 23, so older
                            // versions continue straight to routing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                checkAndRequestPermission();
                            } else {
                                requestDeviceInfo();
                            }
                            permissionDeticalDialog.dismiss();
                        }
                    });
                    if (!permissionDeticalDialog.isShowing()) {
                        permissionDeticalDialog.show();
                    }
                }

                @Override
                public void cancel() {
                    exitApp();
                }
            });
            if (!userProtocolDialog.isShowing()) {
                userProtocolDialog.show();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                requestDeviceInfo();
            }
        }
    }

    private void requestDeviceInfo() {
        // firstUse defaults to true and is set to false before jumping, so the guide appears only
        // on the first run.
        boolean isFirstUse = PreferencesUtils.getBoolean("firstUse", true);

        if (isFirstUse) {
            PreferencesUtils.putBoolean("firstUse", false);
            Jump2Activity(GuideActivity.class);
            finish();
        } else {
            // A null cached user means nobody is logged in, so the login choice screen opens
            // instead of querying devices.
            if (dataCache.getUser() == null) {
                Intent intent = new Intent(this, ChooseLoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                // The message connection is configured from the cached data before the device
                // query. The query's outcome arrives later through getSuccess or getFail.
                MqttConfig.getInstance().init(dataCache);
                try {
                    presenter.getChatGroupMembers();
                    Log.d("retrofit", "开始查询当前关联设备======>" + System.currentTimeMillis());
                } catch (Exception e) {
                    LogUtil.d("retrofit", "发生了错误：" + e.getMessage());
                }
            }
        }

    }

    private void openAd(boolean adOpen) {

        // The runnable is kept in a field so that onResume can cancel it before scheduling its own
        // jump.
        mDelayRunnable = new Runnable() {

            @Override
            public void run() {
                // Setting the flag first makes jumpToMain always jump when this runnable fires,
                // even if the activity was paused.
                SplashActivity.this.canJump = true;
                jumpToMain();
            }
        };
        if (adOpen) {
            try {
                handler.postDelayed(mDelayRunnable, minSplashTimeWhenOpenAD);
            } catch (Exception e) {
                this.canJump = true;
                jumpToMain();
            }
        } else {
            // For example, getSuccess calls openAd(false), so the main screen opens 2000 ms later
            // unless onDestroy removes the pending runnable.
            handler.postDelayed(mDelayRunnable, minSplashTimeWhenClose);
        }
    }

    /**
     * 获得一个设定时间
     *
     * @param time 24小时制 才能用：例如："01:00"
     * @return long
     */
    private long forTime(String time) {
        String data = DateFormat.format("yyy-MM-dd", new Date()).toString();
        long stringTime = 0;
        time = data + " " + time + ":00";
        LogUtil.d("SplashActivity", "time:" + time);
        // 24小时制的方式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // 把时间转化为从 1970起到到此刻所用的毫秒数。
            stringTime = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.w(TAG, "转换异常" + time + " " + e.getMessage());
        }
        return stringTime;
    }

    private void checkAndRequestPermission() {
        // READ_PHONE_STATE is only checked up to API 28. On newer versions no request is made and
        // the flow goes straight to storing the device ID.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            for (int i = 0; i < needPermissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, needPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions.add(needPermissions[i]);
                }
            }
        }
        // When something is missing, the system dialog is shown and the flow resumes in
        // onRequestPermissionsResult. Otherwise the device ID is stored only when none is saved
        // yet, and routing continues.
        if (!requestPermissions.isEmpty() && requestPermissions.size() != 0) {
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), REQUEST_PERSSION_CODE);
        } else {
            if (sp.getString("device_id", null) == null) {
                sp.putString("device_id", DeviceUtils.getDeviceId(this));
            }
            requestDeviceInfo();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only when the array is non-empty and every entry is granted. An empty
        // array, such as from an interrupted request, counts as refused.
        boolean hasPermissionChecked = grantResults.length != 0;
        if (grantResults.length != 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionChecked = false;
                    break;
                }
            }
        }
        // Both branches store the device ID and go on routing, so a refusal only adds a long
        // toast. Unlike the no-request path, this path overwrites any stored ID.
        if (requestCode == REQUEST_PERSSION_CODE && hasPermissionChecked) {
            deviceID = DeviceUtils.getDeviceId(SplashActivity.this);
            SpHelper.init(SplashActivity.this).putString("device_id", deviceID);
            requestDeviceInfo();
        } else {
            Toast.makeText(this, "缺少必要的权限！请打开所需要的权限。", Toast.LENGTH_LONG).show();
            deviceID = DeviceUtils.getDeviceId(SplashActivity.this);
            SpHelper.init(SplashActivity.this).putString("device_id", deviceID);
            requestDeviceInfo();
        }
    }

    @Override
    public void getSuccess() {
        openAd(false);
    }

    @Override
    public void getFail() {

        Intent intent = new Intent();
        // The login screen is addressed by a class name built from the package name at run time.
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing clears the flag, so a jumpToMain call that arrives while in the background only
        // arms it.
        this.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Remaining wait is 5000 minus the time elapsed since fetchSplashADTime, clamped to 0. For
        // example, 1200 ms elapsed gives a 3800 ms wait, and 6000 ms elapsed gives 0.
        if (this.canJump) {
            long spendTime = System.currentTimeMillis() - fetchSplashADTime;
            //计算剩余时间
            long needTime = minSplashTimeWhenOpenAD - spendTime;
            if (spendTime > minSplashTimeWhenOpenAD) {
                needTime = 0;
            }else {
                needTime = minSplashTimeWhenOpenAD - spendTime;
            }
            if(mDelayRunnable != null){
                // The pending openAd runnable is removed so it cannot trigger a second jump
                // alongside the one scheduled below.
                handler.removeCallbacks(mDelayRunnable);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doJump();
                }
            }, needTime);
        }
        // Marks the screen as being in the foreground, so a later jumpToMain call jumps at once.
        this.canJump = true;
    }

    // 屏蔽返回键和 Home 键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys stops the user from leaving the splash with them; every other key
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 跳过
     */
    private void doJump() {
        // 这里跳到主页面
        if (requestCode == 0) {
            MainActivity.launch(this);
        }
        this.finish();
    }

    /**
     * 跳过
     */
    private void jumpToMain() {
        // When the flag is false, the first call only arms it, and a second call is needed to
        // jump.
        if (this.canJump) {
            doJump();
        } else {
            this.canJump = true;
        }
    }

    @Override
    public void setPresenter(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable on the shared handler, so no jump fires after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A nonzero requestCode makes doJump finish without opening the main screen, handing control
     * back to the caller.
     */
    public static void launch(Context context, int requestCode) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("request_code", requestCode);
        context.startActivity(intent);
    }

    public void exitApp() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager activityManager = (ActivityManager) SplashActivity.this
                        .getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager
                        .getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                    if (appProcess.pid != Process.myPid()) {
                        Process.killProcess(appProcess.pid);
                    }
                }
                Process.killProcess(Process.myPid());
            }
        }, 1000);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
