package com.lorvirio.watch.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.guide.GuideActivity;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.activities.splash.SplashActivity;
import com.lorvirio.watch.wxapi.ChooseLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up: consent, permission, first-run guide and the routing to login or main. */
public class StartUpTest extends AppTestBase {

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static SpHelper sp() {
        return SpHelper.init(MyApplication.getContext());
    }

    @Test
    public void firstRunAgreesThenShowsGuide() {
        SplashActivity splash = launch(SplashActivity.class);
        AlertDialog protocol = dialog();
        assertTrue(protocol.isShowing());
        protocol.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(sp().getBoolean("agree_protocol", false));
        AlertDialog permission = dialog();
        assertTrue(permission != protocol && permission.isShowing());
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(next(splash) instanceof GuideActivity);
        assertFalse(PreferencesUtils.getBoolean("firstUse", true));
    }

    @Test
    public void decliningTheProtocolEndsTheApp() {
        launch(SplashActivity.class);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(sp().getBoolean("agree_protocol", false));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void asksForPhoneStateWhereTheSystemDoes() {
        sp().putBoolean("agree_protocol", true);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        splash.onRequestPermissionsResult(0xc9, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(sp().getString("device_id", null));
        assertTrue(next(splash) instanceof GuideActivity);
    }

    @Test
    public void laterRunWithoutUserOpensLogin() {
        sp().putBoolean("agree_protocol", true);
        PreferencesUtils.putBoolean("firstUse", false);
        SplashActivity splash = launch(SplashActivity.class);
        assertTrue(next(splash) instanceof ChooseLoginActivity);
    }

    private PlatformServer.Account signedIn() {
        sp().putBoolean("agree_protocol", true);
        PreferencesUtils.putBoolean("firstUse", false);
        return signIn();
    }

    @Test
    public void storedUserGetsDevicesThenMain() {
        PlatformServer.Account account = signedIn();
        platform.addDevice("860000000000001", "Kid");
        account.owned.add("860000000000001");
        SplashActivity splash = launch(SplashActivity.class);
        settle();
        List<DeviceInfo> devices = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().loadAll();
        assertEquals(1, devices.size());
        assertEquals("Kid", devices.get(0).getName());
        assertTrue(next(splash) instanceof MainActivity);
    }

    @Test
    public void refusedAnswerGoesToLogin() {
        PlatformServer.Account account = signedIn();
        account.accesstoken = "another";
        SplashActivity splash = launch(SplashActivity.class);
        settle();
        assertTrue(next(splash) instanceof ChooseLoginActivity);
    }

    @Test
    public void guidePagesMoveDotsAndLastOpensLogin() {
        GuideActivity guide = launch(GuideActivity.class);
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.vp_guide);
        TextView dot0 = guide.findViewById(R.id.tv_guide_dot0);
        TextView dot1 = guide.findViewById(R.id.tv_guide_dot1);
        int current = guide.getResources().getColor(R.color.TextNext_black);
        assertEquals(current, dot0.getCurrentTextColor());
        pager.setCurrentItem(1);
        assertEquals(current, dot1.getCurrentTextColor());
        assertTrue(dot0.getCurrentTextColor() != current);
        pager.setCurrentItem(2);
        settle();
        assertEquals(View.GONE, dot0.getVisibility());
        View start = null;
        for (android.support.v4.app.Fragment page : guide.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("page") == 2) {
                start = page.getView().findViewById(R.id.v_guide);
            }
        }
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(next(guide) instanceof ChooseLoginActivity);
        assertTrue(guide.isFinishing());
    }
}
