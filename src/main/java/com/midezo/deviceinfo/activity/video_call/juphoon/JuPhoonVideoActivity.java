/*
 * Runs one video call between the phone and a watch over the JuPhoon cloud SDK, from ringing or
 * dialing through talking to reporting the durations. onCreate takes the call parameters from a
 * MobPush payload or the launching Intent, requests microphone, camera and storage permission,
 * then shows the waiting layout, the local preview and a ring tone. SDK outcomes arrive as
 * main-thread EventBus events, and an answer event swaps in the talking layout and starts the
 * per-second call timer. Hang-up paths go through the presenter's handUpByApp or straight to
 * submitCallRecord, which stores durations on the device row before uploadSuccess or uploadFailed
 * closes the screen.
 */
package com.midezo.deviceinfo.activity.video_call.juphoon;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCClient;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.justalk.cloud.lemon.MtcCallDb;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.MyDragFrameLayout;
import com.midezo.deviceinfo.utils.DateFormatUtils;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.WindowDialogActivity;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.jcevent.JCallAnswterEvent;
import com.lk.baselibrary.jcevent.JCallNetEvent;
import com.lk.baselibrary.jcevent.JCallRemoteUserStatusEvent;
import com.lk.baselibrary.jcevent.JRemoteFinishEvent;
import com.lk.baselibrary.jcevent.JRemoteRejectEvent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.managers.PhoneStateManager;
import com.lk.baselibrary.mqtt.event.MsgBaseEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.JCCallUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.pushsdk.MobPushUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JuPhoonVideoActivity extends BasePresenterActivity<JuPhoonViewPresenter> implements
        JuPhoonVideoContract.IView, PhoneStateManager.PhoneStateCallback {
    private static final String LOG_TAG = "JuPhoonVideoActivity";

    /**
     * Request code for the permission dialog; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int PERMISSION_REQ_ID = 22;
    /**
     * checkPermissions tests these by index 0 to 2, and checkSelfPermission asks for the whole
     * array whenever any single entry is missing, so all three appear together in one system
     * dialog.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * 倒计时
     */

    @BindView(R.id.timer_chronometer)
    TextView timeChronometer;
    /**
     * Hidden ten seconds after connecting by initControlTimer and shown again by a tap on the
     * video area; startCallTimer also reapplies its visibility from hideControl on every tick.
     */
    @BindView(R.id.ll_control_option)
    LinearLayout llControlOption;
    /**
     * 本地画布
     */
    private JCMediaDeviceVideoCanvas mLocalCanvas;//本地视频画布
    /**
     * Draggable container that receives the local preview once both the local and the remote
     * canvas exist in dealCallingUI.
     */
    @BindView(R.id.sl_window_minmize)
    MyDragFrameLayout smallWindow;
    /**
     * Receives the remote video view once both canvases exist; until then the remote view sits at
     * the back of rlVideos.
     */
    @BindView(R.id.fl_window_max)
    FrameLayout largeWindow;
    /**
     * Hidden while waiting and shown by clearCanvas on connection; it also hosts the temporary
     * warning text added shortly before the call-time limit.
     */
    @BindView(R.id.call_connecting_layout)
    RelativeLayout callConnectingLayout;
    /**
     * 远端画布
     */
    private JCMediaDeviceVideoCanvas mRemoteCanvas;
    /**
     * The remote video is first inserted here at index 0 so it draws behind the other children; a
     * tap on this layout runs showControl.
     */
    @BindView(R.id.rl_videos)
    RelativeLayout rlVideos;
    /**
     * Waiting layout for an incoming call; setCallWaitingUI puts the local preview into it at
     * index 0 and clearCanvas hides it on connection.
     */
    @BindView(R.id.call_in_layout)
    RelativeLayout callInLayout;
    /**
     * Waiting layout for an outgoing call, shown instead of callInLayout when callType is
     * CALL_OUT.
     */
    @BindView(R.id.call_cutout_layout)
    RelativeLayout callOutLayout;

    /**
     * 拨打布局
     */
    @BindView(R.id.rivCallOutHeader)
    RoundedImageView rivCallOutHeader;
    @BindView(R.id.tvCallOutTitle)
    TextView tvCallOutTitle;
    @BindView(R.id.ivCallOutHandUp)
    ImageView ivCallOutHandUp;
    /**
     * 接听头像信息
     */
    @BindView(R.id.rivCallInHeader)
    RoundedImageView rivCallInHeader;
    @BindView(R.id.tvCallInTitle)
    TextView tvCallInTitle;
    /**
     * Camera send resolution. The push path fixes it at 120 by 160; on the call-database path
     * configSendAndReceiveResolution replaces it with 640 by 360 when either side is 0.
     */
    private int disWidth = 0;
    private int disHeight = 0;
    /**
     * Resolution requested for the watch's stream; it falls back to 352 by 288 when either side is
     * 0 and is passed to the call database as the receive resolution.
     */
    private int watchSendDisWidth = 0;//观看端发送视频分辨率
    private int watchSendDisHeight = 0;

    /**
     * Each Disposable below is disposed before it is replaced, so restarting a timer never leaves
     * two subscriptions counting at once, and onDestroy disposes all of them.
     */
    private Disposable waitTimer;//等待计时器
    private Disposable controlTimer;//控制栏显示隐藏计时器
    private Disposable callingTimer;//通话计时器
    private Disposable tintToastTimer;//隐藏提示
    /**
     * Talk seconds, incremented only by callingTimer; they drive the chronometer text, the
     * time-limit checks and the videoTime stored and reported for the call.
     */
    int seconds = 0;           //通话计时
    /**
     * Seconds counted by waitTimer while an outgoing call rings; copied into waitTime on each tick
     * and reset to 0 by stopCallOutWaitTimer.
     */
    int waitTimeSeconds = 0;  //等待计时器
    /**
     * Seconds before callOutTImeRunnable ends an unanswered outgoing call; multiplied by 1000 when
     * posted, so 60 becomes a 60000 ms delay.
     */
    private int maxWaitTime =0;    //设置的无人接听超时时间
    /**
     * Talk-time limit in seconds; startCallTimer ends the call once seconds reaches it, so a value
     * of 0 ends a connected call on the first tick.
     */
    private int maxCallTime = 0;    //最长通话时间限制
    /**
     * Warning lead time: with maxCallTime 300 the warning appears when seconds equals 270. A limit
     * below 30 gives a negative target that seconds never equals, so no warning shows.
     */
    private int leaveTintTime = 30;    //提前多少s提醒主被动通话到达限制时间即将挂断
    /**
     * Wait duration reported with the call; it keeps its last value after stopCallOutWaitTimer
     * resets the counter, so a report after connection still carries the ringing time.
     */
    private int waitTime = 0;      //等待接听时间
    @Inject
    DataCache mDataCache;
    private String account;
    private String platform = "";
    /**
     * Chooses between ending a call through the presenter's handUpByApp and calling
     * submitCallRecord directly, and between configASR and the call-database codec setup;
     * getIntentData sets it on both of its paths.
     */
    private boolean isASRPlatform = false;

    /**
     * True while the control bar and chronometer should stay hidden; startCallTimer reapplies it
     * every second, so a change here shows on screen within one tick.
     */
    private boolean hideControl = false;//控制栏是否显示

    /**
     * Becomes true in dealVideoCanvans when the call is answered and false on the local hang-up
     * buttons, an off-hook phone call and the upload callbacks; it guards onAnswer against
     * rebuilding canvases, decides whether talk time is stored and selects which hang-up button
     * acts.
     */
    private boolean isInCalling = false;//   标识通话状态
    @BindView(R.id.iv_call_in_pickup)
    ImageView ivCallInPickUp;

    /**
     * Constants.CALL_IN or Constants.CALL_OUT; the Intent default of -1 means no call type was
     * passed, and getIntentData then returns false so the activity closes.
     */
    private int callType = 0;       //通话类型
    private boolean finishByMe = false;//是否是主动 去挂断的电话 由于拒接判断与主动挂断的状态一样，设置flag区分
    /**
     * Cleared when uploadFailed reports a non-normal failure; startCallTimer then closes the
     * screen at the limit without another submit, and a hang-up past the limit closes it directly.
     */
    private boolean isNormalFinish = true;

    /**
     * Remote account used for call, queryUserStatus and the status poll; the push path builds it
     * as "imei-" followed by the device IMEI.
     */
    private String targetCallId;
    /**
     * Key for the local DeviceInfo row and the identifier sent with handUpByApp.
     */
    private String videoTargetImei;
    /**
     * Loaded from the local database by videoTargetImei; it is null when no row exists, in which
     * case setCallWaitingUI leaves the avatar and titles unset and submitCallRecord tries loading
     * it again.
     */
    private DeviceInfo deviceInfo;
    /**
     * Set when a talking state is seen in dealCallingUI; onReject uses it to choose between a
     * rejected and a hung-up message for an outgoing call, then clears it.
     */
    private boolean alreadyCalled = false;//避免拒接重复提示
    /**
     * Becomes true on the first window focus and is never reset; onReject shows the remote hang-up
     * toast for an incoming call only after that.
     */
    private boolean isPrepared = false;//窗口获得焦点后才显示提示
    /**
     * Bound to the main looper, so the status poll and the no-answer timeout both run on the UI
     * thread.
     */
    private Handler handler;
    /**
     * Warning view added to callConnectingLayout before the limit and removed again by
     * showAutoTrimHideToast.
     */
    private TextView timeFinishTint;//即将挂断提示
    @BindView(R.id.iv_call_in_hand_up)
    ImageView ivCallInHandUp;
    @BindView(R.id.iv_handDown)
    ImageView ivHandDown;
    @BindView(R.id.iv_mute_audio)
    ImageView ivMuteAudio;
    @BindView(R.id.iv_switch_camera)
    ImageView ivSwitvhCamera;
    /**
     * 查询在线状态
     */
    private Runnable QueryOnlineRunnable;
    /**
     * Passed as the call ticket in JCCall.CallParam, stored on the device row and sent with
     * handUpByApp and the duration upload.
     */
    private String videoId = null;//视频通话唯一标记用来流程上报
    /**
     * Set once onReject has handled a matching reject, so a later finish event does not report the
     * record a second time.
     */
    private boolean hasDealReject = false;//是否处理过挂断
    @BindView(R.id.tv_stc_quality)
    TextView mTextStatistics;
    /**
     * Watches the statistics view for a double tap, which cancels the periodic refresh and hides
     * the view.
     */
    private GestureDetector mGestureDetector;
    /**
     * Handle of the one-second statistics refresh started by test; onDestroy cancels it if it is
     * still set.
     */
    private ScheduledFuture mStatisticsScheduled;
    /**
     * Single worker thread for the statistics refresh; each refresh posts its UI work back to the
     * view, and the executor is shut down in onDestroy.
     */
    private ScheduledExecutorService mScheduledExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * Posted with a delay of maxWaitTime seconds when an outgoing call starts ringing; clearCanvas
     * removes it on connection and onDestroy removes it on close.
     */
    private Runnable callOutTImeRunnable;//呼出计时
    /**
     * Set whenever a canvas is added to or removed from a layout; dealCallingUI moves the two
     * video views into the large and small windows only when it is true and both canvases exist.
     */
    private boolean change;
    private boolean isMuteState;//是否处于静音状态
    /**
     * Makes uploadSuccess and uploadFailed open the settings hint before closing, so the user
     * learns the call ended for lack of permission.
     */
    private boolean reasonNoPermission = false;//是否为权限的原因导致的拒接
    /**
     * Filled by onRequestPermissionsResult with the denied permissions; checkPermissions treats an
     * empty list as a request still pending, and dealPermissionHint builds its message from it.
     */
    private List<String> resfusePerrsions = new ArrayList<>();//记录用户拒绝的权限
    @Inject
    GreenDaoManager greenDaoManager;
    private TelephonyManager telephonyManager;//电话状态管理对象
    /**
     * Registered with the telephony service for call-state changes and pointed back at this
     * activity; onDestroy removes the callback and stops listening.
     */
    private PhoneStateManager phoneStateManager;
    /**
     * Created lazily by startRing and released only by stopRing while it is playing, so a player
     * that is not playing keeps its reference.
     */
    private MediaPlayer player;
    /**
     * True when a push payload started the activity; on close it returns to the main screen
     * through BacktoMain instead of only finishing.
     */
    private boolean pushvideoin;//是Mopush 来唤起的界面
    @BindView(R.id.tv_net_status)
    TextView mTvNetStatus;
    /**
     * Remembers that the remote no-network notice was shown, so the later hang-up toast for the
     * same call is skipped.
     */
    boolean alreadyNoNet = false;//对方无网络已提示

    @Override
    public int getTitleText() {
        return R.string.video_call_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ju_phoon_video);
        // Injection and the telephony listener come first because getIntentData reads
        // greenDaoManager, and the phone-state listener is then active before the call starts.
        initIOCAndControl();
        ButterKnife.bind(this);
        // Global in-call flag; it is cleared again just below when the launch data is rejected,
        // and otherwise by submitCallRecord.
        MyApplication.getInstance().setCallIng(true);
        showActConfig();
        initUI();
        // Reset before parsing, since CheckMobPush and CheckMobPushAgain set it as soon as a push
        // payload is found.
        pushvideoin = false;
        // getIntentData fails for a push older than 30 seconds, a push that is not a video
        // message, or an Intent without call_type; a push launch then returns to the main screen
        // and any other launch just finishes.
        if (getIntentData()) {
            checkPermissions();
        } else {
            MyApplication.getInstance().setCallIng(false);
            if (pushvideoin) {
                BacktoMain();
            } else {
                finishSelf();
            }
        }
        LogUtil.d("JCCLIENTLOG", "onCreate() ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d("JCCLIENTLOG", "onStart() ");
        // onStart runs again each time the activity returns from the background, and registering
        // twice with EventBus throws, hence the check; registering also delivers any pending
        // sticky JRemoteRejectEvent to onReject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Log.d("JCCLIENTLOG", "onStart注册eventbus");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus is recorded; losing focus later leaves isPrepared true.
        if (hasFocus) {
            isPrepared = true;
        }
    }

    /**
     * Fixes portrait orientation, runs full screen with the screen kept on, and adds the flags
     * that show the activity over the lock screen, dismiss the keyguard and turn the screen on for
     * a ringing call.
     */
    private void showActConfig() {
        /**
         * 设置为竖屏
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /**
         * 全屏并保持屏幕常亮
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /**
         * 隐藏导航栏
         */
        getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        /**
         * 锁屏时显示并点亮屏幕
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * Hides the title bar and all three call layouts; setCallWaitingUI later shows one of the
     * waiting layouts and clearCanvas shows the connecting one.
     */
    private void initUI() {
        /**
         * 隐藏标题栏
         */
        titlebarView.setVisibility(View.GONE);
        callConnectingLayout.setVisibility(View.GONE);
        callInLayout.setVisibility(View.GONE);
        callOutLayout.setVisibility(View.GONE);
    }

    /**
     * Injects dependencies, creates the main-thread handler, subscribes to phone call state and
     * builds the two runnables used while dialing, plus the gesture handling for the statistics
     * view.
     */
    private void initIOCAndControl() {
        /**
         * 注入实例化对象
         */
        DaggerJuPhoonVideoComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule(this, this)).baseModule(new BaseModule()).build().inject(this);

        /**
         * 实例化Handler
         */
        handler = new Handler(context.getMainLooper());
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateManager = new PhoneStateManager(this);
        // LISTEN_CALL_STATE makes the manager receive state changes, which it forwards to
        // onCallStateChanged through the callback added next.
        telephonyManager.listen(phoneStateManager, PhoneStateListener.LISTEN_CALL_STATE);
        phoneStateManager.addStateCallback(this);

        /**
         * 查询对方状态
         */
        QueryOnlineRunnable = new Runnable() {

            @Override
            public void run() {
                // Nothing is queried without a target account or a logged-in account object; the
                // result arrives later as a JCallRemoteUserStatusEvent.
                if (targetCallId != null && !targetCallId.isEmpty()) {
                    List<String> list = new ArrayList<String>();
                    list.add(targetCallId);
                    if (JCManager.getInstance().account != null) {
                        JCManager.getInstance().account.queryUserStatus(list);
                    }
                }
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++查询设备在线状态");
            }

        };
        /**
         * 封装处理呼出无人接听情况定时器
         */
        callOutTImeRunnable = new Runnable() {
            @Override
            public void run() {
                /**
                 * 切换到主线程
                 */
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++设置拨号等待60s超时回调");
                        ToastUtil.showShortToast(deviceInfo.getName() + "未接听...");
                        JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++" + deviceInfo.getName() + "未接听...");
                        finishByMe = true;
                        if (isASRPlatform) {
                            mPresenter.handUpByApp(videoTargetImei, videoId);
                        } else {
                            submitCallRecord();
                        }
                    }
                });

            }
        };
        // The statistics view scrolls its text, and a double tap on it stops the refresh started
        // by test.
        if (mTextStatistics != null) {
            mTextStatistics.setMovementMethod(ScrollingMovementMethod.getInstance());
            mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    mStatisticsScheduled.cancel(true);
                    mStatisticsScheduled = null;
                    mTextStatistics.setVisibility(View.INVISIBLE);
                    return super.onDoubleTap(e);
                }
            });
            mTextStatistics.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mGestureDetector.onTouchEvent(motionEvent);
                    // Returning false leaves the touch unconsumed, so the view's own scrolling
                    // still receives it.
                    return false;
                }
            });
        }
    }

    /**
     * Fallback push reader: parses the schemeData extra as a JSON map, reads its pushmsg entry as
     * a MsgBaseEvent and returns the message only when its type is video. Finding schemeData at
     * all sets pushvideoin, even if no video message follows; any parse failure is logged and
     * yields null.
     */
    private MsgEvent CheckMobPushAgain() {
        Bundle uri = this.getIntent().getExtras();
        if (uri != null) {
            try {
                Object url = uri.get("schemeData");
                LogUtil.d("MobPush video schemeDate222------------->" + url);
                if (url != null) {
                    pushvideoin = true;
                    Object pushstr = new Gson().fromJson(url.toString(), HashMap.class).get("pushmsg");
                    if (pushstr != null) {
                        MsgEvent pushevent = new Gson().fromJson(pushstr.toString(), MsgBaseEvent.class).getMessage();
                        LogUtil.d("MobPush video pushevent222------------->" + pushevent.toString());
                        if(pushevent.getType().equals("video")){
                            return pushevent;
                        }
                    }
                }
            } catch (Throwable t) {
                Log.e("MobPush", t.getMessage());
            }
        }

        return null;
    }

    /**
     * 查看是否有push数据
     */
    private MsgEvent CheckMobPush() {
        // Reads the push through MobPushUtils first and uses the pushmsg of the first array
        // element. A null or empty array, or an element without pushmsg, falls back to
        // CheckMobPushAgain; a pushmsg of another type returns null without the fallback.
        try {
            JSONArray array = new JSONArray();
            array = MobPushUtils.parseSchemePluginPushIntent(this.getIntent());
            if (array != null) {
                if (array.length() > 0) {
                    JSONObject fareDetail = array.getJSONObject(0);
                    Object pushstr = new Gson().fromJson(fareDetail.toString(), HashMap.class).get("pushmsg");
                    LogUtil.d("MobPush video pushmsg------------->" + pushstr);
                    if (pushstr != null) {
                            pushvideoin = true;
                            MsgEvent pushevent = new Gson().fromJson(pushstr.toString(), MsgBaseEvent.class).getMessage();
                            LogUtil.d("MobPush video pushevent------------->" + pushevent.toString());
                            if(pushevent.getType().equals("video")){
                                return pushevent;
                            }

                    }else{
                        return CheckMobPushAgain();
                    }
                }else
                    return CheckMobPushAgain();
            }else
                return CheckMobPushAgain();
        } catch (Throwable t) {
            Log.e("MobPush", t.getMessage());
        }
        return null;
    }

    /**
     * 判断是否是主被动呼叫
     *
     * @return
     */
    private boolean getIntentData() {
        // Fills the call parameters from a push message if one exists, otherwise from the Intent
        // extras. On the push path it also makes sure the SDK client exists and, when idle, logs
        // it in with the stored openid. Returning false makes onCreate close the activity.
        MsgEvent pushevent = CheckMobPush();
        if (pushevent != null) {
            // now holds whole seconds because the millisecond count is divided as a long before
            // widening; with now at 1000 and a timestamp of 965 the gap is 35, over 30, so the
            // push is dropped.
            double now = System.currentTimeMillis()/1000;
            double sec = pushevent.getTimestamp();
            if(now-sec>30)
                return false;
            // A push always means the watch is calling in, with fixed values: a 120 by 160 send
            // size, a 60-second wait and a 300-second talk limit.
            callType = Constants.CALL_IN;
            disWidth = 120;
            disHeight = 160;
            watchSendDisWidth = 0;
            watchSendDisHeight = 0;
            maxWaitTime = 60;
            maxCallTime = 60 * 5;
            videoTargetImei = pushevent.getImei();
            account = pushevent.getUsername();
            deviceInfo = greenDaoManager.getNewSession().getDeviceInfoDao().load(videoTargetImei);
            targetCallId = "imei-" + pushevent.getImei();
            videoId = pushevent.getVideo_id();
            platform = "ASR";
            isASRPlatform = true;
            /**判断JCManger 是否初始化*/
            if (JCManager.getInstance().client == null)
                MyApplication.initJuPhoon("YOUR_JUPHOON_APP_KEY");
            /**判断呼入账号是否已登录*/
            if (JCManager.getInstance().client.getState() == JCClient.STATE_IDLE) {
                /**开启asr*/
                JCManager.getInstance().client.login(SpHelper.init(this).getString("openid",
                        ""), "11111111", JCManager.ASR_ADDRESS, null);
            }
            if (ApkUtils.isApkInDebug(context)) {
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++call type:" + (callType == Constants.CALL_OUT ? "CALL OUT" : "CALL IN"));
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++width:" + disWidth);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++height:" + disHeight);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++maxWaitTime:" + maxWaitTime);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++maxCallTime:" + maxCallTime);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++targetCallId:" + targetCallId);
            }
        } else {
            // A push was found but held no usable video message, so the Intent extras are not
            // read.
            if (pushvideoin)
                return false;
            /**
             * 接收上个页面的宏观参数
             */
            callType = this.getIntent().getIntExtra("call_type", -1);
            if (callType == -1) {
                return false;
            }
            /**
             * 分辨率参数为来电端最大数据流，接听端可以选择控制自己的最大数据流
             * 来电不必转屏，所以不存在翻转
             */

            disWidth = this.getIntent().getIntExtra("dis_width", 0);
            disHeight = this.getIntent().getIntExtra("dis_height", 0);
            watchSendDisWidth = this.getIntent().getIntExtra("watch_width", 0);
            watchSendDisHeight = this.getIntent().getIntExtra("watch_height", 0);
            // A missing wait_time or limit_time arrives as 0, which ends the ringing or talking
            // phase at once.
            maxWaitTime = this.getIntent().getIntExtra("wait_time", 0);
            maxCallTime = this.getIntent().getIntExtra("limit_time", 0);
            videoTargetImei = this.getIntent().getStringExtra("video_imei");
            account = this.getIntent().getStringExtra("user_account");
            deviceInfo = greenDaoManager.getNewSession().getDeviceInfoDao().load(videoTargetImei);
            // device_account is the remote account that setCallWaitingUI calls or polls.
            targetCallId = this.getIntent().getStringExtra("device_account");
            videoId = this.getIntent().getStringExtra("video_id");
            platform = this.getIntent().getStringExtra("platform");
            isASRPlatform = true;


            if (ApkUtils.isApkInDebug(context)) {
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++通话类型：" + (callType == Constants.CALL_OUT ? "手机——》手表" : "手表——》手机"));
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++分辨率width：" + disWidth);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++分辨率height：" + disHeight);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++等待时长：" + maxWaitTime);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++最长通话时间：" + maxCallTime);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++通话对象：" + videoTargetImei);
            }
        }
        return true;
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {

        /**检查相关权限-录音、摄像头、存储权限****/

        if (!checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID)
                || !checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID) || !checkSelfPermission(REQUESTED_PERMISSIONS[2], PERMISSION_REQ_ID)) {
            // The || chain stops at the first missing permission, and checkSelfPermission has
            // already opened the system dialog for all three. On the first pass resfusePerrsions
            // is empty, so this returns and onRequestPermissionsResult continues the flow; a
            // non-empty list means permissions were refused before, and the call is ended.
            if (resfusePerrsions == null || resfusePerrsions.size() == 0) {
                return;
            }
            reasonNoPermission = true;
            LogUtil.d("NOPERMISSION", "未获得权限" + resfusePerrsions.size());
            if (isASRPlatform) {
                mPresenter.handUpByApp(videoTargetImei, videoId);
            }

            JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
            return;
        }
        /**
         * 获得权限并且初始化
         */
        initVideoCall();
    }

    /**
     * 检查权限
     *
     * @param permission
     * @param requestCode
     * @return
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        // Returns whether this one permission is granted; when it is not, it requests the whole
        // REQUESTED_PERMISSIONS array under requestCode, not just this entry.
        LogUtil.i(LOG_TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            LogUtil.i(LOG_TAG, "request " + permission + " " + requestCode);
            ActivityCompat.requestPermissions(this,
                    REQUESTED_PERMISSIONS,
                    requestCode);
            return false;
        }
        return true;
    }

    private boolean checkReuqestPemissionAble(String permission) {
        LogUtil.d("NOPERMISSION", "ActivityCompat.shouldShowRequestPermissionRationale(this,permission):" + ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    /**
     * 显示通话界面
     */
    private void initVideoCall() {
        // Sets the video angle to 0 and turns the speaker on, applies the call-database setup or
        // the ASR media config depending on isASRPlatform, then shows the waiting UI and starts
        // the ring.
        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++camera:" + JCManager.getInstance().mediaDevice.isCameraOpen());

        /**
         * 相机参数设置*/
        JCManager.getInstance().mediaDevice.setVideoAngle(0);
        JCManager.getInstance().mediaDevice.enableSpeaker(true);

        //按规格给系统下发分辨率
        if (!isASRPlatform) {
            configSendAndReceiveResolution();
            Log.d("JCCLIENTLOG", "===============》++++++++++++++设置分辨率：" + disWidth + " * " + disHeight + ",接收：" + watchSendDisWidth + "*" + watchSendDisHeight);
            saveConfigVideoParam();
        } else {
            LogUtil.d("JCManagerControl", "ASR===============>设置IOT");
            configASR();
        }

        //设置通话界面的状态
        setCallWaitingUI();
        //开启提示音
        startRing(callType);
    }

    /**
     * Builds the SDK's preset media config for mode 4, turns on receive-side automatic gain
     * control and turns off resolution control, then applies it. It runs when dialing, when
     * picking up and again after a reject.
     */
    private void configASR() {
        JCCall.MediaConfig mediaConfig = JCCall.MediaConfig.generateByMode(4);
        mediaConfig.audioRxAgc = true;
        mediaConfig.videoResolutionControl = false;
        JCManager.getInstance().call.updateMediaConfig(mediaConfig);
    }

    /**
     * Prepares the pre-answer screen. An incoming call only starts the local preview; an outgoing
     * call also starts the wait timer, places the call at once on ASR or first polls the remote
     * status, and schedules the no-answer timeout.
     */
    private void setCallWaitingUI() {
        if (callType == Constants.CALL_IN) {
            /**
             * 开启视频，启动相机,参数为id 0为前置1为后置
             */
            mLocalCanvas = JCManager.getInstance().mediaDevice.startCameraVideo(0);
            if (mLocalCanvas != null) {
                mLocalCanvas.getVideoView().setZOrderMediaOverlay(true);
                //生成视频标记
                mLocalCanvas.getVideoView().setId(View.generateViewId());
                // Index 0 puts the preview behind the layout's existing children, which are drawn
                // after it.
                callInLayout.addView(mLocalCanvas.getVideoView(), 0);
                change = true;
            }
        } else if (callType == Constants.CALL_OUT) {
            startCallOutWaitTimer();//呼叫计时
            if (isASRPlatform) {
                LogUtil.d("JCManagerControl", "ASR===============>设置IOT");
                configASR();
                LogUtil.d("JCManagerControl", "ASR===============>完成设置IOT" + JCCall.MediaConfig.generateByMode(4));
                JCCall.CallParam callParam = new JCCall.CallParam(null, videoId);
                JCManager.getInstance().call.call(targetCallId, true, callParam);
                LogUtil.d("JCCLIENTLOG", "===============》主动呼出，发起ASR通话呼叫 " + "ticket:" + callParam.ticket + "account:" + targetCallId);
            } else {
                List<String> accounts = new ArrayList<>();
                accounts.add(targetCallId);
                // Without ASR the call is placed only after onQueryRemoteUserStatus reports the
                // watch online.
                JCManager.getInstance().account.queryUserStatus(accounts);
            }

            mLocalCanvas = JCManager.getInstance().mediaDevice.startCameraVideo(0);
            if (mLocalCanvas != null) {
                mLocalCanvas.getVideoView().setZOrderMediaOverlay(true);
                //生成视频标记
                mLocalCanvas.getVideoView().setId(View.generateViewId());
                callOutLayout.addView(mLocalCanvas.getVideoView(), 0);
                change = true;
            }
            // With maxWaitTime 60 the timeout fires after 60000 ms; a wait time of 0 posts it with
            // no delay.
            handler.postDelayed(callOutTImeRunnable, maxWaitTime * 1000);
        }
        callInLayout.setVisibility(callType == Constants.CALL_OUT ? View.GONE : View.VISIBLE);
        callOutLayout.setVisibility(callType == Constants.CALL_OUT ? View.VISIBLE : View.GONE);
        callConnectingLayout.setVisibility(View.GONE);
        if (deviceInfo != null) {
            // Any sex other than "girl" uses the boy placeholder, which is shown only if loading
            // the avatar fails.
            int res = deviceInfo.getSex().equals("girl") ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait;
            Picasso.with(this).load(deviceInfo.getAvator()).error(res).into(callType == Constants.CALL_OUT ? rivCallOutHeader : rivCallInHeader);
            String callOutTitle = isASRPlatform ? String.format("正在等待 %s 接听...", deviceInfo.getName()) : "正在发起通话请求...";
            if (callType == Constants.CALL_OUT) {
                tvCallOutTitle.setText(callOutTitle);
            } else {
                tvCallInTitle.setText(String.format("%s 邀请你视频通话...", deviceInfo.getName()));
            }
        }
    }

    /**
     * 设置分辨率
     */
    private void configSendAndReceiveResolution() {
        // Either side being 0 replaces both sides, so 640 by 0 becomes 640 by 360; the receive
        // pair falls back to 352 by 288 the same way.
        if (disWidth == 0 || disHeight == 0) {
            disWidth = 640;
            disHeight = 360;
        }
        if (watchSendDisHeight == 0 || watchSendDisWidth == 0) {
            watchSendDisWidth = 352;
            watchSendDisHeight = 288;
        }
    }

    /**
     * 通话参数接口，保存
     */
    private void saveConfigVideoParam() {
        // Writes the call-database settings used without ASR: only the AMR audio codec stays
        // enabled and gets priority 0, VP8 video is enabled, send and receive frame rates are 10,
        // the receive resolution comes from the watch values and the camera captures at disWidth
        // by disHeight. It must follow configSendAndReceiveResolution so no zero size reaches the
        // camera.
        MtcCallDb.Mtc_CallDbSetAnUsePresetVideoParams(false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("PCMU", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("G722", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("AMR-WB", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("PCMA", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("iLBC", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("opus", false);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("AMR", true);
        MtcCallDb.Mtc_CallDbSetAudioCodecEnable("G729", false);

        /**根据优先级开启*/
        MtcCallDb.Mtc_CallDbSetAudioCodecByPriority("AMR", (short) 0);

        MtcCallDb.Mtc_CallDbSetVideoCodecEnable("VP8", true);
        MtcCallDb.Mtc_CallDbSetArsEnable(false);
        MtcCallDb.Mtc_CallDbSetRxAnrEnable(false);
        MtcCallDb.Mtc_CallDbSetSrtpCryptoType(0);
        MtcCallDb.Mtc_CallDbSetAecMode((short) 4);
        MtcCallDb.Mtc_CallDbSetResolutionControl(false);
        MtcCallDb.Mtc_CallDbSetVideoArs(true);
        MtcCallDb.Mtc_CallDbSetAnVideoSendFramerate(10);
        MtcCallDb.Mtc_CallDbSetVideoRedFec(false);
        MtcCallDb.Mtc_CallDbSetVideoFramerate(10);// 设置帧率
        MtcCallDb.Mtc_CallDbSetAnVideoRecvResolution(watchSendDisWidth, watchSendDisHeight);
        MtcCallDb.Mtc_CallDbSetVideoArsParm(80000, 10000, 0, 0);
        MtcCallDb.Mtc_CallDbSetVideoArsFixBitrate(50);//视频码率
        MtcCallDb.Mtc_CallDbSetFullScreen(false);
        JCManager.getInstance().mediaDevice.setCameraProperty(disWidth, disHeight, 10);
        LogUtil.d("JCCLIENTLOG", "配置下发分辨率等属性");
    }

    /**
     * 播放提示音
     */
    private void startRing(int callType) {
        // Picks the dial tone for an outgoing call and the ringtone for an incoming one and loops
        // it until stopRing; any other call type plays nothing. An existing player is reused and
        // keeps the sound it was created with.
        int rx;
        if (callType == Constants.CALL_OUT) {
            rx = R.raw.basic_tones;
        } else if (callType == Constants.CALL_IN) {
            rx = R.raw.basic_ring;
        } else {
            return;
        }
        if (player == null) {
            player = MediaPlayer.create(this, rx);
        }
        /**
         * 循环播放
         */
        player.setLooping(true);
        /**
         * 开始播放
         */
        player.start();
    }


    /**
     * 停止提示音
     */
    private void stopRing() {
        // Stops and releases only a playing player, then drops the reference so the next startRing
        // creates a fresh one.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
        LogUtil.d("JCCLIENTLOG", "停止播放");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        LogUtil.i(LOG_TAG, "onRequestPermissionsResult " + grantResults.length + " " + requestCode);
        // Each denied permission is checked with shouldShowRequestPermissionRationale: false after
        // a denial means the user chose not to be asked again, and the call ends at once. Other
        // denials are gathered and end the call after the loop; only when nothing was denied does
        // initVideoCall run, on API 17 and later.
        if (requestCode == PERMISSION_REQ_ID) {
            resfusePerrsions.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        resfusePerrsions.add(permissions[i]);
                        reasonNoPermission = true;
                        if (isASRPlatform) {
                            mPresenter.handUpByApp(videoTargetImei, videoId);
                        } else {
                            submitCallRecord();
                        }
                        // The record is reported before the active call is terminated, and the
                        // return skips the remaining results.
                        JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                        return;
                    } else {
                        resfusePerrsions.add(permissions[i]);
                    }
                }
            }
            /**
             * 有个别权限被拒绝了
             * */
            if (resfusePerrsions != null && resfusePerrsions.size() != 0) {
                reasonNoPermission = true;
                if (isASRPlatform) {
                    mPresenter.handUpByApp(videoTargetImei, videoId);
                } else {
                    submitCallRecord();
                }
                JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                initVideoCall();
        }
    }

    /**
     * 进入系统设置处理权限问题
     */
    private void dealPermissionHint() {
        // Shown only when permissions were refused. It joins the names of the refused permissions
        // with the list separator and cuts the text at the last separator, so refusing camera and
        // storage ends with the storage name and an exclamation mark. The dialog's positive button
        // opens this app's system settings page.
        if (resfusePerrsions.size() != 0) {
            finishByMe = true;
            StringBuilder sb = new StringBuilder("无法正常进行通话,因您拒绝了");
            Bundle bundle = new Bundle();
            sb.append("视频通话所需的");
            for (String permission : resfusePerrsions) {
                if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    sb.append("录音权限、");
                } else if (permission.equals(Manifest.permission.CAMERA)) {
                    sb.append("摄像头权限、");
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    sb.append("读写内存卡权限、");
                }
            }
            String text = sb.toString();
            String text_new = text.substring(0, text.lastIndexOf("、"));
            bundle.putString("tint", text_new + "!");
            WindowDialogActivity.openWindowActivity(MyApplication.getContext(), "callRefuse", bundle, new WindowDialogActivity.OnPositiveClickListener() {
                @Override
                public void onPostiveClick(Activity activity) {
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    JuPhoonVideoActivity.this.startActivityForResult(localIntent, 1171);

                }
            }, null);
        }
    }

    /**
     * Starts the app's main activity by explicit class name in the current package, then closes
     * this screen; used when a push started the call.
     */
    private void BacktoMain() {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),
                "com.lorvirio.watch.activities.main.MainActivity");
        intent.addCategory("android.intent.category.DEFAULT");
        super.startActivity(intent);
        finishSelf();
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        //为呼入并且未接听状态时
        if (callType == Constants.CALL_IN && !isInCalling) {
            // In both waiting states and while connected, Back only goes to the home screen and
            // leaves the call running; super.onBackPressed is never called, so the activity is not
            // finished. Only a callType other than CALL_IN and CALL_OUT reaches the hang-up
            // branch.
            LogUtil.d("JCCLIENTLOG", "===============》onBackPressed++++当前类型为呼入并且未接通时++++++++++=====>呼入未接听");
            backToDesktop();
        }
        //为主动呼出未接通状态时
        else if (callType == Constants.CALL_OUT && !isInCalling) {
            LogUtil.d("JCCLIENTLOG", "===============》onBackPressed+++++++当前类型为呼出且未接通+++++++=====>返回桌面");
            backToDesktop();
        }
        //经过接通状态，不能退出视频通话页面
        else if (isInCalling) {
            LogUtil.d("JCCLIENTLOG", "===============》onBackPressed++++++通话状态++++++++=====>返回桌面");
            backToDesktop();
        }
        else {
            LogUtil.d("JCCLIENTLOG", "===============》onBackPressed+++++++其他+++++++=====>返回桌面");
            if (isASRPlatform) {
                mPresenter.handUpByApp(videoTargetImei, videoId);
            } else {
                submitCallRecord();
            }
        }

    }

    /**
     * Sends the user to the launcher with an ACTION_MAIN and CATEGORY_HOME intent; this activity
     * stays alive, so its timers and the call go on.
     */
    private void backToDesktop() {
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    /**
     * 等待计时器
     */
    private void startCallOutWaitTimer() {
        // Ticks once a second on the main thread while an outgoing call rings. Each tick copies
        // the counter into waitTime and stores it on the device row, so the wait survives an
        // abrupt close. The chronometer is fed from seconds, which stays 0 until connection.
        if (waitTimer != null)
            waitTimer.dispose();
        waitTimer = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                waitTimeSeconds++;
                if (callType == Constants.CALL_OUT && !isInCalling) {
                    waitTime = waitTimeSeconds;
                    hideControl = true;
                }
                timeChronometer.setText(calctime(seconds));
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++有效接听前的等待时间：" + waitTime + "  有效视频通话时间：" + seconds + "总时长：" + seconds);
                //记录时长
                DeviceInfo deviceInfoSae = greenDaoManager.getSession().getDeviceInfoDao().load(deviceInfo.getImei());
                saveOrUpdateVideoRecordData(deviceInfoSae, seconds, videoId, waitTime);
            }
        });
    }

    Disposable netTimer;

    /**
     * Refreshes the network label every three seconds while an active call exists; stopNetTimer
     * and onDestroy dispose it.
     */
    private void calcNet() {
        if (netTimer != null)
            netTimer.dispose();
        netTimer = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (mTvNetStatus != null && JCCallUtils.getActiveCall() != null)
                    mTvNetStatus.setText("网络状况:" + JCCallUtils.genNetStatus(JCCallUtils.getActiveCall()));
            }
        });
    }

    /**
     * 记录视频时长
     */
    private void saveOrUpdateVideoRecordData(DeviceInfo deviceInfoSae, int videoTime, String videoId, int waitTime) {
        // Writes the durations onto the device row. Rows with supportVideoCall 0 are left
        // untouched, and videoTime is written only while isInCalling is true, so hang-up paths
        // that clear the flag first keep the last stored talk time.
        if (deviceInfoSae != null) {
            if (deviceInfoSae.getSupportVideoCall() == 0) {
                return;
            }

            if (isInCalling) {
                deviceInfoSae.setVideoTime(videoTime);
            }
            deviceInfoSae.setVideoId(videoId);
            deviceInfoSae.setWaitDuration(waitTime);
            greenDaoManager.getSession().update(deviceInfoSae);
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++selectDevice:" + deviceInfoSae.getSupportVideoCall() + " 记录通话时间：" + deviceInfoSae.getVideoTime());
        }
    }

    /**
     * Only the counter is reset; waitTime keeps its value for the report.
     */
    private void stopCallOutWaitTimer() {
        if (waitTimer != null) {
            waitTimer.dispose();
        }
        waitTimeSeconds = 0;
    }

    /**
     * Counts talk seconds on the main thread. Each tick updates the chronometer, shows the limit
     * warning leaveTintTime seconds early, ends the call once the limit is reached, applies
     * hideControl and stores the running totals on the device row.
     */
    private void startCallTimer() {
        if (callingTimer != null) {
            callingTimer.dispose();
        }
        callingTimer = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                seconds++;
                if (callType == Constants.CALL_OUT && !isInCalling) {
                    waitTime = seconds;
                    LogUtil.d("WaitTime", "===============》++++++++++++++=====>当前等待时间：" + waitTime);
                    hideControl = true;
                }
                timeChronometer.setText(calctime(seconds));
                LogUtil.d("CallTime", "通话秒数===============》++++++++++++++=====>：" + calctime(seconds));
                //时长到时，状态置为挂断
                if (seconds == maxCallTime - leaveTintTime) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callConnectingLayout != null) {
                                LogUtil.d("JCCLIENTLOG", "===============》+避免与宝贝长时间视频通话，服务将于" + leaveTintTime + "秒内自动挂断");
                                timeFinishTint = showToastText(getResources().getString(R.string.call_finishdealy_hint), callConnectingLayout);
                                showAutoTrimHideToast(timeFinishTint);
                            }
                        }
                    });
                }
                // The branch depends on whether an earlier upload reported a non-normal failure;
                // in that case the screen closes without ending or reporting the call again.
                if (seconds >= maxCallTime) {
                    if (isNormalFinish) {
                        JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++=====>通话时间大于最长通话时间");
                        finishByMe = true;
                        submitCallRecord();
                    } else {
                        setResult(-1);
                        isInCalling = false;
                        stopCallingTimer();
                        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++视频时长上报失败");
                        finishSelf();
                        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++结束视频通话界面");
                    }

                }
                timeChronometer.setVisibility(hideControl ? View.GONE : View.VISIBLE);
                llControlOption.setVisibility(hideControl ? View.GONE : View.VISIBLE);
                LogUtil.d("JCCLIENTLOG", hideControl ? "===============》++++++++++++++=====>隐藏计时控件" : "===============》++++++++++++++=====>显示计时控件");
                LogUtil.d("JCCLIENTLOG", "有效接听前的等待时间：" + waitTime + "  有效视频通话时间：" + seconds + "总时长：" + seconds);
                //记录时长
                DeviceInfo deviceInfoSae = greenDaoManager.getSession().getDeviceInfoDao().load(deviceInfo.getImei());
                saveOrUpdateVideoRecordData(deviceInfoSae, seconds, videoId, waitTime);

            }
        });
    }

    /**
     * Disposes the call timer only; seconds keeps its value for reporting.
     */
    public void stopCallingTimer() {
        if (callingTimer != null) {
            callingTimer.dispose();
        }
        LogUtil.d("JCCLIENTLOG", "+=============++++++++++++停止计时");
    }

    /**
     * 将秒数转化成00：00：00
     */
    private String calctime(int seconds) {
        // Splits seconds into hours, minutes and seconds and pads each part below 10 with a
        // leading zero. Under an hour only minutes and seconds are shown: 5 gives 00:05 and 75
        // gives 01:15. From one hour on, hours come first: 3725 gives 01:02:05, and 36000 gives
        // 10:00:00 with no padding on the hours.
        int h = seconds / 3600;
        int d = seconds / 60;
        int s = seconds % 60;
        if (h > 0) {
            int rest = seconds % 3600;
            d = rest / 60;
            s = rest % 60;
        }
        Log.d("timeCalc", "secondS: " + seconds + " hour：" + h + " minute:" + d + " second：" + s);
        if (h < 10) {

            if (h > 0) {

                if (d < 10) {

                    if (s < 10) {

                        return "0" + h + ":" + "0" + d + ":" + "0" + s;
                    } else {
                        return "0" + h + ":" + "0" + d + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return "0" + h + ":" + d + ":" + "0" + s;
                    } else {
                        return "0" + h + ":" + d + ":" + s;
                    }
                }
            } else {
                if (d < 10) {

                    if (d == 0) {
                        if (s < 10) {
                            return "00:" + "0" + s;
                        } else {
                            return "00:" + s;
                        }
                    } else {
                        if (s < 10) {

                            return "0" + d + ":" + "0" + s;
                        } else {
                            return "0" + d + ":" + s;
                        }
                    }


                } else {
                    if (s < 10) {
                        return d + ":" + "0" + s;
                    } else {
                        return d + ":" + s;
                    }
                }
            }
        }else{
            if (d < 10) {

                if (s < 10) {
                    return  h + ":" + "0" + d + ":" + "0" + s;
                } else {
                    return  h + ":" + "0" + d + ":" + s;
                }
            } else {
                if (s < 10) {
                    return h + ":" + d + ":" + "0" + s;
                } else {
                    return   h + ":" + d + ":" + s;
                }
            }
        }


    }

    /**
     * 显示提示，20s后隐藏提示
     */
    private void showAutoTrimHideToast(final TextView tv) {
        // One-shot timer: 20 seconds later the given view is faded, hidden and removed from
        // callConnectingLayout, where the limit warning was added; a new call replaces any pending
        // removal.
        if (tintToastTimer != null) {
            tintToastTimer.dispose();
        }
        tintToastTimer = Observable.timer(20,
                TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (tv != null) {
                    Animation animation = new AlphaAnimation(1, 0);
                    tv.startAnimation(animation);
                    tv.setVisibility(View.GONE);
                    callConnectingLayout.removeView(tv);
                }
            }
        });
    }

    /**
     * 初始化控制栏
     */
    private void initControlTimer() {
        // One-shot 10-second timer that hides the control bar, chronometer and network label and
        // sets hideControl so the next call-timer tick keeps them hidden; showControl restarts it.
        if (controlTimer != null)
            controlTimer.dispose();
        controlTimer = Observable.timer(10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                llControlOption.setVisibility(View.GONE);
                timeChronometer.setVisibility(View.GONE);
                mTvNetStatus.setVisibility(View.GONE);
                hideControl = true;
            }
        });
    }

    /**
     * 提示
     *
     * @param desc
     */
    public TextView showToastText(String desc, ViewGroup modelPanel) {
        // Builds a centred text bubble 40 dp above the bottom with 40 dp side margins, adds it to
        // modelPanel with a fade-in and returns it so the caller can remove it. The alignment
        // rules take effect only in a RelativeLayout, as callConnectingLayout is.
        TextView textView = new TextView(this);
        textView.setText(desc);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_toast_bg));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = DisplayUtil.dip2px(this, 40);
        layoutParams.leftMargin = DisplayUtil.dip2px(this, 40);
        layoutParams.rightMargin = DisplayUtil.dip2px(this, 40);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        modelPanel.addView(textView, layoutParams);
        textView.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0, 1);
        textView.startAnimation(animation);
        return textView;
    }

    /**
     * Releases everything the call screen started: the ring, every timer, the pending no-answer
     * timeout, the EventBus subscription with its sticky events, the camera, the phone-state
     * listener and the statistics executor.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止响铃
        if (player != null && player.isPlaying()) {
            stopRing();
        }
        //停止计时
        if (controlTimer != null) {
            controlTimer.dispose();
        }
        if (callingTimer != null)
            callingTimer.dispose();
        if (tintToastTimer != null)
            tintToastTimer.dispose();
        //停掉超时
        if (handler != null&&callOutTImeRunnable!=null) {
            handler.removeCallbacks(callOutTImeRunnable);
        }
        stopCallOutWaitTimer();
        stopNetTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            Log.d("JCCLIENTLOG", "解注册eventbus");
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().removeStickyEvent(MsgEvent.class);
            EventBus.getDefault().removeStickyEvent(JRemoteRejectEvent.class);
        }
        // Runs outside the registration check as well, so a sticky reject event is removed even
        // when the activity is not registered at this point.
        EventBus.getDefault().removeStickyEvent(JRemoteRejectEvent.class);
        LogUtil.e("JCCLIENTLOG", "移除粘性事件");
        /**
         * 停止视频采集
         */
        JCManager.getInstance().mediaDevice.stopCamera();
        /**
         * 移除电话状态回调
         */
        if (phoneStateManager != null)
            phoneStateManager.removeStateCallback(this);
        if (telephonyManager != null && phoneStateManager != null)
            telephonyManager.listen(phoneStateManager, PhoneStateListener.LISTEN_NONE);
        /**
         * 关闭统计信息计时器
         */
        if (mStatisticsScheduled != null) {
            // The statistics task is cancelled if it is still scheduled; the executor is shut down below.
            mStatisticsScheduled.cancel(true);
            mStatisticsScheduled = null;
        }
        mScheduledExecutor.shutdown();
    }

    private void stopNetTimer() {
        if (netTimer != null) {
            netTimer.dispose();
        }

    }

    /**
     * 连接后处理
     *
     * @param jcCallItem
     */
    private void dealVideoCanvans(JCCallItem jcCallItem) {
        /**
         * 停止提示音
         * */
        stopRing();
        LogUtil.d("JCCLIENTLOG", "停止响铃===============》++++++++++++++=====>开始通话");

        // Order matters here: the ring stops, the call is marked as talking, and clearCanvas
        // detaches the local preview from its waiting layout before dealCallingUI adds it to the
        // small window, since a view still attached to one parent cannot be added to another; only
        // then do the timers start.
        isInCalling = true;
        clearCanvas();
        dealCallingUI(jcCallItem);
        if (isInCalling) {
            setTimerUi();
        }

    }

    /**
     * For an outgoing call the ringing timer stops and seconds restarts at 0, so the reported talk
     * time excludes the wait; the controls are shown, the call timer starts and the 10-second
     * auto-hide is armed.
     */
    private void setTimerUi() {

        if (callType == Constants.CALL_OUT) {
            stopCallOutWaitTimer();
            seconds = 0;
            hideControl = false;
        }
        /**
         * 开始计时
         * */
        startCallTimer();
        /**
         * 初始化控制栏
         * */
        initControlTimer();
    }

    /**
     * Updates the video views from the call item: in the talking state it starts or stops the
     * remote render to follow whether the other side sends video. Once both canvases exist, the
     * remote view moves to the large window and the local preview to the draggable small window.
     * The speaker is switched on at the end.
     */
    private void dealCallingUI(JCCallItem jcCallItem) {
        /**
         * 视频流
         * */
        if (jcCallItem.getState() == JCCall.STATE_TALKING) {
            alreadyCalled = true;
            /**
             * 视频链接
             *
             * */
            if (mRemoteCanvas == null && jcCallItem.getUploadVideoStreamOther()) {
                if (isASRPlatform) {
                    mRemoteCanvas = JCManager.getInstance().mediaDevice.startVideo(jcCallItem.getRenderId(), 1);
                } else {
                    mRemoteCanvas = JCManager.getInstance().mediaDevice.startVideo(jcCallItem.getRenderId(), 0);
                }
                /**
                 * 生成标识符
                 */
                mRemoteCanvas.getVideoView().setId(View.generateViewId());
                /**
                 * 添加到视频视图中
                 * */
                rlVideos.addView(mRemoteCanvas.getVideoView(), 0);
                /**
                 * 转换最外层控制布局
                 */
                change = true;

            } else if (mRemoteCanvas != null && !jcCallItem.getUploadVideoStreamOther()) {
                // When the other side stops sending video, the remote render is stopped and its
                // view removed, so a later restart builds a new canvas.
                JCManager.getInstance().mediaDevice.stopVideo(mRemoteCanvas);
                rlVideos.removeView(mRemoteCanvas.getVideoView());
                mRemoteCanvas = null;
                change = true;
            }
        }
        /**
         *刚开始change 为false，不进入此回调，当远端接通开启视频流后change为true转换
         * */
        if (change && mLocalCanvas != null && mRemoteCanvas != null) {
            smallWindow.setVisibility(View.VISIBLE);
            largeWindow.setVisibility(View.VISIBLE);
            rlVideos.removeView(mLocalCanvas.getVideoView());
            rlVideos.removeView(mRemoteCanvas.getVideoView());
            largeWindow.addView(mRemoteCanvas.getVideoView());
            mLocalCanvas.getVideoView().setZOrderMediaOverlay(true);
            smallWindow.addView(mLocalCanvas.getVideoView());
        }
        /**
         * 通话自动启动扬声器
         */
        JCManager.getInstance().mediaDevice.enableSpeaker(true);
    }

    /**
     * 清除提示界面
     */
    private void clearCanvas() {
        // Called on connection: removes the local preview from the waiting layout of the current
        // call type, cancels the no-answer timeout for outgoing calls so a connected call is not
        // ended at maxWaitTime, and switches to the connecting layout.
        if (callType == Constants.CALL_OUT) {
            callOutLayout.removeView(mLocalCanvas.getVideoView());
            handler.removeCallbacks(callOutTImeRunnable);
        } else if (callType == Constants.CALL_IN) {
            callInLayout.removeView(mLocalCanvas.getVideoView());
        }
        callOutLayout.setVisibility(View.GONE);
        callInLayout.setVisibility(View.GONE);
        callConnectingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the system speakerphone state; onAnswer only logs it.
     */
    public boolean isSpeakerphoneOn() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isSpeakerphoneOn();
    }

    /**
     * 提交记录
     */
    public void submitCallRecord() {
        // Reports the call's durations. Rows with supportVideoCall 1 or 4 have the durations
        // copied onto them first. An outgoing call is uploaded when it has talk time, or else wait
        // time; an incoming call only when it has talk time. With nothing to report uploadSuccess
        // runs directly so the screen still closes; an outgoing call ended after 12 s of ringing
        // uploads 0 talk time and a 12 s wait.
        if (deviceInfo == null) {
            deviceInfo = greenDaoManager.getSession().getDeviceInfoDao().load(videoTargetImei);
        }
        LogUtil.d("JCCLIENTLOG", deviceInfo.getImei() + "===============》++++++++++++++Begin to submit Call Time");
        DeviceInfo deviceInfoSae = greenDaoManager.getSession().getDeviceInfoDao().load(deviceInfo.getImei());
        /**
         * 对上报类别（手机对手表，手表对手机上报的参数（即记录的手表id和时长等））进行赋值
         */
        if (deviceInfoSae != null && (deviceInfoSae.getSupportVideoCall() == 1 || deviceInfoSae.getSupportVideoCall() == 4)) {
            if (callType == Constants.CALL_IN) {
                deviceInfoSae.setVideoTime(seconds);
            } else if (callType == Constants.CALL_OUT && isInCalling) {
                deviceInfoSae.setVideoTime(seconds);
            }
            saveOrUpdateVideoRecordData(deviceInfoSae, seconds, videoId, waitTime);
            LogUtil.d("JCCLIENTLOG", deviceInfo.getImei() + "===============》++++++++++++++Time Before Submit:" + deviceInfoSae.getVideoId() + " " + deviceInfoSae.getSupportVideoCall() + " 记录通话时间：" + deviceInfoSae.getVideoTime());
        }
        /**
         * 主呼手表，上报等待时长
         */
        if (callType == Constants.CALL_OUT) {
            if (deviceInfoSae.getVideoTime() != 0) {
                LogUtil.d("JCCLIENTLOG", deviceInfo.getImei() + "===============》++++++++++++++Call Out and Connected--->Begin to submit Call Time:" + deviceInfoSae.getVideoId() + " " + deviceInfoSae.getSupportVideoCall() + " 记录通话时间：" + deviceInfoSae.getVideoTime() + "等待时长：" + deviceInfoSae.getWaitDuration());
                mPresenter.submitTotalDuration(deviceInfo.getImei(), deviceInfoSae.getVideoTime(), deviceInfoSae.getVideoId(), deviceInfoSae.getWaitDuration());
            } else if (deviceInfoSae.getWaitDuration() != 0) {
                LogUtil.d("JCCLIENTLOG", deviceInfo.getImei() + "===============》++++++++++++++Call Out not Connect--->Begin to submit Call Time:" + deviceInfoSae.getVideoId() + " " + deviceInfoSae.getSupportVideoCall() + " 记录通话时间：" + deviceInfoSae.getVideoTime() + "等待时长：" + deviceInfoSae.getWaitDuration());
                mPresenter.submitTotalDuration(deviceInfo.getImei(), deviceInfoSae.getVideoTime(), deviceInfoSae.getVideoId(), deviceInfoSae.getWaitDuration());
            } else {
                LogUtil.d("JCCLIENTLOG", deviceInfo.getImei() + "===============》++++++++++++++Call Out No waiting time---> Not submit Call Time:" + deviceInfoSae.getVideoId() + " " + deviceInfoSae.getSupportVideoCall() + " 记录通话时间：" + deviceInfoSae.getVideoTime() + "等待时长：" + deviceInfoSae.getWaitDuration());
                uploadSuccess();
            }
        } else if (callType == Constants.CALL_IN) {
            if (deviceInfoSae.getVideoTime() != 0) {
                LogUtil.d("JCCLIENTLOG", deviceInfo.getName() + "===============》++++++++++++++Call In--->Begin to submit Call Time:" + deviceInfoSae.getVideoId() + " " + deviceInfoSae.getSupportVideoCall() + " 记录通话时间：" + deviceInfoSae.getVideoTime() + "等待时长：" + deviceInfoSae.getWaitDuration());
                mPresenter.submitTotalDuration(deviceInfo.getImei(), deviceInfoSae.getVideoTime(), deviceInfoSae.getVideoId(), deviceInfoSae.getWaitDuration());
            } else {
                LogUtil.d("JCCLIENTLOG", deviceInfo.getImei() + "===============》++++++++++++++Call In--->Not submit Call Time:" + deviceInfoSae.getVideoId() + " " + deviceInfoSae.getSupportVideoCall() + " 记录通话时间：" + deviceInfoSae.getVideoTime() + "等待时长：" + deviceInfoSae.getWaitDuration());
                uploadSuccess();
            }
        }
        // The global in-call flag is cleared here for every call that reaches a report.
        MyApplication.getInstance().setCallIng(false);

    }

    /**
     * 显示通话统计信息并写入日志文件
     */

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_test})
    public void test() {
        // Shows live call statistics: the text is refreshed at once and then every second, each
        // refresh also appending to a log file named after the current date and time in the app's
        // external documents folder.
        final String file = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + DateFormatUtils.getCurrentDateTime() + "_Statistics.log";
        if (null != mTextStatistics) {
            mTextStatistics.setVisibility(View.VISIBLE);
            updateStatistics(file);
            mStatisticsScheduled = mScheduledExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // The refresh runs on the executor thread, so the update is posted to the
                    // view's thread.
                    mTextStatistics.post(new Runnable() {
                        @Override
                        public void run() {
                            updateStatistics(file);
                        }
                    });
                }
            }, 0, 1, TimeUnit.SECONDS);
        }
    }

    private void updateStatistics(String file) {
        try {
            // optString returns an empty string for a missing section; a statistics string that is
            // not JSON is printed and skipped.
            JSONObject jsonObject = new JSONObject(JCManager.getInstance().call.getStatistics());
            StringBuilder sb = new StringBuilder();
            sb.append("*********Audio*********\n");
            sb.append(jsonObject.optString("Audio")).append("\n");
            sb.append("*********Video*********\n");
            sb.append(jsonObject.optString("Video")).append("\n");
            sb.append("*********Mtp*********\n");
            sb.append(jsonObject.optString("Mtp")).append("\n");

            mTextStatistics.setText(sb.toString());
            writeFile(file, sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void writeFile(String file, String text) {
        BufferedWriter bw = null;
        try {
            // The stream opens in append mode, so each refresh adds one block to the same file;
            // the finally block closes it even when the write fails.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bw.write(text + "\r\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Result of the presenter's hand-up request; the call record is reported after it.
     */
    @Override
    public void handUpAppResult() {
        submitCallRecord();
    }

    /**
     * Closes the screen after a report. For supported devices with a stored videoId the row's
     * videoId and wait duration are cleared (and talk time too while isInCalling is still true), a
     * refused permission opens the settings hint, and a push launch returns to the main screen.
     */
    @Override
    public void uploadSuccess() {
        stopCallingTimer();
        DeviceInfo deviceInfoSae = greenDaoManager.getSession().getDeviceInfoDao().load(deviceInfo.getImei());
        if (deviceInfoSae != null)
            LogUtil.d("JCCLIENTLOG", deviceInfoSae.getImei() + "===============》++++++++++++++Not Submit/Submit Finished: videoTime：" + deviceInfoSae.getVideoTime() + "wait Time：" + deviceInfoSae.getWaitDuration());
        if (deviceInfoSae != null && (deviceInfoSae.getSupportVideoCall() == 1 || deviceInfoSae.getSupportVideoCall() == 4)) {
            if (!TextUtils.isEmpty(deviceInfoSae.getVideoId())) {
                saveOrUpdateVideoRecordData(deviceInfoSae, 0, null, 0);
            }
            LogUtil.d("JCCLIENTLOG", deviceInfoSae.getImei() + "===============》++++++++++++++same info!!");
        }
        stopCallingTimer();
        setResult(-1);
        isInCalling = false;
        if (reasonNoPermission) {
            dealPermissionHint();
        }
        if (pushvideoin) {
            BacktoMain();
        } else {
            finishSelf();
        }

    }

    /**
     * A normal failure closes the screen as a success would but leaves the stored durations in
     * place; a non-normal one only records the flag, and the screen stays open until the limit or
     * a hang-up past it.
     */
    @Override
    public void uploadFailed(boolean isNormalFinish) {
        if (isNormalFinish) {
            setResult(-1);
            isInCalling = false;
            stopCallingTimer();
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++Submit Fail");
            if (reasonNoPermission) {
                dealPermissionHint();
            }
            finishSelf();
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++Finish Video View");
        } else {
            this.isNormalFinish = isNormalFinish;
        }

    }

    /**
     * 主动挂断
     */
    @OnClick({R.id.ivCallOutHandUp})
    public void onAppHandUp() {


        // Acts only before connection: stops the ring, terminates the pending call, marks the end
        // as local and reports it.
        if (!isInCalling) {
            stopRing();
            JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++term=====>主呼未接听挂断");
            finishByMe = true;
            isInCalling = false;
            if (isASRPlatform) {
                mPresenter.handUpByApp(videoTargetImei, videoId);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++term=====>主呼未接听挂断Asr---->调用挂断接口");
            } else {
                submitCallRecord();
            }
        }
    }

    /**
     * Toggles the button's selected state and icon and keeps isMuteState in line with it; both
     * branches send the same mute request for the active call.
     */
    @OnClick({R.id.iv_mute_audio})
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.drawable.icon_video_mute);
            /**
             * 开启麦克风
             * */
            try {
                JCManager.getInstance().call.mute(JCCallUtils.getActiveCall());
            } catch (Exception e) {
                e.printStackTrace();
            }
            isMuteState = false;
        } else {
            iv.setSelected(true);
            iv.setImageResource(R.drawable.icon_video_mute_1);
            JCManager.getInstance().call.mute(JCCallUtils.getActiveCall());
            isMuteState = true;
        }
    }

    @OnClick(R.id.iv_switch_camera)
    public void onSwitchCameraClicked(View view) {
        JCManager.getInstance().mediaDevice.switchCamera();
        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++=====>切换摄像头");
    }

    /**
     * 接通状态下
     */
    @OnClick({R.id.iv_handDown})
    public void onCallingHandDownClicked(View view) {

        // Ends a connected call locally and reports it. If an earlier upload failed non-normally
        // and the limit is already passed, the screen is closed here without waiting for a report
        // result.
        if (isInCalling) {
            /**
             * 通话中本地主动挂断
             */
            JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
            LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++term=====>接听状态主动挂断");
            isInCalling = false;
            finishByMe = true;
            if (isASRPlatform) {
                mPresenter.handUpByApp(videoTargetImei, videoId);
            } else {
                submitCallRecord();
            }
            if (!isNormalFinish && seconds > maxCallTime) {
                stopCallingTimer();
                setResult(-1);
                isInCalling = false;
                finishSelf();
            }
        }
    }


    /**
     * Declines or ends an incoming call locally; unlike the other hang-up buttons it does not
     * check isInCalling.
     */
    @OnClick({R.id.iv_call_in_hand_up})
    public void onCallInHandUp() {
        JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
        LogUtil.d("JCManagerControl", "===============>++++++++++++++term=====>Call In Hang up");
        isInCalling = false;
        finishByMe = true;
        if (isASRPlatform) {
            mPresenter.handUpByApp(videoTargetImei, videoId);
        } else {
            submitCallRecord();
        }
    }

    /**
     * Answers an incoming call. On ASR the watch is called back with videoId as the ticket after
     * the media config is applied; otherwise the send and receive settings are written and the
     * active call is answered with video.
     */
    @OnClick({R.id.iv_call_in_pickup})
    public void onCallInPickUp() {
        stopRing();
        if (isASRPlatform) {
            Log.d("JCManagerControl", "ASR=------------------------------------------->");
            LogUtil.d("JCManagerControl", "ASR===============>设置IOT");
            configASR();
            LogUtil.d("JCManagerControl", "ASR===============>完成设置IOT" + JCCall.MediaConfig.generateByMode(4));
            JCCall.CallParam callParam = new JCCall.CallParam(null, videoId);
            JCManager.getInstance().call.call(targetCallId, true, callParam);
            LogUtil.d("JCManagerControl", "===============>发起ASR对拨对象:" + targetCallId);
        } else {
            configSendAndReceiveResolution();
            saveConfigVideoParam();
            JCManager.getInstance().call.answer(JCCallUtils.getActiveCall(), true);
            LogUtil.d("JCManagerControl", "====================>呼入接听");
        }
    }

    /**
     * Cancels the pending auto-hide, shows the controls only when connected, and arms the
     * 10-second hide again.
     */
    @OnClick(R.id.rl_videos)
    public void showControl() {
        if (controlTimer != null) {
            controlTimer.dispose();
        }
        if (isInCalling) {
            llControlOption.setVisibility(View.VISIBLE);
            timeChronometer.setVisibility(View.VISIBLE);
        }
        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++=====>控制通话状态控件显示的计时器");
        initControlTimer();
        hideControl = false;
    }

    /**
     * 拨叫取消状态处理
     * 1 未接通前弹出提示：已拒绝/挂断通话  ----视频通话中
     * 2 接通后挂断如（取消拨叫操作）：通话时长记录
     * 3 不管什么状态只要在该计时界面内，提交即可
     *
     * @param jRemoteFinishEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFinish(JRemoteFinishEvent jRemoteFinishEvent) {
        // The record is submitted once, unless a local hang-up or the watch's reject already submitted it. Before that, the toasts depend on
        // whether the call was connected, whether the line was busy, and who ended the call.
        JCCallItem callItem = jRemoteFinishEvent.getJcCallItem();
        // A finish during a connected call either reports the remote's lost network and returns
        // early, keeping the canvases and skipping the final submit, or shows the remote hang-up
        // toast unless the end was local.
        if (jRemoteFinishEvent.isCalling()) {
            if (jRemoteFinishEvent.isRemoteNoNet()) {
                alreadyNoNet = true;
                ToastUtil.showShortToast("对方无网络,无法继续视频通话");
                LogUtil.d("JCCLIENTLOG", "对方无网络,无法继续视频通话");
                JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                if (isASRPlatform) {
                    mPresenter.handUpByApp(videoTargetImei, videoId);
                } else {
                    submitCallRecord();
                }
                return;
            }
            if (!finishByMe) {
                if(!alreadyNoNet)
                    ToastUtil.showShortToast(String.format("%s 已挂断...", deviceInfo.getName()));
                LogUtil.d("JCCLIENTLOG", "对方挂断" + "===========================>" + String.format("%s 已挂断...", deviceInfo.getName()));

            }

        } else if (callItem != null) {

            /**
             * 未接通提示
             */
            if (callItem.getDirection() == JCCall.DIRECTION_OUT) {
                // Outgoing call not connected: a busy line gets its own toast; otherwise a remote
                // end gets a hung-up message on ASR and a rejected or hung-up message without it.
                if (jRemoteFinishEvent.isBusy()) {
                    ToastUtil.showShortToast(String.format("%s 正在通话中...", deviceInfo.getName()));
                    LogUtil.d("JCCLIENTLOG", "未接听拒接" + "===========================>" + String.format("%s 正在通话中...", deviceInfo.getName()));
                }
                /**
                 * 排除本地拒接
                 */
                else if (!finishByMe) {
                    if (isASRPlatform) {
                        ToastUtil.showShortToast(String.format("%s 已挂断...", deviceInfo.getName()));
                        LogUtil.d("JCCLIENTLOG", String.format("%s 已挂断...", deviceInfo.getName()));
                    } else {
                        ToastUtil.showLongToast(String.format(isInCalling ? "%s 已挂断..." : "%s 已拒绝视频通话！", deviceInfo.getName()));
                        LogUtil.d("JCCLIENTLOG", "未接听拒接" + "===========================>" + String.format(isInCalling ? "%s 已挂断..." : "%s 已拒绝视频通话！", deviceInfo.getName()));
                    }
                } else
                    LogUtil.d("JCCLIENTLOG", "未接听拒接" + "===========================>" + "本地挂断");
            } else if (callItem.getDirection() == JCCall.DIRECTION_IN && !finishByMe) {
                // Incoming direction: only a remote end shows the hang-up toast.
                ToastUtil.showShortToast(String.format("%s 已挂断...", deviceInfo.getName()));
                LogUtil.d("JCCLIENTLOG", String.format("%s 已挂断...", deviceInfo.getName()));

            }

        } else if (!finishByMe && !hasDealReject) {
            // With neither a connected call nor a call item, the record is reported right away
            // unless a local hang-up or a reject already did it.
            if (isASRPlatform) {
                mPresenter.handUpByApp(videoTargetImei, videoId);
            } else {
                submitCallRecord();
            }
        }
        //没有通话时释放画布
        if (JCManager.getInstance().call.getCallItems().size() == 0) {
            // Canvases and the camera are released only when the SDK holds no call items.
            removeCanvas();
        }
        // Final report for remote ends that passed through one of the first two branches, skipped
        // when the end was local or onReject already reported.
        if (!finishByMe && !hasDealReject && (jRemoteFinishEvent.isCalling() || callItem != null)) {
            submitCallRecord();
        }
    }

    /**
     * Stops both renders, drops their views and stops the camera; the canvases become null so
     * dealCallingUI can create new ones.
     */
    private void removeCanvas() {
        if (mLocalCanvas != null) {
            rlVideos.removeView(mLocalCanvas.getVideoView());
            JCManager.getInstance().mediaDevice.stopVideo(mLocalCanvas);
            mLocalCanvas = null;
        }
        if (mRemoteCanvas != null) {
            rlVideos.removeView(mRemoteCanvas.getVideoView());
            JCManager.getInstance().mediaDevice.stopVideo(mRemoteCanvas);
            mRemoteCanvas = null;
        }
        JCManager.getInstance().mediaDevice.stopCamera();
        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++=====>停止视频采集");
    }

    /**
     * 呼出、接听后，通话状态管理
     *
     * @param jCallAnswterEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswer(JCallAnswterEvent jCallAnswterEvent) {
        // An answer ends the online-status polling for an outgoing call. The item is handled only
        // while not yet talking, so repeated answer events do not rebuild canvases or restart
        // timers.
        if (callType == Constants.CALL_OUT) {
            handler.removeCallbacks(QueryOnlineRunnable);
        }
        JCCallItem jcCallItem = jCallAnswterEvent.getJcCallItem();
        Log.d("IsSpearkerOn", "JCManager.getInstance().getMediaDevice().enableSpeaker(true)" + JCManager.getInstance().getMediaDevice().isSpeakerOn());
        Log.d("IsSpearkerOn", "AudioManager是否打开扬声器" + isSpeakerphoneOn());
        //通话状态下，事件不再传递
        if (jcCallItem != null&&!isInCalling) {
            dealVideoCanvans(jcCallItem);
        }
    }

    /**
     * 查询状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryRemoteUserStatus(JCallRemoteUserStatusEvent jCallRemoteUserStatusEvent) {

        // Without ASR an online status places the call, updates the title and stops polling; on
        // ASR the call was already placed, so online needs nothing. An offline status schedules
        // another query two seconds later on either path.
        if (jCallRemoteUserStatusEvent.isUserOnLine()) {
            if (!isASRPlatform) {
                JCCall.CallParam callParam = new JCCall.CallParam(null, videoId);
                JCManager.getInstance().call.call(targetCallId, true, callParam);
                tvCallOutTitle.setText(String.format("正在等待 %s 接听...", deviceInfo.getName()));
                handler.removeCallbacks(QueryOnlineRunnable);
            }
        } else {
            handler.postDelayed(QueryOnlineRunnable, 2000);
        }
        LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++查询设备在线状态:" + jCallRemoteUserStatusEvent.isUserOnLine());
    }

    /**
     * 通话状态改变
     */
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Only OFFHOOK acts: when a regular phone call is answered or dialled, the video call is
        // terminated, marked as a local end and reported. IDLE and RINGING are only logged.
        switch (state) {
            /** 电话空闲 */
            case TelephonyManager.CALL_STATE_IDLE:
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++=====>通话空闲。。。");
                break;
            /** 来电 */
            case TelephonyManager.CALL_STATE_RINGING:
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++来电。。。");
                break;
            /** 接听 */
            case TelephonyManager.CALL_STATE_OFFHOOK:
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++接听电话结束通话。。。");
                JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++=====>接听电话结束通话。。。");
                isInCalling = false;
                finishByMe = true;
                if (isASRPlatform) {
                    mPresenter.handUpByApp(videoTargetImei, videoId);
                } else {
                    submitCallRecord();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 手表低电量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchLowPower(MsgEvent msgEvent) {
        String imei = msgEvent.getImei();
        DeviceInfo device = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
        if (device != null && deviceInfo != null && device.getImei().equals(deviceInfo.getImei())) {
            msgEvent.getType().equals("powerModel");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetReceiveNetChangeStatus(JCallNetEvent event) {
        // Acts only on ASR. Negative statuses other than -100 make the network label visible; any
        // other value makes it invisible while keeping its space. The label text is updated
        // whenever a hint exists for the status, even while hidden.
        int st = event.getNetStatus();
        if (isASRPlatform) {
            if (mTvNetStatus != null) {
                if (st < 0 && st != -100) {
                    if (mTvNetStatus.getVisibility() != View.VISIBLE) {
                        mTvNetStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mTvNetStatus.getVisibility() != View.INVISIBLE) {
                        mTvNetStatus.setVisibility(View.INVISIBLE);
                    }
                }
                String net = JCCallUtils.genNetStatusHint(st);
                if (net != null) {
                    mTvNetStatus.setText("对方网络:" + net);
                }
            }
            LogUtil.d("JCCLIENTLOG", "网络状态：" + JCCallUtils.genNetStatusHint(st) + event.getNetStatus());

        }
    }

    /**
     * 来电强制挂断
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReject(JRemoteRejectEvent jRemoteRejectEvent) {
        // Sticky subscription: a reject posted before this activity registered is delivered when
        // onStart registers it. Only a reject for this watch and the current user's openid is
        // handled, and only once per screen.
        LogUtil.e("JCCLIENTLOG", this.getClass().getSimpleName() + "===============》onWatchReject挂断接到");
        LogUtil.d("JCCLIENTLOG", "===============》onWatchReject挂断接到");
        /**
         * 判断当前所属页面
         */
        if (jRemoteRejectEvent.getImei().equals(videoTargetImei) && jRemoteRejectEvent.getOpenId().equals(mDataCache.getUser().getOpenid())) {
            LogUtil.d("JCCLIENTLOG", "===============》onWatchReject配对到挂断账户");
            //只处理一次挂断
            if (!hasDealReject) {
                LogUtil.d("JCCLIENTLOG", "===============》onWatchReject开始处理挂断");
                String imei = jRemoteRejectEvent.getImei();
                DeviceInfo loadDevice = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(imei);
                // For an incoming call the hang-up toast waits until the window has had focus; for
                // an outgoing one, a call never seen talking is shown as rejected and otherwise as
                // hung up. A local end shows nothing.
                if (callType == Constants.CALL_IN) {
                    /**
                     * 改为对方已挂断
                     */
                    if (!finishByMe && isPrepared) {
                        ToastUtil.showLongToast(String.format("%s 已挂断！", loadDevice.getName()));
                    }
                } else if (callType == Constants.CALL_OUT && !finishByMe) {
                    if (!alreadyCalled) {
                        ToastUtil.showLongToast(String.format("%s 已拒绝视频通话！", loadDevice.getName()));
                    } else {
                        ToastUtil.showLongToast(String.format("%s 已挂断！", loadDevice.getName()));
                    }
                }
                alreadyCalled = false;
                hasDealReject = true;
                // The active call is terminated if one remains, and the ASR media config is
                // applied again before the record is reported.
                if (JCCallUtils.getActiveCall() != null) {
                    LogUtil.d("JCCLIENTLOG", "===============》++++++++++++++term=====>" + JCCallUtils.getActiveCall().getUserId() + "挂断");
                    JCManager.getInstance().call.term(JCCallUtils.getActiveCall(), 0, null);
                    //asr 二次设置回去
                    if (isASRPlatform) {
                        configASR();
                    }
                }
                submitCallRecord();
                // Removing the sticky event stops it from being delivered to the next call screen
                // that registers.
                if (EventBus.getDefault().getStickyEvent(JRemoteRejectEvent.class) != null) {
                    //移除粘性事件
                    EventBus.getDefault().removeStickyEvent(jRemoteRejectEvent);
                    LogUtil.d("JCCLIENTLOG", "===============》onWatchReject移除粘性挂断");
                }
                LogUtil.d("JCCLIENTLOG", "===============》onWatchReject挂断完成提交");
            }
        }

    }
}
