package com.lorvirio.watch.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.PushBroker;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.activities.splash.SplashActivity;
import com.lorvirio.watch.wxapi.ChooseLoginActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages from the app's start: the broker carries what the platform and the watch publish,
 * MqttConfig posts it, and the Application's msgEvent shows it over the current screen.
 */
public class PushMessagesTest extends AppTestBase {

    private static final String IMEI = "860000000000001";
    private PlatformServer.Account account;

    /** Started as a user starts the app: signed in (with the watch "Kid" or none), splash, main. */
    private void started(boolean withWatch) {
        SpHelper.init(MyApplication.getContext()).putBoolean("agree_protocol", true);
        PreferencesUtils.putBoolean("firstUse", false);
        account = signIn();
        if (withWatch) {
            platform.addDevice(IMEI, "Kid");
            account.owned.add(IMEI);
        }
        SplashActivity splash = launch(SplashActivity.class);
        settle();
        assertTrue(next(splash) instanceof MainActivity);
        settle();
        PushBroker.awaitSubscribed(withWatch ? watch() : user());
    }

    private String user() {
        return "user/" + account.openid;
    }

    private static String watch() {
        return "device/" + IMEI;
    }

    /** A message as the platform wraps it: {"message": {"type": ..., "imei": ..., more fields}}. */
    private static Map<String, Object> message(String type, Object... fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("imei", IMEI);
        for (int i = 0; i < fields.length; i += 2) {
            m.put((String) fields[i], fields[i + 1]);
        }
        Map<String, Object> wrapped = new LinkedHashMap<>();
        wrapped.put("message", m);
        return wrapped;
    }

    /** Publishes and waits until the message has come through and shown its dialog. */
    private AlertDialog push(String topic, Map<String, Object> message) {
        int before = ShadowDialog.getShownDialogs().size();
        platform.push(topic, message);
        for (int i = 0; i < 100 && ShadowDialog.getShownDialogs().size() == before; i++) {
            idle();
        }
        assertEquals("dialogs shown", before + 1, ShadowDialog.getShownDialogs().size());
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String text(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The screen a dialog button starts. */
    private static Intent clicked(AlertDialog dialog, int button) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts are not this button's
        }
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void bindApplicationOpensTheMessageCentre() throws Exception {
        started(true);
        AlertDialog dialog = push(user(), message("applicationRrecord", "name", "Mum"));
        assertEquals(string(R.string.request_bind_watch_tint_inapp, "Mum", IMEI), text(dialog));
        Intent intent = clicked(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("com.dorrelix.mine.function.msg.MsgActivity", intent.getComponent().getClassName());
        Activity centre = Robolectric.buildActivity(activity(intent), intent).setup().get();
        settle();
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.vp_view)).getCurrentItem());
    }

    @Test
    public void signedInElsewhereCannotBeDismissedAndBothButtonsOpenLogin() {
        started(false);
        AlertDialog dialog = push(user(), message("LoginOffLine"));
        assertFalse(shadowOf(dialog).isCancelable());
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Intent intent = clicked(dialog, button);
            assertEquals(ChooseLoginActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("loginOffLine", false));
        }
    }

    @Test
    public void bindRequestAnswerShowsAgreementOrRefusal() {
        started(false);
        assertEquals(string(R.string.inapp_admin_agree, IMEI), text(push(user(), message("checkedResults", "action", "agree"))));
        assertEquals(string(R.string.inapp_admin_refuse, IMEI), text(push(user(), message("checkedResults", "action", "refuse"))));
    }

    @Test
    public void unbindWithNoWatchLeftReturnsToSignIn() {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putInt("LOGIN_TYPE", 3).commit();
        SpHelper.init(MyApplication.getContext()).putString("account", "13800000000");
        started(false);
        AlertDialog dialog = push(user(), message("unbind", "name", "Mum"));
        assertEquals(string(R.string.delete_memeber, "Mum", IMEI), text(dialog));
        Intent intent = clicked(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(ChooseLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(SpHelper.init(MyApplication.getContext()).getString("account", null));
    }

    @Test
    public void watchAndPlatformReportsShowTheirTextsWithTheWatchName() throws Exception {
        started(true);
        assertEquals(string(R.string.enter_rails, "Kid", "School"),
                text(push(watch(), message("rail", "action", "enter", "railName", "School"))));
        assertEquals(string(R.string.out_rails, "Kid", "School"),
                text(push(watch(), message("rail", "action", "leave", "railName", "School"))));
        assertEquals(string(R.string.low_battery, "Kid", 15) + "%",
                text(push(watch(), message("lowBattery", "name", "Kid", "battery", 15))));
        assertEquals("【Kid】收到短信", text(push(watch(), message("sms"))));
        assertEquals("【Kid】触发SOS，位置：Park Road", text(push(watch(), message("sos", "address", "Park Road"))));
        AlertDialog costFlow = push(watch(), message("CostFlow"));
        assertEquals("【Kid】有新的话费流量查询消息，是否前往查看", text(costFlow));
        Intent traffic = clicked(costFlow, DialogInterface.BUTTON_POSITIVE);
        assertEquals("CheckTrafficActivity", activity(traffic).getSimpleName());
        assertEquals(IMEI, traffic.getStringExtra("currentImei"));
        assertEquals(string(R.string.identity_transfered, "Kid"), text(push(user(), message("identityTransfered"))));
        assertEquals("Version 2 is out", text(push(user(), message("systemUpdate", "content", "Version 2 is out"))));
        assertEquals("Mum recalled a message", text(push(user(), message("Recall", "content", "Mum recalled a message"))));
    }

    @Test
    public void aTypeTheAppDoesNotKnowShowsNothing() {
        started(true);
        platform.push(watch(), message("somethingNew"));
        // The next message comes after it on the same topic; it alone shows a dialog.
        assertEquals("【Kid】收到短信", text(push(watch(), message("sms"))));
    }

    /** Takes what the screens subscribe to, as they do. */
    public static class Subscriber {
        public Object got;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void position(MqttEvent event) {
            got = event;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void reset(ResetMessage event) {
            got = event;
        }
    }

    private Object received(String topic, Map<String, Object> payload) {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            platform.push(topic, payload);
            for (int i = 0; i < 100 && subscriber.got == null; i++) {
                idle();
            }
            return subscriber.got;
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void aFreshPositionReachesTheMapsAsAnMqttEvent() {
        started(true);
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("type", "deviceNowLocation");
        position.put("imei", IMEI);
        position.put("lat", 22.54);
        position.put("lon", 114.05);
        position.put("radius", 30);
        position.put("loc_type", "GPS");
        position.put("address", "Park Road");
        position.put("timestamp", 1700000000);
        MqttEvent event = (MqttEvent) received(watch(), position);
        assertEquals(IMEI, event.getImei());
        assertEquals(22.54, event.getLat(), 0);
        assertEquals(114.05, event.getLon(), 0);
        assertEquals(30, event.getRadius());
        assertEquals("Park Road", event.getAddress());
    }

    @Test
    public void aResetWatchReachesTheResetHandlers() {
        started(true);
        Map<String, Object> reset = new LinkedHashMap<>();
        reset.put("type", "deviceReset");
        reset.put("imei", IMEI);
        assertEquals(IMEI, ((ResetMessage) received(watch(), reset)).getmImei());
    }

    @Test
    public void aPayloadThatIsNotJsonDoesNotStopLaterPushes() throws Exception {
        started(true);
        MqttClient device = new MqttClient(System.getProperty(MqttConfig.KEY), MqttClient.generateClientId(), null);
        device.connect();
        device.publish(watch(), "\u0000garbage".getBytes("UTF-8"), 1, false);
        device.disconnect();
        device.close();
        assertEquals("【Kid】收到短信", text(push(watch(), message("sms"))));
    }

    @Test
    public void signingOutStopsThePushes() {
        started(true);
        launch(ChooseLoginActivity.class);
        settle();
        int before = ShadowDialog.getShownDialogs().size();
        platform.push(user(), message("systemUpdate", "content", "Version 2 is out"));
        settle();
        assertEquals(before, ShadowDialog.getShownDialogs().size());
    }
}
