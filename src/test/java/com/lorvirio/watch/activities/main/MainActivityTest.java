package com.lorvirio.watch.activities.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.splash.SplashActivity;
import com.lorvirio.watch.fragments.active_fragment.ActiveFragment;
import com.lorvirio.watch.fragments.new_homefragment.TxNewHomeFragment;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import platform.ChatApi;
import platform.MineApi;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: what it asks the platform on opening, its tabs, and what network changes do. */
public class MainActivityTest extends AppTestBase {

    public static final String IMEI = "860000000000001";

    public static DaoSession db() {
        return MyApplication.getAppComponent().getGreenDaoManager().getSession();
    }

    /** The database outlives a test (one open connection per process): start without stored watches. */
    @Before
    public void forgetWatches() {
        db().getDeviceInfoDao().deleteAll();
        db().getChatGroupContactInfoDao().deleteAll();
        db().getJuHuoDeviceInfoDao().deleteAll();
    }

    /** A signed-in account that owns a watch on the platform (and has opened the app before). */
    public static PlatformServer.Account owner(PlatformServer platform, PlatformServer.Account account) {
        Map<String, Object> watch = platform.addDevice(IMEI, "Kid");
        watch.put("sex", "boy");
        watch.put("phone", "13900000001");
        account.owned.add(IMEI);
        SpHelper.init(MyApplication.getContext()).putBoolean("agree_protocol", true);
        PreferencesUtils.putBoolean("firstUse", false);
        return account;
    }

    public static TxNewHomeFragment home(MainActivity main) {
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof TxNewHomeFragment) {
                return (TxNewHomeFragment) page;
            }
        }
        throw new AssertionError("no home page");
    }

    @Test
    public void openingAfterSignInLoadsGroupsVersionAndDevices() {
        PlatformServer.Account account = owner(platform, signIn());
        PlatformServer.Account member = platform.addAccount("13800000002", "secret");
        member.groups.add(IMEI);
        ChatApi.of(platform).add("g" + IMEI, IMEI, "2", 1, "hello", 0, 1);
        MineApi.of(platform).versionCode = 21;
        MineApi.of(platform).versionName = "1.4.0";
        MineApi.of(platform).versionContent = "Faster map";

        SplashActivity splash = launch(SplashActivity.class);
        settle();
        MainActivity main = next(splash);
        settle();

        assertEquals("13800000002", db().getChatGroupContactInfoDao().load(member.openid).getPhone());
        assertEquals(2, db().getChatGroupContactInfoDao().load(IMEI).getType());
        assertEquals(1, main.getChatNumber());
        assertTrue(main.cache.getUser().getIsAdmin());
        // The account's video key starts the video SDK, signed in so that the watch can call.
        assertEquals(account.openid, JCManager.getInstance().client.getUserId());
        AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Faster map", shadowOf(update).getMessage().toString());
        assertTrue(shadowOf(update).getTitle().toString().contains("1.4.0"));
        update.dismiss();

        main.rdMore.performClick();
        assertTrue(main.getSupportFragmentManager().getFragments().get(main.viewPager.getCurrentItem()) instanceof ActiveFragment);
        main.rdHome.performClick();
        assertTrue(main.getSupportFragmentManager().getFragments().get(main.viewPager.getCurrentItem()) instanceof TxNewHomeFragment);
        screen(main, "main");
    }

    @Test
    public void openingWithoutThePlatformSaysSoAndLeavesNoThreadBehind() {
        owner(platform, signIn());
        platform.stop();
        launch(MainActivity.class);
        settle();

        assertTrue(ShadowToast.showedToast("连接出错"));
        // The toasts were handed to the main thread; the threads that handed them on are gone.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                assertFalse(frame.getClassName().startsWith(RxSubscriber.class.getName()));
            }
        }
    }

    @Test
    public void backOnlineFetchesWatchesBoundMeanwhile() {
        PlatformServer.Account account = owner(platform, signIn());
        MainActivity main = launch(MainActivity.class);
        settle();
        platform.addDevice("860000000000002", "Second");
        account.owned.add("860000000000002");

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();

        assertNotNull(db().getDeviceInfoDao().load("860000000000002"));
    }

    @Test
    public void losingTheNetworkAsksToTapForThePosition() {
        owner(platform, signIn());
        MainActivity main = launch(MainActivity.class);
        settle();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        TextView address = home(main).getView().findViewById(R.id.last_position_address_tv);
        assertEquals("请点击重新获取宝贝位置信息", address.getText().toString());
    }

    @Test
    public void theGroupsAdministratorIsAdmin() {
        PlatformServer.Account account = signIn();
        Map<String, Object> watch = platform.addDevice(IMEI, "Kid");
        watch.put("identity", "admin");
        watch.put("sex", "girl");
        account.groups.add(IMEI);
        DeviceInfo device = new DeviceInfo();
        device.setImei(IMEI);
        db().getDeviceInfoDao().insertOrReplace(device);
        MainActivity main = launch(MainActivity.class);
        settle();
        assertTrue(main.cache.getUser().getIsAdmin());
    }
}
