package com.lorvirio.watch.net;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.activities.splash.SplashActivity;
import com.lorvirio.watch.push.PushMessagesTest;
import com.lorvirio.watch.wxapi.ChooseLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import platform.PlatformServer;

import static com.lorvirio.watch.activities.main.MainActivityTest.IMEI;
import static com.lorvirio.watch.activities.main.MainActivityTest.db;
import static com.lorvirio.watch.activities.main.MainActivityTest.owner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Network changes on the main screen: the platform's "no device" answer ends the session. */
public class NetworkChangeTest extends AppTestBase {

    @Test
    public void backOnlineAfterTheLastWatchWasUnboundElsewhereReturnsToSignIn() {
        db().getDeviceInfoDao().deleteAll();
        PlatformServer.Account account = owner(platform, signIn());
        SpHelper.init(MyApplication.getContext()).putString("account", "13800000000");
        SplashActivity splash = launch(SplashActivity.class);
        settle();
        MainActivity main = next(splash);
        settle();
        PushMessagesTest.Subscriber reset = new PushMessagesTest.Subscriber();
        EventBus.getDefault().register(reset);

        // Another admin unbinds the watch on the platform while this phone is offline.
        account.owned.remove(IMEI);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();

        assertNull(db().getDeviceInfoDao().load(IMEI));
        assertNull(SpHelper.init(MyApplication.getContext()).getString("account", null));
        assertEquals(IMEI, ((com.lk.baselibrary.mqtt.event.ResetMessage) reset.got).getmImei());
        assertTrue(next(main) instanceof ChooseLoginActivity);
        EventBus.getDefault().unregister(reset);
    }
}
