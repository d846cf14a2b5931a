/*
 * Sets up process-wide state when the application starts, then turns app-wide EventBus messages
 * into on-screen prompts and navigation. At creation it relaxes the VM policy, installs a crash
 * handler, copies screen metrics into static fields of DisplayUtil and starts recording the last
 * started activity. The msgEvent subscriber switches on the message type, formats a localized text
 * and shows it over whatever AppManager reports as the last activity, sometimes routing to a
 * screen by class name. The incoming-call subscriber takes call parameters from the push or,
 * failing that, from a server request, and opens the video call screen when the app is in the
 * foreground. The login-offline dialog is kept in a field so it can be dismissed when an activity
 * is destroyed.
 */
package com.lorvirio.watch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.juphoon.cloud.JCClient;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.bean.VideoConfigResponse;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.crash.SafeCouldCrashHandler;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.jcevent.JPHoonCallEvent;
import com.lk.baselibrary.jcevent.JRemoteRejectEvent;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.retrofit.BaseNetApi;
import com.lk.baselibrary.utils.ActivityUtils;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.dialog.DialogUtils;
import com.uuzuche.lib_zxing.DisplayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JianyouWatchApplicatiion extends MyApplication {

    /**
     * Dialog shown for a "LoginOffLine" message; it is replaced by each newer such dialog and is
     * dismissed and reset to null by onActivityDestroyed.
     */
    private AlertDialog loginDialog;
    /**
     * Most recently started activity, written by the lifecycle callback in getShowCurrentActivity;
     * it is overwritten on each start and never cleared when activities stop or are destroyed.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // 放宽VM策略，允许直接暴露file://类型的Uri
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        SafeCouldCrashHandler.getInstance().init(this);
        initDisplayOpinion();
        // Removing this flag at every process start means any choice not to show that notification
        // lasts only until the app is restarted.
        SpHelper.init(this).remove("no_show_wx_notification");
        // Registers the callbacks once per process; a second registration would add another set
        // that also writes currentActivity.
        getShowCurrentActivity();
    }

    /**
     * Configures debug logging of the statistics service and then enables its automatic tracing of
     * activity pages.
     */
    private void initBaiDuState() {
        if ("release".equals("release")) {
            // release包关闭调试日志
            StatService.setDebugOn(false);
        } else {    // 如果为debug包，开启debug开关
            StatService.setDebugOn(true);
        }

        // autoTrace将自动跟踪页面以及打开activity的统计
        StatService.autoTrace(this, true, false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext, after super has attached the base
        // context and before code held in secondary dex files is loaded.
        MultiDex.install(base);
    }

    /**
     * Walks the running processes to find the entry whose pid equals this process's pid, and
     * returns true only when that entry's name equals the fixed process name; it returns false
     * when the ActivityManager service is unavailable or no entry matches.
     */
    private boolean isInMyProcess() {
        int myPid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (null != mActivityManager) {
            for (ActivityManager.RunningAppProcessInfo process : mActivityManager.getRunningAppProcesses()) {
                if (process.pid == myPid) {
                    if ("com.lk.baselibrary".equals(process.processName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies the display metrics of the application resources into static fields of DisplayUtil so
     * other code can read screen size and density without a Context; the dip sizes come from
     * DisplayUtil.px2dip applied to the pixel sizes, and all values are captured when the
     * application is created.
     */
    private void initDisplayOpinion() {

        //  获取屏幕的宽和高
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;//屏幕密度（0.75/1.0/1.5）
        DisplayUtil.densityDPI = dm.densityDpi;//屏幕密度DPI（120/160/240）
        DisplayUtil.screenWidthPx = dm.widthPixels;//屏幕宽（像素，如：480px）
        DisplayUtil.screenhightPx = dm.heightPixels;//屏幕高（像素，如：800px）
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getApplicationContext(), dm.widthPixels);//屏幕宽（dip，如：320dip）
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getApplicationContext(), dm.heightPixels);//屏幕高（dip，如：533dip）
    }

    /**
     * Registers an ActivityLifecycleCallbacks whose only non-empty hook is onActivityStarted,
     * which stores the started activity in currentActivity.
     */
    private void getShowCurrentActivity() {

        registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        // The framework calls this on the main thread, so the field holds
                        // whichever activity reached onStart last, not necessarily the one that is
                        // resumed.
                        currentActivity = activity;
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {

                    }
                });

    }

    /**
     * Loads the stored device for the event's IMEI before switching; the result may be null, and
     * the rail, sms, sos, photograph, identityTransfered and CostFlow branches read its name, so
     * they expect a stored device for that IMEI. Every dialog is attached to
     * AppManager.getLastActivity(), so a last activity must exist when the event arrives. Unknown
     * types reach default and do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("StringFormatMatches")
    public void msgEvent(MsgEvent msgEvent) {
        DeviceInfo deviceInfo =
                MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(msgEvent.getImei());
        switch (msgEvent.getType()) {
            case "applicationRrecord"://申请记录
                // Passes 1 as the page value, which becomes the pending_intent extra when the user
                // confirms and MsgActivity is opened.
                initAlertMsgDialog(AppManager.getLastActivity(),
                        String.format(getResources().getString(R.string.request_bind_watch_tint_inapp),
                                msgEvent.getName(), msgEvent.getImei()), 1);
                break;
            case "LoginOffLine":
                final Activity lastactivity = AppManager.getLastActivity();
                // The dialog is not cancelable, so it closes only through one of its two buttons,
                // and both lead to the login chooser.
                AlertDialog.Builder dialog = new AlertDialog.Builder(lastactivity);
                dialog.setTitle("提示");
                dialog.setCancelable(false);
                dialog.setMessage("您的账号已在其他设备登录");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // Both buttons build the same intent: the login chooser in this package,
                        // marked loginOffLine, started in a new task that clears the existing one,
                        // so the back key cannot return to screens of the previous session.
                        intent.putExtra("loginOffLine", true);
                        intent.setClassName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                                MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName() + ".wxapi.ChooseLoginActivity");
                        /**
                         * FLAG_ACTIVITY_NEW_TASK    在新的任务栈中启动目标Activity
                         * FLAG_ACTIVITY_CLEAR_TASK  启动前清空该任务栈中已有的Activity
                         */
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        /**
                         * Intent.CATEGORY_DEFAULT：即为默认启动
                         * Intent.CATEGORY_LAUNCHER：是将当前入口的Activity设置成所有Activity起点，这个Activity为菜单中列出的Activity
                         */
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        lastactivity.startActivity(intent);
                    }
                });
                // Cancel behaves exactly like OK; declining still ends on the login chooser.
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("loginOffLine", true);
                        intent.setClassName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                                MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName() + ".wxapi.ChooseLoginActivity");
                        /**
                         * FLAG_ACTIVITY_NEW_TASK    在新的任务栈中启动目标Activity
                         * FLAG_ACTIVITY_CLEAR_TASK  启动前清空该任务栈中已有的Activity
                         */
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        /**
                         * Intent.CATEGORY_DEFAULT：即为默认启动
                         * Intent.CATEGORY_LAUNCHER：是将当前入口的Activity设置成所有Activity起点，这个Activity为菜单中列出的Activity
                         */
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        lastactivity.startActivity(intent);
                    }
                });
                // show() returns the dialog it created, which is kept so onActivityDestroyed can
                // dismiss it.
                loginDialog = dialog.show();
                break;
            case "checkedResults"://等待复核申请结果
                // action is compared with "agree" by calling equals on it, so it must be non-null;
                // any other value selects the refusal text.
                String action = msgEvent.getAction();
                Activity activity = AppManager.getLastActivity();
                String different_identity = getResources().
                        getString(R.string.inapp_admin_agree);
                String different_identity2 = getResources().
                        getString(R.string.inapp_admin_refuse);
                if (action.equals("agree")) {

                    // Both texts are formatted with the IMEI as their only argument, and each is
                    // shown only when the event asks for a dialog.
                    String text = String.format(different_identity, msgEvent.getImei());
                    if (msgEvent.isShowDialog()) {
                        DialogUtils.showTextDialog(AppManager.getLastActivity(), text);

                    }

                } else {
                    String text = String.format(different_identity2, msgEvent.getImei());
                    if (msgEvent.isShowDialog()) {
                        DialogUtils.showTextDialog(AppManager.getLastActivity(), text);
                    }
                }
                break;
            case "unbind"://账户解绑判断
                // The text is filled with the member name and the IMEI; navigation happens only
                // after the user presses OK, and not at all when isShowDialog is false.
                final String text1 = String.format(getResources().
                                getString(R.string.delete_memeber),
                        msgEvent.getName(), msgEvent.getImei());
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), text1, new DialogUtils.OnDialogOkListener() {
                        //跳转
                        @Override
                        public void onClick(AlertDialog dialog) {
                            // Re-reads all stored devices when OK is pressed; an empty list leads
                            // to the login-type handling below, any other result makes the first
                            // stored device the current one.
                            List<DeviceInfo> allData = GreenDaoManager.getInstance().
                                    getSession().getDeviceInfoDao().queryBuilder().build().list();
                            if (allData != null && allData.isEmpty()) {
                                // LOGIN_TYPE reads -1 when it was never saved. For an IMEI login
                                // the saved account and password are removed, the login chooser is
                                // started in a new cleared task, and every activity tracked by
                                // AppManager is finished.
                                int loginType = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt("LOGIN_TYPE", -1);
                                if (loginType == LoginUtils.TYPE_IMEI) {
                                    SpHelper.init(MyApplication.getContext()).remove("account");
                                    SpHelper.init(MyApplication.getContext()).remove("password");
                                    Intent intent = new Intent();
                                    intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    // The last activity is popped from AppManager before the new
                                    // screen starts, and finishAllActivity then ends the remaining
                                    // tracked ones.
                                    AppManager.pop(AppManager.getLastActivity());
                                    startActivity(intent);
                                    AppManager.finishAllActivity();
                                } else {
                                    // For other login types with no device left, the user is sent
                                    // to MainActivity unless it is already the current screen, in
                                    // which case only the dialog is closed.
                                    if (!AppManager.isCurrentActivity("MainActivity")) {
                                        Intent intent = new Intent();
                                        intent.setClassName(getPackageName(), getPackageName() + ".activities.main.MainActivity");
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        // NEW_TASK is required because startActivity is called on
                                        // the application context rather than from an activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        // The last activity is finished and then popped, so it no
                                        // longer counts as the last activity in AppManager.
                                        AppManager.getLastActivity().finish();
                                        AppManager.pop(AppManager.getLastActivity());
                                    } else {
                                        dialog.dismiss();
                                    }
                                }

                            } else {
                                if (!AppManager.isCurrentActivity("MainActivity")) {
                                    // The first stored device is written to the data cache both
                                    // when leaving for MainActivity and when already on it.
                                    getAppComponent().getDataCache().updateDevice(allData.get(0));
                                    Intent intent = new Intent();
                                    intent.setClassName(getPackageName(), getPackageName() + ".activities.main.MainActivity");
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    AppManager.getLastActivity().finish();
                                    AppManager.pop(AppManager.getLastActivity());
                                } else {
                                    getAppComponent().getDataCache().updateDevice(allData.get(0));
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                }
                break;
            case "rail": // 电子围栏进出报警
                // Only "enter" picks the entry text; every other action picks the exit text. Both
                // are filled with the device's name and the fence name, and action1 must be
                // non-null.
                String action1 = msgEvent.getAction();
                final String enter_rails = MyApplication.getContext().getResources().getString(R.string.enter_rails);
                final String out_rails = MyApplication.getContext().getResources().getString(R.string.out_rails);
                String text2;
                if (action1.equals("enter")) {
                    text2 = String.format(enter_rails, deviceInfo.getName(),
                            msgEvent.getRailName());
                } else {
                    text2 = String.format(out_rails, deviceInfo.getName(),
                            msgEvent.getRailName());
                }
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), text2);
                }
                break;
            case "lowBattery"://低电
                // The % is appended after String.format, outside the format string, so the
                // resource does not have to escape it.
                String battery_text = String.format(getResources().
                                getString(R.string.low_battery),
                        msgEvent.getName(), msgEvent.getBattery()) + "%";
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), battery_text);
                }
                break;


            case "sms":

                // The sms, sos and Recall branches show their dialog without checking
                // isShowDialog.
                String sms_text = String.format("【%s】收到短信",
                        deviceInfo.getName());
                DialogUtils.showTextDialog(AppManager.getLastActivity(), sms_text);
                break;
            case "sos":
                // The device name and the event's address fill the text; String.format writes a
                // null address as the word "null".
                String sos_text = String.format("【%s】触发SOS，位置：%s",
                        deviceInfo.getName(), msgEvent.getAddress());
                DialogUtils.showTextDialog(AppManager.getLastActivity(), sos_text);
                break;
            case "photograph"://上传照片

                String photoText = String.format("【%s】上传照片，是否前往查看",
                        deviceInfo.getName());
                // No prompt appears when the last activity is already TakePhotoActivity, compared
                // by simple class name only; otherwise OK opens it for this event's IMEI in a new
                // task, and Cancel just closes the dialog.
                if (!(AppManager.getLastActivity().getClass().getSimpleName().equals("TakePhotoActivity"))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getLastActivity());
                    builder.setTitle("提示");
                    builder.setMessage(photoText);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.putExtra("currentImei", msgEvent.getImei());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                                    "com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity"));
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();

                }
                break;
            case "applicationOvertime":

                // The device is loaded again by IMEI; when none is stored, or its identity is not
                // "admin", the member text is filled with the event's name, while an admin gets
                // the text filled with the event's phone and the device name.
                DeviceInfo deviceInfo1 =
                        MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(msgEvent.getImei());
                String overTime_different_identity = getResources().
                        getString(R.string.inapp_over_check_time_push_admin);
                String overTime_different_identity2 = getResources().
                        getString(R.string.inapp_over_check_time_push_memeber);
                String text;

                if (deviceInfo1 == null) {//没有设备信息
                    //给成员提示
                    text = String.format(overTime_different_identity2, msgEvent.getName());
                } else {//有设备信息
                    // getIdentity is called without a null check, so any stored device must have
                    // an identity set.
                    if (deviceInfo1.getIdentity().equals("admin")) {
                        //给管理员提示
                        text = String.format(overTime_different_identity, msgEvent.getPhone(), deviceInfo1.getName());
                    } else {
                        //给成员提示
                        text = String.format(overTime_different_identity2, msgEvent.getName());
                    }
                }
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), text);
                }
                break;

            case "identityTransfered"://身份转换
                String transfered_identity = String.format(getResources().getString(R.string.identity_transfered), deviceInfo.getName());
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), transfered_identity);
                }
                break;
            case "systemUpdate"://系统更新
                // The content arrives ready to display and is shown unformatted, so % characters
                // in it need no escaping.
                String updateText = msgEvent.getContent();
                if (msgEvent.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), updateText);
                }
                break;
            case "Recall"://消息撤回
                String recallText = msgEvent.getContent();
                DialogUtils.showTextDialog(AppManager.getLastActivity(), recallText);
                break;
            case "CostFlow"://收到话费流量查询
                String cost_flow_text = String.format("【%s】有新的话费流量查询消息，是否前往查看",
                        deviceInfo.getName());
                // Same pattern as the photo branch: skipped while CheckTrafficActivity is last by
                // simple name; OK opens it with currentImei set.
                if (!(AppManager.getLastActivity().getClass().getSimpleName().equals("CheckTrafficActivity"))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getLastActivity());
                    builder.setTitle("提示");
                    builder.setMessage(cost_flow_text);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("currentImei", msgEvent.getImei());
                            intent.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                                    "com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity"));
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();

                }
                break;

            default:
                break;
        }
    }


    /**
     * Shows a confirm dialog on the given activity unless that activity is MsgActivity itself; OK
     * starts MsgActivity in a new task from the given activity, with pending_intent set to pager,
     * and Cancel only closes the dialog.
     */
    private void initAlertMsgDialog(final Activity activity, String text, final int pager) {
        if (!(activity.getClass().getSimpleName().equals("MsgActivity"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage(text);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.putExtra("pending_intent", pager);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                            "com.dorrelix.mine.function.msg.MsgActivity"));
                    activity.startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        }
    }

    /**
     * Priority 1 makes EventBus deliver the call event here ahead of lower-priority main-thread
     * subscribers of the same type. The screen is woken and unlocked for every call, but the call
     * screen opens only when the app is in the foreground, with parameters taken from the event
     * when it carries width, height and platform, and from a server request otherwise.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void getIncomingCall(JPHoonCallEvent jpHoonCallEvent) {
        // Sticky events stay cached and are handed to each later subscriber, so a reject event
        // left from an earlier call is removed before this call is handled.
        if (EventBus.getDefault().getStickyEvent(JRemoteRejectEvent.class) != null) {
            // 移除残留的拒接粘性事件
            EventBus.getDefault().removeStickyEvent(EventBus.getDefault().getStickyEvent(JRemoteRejectEvent.class));
            LogUtil.e("JCCLIENTLOG", "===============》移除已存在粘性事件");
        }
        LogUtil.d("JCCLIENTLOG", "event callin收到");
        ApkUtils.wakeUpAndUnlock(MyApplication.getContext());
        // When the app is not in the foreground, nothing happens beyond waking the screen.
        boolean topActivity = ActivityUtils.isTopActivity(this, getPackageName());
        if (topActivity) {// 应用在前台时处理来电
            Log.d("JCCLIENTLOG", "JApplication截到视频来电");
            // A zero width or height, or a missing platform, sends the call to the server request
            // below instead.
            if (jpHoonCallEvent.getDisWidth() != 0 &&
                    jpHoonCallEvent.getDisHeight() != 0 &&
                    jpHoonCallEvent.getPlatform() != null) {

                Log.d("JCCLIENTLOG", "推送已经附带视频信息");
                int disWidth = jpHoonCallEvent.getDisWidth();
                int disHeight = jpHoonCallEvent.getDisHeight();
                String videoId = jpHoonCallEvent.getVideoId();
                int maxCallTime = jpHoonCallEvent.getMaxCallTime();
                int waitTime = jpHoonCallEvent.getWaitTime();
                String videoImei = jpHoonCallEvent.getVideoImei();
                String account = jpHoonCallEvent.getAccount();
                String deviceAccount = jpHoonCallEvent.getDeviceAccount();
                String password = jpHoonCallEvent.getPassword();
                String appkey = jpHoonCallEvent.getAppkey();

                // The SDK client is created lazily on the first call that needs it; initJuPhoon
                // must leave client non-null, because getState is called on it right after.
                if (JCManager.getInstance().client == null) {
                    initJuPhoon(appkey);//初始化sdk
                }

                // The client logs in only from the idle state, using the openid saved in
                // preferences; the call screen is started without waiting for the login to finish.
                if (JCManager.getInstance().client.getState() == JCClient.STATE_IDLE) {
                    JCManager.getInstance().client.login(SpHelper.init(this).getString("openid", ""),
                            "11111111", JCManager.ASR_ADDRESS, null);
                }

                // Only the "ASR" platform, compared ignoring case, opens the call screen from push
                // data; other platforms stop here after the login step.
                if (jpHoonCallEvent.getPlatform() != null && jpHoonCallEvent.getPlatform().equalsIgnoreCase("ASR")) {
                    Intent intent = new Intent();
                    DeviceInfo device = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(videoImei);

                    intent.setClassName(ApkUtils.getAppInfo(MyApplication.getContext()).getPkName(), "com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity");
                    intent.putExtra("dis_width", disWidth);
                    intent.putExtra("dis_height", disHeight);
                    intent.putExtra("video_id", videoId);
                    intent.putExtra("limit_time", maxCallTime);
                    intent.putExtra("wait_time", waitTime);
                    intent.putExtra("video_imei", videoImei);
                    intent.putExtra("user_account", account);
                    intent.putExtra("password", password);
                    intent.putExtra("device_account", deviceAccount);
                    intent.putExtra("call_type", Constants.CALL_IN);
                    intent.putExtra("platform", jpHoonCallEvent.getPlatform());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // The intent is dropped when isCallIng reports true, checked after it is built
                    // and before it is started.
                    if (isCallIng()) return;
                    startActivity(intent);
                    LogUtil.e("JCCLIENTLOG", "通过推送直接启动");
                }
            } else {
                Log.d("JCCLIENTLOG", "从接口获取视频配置信息");
                Log.d("JCCLIENTLOG", "videoImei:" + jpHoonCallEvent.getVideoImei());
                UserInfo userInfo =
                        getAppComponent().getDataCache().getUser();
                Log.d("JCCLIENTLOG", "videoImei:" + userInfo);

                // Without a cached user there is no access token for the request, so nothing is
                // opened.
                if (userInfo != null) {
                    Log.d("JCCLIENTLOG", "videoImei==null");
                    // The request runs on the io scheduler and its result is observed on the main
                    // thread, where the intent is built and started; the log line after subscribe
                    // is written at once, before any response arrives.
                    getAppComponent()
                            .provideRetrofit()
                            .baseUrl(BaseUrl.getUrl())
                            .build()
                            .create(BaseNetApi.class)
                            .getVideoConfig(jpHoonCallEvent.getVideoImei(), userInfo.getAccesstoken(), userInfo.getOpenid(),
                                    DeviceUtils.getDeviceId(this), "getInfo")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseSubscriber<VideoConfigResponse>() {
                                @Override
                                public void onSuccess(VideoConfigResponse response) {
                                    Log.d("VideoConfigResponse", "imei:" + response.getImei());
                                    int distinguishability_width = response.getDistinguishability_width();
                                    int distinguishability_heiger = response.getDistinguishability_heiger();
                                    String video_id = response.getVideo_id();
                                    int limit_time = response.getLimit_time();
                                    int wait_time = response.getWait_time();
                                    String imei = response.getImei();
                                    String username = response.getUsername();
                                    String deviceUserName = response.getDeviceUserName();
                                    String password = response.getPassword();

                                    Intent intent = new Intent();
                                    DeviceInfo device = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);

                                    intent.setClassName(ApkUtils.getAppInfo(MyApplication.getContext()).getPkName(), "com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity");
                                    intent.putExtra("dis_width", distinguishability_width);
                                    intent.putExtra("dis_height", distinguishability_heiger);
                                    // Unlike the push path, the server response also supplies the
                                    // watch's own resolution as watch_width and watch_height.
                                    intent.putExtra("watch_width", response.getWatch_distinguishability_width());
                                    intent.putExtra("watch_height", response.getWatch_distinguishability_heiger());
                                    intent.putExtra("video_id", video_id);
                                    intent.putExtra("limit_time", limit_time);
                                    intent.putExtra("wait_time", wait_time);
                                    intent.putExtra("video_imei", imei);
                                    intent.putExtra("user_account", username);
                                    intent.putExtra("password", password);
                                    intent.putExtra("device_account", deviceUserName);
                                    intent.putExtra("call_type", Constants.CALL_IN);
                                    intent.putExtra("platform", response.getPlatform());
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // A response without an IMEI is dropped, as is one arriving
                                    // while isCallIng reports true, which is checked when the
                                    // response is delivered, not when the push came in.
                                    if (response.getImei() == null) return;
                                    if (isCallIng()) {
                                        return;
                                    }
                                    startActivity(intent);
                                    Log.d("JCCLIENTLOG", "跳转videoActivity");
                                }

                                @Override
                                public void onFailure(VideoConfigResponse response) {
                                    // Failures are only logged; no call screen is shown and no
                                    // retry is made.
                                    Log.d("responseError", "responseError:" + response.getMsg());
                                }
                            });
                    LogUtil.e("JCCLIENTLOG", "通过接口获取参数启动");
                }//接口获取
            }
        }
    }

    /**
     * The destruction of any activity dismisses a pending login-offline dialog and clears the
     * field, so the dialog does not outlive the activity window it was built on; super runs first
     * so the base class's handling still takes place.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
