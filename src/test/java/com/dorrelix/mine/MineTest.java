package com.dorrelix.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.function.about_us.AboutActivity;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.function.home.MineFragment;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.normal_question.NormalQesActivity;
import com.dorrelix.mine.function.normal_question.QuestionDetailActivity;
import com.dorrelix.mine.function.question_list.QuestionListActivity;
import com.dorrelix.mine.function.web.AdWebActivity;
import com.dorrelix.mine.function.web.WebActivity;
import com.google.gson.Gson;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.PushBroker;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.activities.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import debug.home.EntranceActivity;
import platform.MineApi;
import platform.PlatformServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab and the screens it opens: messages, FAQ, feedback, about, service, devices. */
public class MineTest extends AppTestBase {

    private static final String IMEI = "860000000000001";

    private MineApi mine() {
        return MineApi.of(platform);
    }

    /** The signed-in account, administering the watch "Kid". */
    private PlatformServer.Account admin() {
        PlatformServer.Account account = signIn();
        platform.addDevice(IMEI, "Kid");
        account.owned.add(IMEI);
        return account;
    }

    private static Map<String, Object> fields(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text, under root. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The title bar's right button (the message centre's trash). */
    private static View titleBarRight(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewGroup) root.getChildAt(0)).getChildAt(2);
    }

    private static void confirmDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag on the view from one height to another. */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, actions[i], 50, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** The list of the message centre's current page. */
    private static RecyclerView page(MsgActivity msg) {
        android.support.v4.view.ViewPager pager = msg.findViewById(R.id.vp_view);
        for (android.support.v4.app.Fragment f : msg.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f == ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())) {
                return f.getView().findViewById(R.id.rv_follow_msg_list);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** A text of the list's row, scrolled into sight. */
    private static String row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static MsgActivity messageCentre(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class).putExtra("pending_intent", page);
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        settle();
        return msg;
    }

    // The mine tab, reached from the app's start.
    @Test
    public void mineTabShowsUserAndOpensEachScreen() {
        SpHelper.init(MyApplication.getContext()).putBoolean("agree_protocol", true);
        PreferencesUtils.putBoolean("firstUse", false);
        admin().name = "Mum";
        UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
        user.setName("Mum");
        MyApplication.getAppComponent().getDataCache().setUser(user);
        SplashActivity splash = launch(SplashActivity.class);
        settle();
        MainActivity main = next(splash);
        settle();
        click(main.findViewById(R.id.rd_menu_mine));
        assertEquals("Mum", text(main, R.id.tv_mine_name));
        assertEquals("13800000000", text(main, R.id.tv_mine_phone));
        Object[][] rows = {
                {R.id.ll_mine_user, "com.midezo.deviceinfo.activity.user_data.UserDataActivity"},
                {R.id.tv_mine_msg, MsgActivity.class.getName()},
                {R.id.tv_mine_question, NormalQesActivity.class.getName()},
                {R.id.tv_mine_feedback, FeedbackActivity.class.getName()},
                {R.id.tv_mine_password, "com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity"},
                {R.id.tv_mine_ad, AdWebActivity.class.getName()},
                {R.id.tv_mine_about, AboutActivity.class.getName()}};
        for (Object[] r : rows) {
            click(main.findViewById((Integer) r[0]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(r[1], started.getComponent().getClassName());
            if (r[0].equals(R.id.tv_mine_password)) {
                assertTrue(started.getBooleanExtra("changePassword", false));
            } else if (r[0].equals(R.id.tv_mine_ad)) {
                assertEquals(platform.url() + "getway/ad_tx", started.getStringExtra("adUrl"));
            }
        }
        RecyclerView devices = main.findViewById(R.id.fl_mine_devices).findViewById(R.id.rv_list);
        assertEquals(1, devices.getAdapter().getItemCount());
        RecyclerView services = main.findViewById(R.id.fl_mine_service).findViewById(R.id.rv_list);
        assertEquals(3, services.getAdapter().getItemCount());
        screen(main, "mine_tab");
    }

    // Message centre: reminders, 10 a page with date headers, the watch's name in the text.
    @Test
    public void remindersPageByTenWithTheWatchName() {
        admin();
        mine().report(IMEI, fields("type", "rail", "action", "leave", "railName", "School"));
        for (int i = 0; i < 8; i++) {
            mine().report(IMEI, fields("type", "lowBattery", "battery", 15));
        }
        mine().report(IMEI, fields("type", "sms", "content", "hi"));
        mine().report(IMEI, fields("type", "sos", "address", "Park Road"));
        mine().report(IMEI, fields("type", "photograph"));
        MsgActivity msg = messageCentre(0);
        RecyclerView list = page(msg);
        assertEquals(10, list.getAdapter().getItemCount());
        // The first row of a day sits under its date header.
        assertEquals(60, list.getChildAt(0).getTop());
        assertEquals("【Kid】 上传图册", row(list, 0, R.id.tv_fw_msg));
        assertEquals("图册上传", row(list, 0, R.id.tv_fw_type_name));
        assertEquals("【Kid】手表触发SOS！\n当前位置：Park Road", row(list, 1, R.id.tv_fw_msg));
        assertEquals("【Kid】手表收到短信【hi】", row(list, 2, R.id.tv_fw_msg));
        assertEquals("【Kid】手表当前电量15%", row(list, 3, R.id.tv_fw_msg));
        list.scrollToPosition(9);
        settle();
        drag((View) list.getParent(), 400, 100);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("【Kid】手表离开安全区域【School】", row(list, 11, R.id.tv_fw_msg));
        screen(msg, "message_centre_reminders");
    }

    // Follow records: pages, agree (the applicant joins and may video-call) or refuse after
    // confirming, pull to refresh.
    @Test
    public void followRecordsAgreeRefuseAndRefresh() {
        admin();
        PlatformServer.Account[] applicants = new PlatformServer.Account[11];
        for (int i = 0; i < applicants.length; i++) {
            applicants[i] = platform.addAccount("1390000000" + i % 10, "secret");
            mine().apply(applicants[i], IMEI, Collections.<String, String>emptyMap());
        }
        MsgActivity msg = messageCentre(1);
        RecyclerView list = page(msg);
        assertEquals(10, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        click(newest.findViewById(R.id.btn_fw_agree));
        confirmDialog();
        settle();
        assertEquals(View.GONE, newest.findViewById(R.id.btn_fw_agree).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.btn_fw_refuse).getVisibility());
        assertTrue(applicants[10].groups.contains(IMEI));
        assertEquals(Collections.singletonList(applicants[10].openid), mine().videoUsers.get(IMEI));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_fw_refuse));
        confirmDialog();
        settle();
        assertFalse(applicants[9].groups.contains(IMEI));
        mine().apply(applicants[0], IMEI, Collections.<String, String>emptyMap());
        drag((View) list.getParent(), 100, 400);
        assertEquals("用户 (13900000000) 申请关注【Kid】手表", row(list, 0, R.id.tv_fw_msg));
        assertEquals("您已同意用户 (13900000000) 关注手表", row(list, 1, R.id.tv_fw_vice_msg));
        assertEquals("您已拒绝用户 (13900000009) 关注手表", row(list, 2, R.id.tv_fw_vice_msg));
        list.scrollToPosition(9);
        settle();
        drag((View) list.getParent(), 400, 100);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    // Notices; select and delete, or delete all.
    @Test
    public void noticesSelectAndDeleteOrDeleteAll() {
        PlatformServer.Account account = admin();
        mine().add(MineApi.NOTIFICATION, account.openid, fields("type", "systemUpdate", "content", "New version"));
        mine().add(MineApi.NOTIFICATION, account.openid, fields("type", "identityTransfered", "name", "Kid",
                "imei", IMEI, "phone", "13700000000"));
        mine().add(MineApi.NOTIFICATION, account.openid, fields("type", "systemUpdate", "content", "Maintenance"));
        MsgActivity msg = messageCentre(2);
        RecyclerView list = page(msg);
        assertEquals("Kid (" + IMEI + ") 的管理员 (13700000000) 把管理员转让给你", row(list, 1, R.id.tv_fw_msg));
        View deleteBar = msg.findViewById(R.id.view_bottom_layout);
        View titleTrash = titleBarRight(msg);
        click(titleTrash);
        assertEquals(View.VISIBLE, deleteBar.getVisibility());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(msg.findViewById(R.id.tv_confirm));
        settle();
        assertEquals(2, mine().records.get(MineApi.NOTIFICATION).get(account.openid).size());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, deleteBar.getVisibility());
        click(titleTrash);
        click(titleTrash);
        confirmDialog();
        settle();
        assertTrue(mine().records.get(MineApi.NOTIFICATION).get(account.openid).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        View status = ((View) list.getParent().getParent()).findViewById(R.id.follow_status_view);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(withText(status, "暂无通知") != null);
    }

    // A bind application pushed while the message centre is open shows the follow page with it.
    @Test
    public void pushedApplicationOpensTheFollowPage() {
        PlatformServer.Account account = admin();
        MsgActivity msg = messageCentre(0);
        MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
        PushBroker.awaitSubscribed("user/" + account.openid);
        mine().apply(platform.addAccount("13900000001", "secret"), IMEI, Collections.<String, String>emptyMap());
        settle();
        android.support.v4.view.ViewPager pager = msg.findViewById(R.id.vp_view);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("用户 (13900000001) 申请关注【Kid】手表", row(page(msg), 0, R.id.tv_fw_msg));
    }

    // A MobPush notification click opens the page of the pushed message's type.
    @Test
    public void mobPushClickOpensItsPage() {
        admin();
        Map<String, Object> push = fields("type", "msg", "message", fields("type", "systemUpdate"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class)
                .putExtra("schemeData", new Gson().toJson(fields("pushmsg", new Gson().toJson(push))));
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        android.support.v4.view.ViewPager pager = msg.findViewById(R.id.vp_view);
        assertEquals(2, pager.getCurrentItem());
    }

    // FAQ: at most 3 hot questions, the categories in the grid and the list, a category's
    // titles, all hot ones, one question.
    @Test
    public void faqShowsHotQuestionsCategoriesAndOneQuestion() {
        admin();
        NormalQesActivity faq = launch(NormalQesActivity.class);
        settle();
        RecyclerView hot = faq.findViewById(R.id.rv_hot_question);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals(3, ((GridView) faq.findViewById(R.id.gv_question_classify)).getAdapter().getCount());
        RecyclerView categories = faq.findViewById(R.id.rv_question_classify);
        assertEquals(3, categories.getAdapter().getItemCount());
        screen(faq, "faq");
        click(faq.findViewById(R.id.tv_more_question));
        QuestionListActivity all = next(faq);
        assertEquals("热点问题", text(all, R.id.tv_category));
        assertEquals(4, ((RecyclerView) all.findViewById(R.id.rv_questions)).getAdapter().getItemCount());
        click(categories.findViewHolderForAdapterPosition(1).itemView);
        QuestionListActivity category = next(faq);
        settle();
        assertEquals("定位", text(category, R.id.tv_category));
        RecyclerView titles = category.findViewById(R.id.rv_questions);
        assertEquals(2, titles.getAdapter().getItemCount());
        click(titles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_hotq_item));
        QuestionDetailActivity detail = next(category);
        assertEquals("如何设置安全区域？", text(detail, R.id.tv_question_title));
        assertTrue(text(detail, R.id.tv_question_content).startsWith("在定位页面打开安全区域"));
    }

    // Feedback: an empty text gets the code's own message; a sent one toasts and closes.
    @Test
    public void feedbackIsSentAndCloses() {
        admin();
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_email)).setText("mum@example.com");
        click(feedback.findViewById(R.id.f_feedback_commit));
        assertEquals(feedback.getString(R.string.module_mine_hint_input_feedback), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The map is slow");
        click(feedback.findViewById(R.id.f_feedback_commit));
        settle();
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        assertEquals("The map is slow", mine().feedback.get(0).get("content"));
        assertEquals("mum@example.com", mine().feedback.get(0).get("email"));
    }

    // About: name and version; a newer version shows the red dot and the update dialog, whose
    // button downloads the package from the platform and hands it to the installer; agreement and
    // privacy open the web page; the hotline dials once calls are allowed.
    @Test
    public void aboutChecksVersionDownloadsAndLinks() throws Exception {
        admin();
        mine().versionCode = 21;
        mine().versionName = "1.4.0";
        mine().versionContent = "Faster maps";
        mine().apk = "APK".getBytes("UTF-8");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        AboutActivity about = launch(AboutActivity.class);
        settle();
        assertEquals(about.getString(R.string.app_name) + "(V1.3.2)", text(about, R.id.tv_about_version));
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_module_mine_update).getVisibility());
        click(about.findViewById(R.id.ll_check_updata));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(withText(update.getWindow().getDecorView(), "版本更新1.4.0") != null);
        assertTrue(withText(update.getWindow().getDecorView(), "Faster maps") != null);
        click(withText(update.getWindow().getDecorView(), "立即更新"));
        settle();
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(about.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "tongxin.apk");
        assertArrayEquals("APK".getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
        click(about.findViewById(R.id.lin_user_server));
        assertEquals(3, shadowOf(about).getNextStartedActivity().getIntExtra("WEBTYPE", 0));
        click(about.findViewById(R.id.lin_privacy_policy));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(5, privacy.getIntExtra("WEBTYPE", 0));
        click(about.findViewById(R.id.ll_feedback_feedback));
        confirmDialog();
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    // Customer service on the mine tab: three rows, the phone row dials.
    @Test
    public void serviceRowsAndPhoneDials() {
        admin();
        MainActivity main = launch(MainActivity.class);
        settle();
        RecyclerView services = main.findViewById(R.id.fl_mine_service).findViewById(R.id.rv_list);
        assertEquals("QQ客服", row(services, 1, R.id.tv_title));
        assertEquals("400-555-0100", row(services, 2, R.id.tv_info));
        click(services.findViewHolderForAdapterPosition(2).itemView);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());
    }

    // The user's watches on the mine tab; tapping one opens its data screen.
    @Test
    public void devicesListShowsWatchesAndOpensOne() {
        admin();
        platform.devices.get(IMEI).put("phone", "13911112222");
        DeviceInfo watch = new DeviceInfo();
        watch.setImei(IMEI);
        watch.setName("Kid");
        watch.setPhone("13911112222");
        MyApplication.getAppComponent().getDataCache().updateDevice(watch);
        MainActivity main = launch(MainActivity.class);
        settle();
        RecyclerView devices = main.findViewById(R.id.fl_mine_devices).findViewById(R.id.rv_list);
        assertEquals("Kid", row(devices, 0, R.id.tv_name));
        assertEquals(main.getString(R.string.module_mine_device_phone, "13911112222"), row(devices, 0, R.id.tv_phone));
        View avatar = devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_head);
        assertTrue(((android.widget.ImageView) avatar).getDrawable() != null);
        click(devices.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity", open.getComponent().getClassName());
        assertEquals(IMEI, open.getStringExtra("imei"));
    }

    // The module's own start downloads the related watches, stores them and shows the mine tab.
    @Test
    public void entranceStoresRelatedWatchesAndShowsMine() {
        PlatformServer.Account account = admin();
        platform.addDevice("860000000000002", "Cousin");
        account.groups.add("860000000000002");
        EntranceActivity entrance = launch(EntranceActivity.class);
        settle();
        assertTrue(entrance.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MineFragment);
        List<DeviceInfo> stored = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().loadAll();
        assertEquals(2, stored.size());
        for (DeviceInfo d : stored) {
            assertEquals(platform.devices.get(d.getImei()).get("groupid"), d.getGroupid());
            assertEquals(platform.devices.get(d.getImei()).get("name"), d.getName());
        }
    }

    // Faults and branches.

    @Test
    public void feedbackWithoutValidEmailIsNotSent() {
        admin();
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_email)).setText("mum@");
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("text");
        click(feedback.findViewById(R.id.f_feedback_commit));
        settle();
        assertEquals(feedback.getString(R.string.module_mine_email_error), ShadowToast.getTextOfLatestToast());
        assertTrue(mine().feedback.isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutWithoutNewerVersionOffersNoUpdate() {
        admin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AboutActivity about = launch(AboutActivity.class);
        settle();
        assertEquals(View.GONE, about.findViewById(R.id.iv_module_mine_update).getVisibility());
        click(about.findViewById(R.id.ll_check_updata));
        assertEquals(about.getString(R.string.module_mine_has_no_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reminderWithoutNameUsesTheStoredWatchName() {
        PlatformServer.Account account = admin();
        DeviceInfo watch = new DeviceInfo();
        watch.setImei(IMEI);
        watch.setName("Little one");
        MyApplication.getAppComponent().getDataCache().updateDevice(watch);
        mine().add(MineApi.MESSAGE, account.openid, fields("type", "rail", "imei", IMEI, "action", "enter", "railName", "Home"));
        MsgActivity msg = messageCentre(0);
        assertEquals("【Little one】手表进入安全区域【Home】", row(page(msg), 0, R.id.tv_fw_msg));
    }

    @Test
    public void confirmingWithNothingSelectedDeletesNothing() {
        PlatformServer.Account account = admin();
        mine().report(IMEI, fields("type", "photograph"));
        MsgActivity msg = messageCentre(0);
        click(titleBarRight(msg));
        click(msg.findViewById(R.id.tv_confirm));
        settle();
        assertEquals(1, mine().records.get(MineApi.MESSAGE).get(account.openid).size());
        assertEquals(1, page(msg).getAdapter().getItemCount());
    }
}
