package com.midezo.deviceinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.PushBroker;
import com.midezo.deviceinfo.activity.add_voice_remind.AddVoiceRemindActivity;
import com.midezo.deviceinfo.activity.bind_wx.BindWxMessageActivity;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.open_wx_notification.OpenWxNotificationActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.topup_center.TopUpActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.activity.wx_notify_set.WxNotifySetActivity;
import com.midezo.deviceinfo.manager.MediaPlayerManager;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPagerActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import platform.PlatformServer;
import platform.SettingsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watch's settings and functions, each opened with the intent the home grid or more services
 * build: voice alarms, quiet times, location mode, remote photo, steps and ranking, love reward,
 * data and balance, top-up, monitoring and WeChat notices.
 */
public class WatchSettingsTest extends AppTestBase {
    private static final String IMEI = "860000000000011";

    private PlatformServer.Account account;
    private SettingsApi settings;
    private Map<String, Object> watch;

    @Before
    public void watch() {
        account = signIn();
        watch = platform.addDevice(IMEI, "Kid");
        account.owned.add(IMEI);
        DeviceInfo device = new DeviceInfo();
        device.setImei(IMEI);
        device.setName("Kid");
        device.setVendor(20000);
        device.setSex("boy");
        MyApplication.getAppComponent().getDataCache().updateDevice(device);
        settings = SettingsApi.of(platform);
    }

    private static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(MyApplication.getContext(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private static void rightButton(Activity screen) {
        ((View) ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "titlebarView"), "btnRight")).performClick();
        settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }

    /** Clicks the (clickable view holding the) text shown somewhere under root. */
    private static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no " + text, found);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        click(found);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MaterialDialog materialDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void positive(MaterialDialog dialog) {
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    /** The TxDialog shown last: types text into it and presses its positive button. */
    private static void answerTxDialog(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((EditText) ReflectionHelpers.getField(dialog, "etContent")).setText(input);
        }
        click(ReflectionHelpers.getField(dialog, "btnPostive"));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** An alarm as the app added it earlier. */
    private Map<String, Object> alarm(String text, String week, String time) {
        Map<String, Object> alarm = new LinkedHashMap<>();
        alarm.put("id", text);
        alarm.put("text", text);
        alarm.put("week", week);
        alarm.put("time", time);
        alarm.put("status", 1);
        settings.alarms.computeIfAbsent(IMEI, k -> new java.util.ArrayList<>()).add(alarm);
        return alarm;
    }

    private List<Map<String, Object>> alarms() {
        return settings.alarms.get(IMEI);
    }

    /** Holds the record button for the given time, as a finger would. */
    private static void record(View button, long millis) {
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }

    private static void allowMicrophoneAndPlayback() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(2000, 0);
            }
        });
    }

    @Test
    public void voiceAlarmsSwitchOffAndSwipeAway() {
        alarm("Wake up", "1111100", "07:00");
        alarm("Piano", "0000011", "16:00");
        VoiceRemindActivity screen = open(VoiceRemindActivity.class);
        RecyclerView list = screen.findViewById(R.id.voice_remind_smrv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("07:00", ((TextView) row(list, 0).findViewById(R.id.tv_di_remind_time)).getText().toString());

        click(row(list, 0).findViewById(R.id.sw_di_remind_status));
        assertEquals(0, alarms().get(0).get("status"));

        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list).smoothOpenRightMenu(1, 0);
        screen(screen, "voice_alarms_swipe");
        clickText(row(list, 1), "删除");
        assertEquals(1, alarms().size());
        assertEquals("Wake up", alarms().get(0).get("text"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void newAlarmCarriesItsLabelDaysAndRecordedClip() {
        allowMicrophoneAndPlayback();
        VoiceRemindActivity list = open(VoiceRemindActivity.class);
        rightButton(list);
        AddVoiceRemindActivity screen = next(list);
        settle();

        click(screen.findViewById(R.id.add_voice_remind_kvv_flag));
        materialDialog().getInputEditText().setText("Piano");
        positive(materialDialog());
        click(screen.findViewById(R.id.add_voice_remind_kvv_time));
        set((TimePicker) materialDialog().getCustomView(), "07:45");
        positive(materialDialog());
        click(screen.findViewById(R.id.tv_day_6));
        record(screen.findViewById(R.id.btn_di_record), 2000);
        View play = ((ViewGroup) screen.findViewById(R.id.btn_di_record).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = ReflectionHelpers.getField(MediaPlayerManager.getInstance(), "mPlayer");
        assertTrue(player.isPlaying());
        screen(screen, "voice_alarm_add");

        rightButton(screen);
        assertTrue(screen.isFinishing());
        Map<String, Object> alarm = alarms().get(0);
        assertEquals("Piano", alarm.get("text"));
        assertEquals("1111110", alarm.get("week"));
        assertEquals("07:45", alarm.get("time"));
        assertNotNull(alarm.get("voiceURL"));
        assertEquals(2.0f, (Float) alarm.get("duration"), 0.01f);
    }

    @Test
    public void aNewClipAloneIsSavedOnAnAlarm() {
        allowMicrophoneAndPlayback();
        alarm("Piano", "0000011", "16:00");
        VoiceRemindActivity list = open(VoiceRemindActivity.class);
        click(row(list.findViewById(R.id.voice_remind_smrv), 0));
        AddVoiceRemindActivity screen = next(list);
        settle();
        record(screen.findViewById(R.id.btn_di_record), 3000);
        rightButton(screen);
        assertTrue(screen.isFinishing());
        assertNotNull(alarms().get(0).get("voiceURL"));
    }

    @Test
    public void aFourthAlarmIsRefused() {
        alarm("One", "1111111", "07:00");
        alarm("Two", "1111111", "08:00");
        alarm("Three", "1111111", "09:00");
        AddVoiceRemindActivity screen = open(AddVoiceRemindActivity.class, "add_or_edit", true);
        rightButton(screen);
        assertEquals("闹钟数量不能超过3个", toast());
        assertFalse(screen.isFinishing());
        assertEquals(3, alarms().size());
    }

    @Test
    public void aRepeatPresetSetsTheDays() {
        AddVoiceRemindActivity screen = open(AddVoiceRemindActivity.class, "add_or_edit", true);
        click(screen.findViewById(R.id.add_voice_remind_kvv_repetition));
        MaterialDialog dialog = materialDialog();
        dialog.getRecyclerView().measure(0, 0);
        dialog.getRecyclerView().layout(0, 0, 1000, 1000);
        clickText(dialog.getRecyclerView(), "周末");
        rightButton(screen);
        assertEquals("0000011", alarms().get(0).get("week"));
    }

    /** The edit dialog of quiet times: sets from and to, and taps days on or off. */
    private static void quietTime(String from, String to, int... days) {
        MaterialDialog dialog = materialDialog();
        set((TimePicker) dialog.findViewById(R.id.tp_di_start), from);
        set((TimePicker) dialog.findViewById(R.id.tp_di_end), to);
        int[] ids = {R.id.tv_di_week_1, R.id.tv_di_week_2, R.id.tv_di_week_3, R.id.tv_di_week_4,
                R.id.tv_di_week_5, R.id.tv_di_week_6, R.id.tv_di_week_7};
        for (int day : days) {
            dialog.findViewById(ids[day - 1]).performClick();
        }
        positive(dialog);
    }

    private static void set(TimePicker picker, String hhmm) {
        picker.setCurrentHour(Integer.valueOf(hhmm.substring(0, 2)));
        picker.setCurrentMinute(Integer.valueOf(hhmm.substring(3)));
    }

    @Test
    public void quietTimesAreAddedEditedSwitchedAndDeleted() {
        NoDisturbActivity screen = open(NoDisturbActivity.class);
        rightButton(screen);
        quietTime("08:00", "11:30", 3);
        List<Map<String, Object>> periods = settings.quietTimes.get(IMEI);
        assertEquals(1, periods.size());
        assertEquals("11011" + "00", periods.get(0).get("week"));
        RecyclerView list = screen.findViewById(R.id.rv_di_no_disturb);
        assertEquals("08:00-11:30", ((TextView) row(list, 0).findViewById(R.id.tv_no_disturb_time)).getText().toString());

        click(row(list, 0));
        quietTime("08:00", "12:00", 6);
        assertEquals("12:00", periods.get(0).get("endedtime"));
        assertEquals("1101110", periods.get(0).get("week"));

        click(row(list, 0).findViewById(R.id.switch_no_disturb));
        assertEquals(0, periods.get(0).get("status"));

        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list).smoothOpenRightMenu(0, 0);
        screen(screen, "quiet_times");
        clickText(row(list, 0), RuntimeEnvironment.getApplication().getString(R.string.delete));
        assertTrue(periods.isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aQuietTimeWithoutDaysIsNotSent() {
        NoDisturbActivity screen = open(NoDisturbActivity.class);
        rightButton(screen);
        quietTime("08:00", "11:30", 1, 2, 3, 4, 5);
        assertEquals(screen.getString(R.string.di_no_disturb_no_day), toast());
        assertTrue(settings.quietTimes.get(IMEI).isEmpty());
    }

    @Test
    public void locationModeIsStoredAndShownAgain() {
        LocationModeActivity screen = open(LocationModeActivity.class);
        click(screen.findViewById(R.id.rb_high));
        rightButton(screen);
        assertTrue(screen.isFinishing());
        assertEquals(2, watch.get("opLocationMode"));

        LocationModeActivity again = open(LocationModeActivity.class);
        assertNotNull(((TextView) again.findViewById(R.id.rb_high)).getCompoundDrawables()[2]);
        assertNull(((TextView) again.findViewById(R.id.rb_saving)).getCompoundDrawables()[2]);
    }

    private static RecyclerView photoGrid(TakePhotoActivity screen, int day) {
        RecyclerView days = screen.findViewById(R.id.recy_take_photo);
        return row(days, day).findViewById(R.id.rv_di_photo_grid);
    }

    @Test
    public void aPhotoTakenIsPushedShownPagedAndDeleted() {
        MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
        PushBroker.awaitSubscribed("device/" + IMEI);
        TakePhotoActivity screen = open(TakePhotoActivity.class, "fromMore", true);
        click(screen.findViewById(R.id.f_take_photo));
        for (int i = 0; i < 20 && screen.<RecyclerView>findViewById(R.id.recy_take_photo).getAdapter().getItemCount() == 0; i++) {
            settle();
        }
        assertEquals(1, settings.photos.get(IMEI).size());
        assertEquals(1, photoGrid(screen, 0).getAdapter().getItemCount());
        screen(screen, "remote_photo");

        click(row(photoGrid(screen, 0), 0));
        Intent pager = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPagerActivity.class.getName(), pager.getComponent().getClassName());
        PhotoPagerActivity photo = Robolectric.buildActivity(PhotoPagerActivity.class, pager).setup().get();
        click(find(photo.getWindow().getDecorView(), "Delete"));
        shadowOf(screen).receiveResult(pager, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        settle();
        assertTrue(settings.photos.get(IMEI).isEmpty());
        assertEquals(0, screen.<RecyclerView>findViewById(R.id.recy_take_photo).getAdapter().getItemCount());
    }

    @Test
    public void selectedPhotosAreDeletedTogetherAndPagesLoadOnDemand() {
        for (int i = 0; i < 22; i++) {
            settings.takePhoto(IMEI, 1);
        }
        TakePhotoActivity screen = open(TakePhotoActivity.class, "fromMore", true);
        assertEquals(20, photoGrid(screen, 0).getAdapter().getItemCount());
        ReflectionHelpers.<com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout>getField(screen, "refreshLayout").startLoadMore();
        settle();
        assertEquals(22, photoGrid(screen, 0).getAdapter().getItemCount());

        rightButton(screen);
        click(screen.findViewById(R.id.f_take_photo2));
        click(screen.findViewById(R.id.f_take_photo));
        positive(materialDialog());
        assertTrue(settings.photos.get(IMEI).isEmpty());
    }

    @Test
    public void aWatchThatDoesNotAnswerTimesOutAfterFiftySeconds() {
        settings.offline.add(IMEI);
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        DeviceInfo device = cache.getDevice();
        device.setSupportPhoto(1);
        cache.updateDevice(device);
        TakePhotoActivity screen = open(TakePhotoActivity.class, "fromMore", true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.f_take_photo2).getVisibility());
        click(screen.findViewById(R.id.f_take_photo2));
        assertEquals("2", watch.get("opPhoto"));
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.SECONDS);
        assertEquals("请求超时，请稍后再试", toast());
        assertTrue(settings.photos.get(IMEI) == null || settings.photos.get(IMEI).isEmpty());
    }

    private static String today(int daysBack) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - daysBack * 86400000L));
    }

    @Test
    public void stepsOfADayTheTargetAndTheRanking() {
        settings.steps(IMEI, today(0), 4000);
        settings.steps(IMEI, today(1), 6000);
        platform.addDevice("860000000000012", "Ann");
        settings.steps("860000000000012", today(0), 9000);
        MioPacerActivity screen = open(MioPacerActivity.class);
        assertEquals("4000", text(screen, R.id.tv_moc_current_count));
        assertEquals("160.0", text(screen, R.id.tv_sale_kaluli));
        assertEquals("2.0", text(screen, R.id.tv_longwalk));

        click(screen.findViewById(R.id.ll_lastday));
        assertEquals("6000", text(screen, R.id.tv_moc_current_count));
        assertEquals(today(1), text(screen, R.id.tv_today));
        click(screen.findViewById(R.id.ll_nextday));
        assertEquals("4000", text(screen, R.id.tv_moc_current_count));

        click(screen.findViewById(R.id.ll_set_traget_step));
        answerTxDialog("");
        assertEquals("请先输入目标步数", toast());
        click(screen.findViewById(R.id.ll_set_traget_step));
        answerTxDialog("99999999999");
        assertEquals("请输入正确的目标步数", toast());
        click(screen.findViewById(R.id.ll_set_traget_step));
        answerTxDialog("8000");
        assertEquals("8000", text(screen, R.id.tv_traget_moc_count));
        assertEquals(50, (int) ReflectionHelpers.getField(screen.findViewById(R.id.circle_progress_view), "progress"));
        assertEquals(8000, (int) settings.targets.get(IMEI).get(today(0)));

        click(screen.findViewById(R.id.ll_choosedate));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        rightButton(screen);
        MocBoradActivity ranking = next(screen);
        settle();
        RecyclerView rows = ranking.findViewById(R.id.rv_di_moc);
        assertEquals("Ann", ((TextView) row(rows, 0).findViewById(R.id.tv_moc_first_name)).getText().toString());
        assertEquals("Kid", ((TextView) row(rows, 0).findViewById(R.id.tv_moc_second_name)).getText().toString());
        RecyclerView mine = row(rows, 1).findViewById(R.id.moc_rv);
        assertEquals("第二名", ((TextView) row(mine, 0).findViewById(R.id.tv_moc_c_topnumber)).getText().toString());
        screen(ranking, "step_ranking");
    }

    @Test
    public void loveRewardIsShownChangedWithinItsLimitsAndSent() {
        watch.put("opFlower", 1);
        LoveRewardActivity screen = open(LoveRewardActivity.class);
        assertEquals("1", text(screen, R.id.tv_reward_count));
        click(screen.findViewById(R.id.iv_subtract_reward));
        click(screen.findViewById(R.id.iv_subtract_reward));
        assertEquals("0", text(screen, R.id.tv_reward_count));
        click(screen.findViewById(R.id.iv_add_reward));
        click(screen.findViewById(R.id.iv_add_reward));
        click(screen.findViewById(R.id.fb_send_reward));
        assertEquals(2, watch.get("opFlower"));
        assertEquals("设置奖励成功", toast());
    }

    @Test
    public void theCardsDataAndBalanceAreAskedListedAndCleared() {
        settings.card(IMEI, 512.5, 23.5);
        CheckTrafficActivity screen = open(CheckTrafficActivity.class, "formMore", true);
        click(screen.findViewById(R.id.btn_di_query_flow));
        click(screen.findViewById(R.id.btn_di_query_balance));
        ListView answers = screen.findViewById(R.id.lv_di_traffic);
        assertEquals(2, answers.getAdapter().getCount());
        assertTrue(((String) answers.getAdapter().getItem(0)).endsWith("Balance: 23.50"));
        assertTrue(((String) answers.getAdapter().getItem(1)).endsWith("Data left: 512.5 MB"));
        screen(screen, "data_and_balance");

        rightButton(screen);
        assertEquals(0, answers.getAdapter().getCount());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void trafficOpenedByAPushLeadsBackToMoreServices() {
        CheckTrafficActivity screen = open(CheckTrafficActivity.class, "currentImei", IMEI);
        screen.onBackPressed();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.lorvirio.watch.activities.morefunction.MoreActivity", more.getComponent().getClassName());
        assertTrue(more.getBooleanExtra("fromCheckTraffic", false));
    }

    @Test
    public void topUpSavesTheQrImageAndOpensWeChat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TopUpActivity screen = open(TopUpActivity.class);
        click(screen.findViewById(R.id.fb_jump_topup));
        answerTxDialog(null);
        File image = new File(screen.getExternalFilesDir(null), "tongxin/充值中心.jpg");
        assertTrue(image.length() > 0);
        assertEquals("请先安装微信", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weChat);
        info.exported = true;
        click(screen.findViewById(R.id.fb_jump_topup));
        answerTxDialog(null);
        assertEquals(weChat, shadowOf(screen).getNextStartedActivity().getComponent());
    }

    @Test
    public void monitoringAsksTheWatchToCallTheNumberBack() {
        MonitorActivity screen = open(MonitorActivity.class);
        assertEquals(account.phone, text(screen, R.id.et_di_monitor_phone));
        ((EditText) screen.findViewById(R.id.et_di_monitor_phone)).setText("13912345678");
        click(screen.findViewById(R.id.btn_di_monitor));
        assertEquals("13912345678", watch.get("opMonitorPhone"));
        assertEquals(screen.getString(R.string.send_monitor_device_success), toast());
        assertEquals("13912345678", text(open(MonitorActivity.class), R.id.et_di_monitor_phone));
    }

    @Test
    public void aNumberThatIsNoPhoneIsNotSent() {
        MonitorActivity screen = open(MonitorActivity.class);
        ((EditText) screen.findViewById(R.id.et_di_monitor_phone)).setText("12345");
        click(screen.findViewById(R.id.btn_di_monitor));
        assertEquals(screen.getString(R.string.di_monitor_bad_phone), toast());
        assertNull(watch.get("opMonitorPhone"));
    }

    @Test
    public void weChatNoticesAreTurnedOnAndOffInTheirSettings() {
        OpenWxNotificationActivity screen = open(OpenWxNotificationActivity.class);
        click(screen.findViewById(R.id.btn_open_notify));
        assertEquals(1, settings.notice(account.openid));
        assertEquals("开启成功", toast());

        click(screen.findViewById(R.id.iv_open_notify_set));
        WxNotifySetActivity set = next(screen);
        settle();
        SwitchCompat receive = set.findViewById(R.id.sw_di_wx_notify);
        assertTrue(receive.isChecked());
        click(receive);
        assertEquals(0, settings.notice(account.openid));
    }

    @Test
    public void theBoundWeChatIsUnboundAfterConfirming() throws Exception {
        okhttp3.Response signIn = new OkHttpClient().newCall(new Request.Builder().url(platform.url() + "getway/accounts")
                .post(new FormBody.Builder().add("type", "2").add("id", "wx-mum").build()).build()).execute();
        Map<?, ?> answer = new com.google.gson.Gson().fromJson(signIn.body().string(), Map.class);
        com.lk.baselibrary.dao.UserInfo user = new com.lk.baselibrary.dao.UserInfo();
        user.setOpenid((String) answer.get("openid"));
        user.setAccesstoken((String) answer.get("accesstoken"));
        MyApplication.getAppComponent().getDataCache().setUser(user);
        platform.accounts.get(user.getOpenid()).owned.add(IMEI);

        BindWxMessageActivity screen = open(BindWxMessageActivity.class, "wxNick", "Mum");
        assertEquals("Mum", text(screen, R.id.tv_wx_nick));
        click(screen.findViewById(R.id.fb_unBindWx));
        positive(materialDialog());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        okhttp3.Response profile = new OkHttpClient().newCall(new Request.Builder().url(platform.url() + "getway/accounts/"
                + user.getOpenid() + "?accesstoken=" + user.getAccesstoken()).build()).execute();
        assertTrue(profile.body().string().contains("\"wx_status\":0"));
    }
}
