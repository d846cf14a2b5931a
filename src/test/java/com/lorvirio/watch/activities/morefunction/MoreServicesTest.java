package com.lorvirio.watch.activities.morefunction;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.wxapi.ChooseLoginActivity;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import platform.PlatformServer;

import static com.lorvirio.watch.activities.main.MainActivityTest.IMEI;
import static com.lorvirio.watch.activities.main.MainActivityTest.db;
import static com.lorvirio.watch.activities.main.MainActivityTest.owner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More services for the current watch, opened as the remote-photo screen opens it on its way back. */
public class MoreServicesTest extends AppTestBase {

    private PlatformServer.Account account;

    @Before
    public void forgetWatches() {
        db().getDeviceInfoDao().deleteAll();
        db().getJuHuoDeviceInfoDao().deleteAll();
    }

    private MoreActivity open() {
        account = owner(platform, signIn());
        platform.devices.get(IMEI).put("support_find", 1);
        MainActivity main = launch(MainActivity.class);
        settle();
        Intent intent = new Intent().setClassName(main, "com.lorvirio.watch.activities.morefunction.MoreActivity")
                .putExtra("fromPhoto", true);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        settle();
        return more;
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    @Test
    public void theTogglesAndTheVolumeReachTheWatch() {
        MoreActivity more = open();
        Map<String, Object> watch = platform.devices.get(IMEI);
        more.findViewById(R.id.ll_refuse_call_watch).performClick();
        settle();
        more.findViewById(R.id.ll_dial_switch).performClick();
        settle();
        assertEquals(1, watch.get("opRejectStrangeCall"));
        assertEquals(1, watch.get("opDialSwitch"));
        ImageView reject = more.findViewById(R.id.device_msg_kvv_reject_call);
        assertEquals(R.drawable.ic_toggle_on, shadowOf(reject.getDrawable()).getCreatedFromResId());

        more.findViewById(R.id.device_msg_kvv_voice_setting).performClick();
        MaterialDialog volume = (MaterialDialog) ShadowDialog.getLatestDialog();
        volume.getRecyclerView().measure(0, 0);
        volume.getRecyclerView().layout(0, 0, 500, 1000);
        volume.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals(Integer.parseInt(more.getResources().getStringArray(R.array.volume_grade)[1]), watch.get("opSettingVolume"));
    }

    @Test
    public void findingAndPoweringOffTheWatchAreSentAfterConfirming() {
        MoreActivity more = open();
        more.findViewById(R.id.device_msg_btn_searchwatch).performClick();
        confirm();
        assertEquals("1", platform.devices.get(IMEI).get("opFind"));

        more.findViewById(R.id.device_msg_btn_unbind_device).performClick();
        confirm();
        assertTrue(platform.devices.get(IMEI).containsKey("opPowerOff"));
        assertEquals(more.getString(R.string.device_msg_shutdown_device_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unbindingTheLastWatchOfAWatchAccountReturnsToSignIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("LOGIN_TYPE", 3).apply();
        MoreActivity more = open();
        more.findViewById(R.id.btn_reset).performClick();
        confirm();

        assertFalse(account.owned.contains(IMEI));
        assertNull(MyApplication.getAppComponent().getDataCache().getUser());
        Intent login = shadowOf(more).getNextStartedActivity();
        assertEquals(ChooseLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void backAfterThePhotoScreenGoesToTheMainScreen() {
        MoreActivity more = open();
        more.onBackPressed();
        assertTrue(more.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
