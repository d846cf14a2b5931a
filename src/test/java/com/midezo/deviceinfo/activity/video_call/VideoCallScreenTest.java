package com.midezo.deviceinfo.activity.video_call;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.juphoon.cloud.JCCall;
import com.lk.baselibrary.base.WindowDialogActivity;
import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.PushBroker;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.activities.main.MainActivityTest;
import com.lorvirio.watch.activities.splash.SplashActivity;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import platform.PlatformServer;
import platform.VideoApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video-call screen as the app reaches it after its start: calling the watch, the watch calling
 * this phone (through the Application's handler), and refused permissions. The watch's side is the
 * video SDK stand-in's far end and the watch's pushes through the broker.
 */
public class VideoCallScreenTest extends AppTestBase {

    private static final String IMEI = MainActivityTest.IMEI;
    private static final String WATCH = "imei-" + IMEI;
    private static final String[] CALL_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The calls' timers run on this clock (RxJava's computation scheduler). */
    private final TestScheduler clock = new TestScheduler();
    private final List<ActivityController<JuPhoonVideoActivity>> screens = new ArrayList<>();
    private PlatformServer.Account account;

    @Before
    public void setUp() {
        MainActivityTest.db().getDeviceInfoDao().deleteAll();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    @After
    public void tearDown() {
        // The screens and the video SDK outlive the test (EventBus and JCManager are per process).
        for (ActivityController<JuPhoonVideoActivity> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        JCManager.getInstance().uninitialize();
        EventBus.getDefault().removeAllStickyEvents();
        RxJavaPlugins.reset();
    }

    /**
     * Signed in with the watch "Kid" (video calls on), the app started up to its main screen; from
     * then on the calls' timers run on the test's clock.
     */
    private MainActivity started(boolean permissionsGiven) {
        account = MainActivityTest.owner(platform, signIn());
        platform.devices.get(IMEI).put("support_video", 4);
        if (permissionsGiven) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PERMISSIONS);
        }
        SplashActivity splash = launch(SplashActivity.class);
        settle();
        MainActivity main = next(splash);
        settle();
        PushBroker.awaitSubscribed("device/" + IMEI);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened besides the main screen
        }
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        return main;
    }

    /**
     * The call screen with the extras the video-family screen puts once the platform opened a
     * session for the phone's request (that request is the family screen's part: the session is
     * opened here directly).
     */
    private JuPhoonVideoActivity callWatch(int limit, int wait) {
        Map<String, Object> session = VideoApi.of(platform).watchCalls(IMEI, account.openid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JuPhoonVideoActivity.class);
        intent.putExtra("call_type", Constants.CALL_OUT);
        intent.putExtra("video_imei", IMEI);
        intent.putExtra("device_account", WATCH);
        intent.putExtra("video_id", (String) session.get("video_id"));
        intent.putExtra("limit_time", limit);
        intent.putExtra("wait_time", wait);
        intent.putExtra("dis_width", 240);
        intent.putExtra("dis_height", 320);
        intent.putExtra("user_account", account.openid);
        intent.putExtra("platform", "ASR");
        return open(intent);
    }

    /** The screen an intent starts, brought up as the system would. */
    private JuPhoonVideoActivity open(Intent intent) {
        ActivityController<JuPhoonVideoActivity> screen = Robolectric.buildActivity(JuPhoonVideoActivity.class, intent).setup();
        screens.add(screen);
        settle();
        return screen.get();
    }

    /** The call screen the Application started. */
    private Intent startedCallScreen() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (JuPhoonVideoActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Lets the calls' clock run on by some seconds and the screen take the ticks. */
    private void seconds(int n) {
        clock.advanceTimeBy(n, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; the screen's buttons take the next one after the main thread ran. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean ringing(JuPhoonVideoActivity call) {
        MediaPlayer player = ReflectionHelpers.getField(call, "player");
        return player != null && player.isPlaying();
    }

    private static boolean holdsText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> session() {
        return VideoApi.of(platform).sessions.get(IMEI);
    }

    @Test
    public void callingTheWatchRingsThenTheAnsweredCallIsTimedWarnedAndHungUp() {
        started(true);
        JuPhoonVideoActivity call = callWatch(40, 60);
        assertTrue(shown(call, R.id.call_cutout_layout));
        assertEquals("正在等待 Kid 接听...", text(call, R.id.tvCallOutTitle));
        assertTrue(ringing(call));
        screen(call, "video_call_out");

        assertTrue(JCCall.farEndAnswers(WATCH));
        settle();
        assertFalse(ringing(call));
        assertFalse(shown(call, R.id.call_cutout_layout));
        assertTrue(shown(call, R.id.call_connecting_layout));
        assertEquals(1, ((ViewGroup) call.findViewById(R.id.fl_window_max)).getChildCount());
        assertEquals(1, ((ViewGroup) call.findViewById(R.id.sl_window_minmize)).getChildCount());

        seconds(9);
        assertEquals("00:09", text(call, R.id.timer_chronometer));
        ViewGroup connecting = call.findViewById(R.id.call_connecting_layout);
        String warning = call.getString(R.string.call_finishdealy_hint);
        assertFalse(holdsText(connecting, warning));
        seconds(1);
        assertTrue(holdsText(connecting, warning));

        click(call, R.id.iv_handDown);
        settle();
        assertTrue(call.isFinishing());
        assertTrue(JCManager.getInstance().call.getCallItems().isEmpty());
        assertNull(session());
        assertEquals(1, VideoApi.of(platform).records.size());
        Map<String, String> record = VideoApi.of(platform).records.get(0);
        assertEquals("10", record.get("duration"));
    }

    @Test
    public void noAnswerWithinTheWaitTimeEndsTheCallWithItsMessage() {
        started(true);
        JuPhoonVideoActivity call = callWatch(300, 60);
        seconds(60);
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        settle();
        assertTrue(ShadowToast.showedToast("Kid未接听..."));
        assertTrue(call.isFinishing());
        assertTrue(JCManager.getInstance().call.getCallItems().isEmpty());
        assertNull(session());
        assertEquals(1, VideoApi.of(platform).records.size());
        assertEquals("60", VideoApi.of(platform).records.get(0).get("wait_duration"));
    }

    @Test
    public void theWatchDecliningThroughItsPushShowsTheDecline() throws Exception {
        started(true);
        JuPhoonVideoActivity call = callWatch(300, 60);
        MqttClient watch = new MqttClient(System.getProperty(MqttConfig.KEY), MqttClient.generateClientId(), null);
        watch.connect();
        watch.publish("device/" + IMEI, ("{\"type\":\"videoReject\",\"imei\":\"" + IMEI + "\",\"openId\":\""
                + account.openid + "\"}").getBytes("UTF-8"), 1, false);
        watch.disconnect();
        watch.close();
        for (int i = 0; i < 40 && !call.isFinishing(); i++) {
            settle();
        }
        assertTrue(ShadowToast.showedToast("Kid 已拒绝视频通话！"));
        assertTrue(call.isFinishing());
        assertTrue(JCManager.getInstance().call.getCallItems().isEmpty());
    }

    @Test
    public void theWatchHangingUpEndsTheRunningCall() {
        started(true);
        JuPhoonVideoActivity call = callWatch(300, 60);
        JCCall.farEndAnswers(WATCH);
        settle();
        seconds(5);
        assertTrue(JCCall.farEndEnds(WATCH, 0));
        settle();
        assertTrue(ShadowToast.showedToast("Kid 已挂断..."));
        assertTrue(call.isFinishing());
        assertEquals(1, VideoApi.of(platform).records.size());
        assertEquals("5", VideoApi.of(platform).records.get(0).get("duration"));
    }

    @Test
    public void aCallLengthThePlatformCannotTakeEndsTheCallWithItsFailure() {
        started(true);
        JuPhoonVideoActivity call = callWatch(300, 60);
        JCCall.farEndAnswers(WATCH);
        settle();
        seconds(5);
        platform.stop();
        assertTrue(JCCall.farEndEnds(WATCH, 0));
        settle();
        assertTrue(ShadowToast.showedToast("上传通话时长失败"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void hangingUpWhileThePlatformIsUnreachableStillEndsTheCall() {
        started(true);
        JuPhoonVideoActivity call = callWatch(300, 60);
        platform.stop();
        click(call, R.id.ivCallOutHandUp);
        settle();
        assertTrue(call.isFinishing());
    }

    @Test
    public void muteAndSwitchCameraActOnTheRunningCall() {
        started(true);
        JuPhoonVideoActivity call = callWatch(300, 60);
        JCCall.farEndAnswers(WATCH);
        settle();
        click(call, R.id.iv_mute_audio);
        click(call, R.id.iv_switch_camera);
        assertTrue(call.findViewById(R.id.iv_mute_audio).isSelected());

        // The statistics panel shows what the call does.
        click(call, R.id.tv_test);
        String statistics = text(call, R.id.tv_stc_quality);
        assertTrue(statistics, statistics.contains(WATCH + " muted=true"));
        assertTrue(statistics, statistics.contains("camera=back"));

        click(call, R.id.iv_mute_audio);
        assertFalse(call.findViewById(R.id.iv_mute_audio).isSelected());
        click(call, R.id.tv_test);
        assertTrue(text(call, R.id.tv_stc_quality).contains(WATCH + " muted=false"));
    }

    @Test
    public void theWatchCallingOpensTheCallScreenAndPickingUpStartsTheCallAndASecondCallIsDropped() {
        started(true);
        VideoApi.of(platform).watchCalls(IMEI, account.openid);
        assertTrue(JCCall.watchRings(IMEI, account.openid));
        settle();
        Intent intent = startedCallScreen();
        assertNotNull(intent);
        assertEquals(Constants.CALL_IN, intent.getIntExtra("call_type", -1));
        JuPhoonVideoActivity call = open(intent);
        assertTrue(shown(call, R.id.call_in_layout));
        assertEquals("Kid 邀请你视频通话...", text(call, R.id.tvCallInTitle));
        assertTrue(ringing(call));
        screen(call, "video_call_in");

        click(call, R.id.iv_call_in_pickup);
        settle();
        assertFalse(ringing(call));
        assertTrue(JCCall.farEndAnswers(WATCH));
        settle();
        assertTrue(shown(call, R.id.call_connecting_layout));
        assertFalse(shown(call, R.id.call_in_layout));

        assertTrue(JCCall.watchRings(IMEI, account.openid));
        settle();
        assertNull(startedCallScreen());
        assertFalse(call.isFinishing());
        assertTrue(shown(call, R.id.call_connecting_layout));
    }

    @Test
    public void decliningTheWatchsCallEndsItsSession() {
        started(true);
        VideoApi.of(platform).watchCalls(IMEI, account.openid);
        JCCall.watchRings(IMEI, account.openid);
        settle();
        JuPhoonVideoActivity call = open(startedCallScreen());
        assertNotNull(session());

        click(call, R.id.iv_call_in_hand_up);
        settle();
        assertTrue(call.isFinishing());
        assertNull(session());
        assertTrue(JCManager.getInstance().call.getCallItems().isEmpty());
    }

    @Test
    public void refusedPermissionsShowTheRefusalWhoseButtonOpensTheAppSettings() {
        started(false);
        JuPhoonVideoActivity call = callWatch(300, 60);
        ShadowActivity.PermissionsRequest request = shadowOf(call).getLastRequestedPermission();
        assertNotNull(request);
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        settle();
        assertTrue(call.isFinishing());
        assertNull(session());

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WindowDialogActivity.class.getName(), intent.getComponent().getClassName());
        WindowDialogActivity window = Robolectric.buildActivity(WindowDialogActivity.class, intent).setup().get();
        String text = text(window, com.lk.baselibrary.R.id.tv_window_content);
        assertTrue(text, text.startsWith("无法正常进行通话,因您拒绝了视频通话所需的录音权限!"));

        window.findViewById(com.lk.baselibrary.R.id.btn_window_positive).performClick();
        assertTrue(window.isFinishing());
        ShadowActivity.IntentForResult settings = shadowOf(call).getNextStartedActivityForResult();
        assertEquals(1171, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + call.getPackageName(), settings.intent.getData().toString());
    }
}
